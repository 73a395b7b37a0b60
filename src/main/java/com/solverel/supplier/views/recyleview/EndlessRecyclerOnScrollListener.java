/*
 * Records the last visible position on each scroll step and recomputes it when scrolling stops. At
 * that point it calls onLoadNextPage if the final item is on screen. onLoadNextPage is empty here,
 * so subclasses override it to load more. LinearLayoutManager, GridLayoutManager as its subclass,
 * and StaggeredGridLayoutManager are handled.
 */
package com.solverel.supplier.views.recyleview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Calls onLoadNextPage when the list stops scrolling with its last item visible.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadNextPageListener {

    private int lastVisibleItemPosition = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisibleItemPosition = findLastVisibleItemPosition(recyclerView.getLayoutManager());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
        int totalItemCount = layoutManager.getItemCount();
        // Requires laid-out children and a non-empty list; with 20 items this fires once position
        // 19 is visible. Any other layout manager gives -1, which never reaches totalItemCount - 1
        // while the list has items.
        if (layoutManager.getChildCount() > 0 && totalItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    @Override
    public void onLoadNextPage(View view) {
    }

    private static int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible position, and passing null lets the manager
            // allocate the array. The largest value is the list's last visible item.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return -1;
    }
}
