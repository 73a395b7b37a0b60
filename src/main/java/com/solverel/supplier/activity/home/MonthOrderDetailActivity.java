/*
 * Shows one entry of the order statistics as a paged list: a header with the store image and name,
 * then order rows from Api.monthOrderDetail, ten per page. open passes id, type, name and image as
 * Intent extras. onCreate reads them, builds the header, wires the back-to-top button, endless
 * scrolling and pull-to-refresh, then loads page one. pageIndex and pageCount are shared by the
 * scroll listener, the refresh listener and loadData. The listeners choose which page to fetch,
 * and loadData updates pageCount from each response and clears the rows on page one before passing
 * the new ones to the adapter.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;
import com.solverel.supplier.adapter.MonthOrderDetailAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;
import com.solverel.supplier.views.recyleview.RecyclerViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单统计详情
 */
public class MonthOrderDetailActivity extends BasePresenterActivity implements IEventBus {

    /**
     * Passed unchanged to every RecyclerViewStateUtils.setFooterViewState call in this class.
     */
    private static final int ITEM_COUNT = 20000;

    /**
     * id is sent to the server as the entry to load and is reused by the header click; type is
     * sent in the same request; name and image only fill the header.
     */
    public static void open(Context context, String id, String type, String name, String image) {
        Intent i = new Intent(context, MonthOrderDetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("type", type);
        i.putExtra("name", name);
        i.putExtra("image", image);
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
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    private View headView;

    @BindView(R.id.bt_top)
    Button btTop;

    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private OrderPresentation.Presenter presenter;
    private View mHeadView;
    private ImageView orderStoreImg;
    private TextView orderStoreName;

    /**
     * The page to fetch next, starting at 1; onLoadNextPage moves it forward and a refresh resets
     * it.
     */
    private int pageIndex = 1;
    /**
     * Total pages reported by the last successful response. It is 0 until then, so a next-page
     * attempt before the first response is turned back, since 2 > 0.
     */
    private int pageCount = 0;
    private String mID;
    private String mType;
    private MonthOrderDetailAdapter adapter;
    /**
     * Message 0 shows the back-to-top button and message 1 hides it. onLoadNextPage sends 0 when
     * no more pages exist, so the button appears at the end of the list even below the scroll
     * threshold.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                btTop.setVisibility(View.VISIBLE);
            }
            if (msg.what == 1) {
                btTop.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_order_detail_layout);
        ButterKnife.bind(this);
        presenter = new OrderPresenter(this);
        Util.setTopLeftClick(this);
        Util.setTitleCompat(this, "订单统计详情");
        mID = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");

        mHeadView = LayoutInflater.from(this).inflate(R.layout.head_view_month_order_detail_layout, null);
        // The header is fixed at 150 pixels high and as wide as the screen width reported by
        // DeviceUtil.
        RelativeLayout.LayoutParams pms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
        pms.width = DeviceUtil.getScreenWidth(this);
        pms.height = 150;
        mHeadView.setLayoutParams(pms);
        headView = mHeadView.findViewById(R.id.ll_month_order_detail);
        // Tapping the header opens MenDianDetailActivity with the same id this screen was opened
        // with.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MonthOrderDetailActivity.this, MenDianDetailActivity.class);
                i.putExtra("id", mID);
                startActivity(i);
            }
        });
        orderStoreImg = mHeadView.findViewById(R.id.month_order_store_image);
        orderStoreName = mHeadView.findViewById(R.id.month_order_store_name);

        // The image is loaded only for a non-empty value; otherwise the header keeps whatever the
        // layout sets for month_order_store_image.
        if (getIntent().getStringExtra("image") != null && !TextUtils.isEmpty(getIntent().getStringExtra("image"))) {
            ImageUtil.displayImageCircle(getIntent().getStringExtra("image"), orderStoreImg);
        }
        orderStoreName.setText(getIntent().getStringExtra("name"));
        btTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeRecyclerView.getRecyclerView().scrollToPosition(0);
            }
        });
        // The adapter is wrapped below in HeaderAndFooterRecyclerViewAdapter so the header can sit
        // above its rows.
        adapter = new MonthOrderDetailAdapter(this);
        swipeRecyclerView.getRecyclerView().addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears once the distance from Util.getScollYDistance reaches 6566
                // and hides below it, so the next scroll overrides the end-of-list message 0.
                if (Util.getScollYDistance(recyclerView) >= 6566) {
                    btTop.setVisibility(View.VISIBLE);
                } else {
                    btTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // Advances first and steps back when past the last page. For example, with
                // pageCount 3 and pageIndex 3 the increment gives 4, which is reverted to 3, and
                // the footer shows TheEnd instead of a request being made.
                pageIndex++;
                if (pageIndex > pageCount) {
                    pageIndex--;
                    mHandler.sendEmptyMessage(0);
                    RecyclerViewStateUtils.setFooterViewState(MonthOrderDetailActivity.this, swipeRecyclerView.getRecyclerView(), ITEM_COUNT, LoadingFooter.State.TheEnd, null);
                } else {
                    loadData();
                }
            }
        });

        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page one, and loadData then clears the old rows
                // because pageIndex is 1.
                pageIndex = 1;
                loadData();
            }
        });

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        swipeRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);

        // The header is attached through the recycler view after the wrapping adapter has been set
        // on it.
        RecyclerViewUtils.setHeaderView(swipeRecyclerView.getRecyclerView(), mHeadView);

        loadData();
    }

    /**
     * Fetches page pageIndex with a page size of 10 on an IO thread and applies the result on the
     * main thread. The loading state and the Loading footer are shown first. finishLoading and
     * finishRefresh end them on any non-empty response or thrown error, showEmpty on an empty
     * one, and a failed next page is requested again on the next scroll.
     */
    private void loadData() {
        swipeRecyclerView.showLoading();
        RecyclerViewStateUtils.setFooterViewState(MonthOrderDetailActivity.this, swipeRecyclerView.getRecyclerView(), ITEM_COUNT, LoadingFooter.State.Loading, null);
        addDisposable(Api.getInstanceGson().monthOrderDetail(pageIndex + "", "10", mID, mType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(monthOrderDetailResponseBaseResponse -> {
            if (monthOrderDetailResponseBaseResponse.isSuccess()) {
                // size is read as the total page count and compared with pageIndex in
                // onLoadNextPage. A value that is not a number makes parseInt throw, and RxJava
                // passes that to the error consumer, which logs it and ends loading.
                pageCount = Integer.parseInt(monthOrderDetailResponseBaseResponse.getResult().getSize());
                if (pageCount == 0) {
                    adapter.getDataList().clear();
                    headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                    swipeRecyclerView.showEmpty("没有数据");
                    // Earlier rows are cleared; showEmpty ends loading and refresh.
                    return;
                }
                // The first page replaces everything: the rows are cleared, the footer is reset to
                // Normal from TheEnd or Loading, and the list jumps to the top. Later pages keep
                // the existing rows.
                if (pageIndex == 1) {
                    adapter.getDataList().clear();
                    RecyclerViewStateUtils.setFooterViewState(MonthOrderDetailActivity.this, swipeRecyclerView.getRecyclerView(), ITEM_COUNT, LoadingFooter.State.Normal, null);
                    swipeRecyclerView.getRecyclerView().scrollToPosition(0);
                }
                adapter.setDataList(monthOrderDetailResponseBaseResponse.getResult().getList());
            } else {
                // A failed response keeps the current rows and shows the server's message.
                ToastUtil.show(this, monthOrderDetailResponseBaseResponse.getMsg());
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
            swipeRecyclerView.finishLoading();
            swipeRecyclerView.finishRefresh();
        }, throwable -> {
            Log.e(TAG, throwable.toString());
            if (pageIndex > 1) {
                pageIndex--;
            }
            swipeRecyclerView.finishLoading();
            swipeRecyclerView.finishRefresh();
        }));
    }
}
