/*
 * Shows the supplier's order statistics: a buyer count, an order count and a list of rows fetched
 * from Api.monthOrderList. open starts the screen, and onCreate binds the views, sets up the list
 * and pull-to-refresh, then makes the first request. The first load and every refresh both go
 * through loadData. loadData drives the TStatusView overlay and refills the MonthOrderAdapter on
 * the main thread.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.MonthOrderAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.TStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单统计
 */
public class MonthOrderActivity extends BasePresenterActivity{

    /**
     * Starts the screen with a plain Intent that carries no extras, because everything shown comes
     * from the network.
     */
    public static void open(Context context) {
        Intent i = new Intent(context, MonthOrderActivity.class);
        context.startActivity(i);
    }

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
    @BindView(R.id.visitor_icon_1)
    ImageView visitorIcon1;
    @BindView(R.id.month_order_customer_num)
    TextView monthOrderCustomerNum;
    @BindView(R.id.split_line_id)
    View splitLineId;
    @BindView(R.id.visitor_icon_2)
    ImageView visitorIcon2;
    @BindView(R.id.month_order_num)
    TextView monthOrderNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.t_status_view)
    TStatusView tStatusView;

    @BindView(R.id.bt_top)
    Button btTop;

    @BindView(R.id.swipe_recycler_view)
    SwipeRefreshLayout swipeRecyclerView;


    /**
     * Holds the rows shown in recyclerview; loadData clears and refills its list on each
     * successful response that has rows.
     */
    private MonthOrderAdapter adapterV2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.month_order_layout_v3);

        // Binding must come before any use of the annotated fields, because ButterKnife assigns
        // them through MonthOrderActivity_ViewBinding and they are null until this call.
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "订单统计");
        Util.setTopLeftClick(this);


        adapterV2 = new MonthOrderAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapterV2);

        // The first request runs once per onCreate; later requests come only from pull-to-refresh.
        loadData();



        swipeRecyclerView.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The swipe spinner is hidden at once, and loading is shown instead by
                        // tStatusView.showLoading inside loadData, so only one loading indicator
                        // is visible.
                        swipeRecyclerView.setRefreshing(false);
                        loadData();
                    }
                });
        swipeRecyclerView.setColorSchemeResources(android.R.color.white,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRecyclerView.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRecyclerView.setProgressBackgroundColor(com.solverel.supplier.R.color.holo_blue_bright); // 设定下拉圆圈的背景
        swipeRecyclerView.setSize(SwipeRefreshLayout.DEFAULT); // 设置圆圈的大小
    }



    /**
     * Requests the statistics on an IO thread and handles the result on the main thread, where
     * views may be touched. Each call shows the loading overlay first. A response dismisses it
     * through finishWithAnimation, or replaces it with the empty view when there are no rows. A
     * network error is logged, shows a message and dismisses the overlay so the user can refresh.
     */
    private void loadData() {
        tStatusView.showLoading();
        addDisposable(Api.getInstanceGson()
                .monthOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(monthOrderResponseBaseResponse -> {
                    if (monthOrderResponseBaseResponse.isSuccess()) {
                        // The totals are written before the empty check, so they update even when
                        // the list is empty, for example as 0人购买 and 0笔订单.
                        monthOrderCustomerNum.setText(monthOrderResponseBaseResponse.getResult().getPersonTotal() + "人购买");
                        monthOrderNum.setText(monthOrderResponseBaseResponse.getResult().getOrderTotal() + "笔订单");
                        //数据为0条时显示空页面
                        int dataCount = monthOrderResponseBaseResponse.getResult().getDtos().size();
                        if (dataCount == 0) {
                            tStatusView.showEmpty("没有数据");
                            // Returning here skips finishWithAnimation, which leaves the empty
                            // view from showEmpty in place and the adapter's earlier rows
                            // untouched.
                            return;
                        }
                        // Clearing before setDataList makes a refresh show only the new rows,
                        // whatever setDataList does with items already present.
                        adapterV2.getDataList().clear();
                        adapterV2.setDataList(monthOrderResponseBaseResponse.getResult().getDtos());
                    } else {
                        // A failed response keeps the old rows and totals and shows the server's
                        // message; the overlay is still dismissed below.
                        ToastUtil.show(this, monthOrderResponseBaseResponse.getMsg());
                    }
                    tStatusView.finishWithAnimation();
                }, throwable -> {
                    Log.e(TAG, throwable.toString());
                    ToastUtil.show(this, "网络异常，请下拉刷新重试");
                    tStatusView.finishWithAnimation();
                }));
    }
}
