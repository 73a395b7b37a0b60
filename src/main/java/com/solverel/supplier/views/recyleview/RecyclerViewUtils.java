/*
 * Header helpers that act only when the list's adapter is a HeaderAndFooterRecyclerViewAdapter.
 * With any other adapter, setHeaderView does nothing and getAdapterPosition returns the holder's
 * own position unchanged.
 */
package com.solverel.supplier.views.recyleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Header helpers for lists wrapped in HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewUtils {

    /**
     * Adds the header once; a list that already has a header keeps it.
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (!(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
        // A second call, even with a different view, is ignored once a header is there.
        if (adapter.getHeaderViewsCount() == 0) {
            adapter.addHeaderView(view);
        }
    }

    /**
     * 获取holder在内部adapter中的位置（减去header的数量）
     */
    public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            // With one header, a holder at outer position 3 is item 2 of the inner adapter, and
            // the header row itself gives -1.
            return holder.getAdapterPosition() - ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getHeaderViewsCount();
        }
        return holder.getAdapterPosition();
    }
}
