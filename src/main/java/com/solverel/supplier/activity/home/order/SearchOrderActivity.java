/*
 * Searches orders either by order number or by product name, and shows the paged results in a
 * pull-to-refresh list with a load-more footer. A search starts from the search icon, the
 * keyboard's search key, pull-to-refresh or the scroll listener reaching the list end. The first
 * three reset pageIndex to 1, while load-more increments it. searchOrder checks the input against
 * the current type, calls the presenter, then replaces or appends beanResultList and hands it to
 * configRecyclerView. pageIndex, totalPager, isRefreshing and type are shared by these paths, and
 * resetPaging rolls pageIndex back when a later page is rejected or fails.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.GroupAdapter;
import com.solverel.supplier.adapter.OrderItemRecyclerViewAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.mvp.service.response.order.OrderListPageResponse;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchOrderActivity extends BasePresenterActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{
    private LinearLayout ss_noresult;
    public RecyclerView mRecyclerView;
    public OrderItemRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Holds the size value from the latest successful response, used by load-more as the highest
     * page number it may request.
     */
    public int totalPager;
    private OrderPresentation.Presenter presenter;
    private ImageView iv_order_search_back;
    private ImageView image_search_store;
    private EditText edt_search_store;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private  RelativeLayout rel_search_md;
    private TextView tv_search_type_name;
    private PopupWindow popupWindow;
    private ListView lv_group;
    private List<String> groups;
    private Button bt_top;
    public List<OrderListPageResponse.ListBean> beanResultList = new ArrayList<>();
    /**
     * 1-based page sent with the next request; a new search sets it to 1 and load-more raises it
     * by one.
     */
    private int pageIndex = 1;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * While true, touches on the list are swallowed and load-more does nothing.
     */
    private boolean isRefreshing;
    /**
     * Picks the validation rule in searchOrder and is sent to the presenter; only a popup
     * selection changes it.
     */
    private int type=1;//1:订单号搜索 2：商品搜索

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        // The presenter must exist before initView, because the search listeners call searchOrder,
        // which uses it.
        presenter = new OrderPresenter(this);
        initView();

    }
        public void initView(){
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_order_search_item);
        tv_search_type_name = (TextView)findViewById(R.id.tv_search_type_name);
        rel_search_md = (RelativeLayout) findViewById(R.id.rel_search_md);
        image_search_store = (ImageView) findViewById(R.id.image_search_store);
        edt_search_store = (EditText) findViewById(R.id.edt_search_store);
        iv_order_search_back = (ImageView) findViewById(R.id.iv_order_search_back);
        ss_noresult = (LinearLayout) findViewById(R.id.ss_noresult);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.search_order_swipe);
        //监听下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置下拉刷新的样式
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.white,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        //设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setDistanceToTriggerSync(400);
        //设置一个背景颜色
        mSwipeRefreshLayout.setProgressBackgroundColor(R.color.holo_blue_bright);
        //设置圆圈的大小
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        tv_search_type_name.setOnClickListener(this);
        rel_search_md.setOnClickListener(this);
        iv_order_search_back.setOnClickListener(this);
        // Hides the keyboard using the focused window's token, then starts a fresh search from
        // page 1.
        RxView.clicks(image_search_store).subscribe(
                o -> {
                    ((InputMethodManager)edt_search_store.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    pageIndex = 1;
                    searchOrder();
                },
                throwable -> {
                    ToastUtil.show("搜索失败");
                    Log.e(TAG, "error", throwable);
                }
        );

        bt_top = (Button) findViewById(R.id.order_search_bt_top);
        bt_top.setOnClickListener(this);
        // Drives both load-more and the visibility of the back-to-top button.
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        // Returning true consumes the touch, so the list cannot be scrolled while isRefreshing is
        // set.
        mRecyclerView.setOnTouchListener((View.OnTouchListener) (v, event) -> {
            if (isRefreshing) {
                return true;
            }
            return false;
        });
        // Only the IME search action is handled; returning false for other actions leaves them to
        // the EditText's default handling.
        edt_search_store.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager)edt_search_store.getContext().getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                pageIndex = 1;
                searchOrder();
                handled = true;
            }
            return handled;
        });
    }
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_order_search_back:
                finish();
                break;
            // Both the type label and its surrounding layout open the same type popup.
            case R.id.tv_search_type_name:
                showWindow(v);
                break;
            case R.id.rel_search_md:
                showWindow(v);
                break;
            case R.id.order_search_bt_top:
                mRecyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }
    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // Puts the footer back to Normal so a TheEnd or Loading state from the previous result set
        // does not carry over to the new one.
        RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 10, LoadingFooter.State.Normal, null);
        // The swipe spinner is dismissed at once; the loading dialog shown by searchOrder covers
        // the request instead.
        mSwipeRefreshLayout.setRefreshing(false);
        isRefreshing = false;
        pageIndex = 1;
        searchOrder();
    }

    /**
     * 请求搜索
     */
    public void searchOrder(){
        // Type 1 needs numeric text and type 2 needs text that passes Util.hasOnlyAllowedChars. On
        // rejection resetPaging undoes a load-more step, for example pageIndex 3 drops back to 2,
        // so the same page can be asked for again.
        if(type==1){
            if(!Util.isNumeric(edt_search_store.getText().toString())){
                ToastUtil.show("请输入正确的订单编号");
                resetPaging();
                return;
            }
        }else if(type==2){
            if(!Util.hasOnlyAllowedChars(edt_search_store.getText().toString())){
               ToastUtil.show("请输入正确的商品名称");
                resetPaging();
                return;
            }
        }
        LoadingDialog.showDialog(this);
        // The same text is passed for both search arguments alongside type; the callbacks run the
        // success or error branch.
        presenter.searchOrder(type,pageIndex, edt_search_store.getText().toString(), edt_search_store.getText().toString(), response -> {
            if (response.isSuccess()) {
                OrderListPageResponse page = response.getResult();
                // Parsed from the response as the page total that load-more compares pageIndex
                // against.
                totalPager = Integer.valueOf(page.getSize());
                // With no results the cached list is cleared and the empty view replaces the list.
                if(totalPager == 0){
                    beanResultList.clear();
                    ss_noresult.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else {
                    // Page 1 replaces the cached list and later pages append to it, so page 1 with
                    // 10 items then page 2 with 10 items leaves 20.
                    if(pageIndex==1){
                        beanResultList.clear();
                    }

                    beanResultList.addAll(page.getList());

                    ss_noresult.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // The first result builds the adapter; later results only refresh it.
                    configRecyclerView(beanResultList);
                }
            }else {
                ToastUtil.show(response.getMsg());
                // A server-side failure also rolls back a load-more increment.
                resetPaging();
            }
            LoadingDialog.hide();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            LoadingDialog.hide();
            // On a request error the dialog is closed, the page step undone and the empty view
            // shown.
            isRefreshing = false;
            resetPaging();
            ss_noresult.setVisibility(View.VISIBLE);
        });
    }
    /**
     * Only pages above 1 are rolled back, since page 1 has nothing to undo; the footer returns to
     * Normal so a later scroll can retry.
     */
    private void resetPaging(){
        if(pageIndex>1){
            pageIndex--;
            RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
        }
    }
    /**
     * 配置recyclerViewAdapter
     */
    private void configRecyclerView( List<OrderListPageResponse.ListBean> orderList) {

        // The first call wraps the order adapter in the header/footer adapter and attaches it with
        // a linear layout. Later calls swap in the list and notify both the inner and the wrapping
        // adapters.
        if (recyclerViewAdapter == null) {
            recyclerViewAdapter = new OrderItemRecyclerViewAdapter(this, 0, presenter);
            recyclerViewAdapter.setDataList(orderList);
            headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter();
            headerAndFooterRecyclerViewAdapter.setAdapter(recyclerViewAdapter);

            mRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            recyclerViewAdapter.setDataList(orderList);
            recyclerViewAdapter.notifyDataSetChanged();
            // Clearing the Loading footer here matters, because onLoadNextPage ignores triggers
            // while the footer is Loading.
            RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 展开下拉框
     */
    private void showWindow(View parent){
        // The popup and its two labels are built once and reused; position 0 maps to type 1, any
        // other position to type 2.
        if(popupWindow==null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            //生成动态数组，加入数据  
            groups = new ArrayList<String>();
            groups.add("订单号");
            groups.add("商品");
            GroupAdapter groupAdapter = new GroupAdapter(this, groups);
            lv_group.setAdapter(groupAdapter);
            // Fixed popup size of 360 by 230 pixels.
            popupWindow = new PopupWindow(view, 360,230);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable combined with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        int xPos = windowManager.getDefaultDisplay().getWidth()/2 - popupWindow.getWidth()/2;
        Log.i("coder", "windowManager.getDefaultDisplay().getWidth()/2:" + windowManager.getDefaultDisplay().getWidth()/2);
        Log.i("coder", "popupWindow.getWidth()/2:" + popupWindow.getWidth()/2);
        Log.i("coder", "xPos:" + xPos);

        // Always anchored under the type label, whichever of the two clickable views opened it.
        popupWindow.showAsDropDown(tv_search_type_name);//显示下拉框

        // The listener is set again on every show. Clearing the text stops input typed for the old
        // type from being checked against the new type's rule.
        lv_group.setOnItemClickListener((adapterView, view1, position, id) -> {
            tv_search_type_name.setText(groups.get(position));
            edt_search_store.setText(null);
            if(position==0){
                edt_search_store.setHint("请输入订单号");
                type=1;
            }else {
                edt_search_store.setHint("请输入商品名称");
                type=2;
            }
            if(popupWindow!=null){
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Estimates the vertical scroll offset, treating every row as tall as the first visible one:
     * position times height minus its top. For example position 5, height 200 and top -50 give
     * 1050. Any exception, such as no visible child, yields 0.
     */
    private int getScollYDistance() {
        int position=0, top=0;
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
            position = layoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            int itemHeight = firstVisiableChildView.getHeight();
            top = firstVisiableChildView.getTop();
            return (position) * itemHeight - top;
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
    }
    /**
     * Load-more and back-to-top handling for the result list.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {        //Recyclerview上拉监听
            super.onLoadNextPage(view);
            if (!isRefreshing){
                // While a page is already loading, further end-of-list triggers are ignored.
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
                if (state == LoadingFooter.State.Loading) {
                    Log.d("@LoadMore", "the state is Loading, just wait..");
                    return;
                }
                // When offline, pageIndex is left as it is and the footer goes back to Normal on
                // the main thread after one second, so the user can scroll again to retry.
                if (!DeviceUtil.isNetworkAvailable()) {
                    Observable.just(mRecyclerView)
                            .delay(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal),
                            throwable -> Log.e(TAG, "error", throwable));
                    LoadingDialog.hide();
                    ToastUtil.show(getString(R.string.network_unavailable));
                    return;
                }
                // Increment first, then check the bound: with totalPager 3 and pageIndex 3 it
                // becomes 4, which is over 3, so it is reverted to 3 and the footer shows TheEnd.
                pageIndex++;
                if(pageIndex>totalPager){
                    pageIndex--;
                    RecyclerViewStateUtils.setFooterViewState(SearchOrderActivity.this, mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
                    return;
                }
                // The footer stays Loading until configRecyclerView or resetPaging sets it back to
                // Normal.
                RecyclerViewStateUtils.setFooterViewState(SearchOrderActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
                searchOrder();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recomputed on every scroll event, the back-to-top button appears once the estimated
            // offset reaches 6566 and hides below it.
            if (getScollYDistance() >= 6566)
                bt_top.setVisibility(View.VISIBLE);
            else
                bt_top.setVisibility(View.GONE);
        }
    };

}
