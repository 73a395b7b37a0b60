/*
 * Shows one store's browsing record for a given time: the store's picture, name and visit count
 * above a paged list of the goods it viewed, where each row opens that product's detail. onCreate
 * binds the views, builds the presenter and reads id and time from the intent. It then wires the
 * back, store, paging, refresh and item-click handlers around the first getData. getData asks the
 * presenter for page pageIndex with 20 rows and merges the answer into the adapter. The listeners
 * and the response handler share pageIndex, pageCount and id, so each request uses whatever those
 * fields hold at that moment.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;
import com.solverel.supplier.adapter.VisitorCountDetailAdapter;
import com.solverel.supplier.events.OnClickCallback;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.user.VisitorStatisticsDetail;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class VisitorDetailActivity extends BasePresenterActivity {
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.visitor_dianpu_img)
    ImageView visitorStoreImg;
    @BindView(R.id.visitor_dianpu_name)
    TextView visitorStoreName;
    @BindView(R.id.ll_vistion_dianpu)
    RelativeLayout llVistionStore;
    @BindView(R.id.visitor_count)
    TextView visitorCount;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    private Unbinder unbinder;
    private UserPresentation.Presenter presenter;
    private VisitorCountDetailAdapter dataAdapter;
    private String id;
    /**
     * Pages are counted from 1. pageCount stays 0 until a successful response, so next-page
     * requests do nothing before the first load returns.
     */
    private int pageIndex = 1;
    private int pageCount = 0;
    private String time;

    /**
     * Callers must pass both extras, because onCreate reads id and time back under these same
     * keys.
     */
    public static void open(Context mContext, String id, String time) {
        Intent intent = new Intent(mContext, VisitorDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("time", time);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_detail);
        // Binding must come before every listener below, since the listeners are set on the bound
        // fields.
        unbinder = ButterKnife.bind(this);

        presenter = new UserPresenter(this);
        Util.setTitleCompat(this, "浏览详情");
        id = getIntent().getStringExtra("id");
        time = getIntent().getStringExtra("time");

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llVistionStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VisitorDetailActivity.this, MenDianDetailActivity.class);
                // id is read at click time, so after a response it holds the store id from the
                // response, not the value passed to open.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        dataAdapter = new VisitorCountDetailAdapter(this);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        swipeRecyclerView.setAdapter(dataAdapter);

        swipeRecyclerView.setNextPageListener(view -> {
            // A next-page request that arrives during a pull refresh is dropped, so a refresh and
            // a page load do not both write the list.
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }
            // For example, with pageCount 3, scrolling loads pages 2 and 3, and any further scroll
            // leaves pageIndex at 3 without sending a request.
            if (pageIndex < pageCount) {
                pageIndex++;
                getData();
            }
        });
        swipeRecyclerView.setOnRefreshListener(() -> {
            // Resetting to 1 makes the response handler clear the list before adding rows, so a
            // refresh replaces the list instead of appending to it.
            pageIndex = 1;
            getData();
        });
        getData();
        dataAdapter.setClickCallback(new OnClickCallback<VisitorStatisticsDetail.GoodsCountDetailDtosBean>() {
            @Override
            public void callback(VisitorStatisticsDetail.GoodsCountDetailDtosBean result) {
                ProductDetailActivityV2.open(getCurrentActivity(), result.getId());
            }
        });
    }

    private void getData() {
        swipeRecyclerView.showLoading();
        presenter.visitorStatisticsDetail(time, id, pageIndex, 20,
                visitorStatisticsDetailBaseResponse -> {
                    if (visitorStatisticsDetailBaseResponse.isSuccess()) {
                        VisitorStatisticsDetail result = visitorStatisticsDetailBaseResponse.getResult();
                        // The store id from the response is used for later requests and the store link
                        id = result.getStoreId();
                        // The size string from the response becomes the page count. It must be a
                        // decimal integer, because parseInt throws on anything else.
                        pageCount = Integer.parseInt(result.getSzie());

                        visitorStoreName.setText(result.getStoreName());
                        ImageUtil.displayImageCircle("http://files.example/" + result.getPath(), visitorStoreImg);
                        visitorCount.setText("浏览" + result.getNum() + "次");

                        // Only an empty first page shows the empty state. An empty later page
                        // takes the else branch and appends nothing, so the earlier rows stay on
                        // screen.
                        if (visitorStatisticsDetailBaseResponse.getResult().getGoodsCountDetailDtos().isEmpty() && pageIndex == 1) {
                            swipeRecyclerView.showEmpty("");
                            swipeRecyclerView.finishRefresh();
                            dataAdapter.getDataList().clear();
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            if (pageIndex == 1) {
                                dataAdapter.getDataList().clear();
                            }
                            dataAdapter.getDataList().addAll(visitorStatisticsDetailBaseResponse.getResult().getGoodsCountDetailDtos());
                            dataAdapter.notifyDataSetChanged();
                            swipeRecyclerView.finishLoading();
                            swipeRecyclerView.finishRefresh();
                            swipeRecyclerView.finishLoading();
                        }
                    } else {
                        // On a failed response, the message is both shown as a toast and passed to
                        // the error state, and the list keeps its current rows.
                        ToastUtil.show(visitorStatisticsDetailBaseResponse.getMsg());
                        swipeRecyclerView.showError(new Exception(visitorStatisticsDetailBaseResponse.getMsg()));
                        swipeRecyclerView.finishRefresh();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                }, throwable -> {
                    // Request errors are logged under TAG and shown in the status view. pageIndex
                    // goes back to the last loaded page, so the next scroll asks for this page again.
                    Log.e(TAG, "error", throwable);
                    swipeRecyclerView.showError(throwable);
                    swipeRecyclerView.finishRefresh();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy sets the view fields to null, so nothing should use them
        // after this point.
        unbinder.unbind();
    }
}
