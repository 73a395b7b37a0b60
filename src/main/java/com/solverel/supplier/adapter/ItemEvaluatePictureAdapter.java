/*
 * Adapter for a grid of evaluation pictures. It keeps its own copy of the server paths, set
 * through setList, and loads each one with Glide after turning it into a full URL. Its static
 * imageUrl helper is also used by ItemEvaluteAdapter.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 评价图片: the pictures of one evaluation in a grid.
 */
public class ItemEvaluatePictureAdapter extends RecyclerView.Adapter<ItemEvaluatePictureAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned by the adapter and changed only through setList.
     */
    private final List<String> list = new ArrayList<>();

    public ItemEvaluatePictureAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the pictures (server paths); null shows none. */
    public void setList(List<String> pictures) {
        // The paths are copied, so later changes to the caller's list do not reach the grid until
        // setList is called again.
        list.clear();
        if (pictures != null) {
            list.addAll(pictures);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the constructor's context, not the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // centerCrop fills each cell, trimming the edges of pictures whose aspect does not match.
        Glide.with(context).load(imageUrl(list.get(position))).centerCrop().into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Server paths are relative to the file host unless they already carry a scheme. */
    static String imageUrl(String path) {
        // Null and paths starting with "http" (which includes "https") are returned unchanged; any
        // other path, such as "img/a.jpg", gets the file host prepended.
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return "http://files.example/" + path;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_evaluate_picture);
        }
    }
}
