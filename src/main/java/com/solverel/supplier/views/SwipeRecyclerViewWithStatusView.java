/*
 * Combines a pull-to-refresh RecyclerView with a TStatusView overlay, and keeps one flag,
 * mLoading, shared by the show/finish calls and the scroll listener. A single refresh listener
 * serves both the pull gesture and the overlay's retry button. finishLoading leaves the pull
 * animation running; finishRefresh stops it, and showEmpty and showError stop both.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.OnListLoadNextPageListener;

/**
 * 下拉刷新 + RecyclerView + 状态视图。
 * The loading state covers the list only while it is empty; with rows on screen a page load or a
 * pull-to-refresh keeps them visible. The next-page listener fires when the list stops at its
 * last row and no load is running (showLoading starts one, finishLoading/showEmpty/showError end
 * it).
 */
public class SwipeRecyclerViewWithStatusView extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TStatusView mStatusView;
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    private OnListLoadNextPageListener mNextPageListener;
    /**
     * finishRefresh does not clear this flag, so a caller that only stops the pull animation keeps
     * next-page loads blocked.
     */
    private boolean mLoading;

    public SwipeRecyclerViewWithStatusView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerViewWithStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerViewWithStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        // Full-alpha ARGB value: setColorSchemeColors takes colour ints, not resource ids.
        mSwipeRefreshLayout.setColorSchemeColors(0xFFFF6A00);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added before the status view, so the FrameLayout draws the status view on top of the
        // list.
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This status view has no children besides its own panel, so it acts as an overlay and
        // hides itself when finished.
        mStatusView = new TStatusView(context);
        mStatusView.setVisibility(GONE);
        // Retry goes to whatever listener setOnRefreshListener stored, so the retry button and the
        // pull gesture run the same code; before a listener is set, retry only switches the
        // overlay to loading.
        mStatusView.setOnRefreshListener(() -> {
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        });
        addView(mStatusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                // Blocks overlapping page requests while a load is marked as running.
                if (mNextPageListener != null && !mLoading) {
                    mNextPageListener.onLoadNextPage(view);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mOnRefreshListener = listener;
        // Stored as well as passed on, because the overlay's retry needs it too.
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setNextPageListener(OnListLoadNextPageListener listener) {
        mNextPageListener = listener;
    }

    public boolean isSwipeLayoutRefreshing() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    /**
     * 开始加载；列表为空且不是下拉刷新时显示加载视图
     */
    public void showLoading() {
        mLoading = true;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // A missing adapter counts as empty.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        // A pull refresh shows its own spinner, so the overlay is skipped even when the list is
        // empty.
        if (empty && !mSwipeRefreshLayout.isRefreshing()) {
            mStatusView.showLoading();
        }
    }

    /**
     * 加载结束，显示列表
     */
    public void finishLoading() {
        mLoading = false;
        // Hides the overlay but leaves a running pull animation for finishRefresh to stop.
        mStatusView.finish();
    }

    /**
     * 结束下拉刷新动画
     */
    public void finishRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showEmpty(CharSequence text) {
        mLoading = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mStatusView.showEmpty(text);
    }

    /**
     * 显示错误，点击重试会调用下拉刷新的监听
     */
    public void showError(Throwable throwable) {
        mLoading = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mStatusView.showError(throwable);
    }
}
