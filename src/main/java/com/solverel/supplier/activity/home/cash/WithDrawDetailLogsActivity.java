/*
 * Shows the paginated list of withdrawal detail logs, fetched ten per page through
 * Api.getInstanceGson().withDrawDetailLogs and shown by WithDrawDetailLogAdapter inside a
 * header/footer adapter. onCreate wires up the list, the pull-to-refresh listener and an
 * endless-scroll listener, then requests page 1. Both listeners only change pageIndex and call
 * loadData, which clears the rows on page 1 and keeps them on later pages. pageIndex and pageCount
 * are the shared paging state: each response sets pageCount, and pageCount limits how far the scroll
 * listener may advance. A back-to-top button appears once the list is scrolled far enough.
 */
package com.solverel.supplier.activity.home.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.WithDrawDetailLogAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class WithDrawDetailLogsActivity extends BasePresenterActivity implements IEventBus {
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
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.with_draw_detail_swipe_recycler_view)
    SwipeRecyclerViewWithStatusView withDrawDetailSwipeRecyclerView;
    @BindView(R.id.bt_top)
    Button btTop;

    /**
     * Inner adapter that holds the rows; the wrapping adapter is the one attached to the view, so
     * a loading footer can sit under the rows.
     */
    private WithDrawDetailLogAdapter adapter;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;

    /**
     * One-based page number sent with each request; refresh resets it to 1 and the scroll listener
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Last page number taken from the latest successful response; it stays 0 until then, so the
     * scroll listener will not page forward before data has loaded.
     */
    private int pageCount = 0;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Main-thread handler that toggles the back-to-top button: what 0 shows it and what 1 hides
     * it; the scroll listener sends 0 when it reaches the last page.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                btTop.setVisibility(View.VISIBLE);
            }
            if (msg.what == 1) {
                btTop.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Starts the screen with no extras, since all data is fetched on creation.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, WithDrawDetailLogsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_with_draw_detail_log_layout);
        ButterKnife.bind(this);

        Util.setTitleCompat(this, "提现明细记录");
        Util.setTopLeftClick(this);

        btTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withDrawDetailSwipeRecyclerView.getRecyclerView().scrollToPosition(0);
            }
        });

        adapter = new WithDrawDetailLogAdapter(this);
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        withDrawDetailSwipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        withDrawDetailSwipeRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);

        // This listener does two jobs: it shows or hides the back-to-top button by scroll
        // distance, and it requests the next page when the end of the list is reached.
        withDrawDetailSwipeRecyclerView.getRecyclerView().addOnScrollListener(new EndlessRecyclerOnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button is visible only while the vertical distance from
                // Util.getScollYDistance is at least 6566; scrolling back below that hides it
                // again.
                if (Util.getScollYDistance(recyclerView) >= 6566) {
                    btTop.setVisibility(View.VISIBLE);
                } else {
                    btTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // Advance first, then undo if past the end: with pageCount 3 and pageIndex 3, the
                // increment gives 4, which exceeds 3, so pageIndex goes back to 3 and the footer
                // switches to TheEnd instead of requesting a fourth page.
                pageIndex++;

                if (pageIndex > pageCount) {
                    pageIndex--;
                    mHandler.sendEmptyMessage(0);
                    RecyclerViewStateUtils.setFooterViewState(WithDrawDetailLogsActivity.this, withDrawDetailSwipeRecyclerView.getRecyclerView(), 10, LoadingFooter.State.TheEnd, null);
                } else {
                    loadData();
                }
            }
        });

        withDrawDetailSwipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so that the success handler clears the old rows
                // instead of keeping them; a later page still pending is dropped.
                disposables.clear();
                pageIndex = 1;
                loadData();
            }
        });

        RxView.clicks(btTop).subscribe(o->withDrawDetailSwipeRecyclerView.scrollToPosition(0));
        // Initial load of page 1.
        loadData();
    }

    /**
     * Fetches the page named by pageIndex, with the size fixed at "10", on the io scheduler and
     * handles the reply on the main thread; callers set pageIndex before calling.
     */
    private void loadData() {
        withDrawDetailSwipeRecyclerView.showLoading();
        // The footer shows Loading until the reply arrives.
        RecyclerViewStateUtils.setFooterViewState(WithDrawDetailLogsActivity.this, withDrawDetailSwipeRecyclerView.getRecyclerView(), 10, LoadingFooter.State.Loading, null);
        disposables.add(Api.getInstanceGson().withDrawDetailLogs(pageIndex + "", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(withDrawDetailLogsResponseBaseResponse -> {
                    if (withDrawDetailLogsResponseBaseResponse.isSuccess()) {
                        // getSize returns a string that is parsed as the last page number; a value
                        // that does not parse throws inside this consumer, and RxJava routes that
                        // to the error consumer below.
                        pageCount = Integer.valueOf(withDrawDetailLogsResponseBaseResponse.getResult().getSize());
                        // An empty result shows the empty state and returns early, which skips
                        // finishRefresh and finishLoading at the end.
                        if (pageCount == 0) {
                            btTop.setVisibility(View.GONE);
                            withDrawDetailSwipeRecyclerView.showEmpty("没有数据");
                            return;
                        }

                        // On page 1 the old rows are dropped, the footer is reset to Normal and
                        // the list returns to the top before setDataList; on later pages the
                        // existing rows are left in place.
                        if (pageIndex == 1) {
                            adapter.getDataList().clear();
                            RecyclerViewStateUtils.setFooterViewState(WithDrawDetailLogsActivity.this, withDrawDetailSwipeRecyclerView.getRecyclerView(), 10, LoadingFooter.State.Normal, null);
                            withDrawDetailSwipeRecyclerView.getRecyclerView().scrollToPosition(0);
                        }
                        adapter.setDataList(withDrawDetailLogsResponseBaseResponse.getResult().getList());
                    } else {
                        // A failed response keeps the current rows and shows the server message.
                        ToastUtil.show(WithDrawDetailLogsActivity.this, withDrawDetailLogsResponseBaseResponse.getMsg());
                        givePageBack();
                    }

                    // Both indicators are stopped after success and failure replies alike.
                    withDrawDetailSwipeRecyclerView.finishRefresh();
                    withDrawDetailSwipeRecyclerView.finishLoading();
                }, throwable -> {
                    Log.e(TAG, throwable.toString());
                    givePageBack();
                    withDrawDetailSwipeRecyclerView.finishRefresh();
                    withDrawDetailSwipeRecyclerView.finishLoading();
                }));
    }

    /** Gives back a failed next page and resets the footer, so the next scroll asks again. */
    private void givePageBack() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        RecyclerViewStateUtils.setFooterViewState(WithDrawDetailLogsActivity.this, withDrawDetailSwipeRecyclerView.getRecyclerView(), 10, LoadingFooter.State.Normal, null);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

}
