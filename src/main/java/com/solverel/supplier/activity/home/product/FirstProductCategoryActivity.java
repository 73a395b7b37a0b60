/*
 * Shows a supplier's first-level product categories in a pull-to-refresh list, with a header row
 * for the "all" entry and an edit mode that offers move-up, rename and delete on each row. Every
 * request goes through ProductPresenter while one shared progress dialog is shown. A full load
 * replaces datalist wholesale. Move, rename and delete successes instead post a Handler message
 * that patches datalist in place at the index saved in mPosition, and for renames the text in
 * mTitle. isRefreshing makes the list ignore touches while a load runs. Tapping the header or a
 * row opens SecondCateProductActivity with that category plus index-aligned arrays of every name
 * and id.
 */
package com.solverel.supplier.activity.home.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;
import com.solverel.supplier.utils.AlertDialogUtil;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.TProgressDialogFragment;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 *
 */

public class FirstProductCategoryActivity extends BasePresenterActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView shopdate_cate_bottom_edit;
    private TextView all_cate;
    private TextView all_cate_hint;
    private android.view.View add_new_cate;

    private android.view.View edit_info_cate;
    private View shopdate_cate_bottom;
    private View ll_shopdata_cate;
    /**
     * Starts true, so the list ignores touches until the first load finishes. getAllCate sets it
     * true again, and both of its callbacks set it false.
     */
    private boolean isRefreshing = true;
    /**
     * Holds the category rows without the server's first entry. The adapter, the duplicate-name
     * check, the intent arrays and the Handler all read this one list.
     */
    private List<FirstCategoryBean> datalist = new ArrayList<>();
    private ProductPresentation.Presenter presenter;
    private DataAdapter dataAdapter;
    private RecyclerView mList;
    /**
     * One progress dialog is reused by every request. Each request dismisses it first if it is
     * still showing, then shows it again.
     */
    private TProgressDialogFragment dialogFragment = TProgressDialogFragment.newInstance("正在加载");
    /**
     * datalist index of the row being moved, renamed or deleted. It is set before the request and
     * read by the Handler after the server reports success.
     */
    private int mPosition;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private String url;
    /**
     * New name chosen in the rename dialog, applied to the row by Handler case 2 once editCate
     * succeeds.
     */
    private String mTitle;


    @Override
    public void onRefresh() {
        //刷新重置状态
        RecyclerViewStateUtils.setFooterViewState(this, mList, 10, LoadingFooter.State.TheEnd, null);
        // The swipe spinner is hidden at once, and the progress dialog opened by getAllCate shows
        // the reload instead.
        swipeRefreshLayout.setRefreshing(false);
        getAllCate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdatacategory);
        // The first load starts in onResume, which runs after onCreate, so the presenter already
        // exists when getAllCate first calls it.
        presenter = new ProductPresenter(this);
        initView();
        Util.setTitleCompat(this, "商品分类");
    }


    /**
     * 重新加载商品分类
     */
    private void getAllCate() {
        // Set before the request so the touch listener blocks the list until a callback clears the
        // flag.
        isRefreshing = true;
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        // If an earlier request left the dialog showing, it is dismissed first so show is not
        // called on a fragment that is already added.
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(this.getCurrentActivity());
        presenter.loadFirstCategory(firstCategoryBeanBaseResponse -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            isRefreshing = false;
            if (firstCategoryBeanBaseResponse.isSuccess()) {
                // The first result element is the "all" entry: its goods count fills the header
                // text, and only elements from index 1 on become rows. For example, a result of 4
                // elements shows element 0's count in the header and puts subList(1, 4), the other
                // three, into datalist.
                int length = firstCategoryBeanBaseResponse.getResult().size();
                all_cate_hint.setText("共" + firstCategoryBeanBaseResponse.getResult().get(0).getGoodsCnt() + "件商品");
                datalist.clear();//数据清空
                // The list jumps back to the top so the view starts from the first row after a
                // reload.
                mList.scrollToPosition(0);//下拉的时候 状态复位
                datalist.addAll(firstCategoryBeanBaseResponse.getResult().subList(1, length));
                dataAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(firstCategoryBeanBaseResponse.getMsg());
            }
        }, throwable -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            // The failure path also clears the flag, otherwise the list would stay untouchable
            // after a network error.
            isRefreshing = false;
            ToastUtil.show(this, "加载失败，请重试");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The categories are fetched each time the activity comes to the foreground, which also
        // covers the first start.
        getAllCate();
    }

    /**
     * 新增一级分类
     */
    private void addNewCate(String name) {
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(this.getCurrentActivity());
        // On success the whole list is reloaded from the server instead of patched locally, so the
        // new row's id and count come from the response of getAllCate.
        presenter.addNewCate(name, stringBaseResponse -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            if (stringBaseResponse.isSuccess()) {
                Toast.makeText(this, "新增成功", Toast.LENGTH_SHORT).show();
                getAllCate();//成功回调则刷新分类
            } else
                ToastUtil.show(stringBaseResponse.getMsg());
        }, throwable -> {
            // On a thrown error only the dialog is closed; no message is shown.
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * 删除一级分类
     */
    private void deleteCate(String id) {
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(this.getCurrentActivity());
        presenter.deleteFirstCate(id, baseResponse -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            if (baseResponse.isSuccess()) {
                // what = 3 makes the Handler remove the row. That case reads mPosition, which was
                // set by the delete button, and does not read arg1.
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = mPosition;
                myHandler.sendMessage(message);
            } else
                ToastUtil.show(baseResponse.getMsg());
        }, throwable -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * 上移一级分类
     */
    private void resortCate(String id) {
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(this.getCurrentActivity());
        presenter.resortFirstCate(id, baseResponse -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            if (baseResponse.isSuccess()) {
                // what = 1 makes the Handler move the row at arg1 up by one. arg1 is the mPosition
                // set by the move-up button.
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = mPosition;
                myHandler.sendMessage(message);
            } else
                ToastUtil.show(baseResponse.getMsg());
        }, throwable -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
        });
    }


    /**
     * 编辑一级分类
     */
    private void editCate(String id, String title) {
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(this.getCurrentActivity());
        presenter.editFirstCate(id, title, baseResponse -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            if (baseResponse.isSuccess()) {
                // what = 2 makes the Handler rename the row at mPosition to mTitle. Both fields
                // were set in the rename dialog callback before editCate.
                Message message = Message.obtain();
                message.what = 2;
                message.arg1 = mPosition;
                myHandler.sendMessage(message);
            } else
                ToastUtil.show(baseResponse.getMsg());
        }, throwable -> {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
        });
    }


    private void initView() {
        RelativeLayout top_back = (RelativeLayout) findViewById(R.id.top_back);
        top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The header is inflated without a parent and later added to the wrapping adapter, so
        // dataAdapter's positions 0..n-1 line up with datalist indices and the header comes before
        // them.
        View headview = LayoutInflater.from(this).inflate(R.layout.headlayout_shopdata_cate, null);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.datacate_swipe);//下拉刷新

        all_cate = (TextView) headview.findViewById(R.id.all_cate);//全部
        all_cate_hint = (TextView) headview.findViewById(R.id.all_cate_hint);//全部描述

        // The add and edit buttons are in the activity layout; the header only holds the "all" row
        // and its count.
        add_new_cate = findViewById(R.id.add_new_cate);/*新增分类 默认*/
        add_new_cate.setOnClickListener(this);
        edit_info_cate = findViewById(R.id.edit_info_cate);/*编辑分类 默认*/
        edit_info_cate.setOnClickListener(this);
        ll_shopdata_cate = headview.findViewById(R.id.ll_shopdata_cate);
        ll_shopdata_cate.setOnClickListener(this);

        //设置顶部加载进度的组件样式
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.white
                , android.R.color.holo_green_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_red_light);
        // The user has to pull 400 pixels before onRefresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(400);//设置触发的距离
        swipeRefreshLayout.setProgressBackgroundColor(R.color.holo_blue_bright);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);


        mList = (RecyclerView) findViewById(R.id.shop_data_cate_list);

        shopdate_cate_bottom_edit = (TextView) findViewById(R.id.shopdate_cate_bottom_edit);//下方的编辑(默认隐藏)
        shopdate_cate_bottom = findViewById(R.id.shopdate_cate_bottom);//下方的完成(显示)
        shopdate_cate_bottom_edit.setOnClickListener(this);


        dataAdapter = new DataAdapter();
        // true means view mode: each row shows its arrow and hides its edit controls.
        dataAdapter.setFlag(true);//默认为查看状态
        // Notifications in onClick and in the Handler go through this wrapper, while getAllCate
        // notifies dataAdapter directly.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(dataAdapter);
        mList.setAdapter(headerAndFooterRecyclerViewAdapter);
        mList.setLayoutManager(new LinearLayoutManager(this));
        headerAndFooterRecyclerViewAdapter.addHeaderView(headview);

        // Returning true consumes the touch, so while isRefreshing is set the list neither scrolls
        // nor passes taps to its rows.
        mList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //加载中屏蔽列表触摸
                return isRefreshing;
            }
        });

    }


    /**
     * Produces names in datalist order. The array lines up index by index with listToArrayID, and
     * both are sent together as intent extras.
     */
    private String[] listToArrayName() {
        int length = datalist.size();
        String[] names = new String[length];
        for (int i = 0; i < length; i++) {
            names[i] = datalist.get(i).getName();
        }
        return names;
    }

    private String[] listToArrayID() {
        int length = datalist.size();
        String[] ids = new String[length];
        for (int i = 0; i < length; i++) {
            ids[i] = datalist.get(i).getId();
        }
        return ids;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaves edit mode: it shows the default bottom bar, hides this button, and rebinds
            // all rows in view mode.
            case R.id.shopdate_cate_bottom_edit:
                shopdate_cate_bottom.setVisibility(View.VISIBLE);
                shopdate_cate_bottom_edit.setVisibility(View.GONE);
                dataAdapter.setFlag(true);
                headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                break;

            case R.id.add_new_cate:
                // The dialog limits input to 10 characters. An empty name and a name already in
                // datalist are rejected with a toast, and only other names reach addNewCate.
                AlertDialogUtil.showEdit(this, "1", "新建分类", "分类名称不超过10个字", 10, new AlertDialogUtil.DialogInterFace() {
                    @Override
                    public void textValue(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            if (checkDulCateName(text)) {
                                addNewCate(text);//新增一级分类
                            } else {
                                ToastUtil.show(FirstProductCategoryActivity.this, "名称不能重复");
                            }
                        } else {
                            ToastUtil.show(FirstProductCategoryActivity.this, "名称不能为空");
                        }
                    }
                });
                break;
            // Enters edit mode: it swaps the bottom bars and rebinds all rows with their move,
            // rename and delete icons.
            case R.id.edit_info_cate://编辑分类
                shopdate_cate_bottom_edit.setVisibility(View.VISIBLE);
                shopdate_cate_bottom.setVisibility(View.GONE);
                dataAdapter.setFlag(false);
                headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                break;

            case R.id.ll_shopdata_cate:
                Intent intent = new Intent(FirstProductCategoryActivity.this, SecondCateProductActivity.class);
                intent.putExtra("sencondcateshopname", "全部宝贝");
                // An empty id stands for the header's "all" entry, unlike a row tap, which sends
                // that category's id.
                intent.putExtra("sencondcateshopid", "");
                intent.putExtra("datalistName", listToArrayName());
                intent.putExtra("datalistID", listToArrayID());
                startActivity(intent);
                break;
        }
    }

    //判断是否存在名字相同的分类
    private boolean checkDulCateName(String text) {
        // Returns true when the name is not yet used, and false when it matches a name exactly.
        // For example, with names A and B, "B" gives false and "C" gives true. The comparison is
        // case-sensitive and covers only datalist, not the header entry.
        boolean isTrue = true;
        for (int i = 0, j = datalist.size(); i < j; i++) {
            if (text.equals(datalist.get(i).getName())) {
                isTrue = false;
                break;
            }
        }
        return isTrue;
    }


    private class DataAdapter extends RecyclerView.Adapter {
        private LayoutInflater mLayoutInflater = LayoutInflater.from(FirstProductCategoryActivity.this);

        /**
         * true is view mode and false is edit mode. It is read on every bind, so a mode change
         * shows only after a notifyDataSetChanged.
         */
        private boolean mFlag;

        public void setFlag(boolean flag) {
            this.mFlag = flag;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_shopdata_cate_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Each listener keeps the index the row was bound at. Every change to datalist in this
            // class is followed by notifyDataSetChanged, which rebinds the rows with fresh
            // indices.
            final int pos = position;
            viewHolder.item_cate.setText(datalist.get(position).getName());
            viewHolder.item_cate_hint.setText("共" + datalist.get(position).getGoodsCnt() + "件商品");
            if (mFlag) {//表示查看状态
                viewHolder.item_cate_icon.setVisibility(View.VISIBLE);
                viewHolder.ll_edit_cate.setVisibility(View.GONE);
            } else {//表示编辑状态
                viewHolder.item_cate_icon.setVisibility(View.GONE);
                viewHolder.ll_edit_cate.setVisibility(View.VISIBLE);
                // 第一个分类不能编辑、不能移动、不能删除、将操作的图标隐藏
                if (position == 0) {
                    viewHolder.item_cate_icon_sort.setVisibility(View.INVISIBLE);
                    viewHolder.item_cate_icon_edit.setVisibility(View.INVISIBLE);
                    viewHolder.item_cate_icon_delete.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    // 第二个分类不能上移
                    viewHolder.item_cate_icon_sort.setVisibility(View.INVISIBLE);
                    viewHolder.item_cate_icon_edit.setVisibility(View.VISIBLE);
                    viewHolder.item_cate_icon_delete.setVisibility(View.VISIBLE);
                } else {
                    // 其余分类可以移动、编辑、删除
                    viewHolder.item_cate_icon_sort.setVisibility(View.VISIBLE);
                    viewHolder.item_cate_icon_edit.setVisibility(View.VISIBLE);
                    viewHolder.item_cate_icon_delete.setVisibility(View.VISIBLE);
                }
            }
            // 宝贝分类,1上移分类
            viewHolder.item_cate_icon_sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This guard repeats the rule for row 0 even though its icon is invisible.
                    if (pos == 0) {
                        return;
                    }
                    // The index is stored before the request because the Handler reads it only
                    // after the server replies.
                    mPosition = pos;
                    resortCate(datalist.get(pos).getId());
                }
            });
            // 宝贝分类,2条目整体
            viewHolder.ll_item_cate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FirstProductCategoryActivity.this, SecondCateProductActivity.class);
                    intent.putExtra("sencondcateshopname", datalist.get(pos).getName());
                    intent.putExtra("sencondcateshopid", datalist.get(pos).getId());
                    intent.putExtra("datalistName", listToArrayName());
                    intent.putExtra("datalistID", listToArrayID());
                    startActivity(intent);
                }
            });
            // 宝贝分类,3删除分类
            viewHolder.item_cate_icon_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialogUtil();
                    // The delete request is sent only from the dialog's confirm callback, never
                    // from the icon tap itself.
                    AlertDialogUtil.showText(FirstProductCategoryActivity.this, "确定删除该分类？", "删除后，该分类下的商品不会被删除", () -> {
                        if (pos == 0) {// 第一个分类不能删除
                            return;
                        }
                        mPosition = pos;
                        deleteCate(datalist.get(pos).getId());//删除一级分类
                    });
                }
            });
            // 宝贝分类,4编辑分类
            viewHolder.item_cate_icon_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is prefilled with the row's current name. Because
                    // checkDulCateName also compares against the row's own name, submitting the
                    // name unchanged is rejected as a duplicate.
                    AlertDialogUtil.showEdit(FirstProductCategoryActivity.this, "2", "新建分类", datalist.get(pos).getName(), 10, new AlertDialogUtil.DialogInterFace() {
                        @Override
                        public void textValue(String value) {
                            if (!TextUtils.isEmpty(value)) {
                                if (checkDulCateName(value)) {
                                    // Both fields are stored before the request so that Handler
                                    // case 2 can update the row once the server confirms.
                                    mPosition = pos;
                                    mTitle = value;
                                    editCate(datalist.get(pos).getId(), value);//编辑一级分类
                                } else {
                                    ToastUtil.show(FirstProductCategoryActivity.this, "名称不能重复");
                                }
                            } else {
                                ToastUtil.show(FirstProductCategoryActivity.this, "名称不能为空");
                            }
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return datalist.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private TextView item_cate;
            private TextView item_cate_hint;
            private ImageView item_cate_icon;
            private android.widget.LinearLayout ll_edit_cate;
            private android.widget.ImageView item_cate_icon_edit;
            private android.widget.ImageView item_cate_icon_delete;
            private android.widget.ImageView item_cate_icon_sort;
            private android.view.View ll_item_cate;


            public ViewHolder(View itemView) {
                super(itemView);
                item_cate = (TextView) itemView.findViewById(R.id.item_cate);
                item_cate_hint = (TextView) itemView.findViewById(R.id.item_cate_hint);/*商品描述*/
                item_cate_icon = (ImageView) itemView.findViewById(R.id.item_cate_icon);/*箭头 默认*/
                ll_edit_cate = (android.widget.LinearLayout) itemView.findViewById(R.id.ll_edit_cate);/*编辑状态下出现*/
                ll_item_cate = itemView.findViewById(R.id.ll_item_cate);/*分类条目*/


                item_cate_icon_delete = (ImageView) itemView.findViewById(R.id.item_cate_icon_delete);/*删除*/
                item_cate_icon_edit = (ImageView) itemView.findViewById(R.id.item_cate_icon_edit);/*编辑*/
                item_cate_icon_sort = (ImageView) itemView.findViewById(R.id.item_cate_icon_sort);/*上移*/


            }
        }
    }

    //请求成功后更新本地列表
    private Handler myHandler = new Handler() {
        // The Handler is created with the activity, so on the thread that built it these list
        // changes and notifications run on that thread's looper. Case 1 takes the index from arg1,
        // while cases 2 and 3 read the mPosition field.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 上移
                    // 获取分类位置
                    int position = msg.arg1;
                    if (datalist.size() > 0) {
                        // The move-up is a remove then an insert one index lower. For example,
                        // rows A, B, C with position 2 become A, C, B.
                        FirstCategoryBean data = datalist.get(position);
                        datalist.remove(data);
                        datalist.add(position - 1, data);
                        if (dataAdapter != null) {
                            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                case 2:// 编辑
                    if (datalist.size() > 0) {
                        // The rename removes the row, sets its name, and reinserts it at the same
                        // index, so the row order is unchanged.
                        FirstCategoryBean data = datalist.get(mPosition);
                        datalist.remove(data);
                        data.setName(mTitle);
                        datalist.add(mPosition, data);
                        if (dataAdapter != null) {
                            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:// 删除一级分类
                    if (datalist.size() > 0) {
                        // After the delete only the row at mPosition is dropped. Goods counts are
                        // not refetched until the next getAllCate.
                        FirstCategoryBean data = datalist.get(mPosition);
                        datalist.remove(data);
                        if (dataAdapter != null) {
                            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }

                    break;
            }
        }
    };
}
