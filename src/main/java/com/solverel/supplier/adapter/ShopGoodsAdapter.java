/*
 * Shows product entries as grid cells and opens a product detail screen on tap. setDataListAll
 * appends each batch, so repeated calls grow the list, and getDataList hands out that same live
 * list. Each holder is built with the current image height and with this adapter as its click
 * listener. Binding stores the row's item as a tag on the clickable view, and onClick reads that
 * tag back to pick the product instead of using a position.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;
import com.solverel.supplier.mvp.service.response.shop.ShopSearchResponse;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    LayoutInflater layoutInflater;
    /**
     * Pixel height for each cell's image. It is read only in the holder constructor, so it reaches
     * holders as they are created; binding does not reapply it.
     */
    private int imageHeight = 100;//动态设置图片高度
    private List<ShopSearchResponse.Cat1ListBean.ListBean> dataList = new ArrayList<>();

    public ShopGoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setImageHeight(int height) {
        this.imageHeight = height;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces; a null list is ignored.
     */
    public void setDataListAll(List<ShopSearchResponse.Cat1ListBean.ListBean> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear after the next
     * notify.
     */
    public List<ShopSearchResponse.Cat1ListBean.ListBean> getDataList() {
        return dataList;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        viewHolder.goodname.setText(dataList.get(position).getName());
        dataList.get(position).getPrice();
        dataList.get(position).getPriceV();
        // The activity badge and market price are hidden for every row, and the member price is
        // shown in red.
        viewHolder.isAct.setVisibility(View.GONE);
        viewHolder.marketprice.setVisibility(View.GONE);
        viewHolder.vipprivce.setTextColor(context.getResources().getColor(R.color.BackgroudRed));
        viewHolder.vipprivce.setText(dataList.get(position).getPriceM());
        // A null or empty view count falls back to "0".
        if (dataList.get(position).getViewCount() != null && !dataList.get(position).getViewCount().equals("")) {
            //浏览量
            viewHolder.tv_Count.setText(dataList.get(position).getViewCount() + "次浏览量");

        } else {
            viewHolder.tv_Count.setText("0次浏览量");
        }
        // The relative image path gets the same fixed base address prefix before the cached load.
        String path = "http://files.example/" + dataList.get(position).getPath();
        ImageUtil.displayImageCache(path, viewHolder.goodimg);

        // Storing the item itself under tag_ex lets the one shared listener find the tapped
        // product after rebinding without tracking positions.
        viewHolder.ll_item.setTag(R.string.tag_ex, dataList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing this as the listener routes taps from every cell to onClick below.
        return new GoodsViewHolder(layoutInflater.inflate(R.layout.item_gridadapter_layout, parent, false), imageHeight, this);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_detail_new_ll_item:
                // A view that was never bound has no tag, so the tap is ignored.
                if (v.getTag(R.string.tag_ex) == null) return;
                ShopSearchResponse.Cat1ListBean.ListBean item = (ShopSearchResponse.Cat1ListBean.ListBean) v.getTag(R.string.tag_ex);
                Intent intent = new Intent(context, ProductDetailActivityV2.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    protected static class GoodsViewHolder extends RecyclerView.ViewHolder {

        TextView goodname, vipprivce, marketprice, tv_Count;
        ImageView isAct;
        ImageView goodimg;
        View ll_item;

        public GoodsViewHolder(View itemView, int imageHeight, View.OnClickListener onClickListener) {
            super(itemView);
            goodname = (TextView) itemView.findViewById(R.id.tv_good_name);
            vipprivce = (TextView) itemView.findViewById(R.id.tv_price_small);
            marketprice = (TextView) itemView.findViewById(R.id.tv_price_big);
            isAct = (ImageView) itemView.findViewById(R.id.isAct);
            tv_Count = (TextView) itemView.findViewById(R.id.tv_Count);
            goodimg = (ImageView) itemView.findViewById(R.id.iv_good);
            ll_item = itemView.findViewById(R.id.shop_detail_new_ll_item);

            // Overwrites the image's layout height with the passed value. The layout must already
            // give the image layout params, because they are used directly.
            ViewGroup.LayoutParams lp = goodimg.getLayoutParams();
            lp.height = imageHeight;
            goodimg.setLayoutParams(lp);
            ll_item.setOnClickListener(onClickListener);
        }
    }
}
