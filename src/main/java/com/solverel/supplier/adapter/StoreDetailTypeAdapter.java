/*
 * Shows store categories in a RecyclerView, each as a picture above its name, with every picture
 * forced to one height. Rows only accumulate: setDataListAll appends a page, and getDataList
 * exposes the same list the adapter draws from. Each bind resizes the picture, fills in the name
 * and hands the picture path to Glide. A fixed base address is put in front of any path that does
 * not start with "http".
 */
package com.solverel.supplier.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.shop.ShopSearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页分类: one row per store category, its picture above its name.
 */
public class StoreDetailTypeAdapter extends RecyclerView.Adapter<StoreDetailTypeAdapter.ViewHolder> {

    private final Activity activity;
    private final List<ShopSearchResponse.Cat2ListBean> dataList = new ArrayList<>();
    /** Height in pixels of each row's picture. */
    private int imageHeight = 100;

    public StoreDetailTypeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * This affects every row, since each bind reads the value; for example, 240 makes each picture
     * 240 px tall after the refresh.
     */
    public void setImageHeight(int height) {
        this.imageHeight = height;
        notifyDataSetChanged();
    }

    /** Appends, so paging adds rows; null is ignored. */
    public void setDataListAll(List<ShopSearchResponse.Cat2ListBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /** The live backing list. */
    public List<ShopSearchResponse.Cat2ListBean> getDataList() {
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_store_detail_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopSearchResponse.Cat2ListBean bean = dataList.get(position);
        // The height is reapplied on each bind so that recycled holders pick up a changed
        // imageHeight.
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.height = imageHeight;
        holder.image.setLayoutParams(params);
        holder.name.setText(bean.getName());
        String path = bean.getPath();
        // Paths starting with http, https included, are loaded as given; a null path passes
        // through to Glide unchanged.
        if (path != null && !path.startsWith("http")) {
            path = "http://files.example/" + path;
        }
        Glide.with(activity).load(path).centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the two view lookups so that binding does not search the row each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_store_detail_type);
            name = itemView.findViewById(R.id.tv_store_detail_type);
        }
    }
}
