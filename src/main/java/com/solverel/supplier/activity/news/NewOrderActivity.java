/*
 * Shows a paged, pull-to-refresh list of order or goods messages in a swipe recycler view with
 * loading, empty and error states. The "which" intent extra decides which list type is sent to the
 * presenter: "1" gives order news and any other value gives goods news. The same extra decides
 * whether tapping a row opens the order detail screen. pageIndex and pageCount are shared by the
 * refresh listener, the next-page listener and the load callback: a refresh restarts at page 1,
 * and scrolling to the end loads the next page only while pageIndex is below pageCount.
 */
package com.solverel.supplier.activity.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.order.OrderDetailActivity;
import com.solverel.supplier.adapter.NewOrderAdapter;
import com.solverel.supplier.events.OnClickCallback;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.NewsPresentation;
import com.solverel.supplier.mvp.presenter.NewsPresenter;
import com.solverel.supplier.mvp.service.response.user.OrderNewsResponse;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.recyleview.MyItemDecoration;
import com.solverel.supplier.views.recyleview.MyLinearLayoutManager;

public class NewOrderActivity extends BasePresenterActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private NewsPresentation.Presenter presenter;

    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;

    private RelativeLayout top_back;
    private NewOrderAdapter mDataAdapter;

    /**
     * The 1-based page requested by the next load; onRefresh resets it to 1 and the next-page
     * listener raises it before loading.
     */
    private int pageIndex = 1;
    /**
     * Upper bound for the next-page listener, overwritten with the result size after each
     * non-empty load; e.g. with pageIndex 1 and a size of 3, page 2 may be requested.
     */
    private int pageCount = 1;
    /**
     * Static, so every instance shares it and each onCreate overwrites it from its own intent.
     */
    public static String which;
    /**
     * This instance's own copy of the "which" extra, unaffected by other instances.
     */
    private String mWhich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neworder);
        ButterKnife.bind(this);
        presenter = new NewsPresenter(this);
        // The equals calls below dereference mWhich, a copy of which, so the starting intent must
        // carry a "which" extra.
        which=getIntent().getStringExtra("which");
        mWhich=which;
        // initView must run before the first load and before setClickCallback, because it creates
        // mDataAdapter.
        initView();
        getNewSystemList();

        mDataAdapter.setClickCallback(new OnClickCallback<OrderNewsResponse.ListBean>() {
            @Override
            public void callback(OrderNewsResponse.ListBean result) {
                // Only order messages open a detail screen, using the row's ref id; taps on goods
                // messages do nothing.
                if (mWhich.equals("1")){
                    OrderDetailActivity.open(getCurrentActivity(),result.getRefId());
                }
            }
        });
        swipeRecyclerView.getRecyclerView().addItemDecoration(new MyItemDecoration(0,0,0,10));
    }

    private void initView() {
        Util.setTitleCompat(this, "订单消息");
        top_back = findViewById(R.id.top_back);
        // Routes pull-to-refresh gestures to onRefresh below.
        swipeRecyclerView.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        mDataAdapter = new NewOrderAdapter(this);
        swipeRecyclerView.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        // The guard skips loading while a pull-to-refresh is in progress or once the last known
        // page has been reached.
        swipeRecyclerView.setNextPageListener(view -> {
            if (!swipeRecyclerView.isSwipeLayoutRefreshing() && pageIndex < pageCount) {
                pageIndex++;
                getNewSystemList();
            }
        });
        top_back.setOnClickListener(this);
    }

    private void getNewSystemList() {
        swipeRecyclerView.showLoading();
        String type;
        if (mWhich.equals("1")){
            type="ordernewslist";
        }else{
            type="goodnewslist";
        }

        // Requests page pageIndex with a page size of "10"; the first lambda handles the server
        // response and the second handles a thrown error.
        presenter.loadOrderNews(type, String.valueOf(pageIndex), "10", (response) -> {
            if (response.isSuccess()) {
                // Page 1 replaces the list contents and later pages append to them.
                if (pageIndex == 1) {
                    mDataAdapter.getListViewData().clear();
                }
                // On page 1 a null or zero-size result clears the list and shows the empty state;
                // on later pages the loaded rows are kept. Either way it returns at once.
                if (response.getResult()==null||response.getResult().getSize()==0){
                    if (pageIndex == 1) {
                        mDataAdapter.getListViewData().clear();
                        mDataAdapter.notifyDataSetChanged();
                        swipeRecyclerView.showEmpty("");
                    } else {
                        swipeRecyclerView.finishLoading();
                    }
                    swipeRecyclerView.finishRefresh();
                    return;
                }
                    pageCount = response.getResult().getSize();
                    mDataAdapter.getListViewData().addAll(response.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();
                    swipeRecyclerView.finishLoading();

            } else {
                ToastUtil.show(response.getMsg());
            }
            // Stops the refresh indicator after both a loaded page and a server-reported failure.
            swipeRecyclerView.finishRefresh();
        }, (tr) -> {
            Log.e(TAG, "error", tr);
            swipeRecyclerView.showError(tr);
        });
    }

    @Override
    public void onClick(View v) {
        // top_back is the only view registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 makes the load callback clear the adapter before it adds the
        // fresh rows.
        pageIndex = 1;
        getNewSystemList();
    }
}
