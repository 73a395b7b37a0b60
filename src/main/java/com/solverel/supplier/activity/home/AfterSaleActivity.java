/*
 * Lists after-sale records a page at a time in a pull-to-refresh list with loading, empty and
 * error states. The first page is requested during setup. Pulling to refresh resets the page index
 * to 1, and scrolling to the end asks for the next page while one remains. Each request runs
 * getAfterGoodsList, which clears the adapter's list for page 1, appends the returned rows and
 * records the page count from the reply. The index and pageCount fields are the paging state that
 * both listeners and the reply handler read and write.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.AfterSalAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.recyleview.OnListLoadNextPageListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AfterSaleActivity extends BasePresenterActivity {

    public static void open(Context mContext) {
        mContext.startActivity(new Intent(mContext, AfterSaleActivity.class));
    }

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
    @BindView(R.id.imageView)
    ImageView imageView;


    /**
     * The adapter holds the list that every reply clears or extends.
     */
    AfterSalAdapter applyAfterSalAdapter = new AfterSalAdapter(this);
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    /**
     * 1-based page number sent with each request.
     */
    int index = 1;
    /**
     * Upper bound for index, taken from the last non-empty reply; while it is 0 no next page is
     * requested.
     */
    int pageCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__after_sale_manage);
        ButterKnife.bind(this);
        topBack.setOnClickListener(o -> finish());
        initView();
    }

    private void initView() {
        topTitle.setText("售后管理");
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerView.setAdapter(applyAfterSalAdapter);
        // The first page is requested before the listeners are attached, with index still 1.
        getAfterGoodsList();
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                index=1;
                getAfterGoodsList();
            }
        });
        swipeRecyclerView.setNextPageListener(new OnListLoadNextPageListener() {
            @Override
            public void onLoadNextPage(View view) {
                // A next page is loaded only when no refresh is running and index is below
                // pageCount; with pageCount 3, pages 2 and 3 are fetched and index 3 stops further
                // requests.
                if (!swipeRecyclerView.isSwipeLayoutRefreshing() && index<pageCount){
                    index++;
                    getAfterGoodsList();
                }
            }
        });
    }

    public void getAfterGoodsList() {
        swipeRecyclerView.showLoading();
        // The page number and a fixed page size of 10 are sent as strings.
        addDisposable(Api.getInstanceGson().afterSal(index+"", "10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Page 1 replaces the list, so a refresh does not duplicate earlier
                            // rows.
                            if (index==1){
                                applyAfterSalAdapter.getList().clear();
                            }
                            if (response.getResult().getList().size()>0) {
                                // pageCount is updated only from non-empty replies.
                                pageCount = response.getResult().getSize();
                                applyAfterSalAdapter.getList().addAll(response.getResult().getList());
                                applyAfterSalAdapter.notifyDataSetChanged();
                                swipeRecyclerView.finishLoading();
                                swipeRecyclerView.finishRefresh();
                            } else if (index==1) {
                                // An empty first page clears the list and shows the empty state.
                                applyAfterSalAdapter.getList().clear();
                                applyAfterSalAdapter.notifyDataSetChanged();
                                swipeRecyclerView.showEmpty("空空如也");
                            } else {
                                // An empty later page leaves the list untouched and just ends the
                                // loading and refresh indicators.
                                swipeRecyclerView.finishLoading();
                                swipeRecyclerView.finishRefresh();
                            }
                        }

                        , throwable ->swipeRecyclerView.showError(throwable)
                ));
    }


}
