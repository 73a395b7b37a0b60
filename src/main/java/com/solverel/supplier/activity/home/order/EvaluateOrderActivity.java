/*
 * Shows a paged list of order evaluations, ten per request, in a swipe-to-refresh recycler view
 * with loading and empty states. onCreate binds views, creates the presenter and adapter, wires
 * pull-to-refresh to restart at page 1 and load-next-page to advance pageNum while it stays within
 * size, then loads the first page. getEvaluateOrderList is the single fetch path shared by all of
 * these and by the event handlers. Event bus messages either reload from page 1 or open a
 * full-screen dialog for an EvaluateBean's list at its position.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.EvaluateOrderAdapter;
import com.solverel.supplier.entity.EvaluateBean;
import com.solverel.supplier.events.UpdateEvaluateListEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.recyleview.MyItemDecoration;
import com.solverel.supplier.views.recyleview.OnListLoadNextPageListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateOrderActivity extends BasePresenterActivity implements IEventBus {
    private EvaluateOrderAdapter adapter;
    private OrderPresentation.Presenter presenter;

    /**
     * 1-based page currently loaded; changed by the refresh, next-page and event handlers and read
     * by getEvaluateOrderList.
     */
    private int pageNum = 1;
    /**
     * Page limit taken from the last non-empty response; stays 0 until then, so a next-page before
     * the first result turns 2 into more than 0 and steps back.
     */
    private int size;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.search_top)
    ImageView searchTop;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;

    public static void open(Context context) {
        Intent intent = new Intent(context, EvaluateOrderActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_order_layout);
        ButterKnife.bind(this);
        Util.setTopLeftClick(this);
        Util.setTitleCompat(this, "评价管理");
        presenter = new OrderPresenter(this);
        adapter = new EvaluateOrderAdapter(this);

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerView.setAdapter(adapter);
        swipeRecyclerView.getRecyclerView().addItemDecoration(new MyItemDecoration(0, 0, 0, 10));
        swipeRecyclerView.setNextPageListener(new OnListLoadNextPageListener() {
            @Override
            public void onLoadNextPage(View view) {
                // Advances first, then undoes it if past the limit: with pageNum 3 and size 3 it
                // becomes 4, which exceeds 3, so it returns to 3 and no request is made; with size
                // 5 page 4 is fetched.
                pageNum = pageNum + 1;
                if (pageNum > size) {
                    pageNum = pageNum - 1;
                    //没有更多
                } else {
                    getEvaluateOrderList();
                }
            }
        });

        // Refresh restarts at page 1 so the fetch clears the adapter before adding results.
        swipeRecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            getEvaluateOrderList();
        });
        getEvaluateOrderList();
    }

    private void getEvaluateOrderList() {
        swipeRecyclerView.showLoading();
        // Sends the page number and a fixed page size of 10 as strings.
        presenter.evaluateOrderList(pageNum + "", "10", evaluateOrderListBeanBaseResponse -> {
            if (evaluateOrderListBeanBaseResponse.isSuccess()) {
                // An empty first page shows the empty state without touching size or the adapter's
                // data; an empty later page keeps the rows and ends loading.
                if (evaluateOrderListBeanBaseResponse.getResult().getList().size() == 0) {
                    if (pageNum == 1) {
                        swipeRecyclerView.showEmpty("");
                    } else {
                        swipeRecyclerView.finishLoading();
                    }
                } else {

                    size = Integer.valueOf(evaluateOrderListBeanBaseResponse.getResult().getSize());
                    // Only page 1 empties the adapter's list first, so a refresh or event reload
                    // drops the rows shown before.
                    if (pageNum == 1) {

                        adapter.getDataList().clear();
                    }
                    adapter.setDataList(evaluateOrderListBeanBaseResponse.getResult().getList());
                    // The loading and refresh indicators are ended here and in the error handler
                    // below.
                    swipeRecyclerView.finishLoading();
                    swipeRecyclerView.finishRefresh();
                }
            } else {
                // A failed response shows the server's message in the empty state.
                swipeRecyclerView.showEmpty(evaluateOrderListBeanBaseResponse.getMsg());
            }
        }, throwable -> {
            Log.e(TAG, throwable.toString());
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
            swipeRecyclerView.finishLoading();
            swipeRecyclerView.finishRefresh();
        });
    }

    @Subscribe
    public void onEvent(UpdateEvaluateListEvent event) {
        pageNum = 1;
        getEvaluateOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluateImagesEvent(EvaluateBean messageEvent) {
        Util.showFullScreenDialog(getCurrentActivity(), messageEvent.getPosition(), messageEvent.getList());
    }
}
