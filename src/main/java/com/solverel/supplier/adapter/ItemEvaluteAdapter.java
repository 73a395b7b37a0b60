/*
 * Adapter for a horizontal strip of one evaluation's pictures. It displays the caller's own list
 * of server paths and builds each URL with ItemEvaluatePictureAdapter.imageUrl before loading it
 * through Glide.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solverel.supplier.R;

import java.util.List;

/**
 * 评价图片条: the pictures of one evaluation in a horizontal strip.
 */
public class ItemEvaluteAdapter extends RecyclerView.Adapter<ItemEvaluteAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept, not copied, so the caller's changes show after the caller calls
     * notify; a null list would fail in getItemCount.
     */
    private final List<String> list;

    /** Keeps the given list of server paths; it must not be null. */
    public ItemEvaluteAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shares the path-to-URL rule of ItemEvaluatePictureAdapter, so both adapters resolve
        // server paths the same way.
        Glide.with(context).load(ItemEvaluatePictureAdapter.imageUrl(list.get(position))).centerCrop().into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_evaluate_picture);
        }
    }
}
