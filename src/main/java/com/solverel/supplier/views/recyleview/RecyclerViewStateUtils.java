package com.solverel.supplier.views.recyleview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sets the LoadingFooter state of a list wrapped in HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewStateUtils {

    /**
     * Adds the footer if needed and sets its state. A list shorter than one page (pageSize) gets no
     * new footer. The error listener is attached only for NetWorkError.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize, LoadingFooter.State state, View.OnClickListener errorListener) {
        if (instance == null || instance.isFinishing()) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = getAdapter(recyclerView);
        if (adapter == null) {
            return;
        }
        LoadingFooter footerView;
        if (adapter.getFooterView() instanceof LoadingFooter) {
            footerView = (LoadingFooter) adapter.getFooterView();
        } else if (adapter.getInnerItemCount() < pageSize) {
            //只有一页的时候，就别加FooterView了
            return;
        } else {
            footerView = new LoadingFooter(instance);
            adapter.addFooterView(footerView);
        }
        footerView.setState(state);
        if (state == LoadingFooter.State.NetWorkError) {
            footerView.setOnClickListener(errorListener);
        } else {
            footerView.setOnClickListener(null);
            footerView.setClickable(false);
        }
    }

    /**
     * Sets the state of an existing footer; a list without a footer is left alone.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        HeaderAndFooterRecyclerViewAdapter adapter = getAdapter(recyclerView);
        if (adapter != null && adapter.getFooterView() instanceof LoadingFooter) {
            ((LoadingFooter) adapter.getFooterView()).setState(state);
        }
    }

    /**
     * 获取当前footer的状态，没有footer时为Normal
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = getAdapter(recyclerView);
        if (adapter != null && adapter.getFooterView() instanceof LoadingFooter) {
            return ((LoadingFooter) adapter.getFooterView()).getState();
        }
        return LoadingFooter.State.Normal;
    }

    private static HeaderAndFooterRecyclerViewAdapter getAdapter(RecyclerView recyclerView) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return null;
        }
        return (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
    }
}
