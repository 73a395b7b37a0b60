package com.solverel.supplier.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager that measures every row, so a RecyclerView with wrap_content height inside a
 * scrolling parent shows all of its items.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        // LinearLayoutManager auto-measures: under a wrap_content height in a scrolling parent it
        // lays out every row.
        super(context);
    }
}
