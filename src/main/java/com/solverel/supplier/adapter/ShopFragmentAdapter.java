/*
 * Shows a list of store entries, one item_search_shop row per entry, and opens a store detail
 * screen when a row is tapped. Callers fill it through setShopList, which replaces every row, or
 * empty it with clear; both notify the RecyclerView so rows are rebound. onBindViewHolder reads
 * the entry at the bound position to fill the name, scope, distance, address and image.
 * getItemCount reports the list size, which bounds those positions.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;
import com.solverel.supplier.mvp.service.response.shop.StoreListBean;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ShopFragmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Owned copy of the rows. It is created here and only cleared or refilled, so it is never null
     * and getItemCount always has a size.
     */
    private List<StoreListBean.ListBean> shopList = new ArrayList<>();

    public ShopFragmentAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the given items into the owned list instead of keeping the caller's list. A null
     * argument is ignored and leaves the current rows on screen; an empty list clears them.
     */
    public void setShopList(List<StoreListBean.ListBean> shopList) {
        if (shopList != null) {
            this.shopList.clear();
            this.shopList.addAll(shopList);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        if(shopList != null){
            shopList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = mLayoutInflater.inflate(R.layout.item_search_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(shopList.get(position).getName());
        viewHolder.tv_fanwei.setText(Util.concatString("经营范围:", shopList.get(position).getMgrscope()));
        String distance = shopList.get(position).getDistance();
        // Only an exactly empty distance hides the location block; a null distance leaves it
        // visible. Both branches set visibility because holders are reused and would otherwise
        // keep the previous row's state.
        if ("".equals(distance)) {
            viewHolder.ll_dingwei.setVisibility(View.GONE);
        } else {
            viewHolder.ll_dingwei.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_distance.setText(shopList.get(position).getDistance());
        String province = shopList.get(position).getProvinceName();
        String city = shopList.get(position).getCityName();
        String area = shopList.get(position).getAreaName();
        String addr = shopList.get(position).getAddr();
        // Joins the label, then province, city, area and street in that order; trim removes outer
        // whitespace from the joined result.
        String address = Util.concatString("详细地址:", province, city, area, addr);
        viewHolder.tv_address.setText(address.trim());
        // The stored image path is relative, so a fixed base address is prepended before the
        // cached image load.
        String path = "http://files.example/" + shopList.get(position).getPath();
        ImageUtil.displayImageCache(path, viewHolder.iv_shop);
        // The last row hides its divider; every row opens its store.
        if (position == shopList.size() - 1) {
            viewHolder.view_end.setVisibility(View.GONE);
        } else {
            viewHolder.view_end.setVisibility(View.VISIBLE);
        }
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. The size check skips the tap if the list has
                // since shrunk, e.g. after clear a tap on old row 3 finds size 0 and does nothing.
                if (shopList.size() > position) {
                    shopList.get(position).getId();
                    Intent intent = new Intent(mContext, MenDianDetailActivity.class);
                    // The detail screen receives the store id under the "id" extra.
                    intent.putExtra("id", shopList.get(position).getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_item;
        private TextView tv_name;
        private TextView tv_fanwei;
        private TextView tv_distance;
        private TextView tv_address;
        private ImageView iv_shop;
        private View view_end;
        private LinearLayout ll_dingwei;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_fanwei = (TextView) itemView.findViewById(R.id.tv_fanwei);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            iv_shop = (ImageView) itemView.findViewById(R.id.iv_shop);
            view_end = itemView.findViewById(R.id.view_end);
            ll_dingwei = (LinearLayout) itemView.findViewById(R.id.ll_dingwei);
        }
    }
}
