/*
 * Shows the paged product list of one second-level category and lets the user select products to
 * delete them or move them to another category, including one created on the spot. onCreate reads
 * the category id and title plus optional target-category arrays from the intent, falls back to
 * loading the categories through the presenter, wires the list, paging and edit-mode buttons, then
 * loads page 1. arraryName and arraryID are parallel arrays that always end with one extra slot:
 * the name "新建分类" and a null id, which the move dialog treats as "create a category". Selection
 * lives in the adapter's isSelected, indexed like dataList. checkChooseGoods and getSelectID read
 * it, and every successful delete, move or refresh event reloads the list from page 1.
 */
package com.solverel.supplier.activity.home.product;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.SecondCateProductAdapter;
import com.solverel.supplier.events.ProductListFreshEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.utils.AlertDialogUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.TProgressDialogFragment;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二级分类查看与编辑
 */
public class SecondCateProductActivity extends BasePresenterActivity {

    /**
     * Category whose products are listed; sent with every list request and with the new-product
     * intent, and compared with the spinner pick so products cannot be moved into it.
     */
    private String cateID;
    private String title;
    /**
     * Rows gathered across pages; cleared when page 1 arrives, and its indices must stay aligned
     * with adapter.isSelected.
     */
    private List<ProductListBean.ListBean> dataList = new ArrayList<>();
    private SecondCateProductAdapter adapter;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * Mirrors the select-all checkbox: recomputed by the item listener, toggled by the select-all
     * bar, and reapplied to each newly loaded page.
     */
    private boolean isSelectAll;
    /**
     * Taken from the result's getSize(); the next-page listener treats it as the last page number.
     */
    private int totalPageNum;
    /**
     * 1-based page number sent to loadProductList; reset to 1 before every full reload.
     */
    private int pageIndex = 1;
    private TProgressDialogFragment dialogFragment;
    /**
     * Filled only when the intent carries no category arrays.
     */
    private List<FirstCategoryBean> firstCategoryBeanList; //将服务器数据转为listbean类型
    /**
     * Category names for the move spinner; index i matches arraryID[i], and the last entry is
     * always the create-category sentinel.
     */
    private String[] arraryName; //数据
    private String[] arraryID;
    /**
     * Name and id last picked in the move spinner; send_ID is what the confirm button moves
     * products to.
     */
    private String send_cate;
    private String send_ID;
    private AlertDialog myAcceptDialog;
    /**
     * Name typed into the create-category dialog, kept so the create callback can write it into
     * the sentinel slot.
     */
    private String addNewName;
    private ProductPresentation.Presenter presenter;

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.add_new_shopdata)
    ImageView addNewShopdata;
    @BindView(R.id.manage_shopdata)
    ImageView manageShopdata;
    @BindView(R.id.secondcate_bottom_noedit)
    LinearLayout secondcateBottomNoedit;
    @BindView(R.id.secondcate_select_all_img)
    CheckBox secondcateSelectAllImg;
    @BindView(R.id.secondcate_select_all)
    LinearLayout secondcateSelectAll;
    @BindView(R.id.secondcate_changecate)
    ImageView secondcateChangecate;
    @BindView(R.id.secondcate_delete)
    ImageView secondcateDelete;
    @BindView(R.id.secondcate_bottom_edit)
    RelativeLayout secondcateBottomEdit;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerViewWithStatusView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cate_item_v2);
        ButterKnife.bind(this);
        presenter = new ProductPresenter(this);
        //初始化参数
        firstCategoryBeanList = new ArrayList<>();

        // Category title and id for this screen, passed by the caller under these extra keys.
        title = getIntent().getStringExtra("sencondcateshopname");
        cateID = getIntent().getStringExtra("sencondcateshopid");

        arraryName = getIntent().getStringArrayExtra("datalistName");
        arraryID = getIntent().getStringArrayExtra("datalistID");

        //传入了分类数组时直接使用，否则从服务器加载一级分类
        if (arraryName != null && arraryID != null) {
            // Appends the sentinel: names ["A","B"] become ["A","B","新建分类"], and the ids grow by a
            // null slot so both arrays keep the same length.
            arraryName = Arrays.copyOf(arraryName, arraryName.length + 1);
            arraryName[arraryName.length - 1] = "新建分类";

            arraryID = Arrays.copyOf(arraryID, arraryID.length + 1);
        } else {
            // Asynchronous; the arrays are built from a successful answer, and otherwise hold only
            // the create-category entry.
            presenter.loadFirstCategory(listBaseResponse -> {
                if (listBaseResponse.isSuccess()) {
                    int length = listBaseResponse.getResult().size();
                    // subList(1, length) drops the first category, so a result of 4 categories
                    // offers 3 targets.
                    firstCategoryBeanList.addAll(listBaseResponse.getResult().subList(1, length));  //取第二个开始
                    arraryID = listToArrayID();
                    arraryName = listToArrayName();

                    arraryName = Arrays.copyOf(arraryName, arraryName.length + 1);
                    arraryName[arraryName.length - 1] = "新建分类";

                    arraryID = Arrays.copyOf(arraryID, arraryID.length + 1);
                } else {
                    ToastUtil.show(listBaseResponse.getMsg());
                    arraryName = new String[]{"新建分类"};
                    arraryID = new String[1];
                }
            }, throwable -> {
                Log.e(TAG, "error", throwable);
                arraryName = new String[]{"新建分类"};
                arraryID = new String[1];
            });
        }

        if (title != null) {
            Util.setTitleCompat(SecondCateProductActivity.this, title);
        }
        Util.setTopLeftClick(this);

        adapter = new SecondCateProductAdapter(getCurrentActivity());
        adapter.setPresenter(this.presenter);

        // Recomputes the select-all state after any row toggle: the loop stops at the first
        // unselected row; if none is found (including when dataList is empty) tempflag stays 0 and
        // the checkbox is checked.
        adapter.setOnItemSelectListener(() -> {
            //当子类点击选择按钮后看是否是全选状态
            int length = dataList.size();
            int tempflag = 0; // 默认为没有未选中
            for (int i = 0; i < length; i++) {
                if (!adapter.isSelected.get(i)) { //当未选择时
                    tempflag = 1; //不是全选
                    break;  //只要有一个未选中
                }
            }

            if (tempflag == 0) {//全选状态
                isSelectAll = true;
            } else {  //表示不是全选状态
                isSelectAll = false;
            }
            if (isSelectAll) {
                secondcateSelectAllImg.setChecked(true);
            } else {
                secondcateSelectAllImg.setChecked(false);
            }
        });
        //添加适配器
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);

        swipeRecyclerViewWithStatusView.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerViewWithStatusView.setAdapter(headerAndFooterRecyclerViewAdapter);
        // Pull-to-refresh restarts at page 1; the success callback then clears dataList and the
        // selection.
        swipeRecyclerViewWithStatusView.setOnRefreshListener(() -> {
            pageIndex = 1;
            getSecondCategoryList();
        });
        // Steps to the next page but rolls back past the last one: with totalPageNum 3 and
        // pageIndex 3, it becomes 4, exceeds 3, returns to 3 and shows the end footer instead of
        // loading.
        swipeRecyclerViewWithStatusView.setNextPageListener(view -> {
            pageIndex++;
            if (pageIndex > totalPageNum) {
                pageIndex--;
                RecyclerViewStateUtils.setFooterViewState(SecondCateProductActivity.this, swipeRecyclerViewWithStatusView.getRecyclerView(), 10, LoadingFooter.State.TheEnd, null);
            } else {
                getSecondCategoryList();
            }
        });

        // Enters edit mode: swaps the bottom bars and passes true to adapter.setFlag.
        RxView.clicks(manageShopdata).subscribe(o -> {
            secondcateBottomNoedit.setVisibility(View.GONE);
            secondcateBottomEdit.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setFlag(true);
            }
        });

        // Passes this category's id and name to the new-product screen.
        RxView.clicks(addNewShopdata).subscribe(o -> {
            Intent intent = new Intent(this, AddNewProductActivity.class);
            intent.putExtra("cateId", cateID);
            intent.putExtra("cateName", title);
            startActivity(intent);
        });

        // Flips the select-all state and applies it to every row through the adapter.
        RxView.clicks(secondcateSelectAll).subscribe(o -> {
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                secondcateSelectAllImg.setChecked(true);
                adapter.addAllSelected();
            } else {
                secondcateSelectAllImg.setChecked(false);
                adapter.clearSelected();
            }
        });

        // Deletion needs at least one selected row; after confirmation the selected ids are joined
        // and sent.
        RxView.clicks(secondcateDelete).subscribe(o -> {
                    if (checkChooseGoods()) {
                        new AlertDialogUtil();
                        AlertDialogUtil.showText(this,
                                "提示", "确定删除商品么？", () -> {
                                    String ids = getSelectID();
                                    deleteGoodlist(ids);
                                });
                    } else {
                        ToastUtil.show(this, "请至少选择一个商品");
                    }
                }
        );

        // Moving also needs a selection before the category dialog opens.
        RxView.clicks(secondcateChangecate).subscribe(o -> {
            //弹出移动分类弹窗
            if (checkChooseGoods()) {
                showCateInfo();
            } else {
                ToastUtil.show(this, "请至少选择一个商品");
            }
        });
        // First load; onStart repeats this load each time the activity becomes visible, for
        // example after returning from AddNewProductActivity.
        pageIndex = 1;
        getSecondCategoryList(); //获取商品列表
    }

    /*将分类名称转为String[]类型*/
    private String[] listToArrayName() {
        int length = firstCategoryBeanList.size();
        String[] array = new String[length];
        for (int i = 0; i < length; i++) {

            array[i] = firstCategoryBeanList.get(i).getName();
        }
        return array;
    }

    private String[] listToArrayID() {

        int length = firstCategoryBeanList.size();
        String[] array = new String[length];
        for (int i = 0; i < length; i++) {
            array[i] = firstCategoryBeanList.get(i).getId();
        }
        return array;
    }

    @Override
    protected void onStart() {
        // Reloads page 1 on every start, which also resets the selection in the success callback.
        super.onStart();
        pageIndex = 1;
        getSecondCategoryList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMShareAPI share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /*/移动分类弹窗设置*/
    private void showCateInfo() {
        // Builds a new move dialog on each call: a spinner over arraryName, a confirm button that
        // moves the selection to send_ID, and a cancel button.
        View dialog_view = View.inflate(this,
                R.layout.layout_dialog_acceptorder, null);
        myAcceptDialog = new AlertDialog.Builder(this).create();
        myAcceptDialog.show();
        myAcceptDialog.getWindow().setContentView(dialog_view);
        TextView tv_tel = (TextView) dialog_view.findViewById(R.id.tv_tel);
        tv_tel.setText("分类至");
        Spinner sp_order_fhsj = (Spinner) dialog_view.findViewById(R.id.sp_order_fhsj);
        //数据适配器
        ArrayAdapter<String> sp_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arraryName);
        //设置下拉列表的风格
        sp_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将适配器添加到下拉列表上
        sp_order_fhsj.setAdapter(sp_adapter);
        //添加事件Spinner事件监听
        sp_order_fhsj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                //根据当前分类，转入ID
                if (!(arraryName.length == 0)) { //不为空时
                    // Spinner fires onItemSelected for the initial position 0 as well, so send_ID
                    // is set without a touch; every index before the last maps to a real category.
                    // With ["A","B","新建分类"], positions 0 and 1 pick A or B and position 2 opens
                    // the name editor.
                    if (position < arraryName.length - 1) {
                        send_cate = arraryName[position];
                        send_ID = arraryID[position];
                    } else if (position == arraryName.length - 1) { //表示点开的是新建分类
                        // Opens a text dialog limited to 10 characters for the new category name.
                        AlertDialogUtil.showEdit(SecondCateProductActivity.this, "1", "新建分类", "分类名称不超过10个字", 10,
                                new AlertDialogUtil.DialogInterFace() {
                                    @Override
                                    public void textValue(String value) {
                                        if (!TextUtils.isEmpty(value)) {
                                            // The name must be non-empty and not already in
                                            // arraryName; then addNewCate creates it and moves the
                                            // selection, and this move dialog is closed.
                                            if (checkDulCateName(value)) {
                                                addNewName = value;
                                                addNewCate(value); //获取到新的ID
                                                if (myAcceptDialog != null) {
                                                    if (myAcceptDialog.isShowing()) {
                                                        myAcceptDialog.dismiss();
                                                    }
                                                }
                                            } else {
                                                ToastUtil.show(SecondCateProductActivity.this, "名称不能重复");
                                            }
                                        } else {
                                            ToastUtil.show(SecondCateProductActivity.this, "名称不能为空");
                                        }
                                    }
                                }
                        );
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        myAcceptDialog.getWindow().findViewById(R.id.ll_order_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当选择不在本分类下时，才会进行选择。
                if (send_ID == null) {
                    ToastUtil.show(SecondCateProductActivity.this, "请选择分类");
                    return;
                }
                if (send_ID.equals(cateID)) {
                    ToastUtil.show(SecondCateProductActivity.this, "不能移至本分类");
                    return;
                } else {
                    String ids = getSelectID();
                    sendChangeCate(ids, send_ID);
                    myAcceptDialog.dismiss();
                }
            }
        });

        myAcceptDialog.getWindow().findViewById(R.id.ll_order_bo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAcceptDialog.dismiss();
            }
        });
    }

    /*检查分类是否重复*/
    private boolean checkDulCateName(String editNameStr) {
        // Returns true when the name is not found, so true means unique; the match is exact and
        // also covers the sentinel entry.
        boolean flag = true;
        int length = arraryName.length;
        for (int i = 0; i < length; i++) {
            if (editNameStr.equals(arraryName[i])) { //相等时
                flag = false;
                break;
            }
        }
        return flag;
    }

    /*移动分类*/
    private void sendChangeCate(String ids, String categoryId) {
        // The progress dialog is created once and shared by move, create and delete; dismissing it
        // first when already added avoids showing it twice.
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded())
            dialogFragment.dismiss();

        dialogFragment.show(getCurrentActivity());

        // The first argument is the comma-joined product id string from getSelectID.
        presenter.changeProductCategory(ids, categoryId, listBaseResponse -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            // A successful move reloads from page 1, so moved products drop out of the list.
            if (listBaseResponse.isSuccess()) {
                pageIndex = 1;
                getSecondCategoryList();
            } else {
                ToastUtil.show(listBaseResponse.getMsg());
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            swipeRecyclerViewWithStatusView.showError(throwable);
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
        });
    }

    /*新建分类*/
    private void addNewCate(String cateName) {

        // Stops with a toast whenever Util.hasOnlyAllowedChars returns false.
        if (!Util.hasOnlyAllowedChars(cateName)) {
            ToastUtil.show(this, "不能包含特殊字符！");
            return;
        }
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded())
            dialogFragment.dismiss();

        dialogFragment.show(getCurrentActivity());

        presenter.addNewCate(cateName, stringBaseResponse -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            if (stringBaseResponse.isSuccess()) {
                //重新生成一个新的数据然后执行
                arraryName[arraryName.length - 1] = addNewName;
                arraryID[arraryID.length - 1] = stringBaseResponse.getResult();
                //分类数组需要重新添加
                arraryName = Arrays.copyOf(arraryName, arraryName.length + 1);
                arraryName[arraryName.length - 1] = "新建分类";

                arraryID = Arrays.copyOf(arraryID, arraryID.length + 1);

                //再请求修改数据
                sendChangeCate(getSelectID(), stringBaseResponse.getResult());

            } else {
                ToastUtil.show(stringBaseResponse.getMsg());
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            swipeRecyclerViewWithStatusView.showError(throwable);
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
        });
    }

    /*数据请求*/
    private void getSecondCategoryList() {
        //得到二级分类商品列表
        swipeRecyclerViewWithStatusView.showLoading();
        // Requests page pageIndex with 10 rows; the 10 matches the footer's page size.
        presenter.loadProductList("loadSecondProductList", cateID, "", "" + pageIndex, "10", listBaseResponse -> {
            if (listBaseResponse.isSuccess()) {
                swipeRecyclerViewWithStatusView.finishRefresh();
                // Page 1 replaces the list, so the old rows and their selection are cleared before
                // appending.
                if (pageIndex == 1) {
                    dataList.clear();
                    adapter.setDataList(dataList);
                    adapter.clearSelected();
                }
                totalPageNum = Integer.valueOf(listBaseResponse.getResult().getSize());
                // A page count of 0 shows the empty view and unchecks select-all.
                if (totalPageNum == 0) {
                    dataList.clear();
                    adapter.setDataList(dataList);
                    swipeRecyclerViewWithStatusView.showEmpty("没有数据");
                    //默认给出的是没有全选状态
                    isSelectAll = false;
                    secondcateSelectAllImg.setChecked(false);
                } else {
                    dataList.addAll(listBaseResponse.getResult().getList());
                    adapter.setDataList(dataList);
                    if (dataList.size() == 0) {
                        isSelectAll = false;
                    }
                    // When select-all is on, the appended page is selected too; otherwise the
                    // adapter only updates its selection for the new rows.
                    if (isSelectAll) {
                        secondcateSelectAllImg.setChecked(true);
                        adapter.addAllSelected();
                    } else {
                        secondcateSelectAllImg.setChecked(false);
                        adapter.updateSelected();
                    }
                    swipeRecyclerViewWithStatusView.finishLoading();
                }

            } else {
                ToastUtil.show(listBaseResponse.getMsg());
            }
        }, throwable -> {
            if (pageIndex > 1) {
                pageIndex--;
            }
            swipeRecyclerViewWithStatusView.showError(throwable);
        });
    }

    /*判断是否有商品被选中 返回类型*/
    private boolean checkChooseGoods() {
        // Scans every entry of isSelected and stops at the first selected one.
        boolean isSelecteding = false;
        int ll = adapter.isSelected.size();
        for (int i = 0; i < ll; i++) {
            if (adapter.isSelected.get(i)) {
                isSelecteding = true;
                break;
            }
        }
        return isSelecteding;
    }

    /*获取商品的id列表*/
    private String getSelectID() {
        // Joins the ids of selected rows with commas and strips the trailing one: rows with ids 12
        // and 15 selected give "12,15"; no selection gives "".
        String selectId = "";
        int length = dataList.size();
        for (int i = 0; i < length; i++) {
            if (adapter.isSelected.get(i)) {
                selectId += dataList.get(i).getId() + ",";
            }
        }
        selectId = selectId.trim();
        if (!TextUtils.isEmpty(selectId)) {
            selectId = selectId.substring(0, selectId.length() - 1);
        }

        return selectId;
    }

    /**
     * Any ProductListFreshEvent reloads from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductListFreshEvent event) {
        pageIndex = 1;
        getSecondCategoryList();
    }

    /* 商品删除 */
    private void deleteGoodlist(String idStr) {
        //数据请求，商品删除后重新刷新接口，重新加载商品列表
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded())
            dialogFragment.dismiss();

        dialogFragment.show(getCurrentActivity());

        // Sends the joined ids with the "deleteProduct" action; success reloads page 1.
        presenter.handleProduct("deleteProduct", idStr, listBaseResponse -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            if (listBaseResponse.isSuccess()) {
                pageIndex = 1;
                getSecondCategoryList();
            } else {
                ToastUtil.show(listBaseResponse.getMsg());
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            swipeRecyclerViewWithStatusView.showError(throwable);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
