/*
 * ViewHolder that remembers each child it has found by id, so repeated binds skip findViewById.
 */
package com.solverel.supplier.views;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RVAdapter 的 ViewHolder，按 id 缓存子视图。
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (V) view;
    }
}
