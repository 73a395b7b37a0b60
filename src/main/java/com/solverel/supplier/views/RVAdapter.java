/*
 * Generic adapter over its own copy of the item list. Subclasses supply the row view and its
 * binding, and one click listener per created holder reports the row's current position and item.
 */
package com.solverel.supplier.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView adapter：子类创建条目视图并绑定数据，点击条目回调位置和数据。
 */
public abstract class RVAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerViewHolder holder, int position, T data);
    }

    /**
     * Subclasses that change this list must call the notify methods themselves; getItemCount and
     * click lookups read it directly.
     */
    protected final List<T> dataList = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public RVAdapter(List<T> data) {
        if (data != null) {
            // Copies the elements, so later changes to the caller's list are not seen; a null list
            // gives an empty adapter.
            dataList.addAll(data);
        }
    }

    protected abstract View onCreateItemView(ViewGroup parent, int viewType);

    protected abstract void onBindItem(RecyclerViewHolder holder, int position, T data);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(onCreateItemView(parent, viewType));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it follows moves and inserts made since
            // binding; NO_POSITION, for example while the row is being removed, is skipped.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder, position, dataList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindItem(holder, position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
