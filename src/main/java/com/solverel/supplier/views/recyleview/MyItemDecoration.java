/*
 * Gives every list item the same four margins. They are kept in dp from construction and turned
 * into pixels on each offset query, using the density of the item view's resources.
 */
package com.solverel.supplier.views.recyleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Adds the same left/top/right/bottom spacing (in dp) around every item.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * All four values are held in dp, not pixels; they are converted only in getItemOffsets.
     */
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(dp(view, left), dp(view, top), dp(view, right), dp(view, bottom));
    }

    private static int dp(View view, int value) {
        // The cast truncates: at density 2.0 a value of 8 gives 16 pixels, and at density 1.5 a
        // value of 3 gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }
}
