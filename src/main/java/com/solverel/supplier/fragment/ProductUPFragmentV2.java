/*
 * Shows a paged, pull-to-refresh list of products loaded with the "loadProductUpList" action. The
 * user can tick rows and then take them down or delete them, and when nothing comes back the list
 * is swapped for an add-product view. Every load goes through getShopDataList, which is called on
 * creation, on pull-to-refresh, on next-page scroll and on the two EventBus events. pageIndex and
 * size are shared by all of these paths. Row selection lives in the adapter's isSelected, read
 * with dataList's indices. The select-all checkbox, the per-row listener and each page load keep
 * isSelectAll in step with it.
 */
package com.solverel.supplier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.AddNewProductActivity;
import com.solverel.supplier.adapter.ProductManageAdapterV2;
import com.solverel.supplier.events.ProductListFreshEvent;
import com.solverel.supplier.events.SearchUp;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.utils.AlertDialogUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.TProgressDialogFragment;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductUPFragmentV2 extends BasePresenterFragment implements View.OnClickListener, IEventBus {
    @BindView(R.id.product_mange_list)
    SwipeRecyclerViewWithStatusView productMangeList;
    @BindView(R.id.shop_data_select_all_img)
    CheckBox shopDataSelectAllImg;
    @BindView(R.id.shop_data_select_all)
    LinearLayout shopDataSelectAll;
    @BindView(R.id.shop_data_noactive)
    ImageView shopDataNoactive;
    @BindView(R.id.shop_data_delete)
    ImageView shopDataDelete;
    @BindView(R.id.fragment_tab_page_bottom)
    RelativeLayout fragmentTabPageBottom;
    @BindView(R.id.view_add_new_product)
    LinearLayout viewAddNewProduct;

    /**
     * Progress dialog, created on the first bulk action and reused for every later one.
     */
    private TProgressDialogFragment dialogFragment;
    private View mView;
    private ProductManageAdapterV2 adapterV2;
    /**
     * Rows of every page loaded so far, in page order; the adapter's isSelected flags are read
     * with these same indices, and handleSelectData takes ids from here.
     */
    private List<ProductListBean.ListBean> dataList = new ArrayList<>();
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private ProductListBean shopDataListEntity;//商品数据的实体
    /**
     * 1-based number of the page last requested; responses for any other page number are dropped,
     * and failed loads step it back.
     */
    private int pageIndex=1;
    /**
     * Mirrors the select-all checkbox; while true, each newly appended page is selected as well.
     */
    private boolean isSelectAll;
    private ProductPresentation.Presenter presenter;
    /**
     * Taken from the response's getSize and compared with pageIndex on scroll, so it acts as the
     * page count; it stays 0 until the first successful load.
     */
    private int size=0;
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_shop_manage_layout_v2, container, false);
        unbinder = ButterKnife.bind(this, mView);
        Bundle arguments = getArguments();
        // A null or empty "name" argument leaves goodsName empty; with no arguments the field
        // keeps its initial empty value.
        if (arguments!=null){
            String name = (String) arguments.get("name");
            if (!TextUtils.isEmpty(name)){
                goodsName=name;
            }else{
                goodsName="";

            }
        }


        presenter = new ProductPresenter(this);
        adapterV2 = new ProductManageAdapterV2(getCurrentActivity(),"1");
        adapterV2.setPresenter(presenter);
        adapterV2.setApplyButton(true);
        // After any row toggle, scans dataList's indices and stops at the first unselected row;
        // with an empty list nothing is scanned, so allSelected stays true and the checkbox is
        // checked.
        adapterV2.setOnItemSelectListener(() -> {
            int length = dataList.size();
            boolean allSelected = true;
            for (int i = 0; i < length; i++) {
                if (!adapterV2.isSelected.get(i)){
                    allSelected = false;
                    break;
                }
            }
            isSelectAll = allSelected;
            if (isSelectAll) {
                shopDataSelectAllImg.setChecked(true);
            } else {
                shopDataSelectAllImg.setChecked(false);
            }
        });
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapterV2);
        productMangeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productMangeList.setAdapter(headerAndFooterRecyclerViewAdapter);
        productMangeList.setNextPageListener(view -> {
            // Example: with size 3 and pageIndex 3, the index becomes 4, which is greater than 3,
            // so it goes back to 3 and the end footer is shown; otherwise page 4 is requested.
            pageIndex++;

            if (pageIndex>size){
                pageIndex--;
                Message msg = Message.obtain();
                msg.what = 1;
                // The end footer is set from myHandle when message 1 arrives, 100 ms later.
                myHandle.sendMessageDelayed(msg, 100);

            }else{
                getShopDataList(""+pageIndex);
            }

        });
        productMangeList.setOnRefreshListener(() -> {
            // Going back to page 1 makes the load clear the list and the selection before adding
            // rows.
            pageIndex=1;
            getShopDataList(""+pageIndex);
        });
        shopDataSelectAll.setOnClickListener(this);
        shopDataDelete.setOnClickListener(this);
        shopDataNoactive.setImageResource(R.drawable.goodsmanagement_btn_soldout);
        shopDataNoactive.setOnClickListener(this);

        // Each tap on the add-product view opens AddNewProductActivity.
        RxView.clicks(viewAddNewProduct).subscribe(o -> {
            Intent intent = new Intent(getCurrentActivity(), AddNewProductActivity.class);
            startActivity(intent);

        });
        getShopDataList(""+pageIndex);
        return mView;
    }

    /**
     * Search text sent with every load; it is set from the "name" argument and replaced by each
     * SearchUp event.
     */
    String goodsName="";
    /**
     * Loads one page of 10 into dataList. Page 1 replaces the list; later pages append. An empty
     * page or size 0 with no rows loaded swaps the list for the add-product view and resets
     * select-all.
     */
    private void getShopDataList(String pageNum) {
        productMangeList.showLoading();
        // Requests pages of 10 rows; pageNum is captured so the callbacks can tell which request
        // they answer.
        presenter.loadProductList("loadProductUpList","",goodsName,pageNum,"10",productListBeanBaseResponse -> {
            // Example: if a refresh resets pageIndex to 1 while page 3 is still loading, the
            // page-3 response no longer matches and is ignored, so it is not added to the fresh
            // list.
            if (!pageNum.equals(pageIndex + "")) {
                return;
            }
            if (productListBeanBaseResponse.isSuccess()){
                productMangeList.finishRefresh();
                // Page 1 replaces the list, so the old rows and their selection flags are cleared
                // before the new page is added.
                if (pageIndex == 1) {
                    dataList.clear();
                    adapterV2.setDataList(dataList);
                    adapterV2.clearSelected();
                }
                shopDataListEntity = productListBeanBaseResponse.getResult();
                size = Integer.valueOf(shopDataListEntity.getSize());
                // The empty view is chosen only when no rows are held. An empty page 2 after 10
                // loaded rows goes to the else branch, adds nothing and keeps the list on screen.
                if ((shopDataListEntity.getList().size()==0 || size==0) && dataList.isEmpty()){
                    viewAddNewProduct.setVisibility(View.VISIBLE);
                    productMangeList.setVisibility(View.GONE);
                    fragmentTabPageBottom.setVisibility(View.GONE);
                    isSelectAll=false;
                    shopDataSelectAllImg.setChecked(false);
                }else{
                    viewAddNewProduct.setVisibility(View.GONE);
                    productMangeList.setVisibility(View.VISIBLE);
                    fragmentTabPageBottom.setVisibility(View.VISIBLE);

                    dataList.addAll(shopDataListEntity.getList());
                    adapterV2.setDataList(dataList);

                    // Applies a select-all that was active before this load to the rows just
                    // appended; otherwise the adapter refreshes the existing flags.
                    if (isSelectAll) { //上次全选了，
                        shopDataSelectAllImg.setChecked(true);
                        adapterV2.addAllSelected();
                    } else {
                        shopDataSelectAllImg.setChecked(false);
                        adapterV2.updateSelected();
                    }
                    productMangeList.finishLoading();
                }
            }else{
                productMangeList.finishRefresh();
                productMangeList.finishLoading();
                // Steps back after a failed next page so the same page is asked for again on the
                // next scroll; page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastUtil.show(productListBeanBaseResponse.getMsg());
            }
        },throwable -> {
            Log.e(TAG,"error", throwable);
            // Rolls back only when this failure belongs to the page currently requested, matching
            // the success path's stale check.
            if (pageNum.equals(pageIndex + "") && pageIndex > 1) pageIndex--;
            productMangeList.showError(throwable);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_data_select_all: //全选的点击事件
                // Each tap flips select-all, and the adapter marks every row or clears them all to
                // match.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    shopDataSelectAllImg.setChecked(true);
                    adapterV2.addAllSelected();
                } else {
                    shopDataSelectAllImg.setChecked(false);
                    adapterV2.clearSelected();
                }
                break;
            case R.id.shop_data_noactive: //下架
                // The take-down action runs only from the confirm dialog's callback, and only if
                // at least one row is selected; otherwise a toast asks for a selection.
                if (checkChooseGoods()) {
                    new AlertDialogUtil();
                    AlertDialogUtil.showText(getActivity(), "提示", "确定下架该商品么？", () -> {
                        handleSelectData("soldOutProduct");
                    });
                } else {
                    if (getActivity()!=null){
                        ToastUtil.show(getActivity(),"请至少选择一个商品");
                    }
                }
                break;


            case R.id.shop_data_delete: // 删除点击事件

                // Same flow as take-down, but sends the "deleteProduct" action.
                if (checkChooseGoods()) {
                    new AlertDialogUtil();
                    AlertDialogUtil.showText(getActivity(), "提示", "确定删除商品么？", () -> {
                        handleSelectData("deleteProduct");
                    });
                }else{
                    if (getActivity()!=null){
                        ToastUtil.show(getActivity(),"请至少选择一个商品");
                    }
                }

                break;
        }
    }


    //做选择数据处理 商品id
    private void handleSelectData(String tag) {
        // Joins the selected ids with commas. Example: rows 0 and 2 selected with ids 11 and 13
        // give "11,13,", and dropping the last character leaves "11,13". At least one row must be
        // selected, which both callers check first.
        String id="";
        int length = adapterV2.isSelected.size();
        for (int i = 0; i < length; i++) { //做选择处理
            if (adapterV2.isSelected.get(i)) {
                id= id+dataList.get(i).getId()+",";
            }
        }
        id=id.trim();
        id= id.substring(0,id.length()-1);

        /**
         *  判断为空  或  dialog 显示，然后把dialog消失
         */
        if(dialogFragment==null){
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(getCurrentActivity());

        presenter.handleProduct(tag,id,baseResponse -> {
            if (dialogFragment!=null && dialogFragment.isAdded()){
                dialogFragment.dismiss();
            }

                if (baseResponse.isSuccess()){
                    // Success posts ProductListFreshEvent, and this fragment's own handler reloads
                    // page 1 if the fragment is visible.
                    EventBus.getDefault().post(new ProductListFreshEvent());
                }else{
                    ToastUtil.show(baseResponse.getMsg());
                }


        },throwable -> {
            Log.e(TAG,"error", throwable);
            if (dialogFragment!=null && dialogFragment.isAdded()){
                dialogFragment.dismiss();
            }
            productMangeList.showError(throwable);
        });

    }


    //选种后做的具体处理 return 返回选种状态
    private boolean checkChooseGoods() {
        // Returns true at the first selected row; if the adapter holds no flags it returns false.
        boolean isSelected=false;
        int rowCount = adapterV2.isSelected.size();
        for (int i = 0; i < rowCount; i++) { //做选择处理
            if (adapterV2.isSelected.get(i)) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }
    /**
     * Reloads from page 1 only while the fragment is visible and no swipe refresh is running; at
     * other times the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductListFreshEvent event) {
        if (getUserVisibleHint() && !productMangeList.isSwipeLayoutRefreshing()) {//如果可见，并且没有正在刷新
            pageIndex=1;
            getShopDataList("1");
        }
    }

    /**
     * Stores the new search text and reloads from page 1, whether or not the fragment is visible.
     */
    @Subscribe
    public void onEvent(SearchUp event) {
        goodsName=event.getSearchUp();
        pageIndex=1;
        getShopDataList("1");
    }
    // 没有更多数据时显示列表底部的结束状态
    private Handler myHandle = new Handler()
    {
        @Override
        public void handleMessage (Message msg) {
            // Message 1 marks the list footer as the end state and redraws the wrapper adapter so
            // the footer updates.
            switch (msg.what) {
                case 1:
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), productMangeList
                            .getRecyclerView(), 10, LoadingFooter.State.TheEnd, null);
                    headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                    break;
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that ButterKnife bound in onCreateView.
        unbinder.unbind();
    }
}
