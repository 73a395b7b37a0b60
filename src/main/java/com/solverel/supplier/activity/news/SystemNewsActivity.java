/*
 * Shows a paged, pull-to-refresh list of news items, and each tapped row opens its H5 page in a
 * web view. The "which" intent extra picks both the title and the list type: "2" gives the system
 * news list, and any other value gives the solverel news list. Paging works as in the order list:
 * onRefresh resets pageIndex to 1, and the next-page listener advances it while it is below
 * pageCount, which each non-empty response sets. Here each page requests 5 items.
 */
package com.solverel.supplier.activity.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.WebViewActivity;
import com.solverel.supplier.adapter.NewSystemAdapter;
import com.solverel.supplier.events.OnClickCallback;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.NewsPresentation;
import com.solverel.supplier.mvp.presenter.NewsPresenter;
import com.solverel.supplier.mvp.service.response.NewsResponse;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.recyleview.MyLinearLayoutManager;

public class SystemNewsActivity extends BasePresenterActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private NewsPresentation.Presenter presenter;

    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;

    private RelativeLayout top_back;
    private NewSystemAdapter mDataAdapter;
    /**
     * An instance field, unlike the static field in the order list screen; onCreate reads it from
     * the intent.
     */
    private String which;
    private int pageIndex = 1;
    private int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new NewsPresenter(this);
        setContentView(R.layout.activity_newsystem);
        ButterKnife.bind(this);

        // The intent must carry a "which" extra, since which.equals is called on it right away and
        // again on every load.
        which=getIntent().getStringExtra("which");
        if (which.equals("2")){
            Util.setTitleCompat(this, "系统消息");
        }else {
            Util.setTitleCompat(this, "天天商学院");
        }

        // initView creates mDataAdapter, so it must run before the first load and before the click
        // callback is attached.
        initView();
        getNewSystemList();

        mDataAdapter.setClickCallback(new OnClickCallback<NewsResponse.ListBean>() {
            @Override
            public void callback(NewsResponse.ListBean result) {
                // Every row opens its H5 URL, passing an empty string as the first text argument.
                WebViewActivity.openSystemNews(getCurrentActivity(), "", result.getH5Url());
            }
        });

    }

    private void initView() {
        top_back = findViewById(R.id.top_back);
        // Routes pull-to-refresh gestures to onRefresh.
        swipeRecyclerView.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        mDataAdapter = new NewSystemAdapter(this);
        swipeRecyclerView.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        // The guard skips loading during a pull-to-refresh and stops once pageIndex reaches the
        // page count from the last response.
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
        if (which.equals("2")){
            type="systemnewslist";
        }else{
            type="tticarnewslist";
        }

        // Requests page pageIndex with a page size of "5"; the second lambda handles thrown
        // errors.
        presenter.loadNews(type, String.valueOf(pageIndex), "5", (response) -> {
            if (response.isSuccess()) {
                // On the first page, a null or zero-size result clears all rows and shows the empty
                // state; the checks below then add nothing for it.
                if (response.getResult()==null || response.getResult().getSize() == 0) {
                    if (pageIndex == 1) {
                        mDataAdapter.getListViewData().clear();
                        mDataAdapter.notifyDataSetChanged();
                        swipeRecyclerView.showEmpty("");
                    } else {
                        swipeRecyclerView.finishLoading();
                    }
                }
                // Only a first-page load replaces the existing rows; later pages append.
                if(pageIndex == 1){
                    mDataAdapter.getListViewData().clear();
                }
                // For a non-empty result, pageCount takes the result size; e.g. a size of 4 on
                // page 1 allows pages 2 through 4 to be requested.
                if (response.getResult()!=null && response.getResult().getSize() > 0) {
                    pageCount = response.getResult().getSize();
                    mDataAdapter.getListViewData().addAll(response.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();
                    swipeRecyclerView.finishLoading();
                }
            } else {
                ToastUtil.show(response.getMsg());
            }
            // Ends the refresh indicator whether the request succeeded or the server reported a
            // failure.
            swipeRecyclerView.finishRefresh();
        }, (tr) -> {
            Log.e(TAG, "error", tr);
            swipeRecyclerView.showError(tr);
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the next response replace the current rows.
        pageIndex = 1;
        getNewSystemList();
    }
}
