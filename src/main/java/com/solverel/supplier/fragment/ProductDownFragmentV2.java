/*
 * Shows a paged list of products from the "loadProductDownList" request, filtered by goodsName, in
 * a swipe-refreshable list. The user can tick rows and delete them or put them back on sale in
 * bulk. Paging state (pageIndex, size) is shared by the refresh and next-page listeners, the
 * response callbacks and the event handlers. Row selection lives in adapterV2.isSelected, indexed
 * the same as dataList. After a bulk action succeeds, a ProductListFreshEvent goes out over
 * EventBus, and this fragment's own subscriber reloads page 1.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.AddNewProductActivity;
import com.solverel.supplier.adapter.ProductManageAdapterV2;
import com.solverel.supplier.events.ProductListFreshEvent;
import com.solverel.supplier.events.SearchDown;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.mvp.service.response.BaseResponse;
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

/**
 * @description 上下架管理
 */

public class ProductDownFragmentV2 extends BasePresenterFragment implements IEventBus {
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
    @BindView(R.id.product_mange_list)
    SwipeRecyclerViewWithStatusView productMangeList;

    @BindView(R.id.view_add_new_product)
    LinearLayout viewAddNewProduct;
    @BindView(R.id.add_product_text_view)
    TextView addProductTextView;
    @BindView(R.id.no_result_text)
    TextView noResultText;

    private ProductManageAdapterV2 adapterV2;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    public String goodsName;
    private View mView;
    private List<ProductListBean.ListBean> dataList = new ArrayList<>();
    private ProductListBean shopDataListEntity;//接口数据模型
    /**
     * pageIndex is the 1-based page most recently requested; responses for any other page are
     * ignored.
     */
    private int pageIndex = 1;
    /**
     * Page limit taken from the last successful response; the next-page listener will not request
     * past it.
     */
    private int size = 0;
    /**
     * Mirrors the select-all checkbox and is reapplied after every page load, so appended rows
     * join an active select-all.
     */
    private boolean isSelectAll;
    Unbinder unbinder;
    private TProgressDialogFragment dialogFragment;
    private ProductPresentation.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shop_manage_layout_v2, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Without arguments goodsName stays null; with an empty or missing "name" it becomes "".
        Bundle b = getArguments();
        if (b != null) {
            String name = (String) b.get("name");
            if (!TextUtils.isEmpty(name)) {
                goodsName = name;
            } else {
                goodsName = "";
            }
        }
        presenter = new ProductPresenter(this);
        adapterV2 = new ProductManageAdapterV2(getCurrentActivity(), "2");
        adapterV2.setPresenter(presenter);
        adapterV2.setApplyButton(false);
        // Recomputes select-all from the first dataList.size() flags of isSelected; one unticked
        // row clears it. With an empty dataList the loop never runs and the box ends up checked.
        adapterV2.setOnItemSelectListener(() -> {
            int length = dataList.size();
            boolean allSelected = true;
            for (int i = 0; i < length; i++) {
                if (!adapterV2.isSelected.get(i)) {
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
        // The wrapper adapter carries the loading footer that myHandle switches to its end state.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapterV2);

        productMangeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productMangeList.setAdapter(headerAndFooterRecyclerViewAdapter);

        // Requests the next page only while it stays within size. For example, with size 3 and
        // pageIndex 3, the step to 4 is undone and message 1 shows the end footer after 100 ms
        // instead of sending a request.
        productMangeList.setNextPageListener(view -> {
            pageIndex++;
            if (pageIndex > size) {
                pageIndex--;
                Message msg = Message.obtain();
                msg.what = 1;
                myHandle.sendMessageDelayed(msg, 100);
                return;
            }
            getShopDataList(pageIndex + "");
        });

        // Going back to page 1 makes the response handler clear dataList and the selection before
        // adding rows.
        productMangeList.setOnRefreshListener(() -> {
            pageIndex = 1;
            getShopDataList(pageIndex + "");
        });
        shopDataNoactive.setImageResource(R.drawable.goodsmanagement_btn_putaway);
        // Toggles select-all and pushes the new state to every row in the adapter.
        RxView.clicks(shopDataSelectAll)
                .subscribe(aVoid -> {
                    isSelectAll = !isSelectAll;
                    if (isSelectAll) {
                        shopDataSelectAllImg.setChecked(true);
                        adapterV2.addAllSelected();
                    } else {
                        shopDataSelectAllImg.setChecked(false);
                        adapterV2.clearSelected();
                    }
                });
        // Delete asks for confirmation only when at least one row is ticked, so handleSelectData
        // never sees an empty selection.
        RxView.clicks(shopDataDelete)
                .subscribe(aVoid -> {
                    if (checkChooseGoods()) {
                        AlertDialogUtil alertDialogUtil = new AlertDialogUtil();
                        alertDialogUtil.showText(getActivity(), "提示", "确定删除商品么？",
                                () -> {
                                    handleSelectData("deleteProduct");
                                });
                    } else {
                        if (getActivity() != null)
                            ToastUtil.show(getActivity(), "请至少选择一个商品");
                    }
                });
        // Same guard and confirmation as delete, but sends the "putAwayProduct" action.
        RxView.clicks(shopDataNoactive)
                .subscribe(aVoid -> {
                    if (checkChooseGoods()) {
                        AlertDialogUtil alertDialogUtil = new AlertDialogUtil();
                        alertDialogUtil.showText(getActivity(), "提示", "确定上架该商品么？",
                                () ->
                                        handleSelectData("putAwayProduct")
                        );
                    } else {
                        if (getActivity() != null)
                            ToastUtil.show(getActivity(), "请至少选择一个商品");
                    }
                });


        RxView.clicks(viewAddNewProduct)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(getCurrentActivity(), AddNewProductActivity.class);
                    startActivity(intent);
                });

        // First load of page 1 when the view is created.
        getShopDataList(pageIndex + "");
        return mView;
    }


    /**
     * Requests one page of 10 rows and puts the result into dataList, the adapter and the visible
     * layout.
     */
    private void getShopDataList(String pageNum) {
        productMangeList.showLoading();
        presenter.loadProductList("loadProductDownList", "", goodsName, pageNum, "10", productListBeanBaseResponse -> {
                    // Drops a stale reply. For example, if a refresh reset pageIndex to 1 while
                    // page 3 was loading, the page-3 result is discarded.
                    if (!pageNum.equals(pageIndex + "")) {
                        return;
                    }
                    if (productListBeanBaseResponse.isSuccess()) {
                        productMangeList.finishRefresh();
                        // Page 1 replaces the list instead of appending to it, and clears the old
                        // selection.
                        if (pageIndex == 1) {
                            dataList.clear();
                            adapterV2.setDataList(dataList);
                            adapterV2.clearSelected();
                        }
                        shopDataListEntity = productListBeanBaseResponse.getResult();
                        // The page limit arrives as a string and is parsed here on every
                        // successful load.
                        size = Integer.valueOf(shopDataListEntity.getSize());
                        // An empty page or a size of 0 swaps the list for the empty view and
                        // resets select-all, but only when no rows are loaded.
                        if ((shopDataListEntity.getList().size() == 0 || size == 0) && dataList.isEmpty()) {
                            productMangeList.setVisibility(View.GONE);
                            viewAddNewProduct.setVisibility(View.VISIBLE);
                            addProductTextView.setVisibility(View.GONE);
                            fragmentTabPageBottom.setVisibility(View.GONE);
                            noResultText.setText("没有数据");
                            isSelectAll = false;
                            shopDataSelectAllImg.setChecked(false);
                        } else {
                            productMangeList.setVisibility(View.VISIBLE);
                            viewAddNewProduct.setVisibility(View.GONE);
                            fragmentTabPageBottom.setVisibility(View.VISIBLE);
                            dataList.addAll(shopDataListEntity.getList());
                            adapterV2.setDataList(dataList);
                            // With select-all active, newly appended rows are selected too;
                            // otherwise the adapter's updateSelected handles the existing
                            // selection.
                            if (isSelectAll) {
                                shopDataSelectAllImg.setChecked(true);
                                adapterV2.addAllSelected();
                            } else {
                                shopDataSelectAllImg.setChecked(false);
                                adapterV2.updateSelected();
                            }
                            productMangeList.finishLoading();
                        }
                    } else {
                        // Undoes the page step so the next scroll requests the same page again.
                        if (pageIndex > 1) pageIndex--;
                        productMangeList.finishRefresh();
                        productMangeList.finishLoading();
                        ToastUtil.show(productListBeanBaseResponse.getMsg());
                    }
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                    // Rolls back only if the failed request is still the current page, so a
                    // failure from an older request does not move paging.
                    if (pageNum.equals(pageIndex + "") && pageIndex > 1) pageIndex--;
                    productMangeList.showError(throwable);

                }
        );

    }

    /**
     * 检查是否有产品被选中
     *
     * @return true-已被选中 false-没有被选中
     */
    private boolean checkChooseGoods() {
        boolean isSelected = false;
        // Returns false for an empty flag list; otherwise it stops at the first ticked row.
        int rowCount = adapterV2.isSelected.size();
        //检测是否选中了商品
        for (int i = 0; i < rowCount; i++) {
            if (adapterV2.isSelected.get(i)) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    /**
     * Joins the ids of ticked rows into a comma-separated string in list order. For example, ids 7
     * and 9 give "7,9," and the trailing comma is cut, leaving "7,9". Both callers check for at
     * least one selection first, so the string is never empty when cut.
     */
    private void handleSelectData(String tag) {
        String id = "";
        int length = adapterV2.isSelected.size();
        for (int i = 0; i < length; i++) {
            if (adapterV2.isSelected.get(i)) {
                id = id + dataList.get(i).getId() + ",";
            }
        }
        id = id.trim();
        id = id.substring(0, id.length() - 1);
        // One progress dialog is created lazily and reused; it is dismissed first if it is already
        // showing, then shown again.
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(getCurrentActivity());
        // On success, the refresh event reaches this fragment's onEventMainThread and any other
        // subscriber, which reload from page 1.
        presenter.handleProduct(tag, id, (BaseResponse baseResponse) -> {
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    if (baseResponse.isSuccess()) {
                        EventBus.getDefault().post(new ProductListFreshEvent());
                    } else {
                        ToastUtil.show(baseResponse.getMsg());
                    }
                },
                throwable -> {
                    Log.e(TAG, "error", throwable);
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    productMangeList.showError(throwable);
                }
        );
    }

    /**
     * Created without an explicit Looper, so messages run on the thread that builds the fragment;
     * only message 1 is handled.
     */
    private Handler myHandle = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Switches the list footer to its end state after paging reaches size.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), productMangeList.getRecyclerView(), 10,
                        LoadingFooter.State.TheEnd, null);
                headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductListFreshEvent event) {
        // Reloads only while the fragment is visible and no swipe refresh is running, so a
        // pull-to-refresh is not doubled by the event.
        if (getUserVisibleHint() && !productMangeList.isSwipeLayoutRefreshing()) {
            pageIndex = 1;
            getShopDataList("1");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchDown event) {
        // A search replaces the filter and reloads page 1 whether or not the fragment is visible.
        goodsName = event.getSearchDown();
        pageIndex = 1;
        getShopDataList("1");
    }


}
