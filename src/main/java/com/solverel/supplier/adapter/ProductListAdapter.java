/*
 * Shows a list of products with image, name, price, a "new" badge and a checkbox, and tracks which
 * positions are checked in a position-to-Boolean map. Checking a product builds a LocalTrackInfo
 * from it and appends it to the static ChatFragment.list. Unchecking removes the first entry there
 * with the same id. After each toggle, a ChatChooseProductNumEvent carries the chosen count and
 * the adapter's item count. setDataList appends rather than replaces, and the selection map grows
 * to match.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.chat.ChatFragment;
import com.solverel.supplier.chat.util.LocalTrackInfo;
import com.solverel.supplier.events.ChatChooseProductNumEvent;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表
 */
public class ProductListAdapter extends RecyclerView.Adapter {

    /**
     * Only ever appended to in this class, so positions stay stable and match the keys in
     * isSelected.
     */
    private List<ProductListBean.ListBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * After updateSelected, holds a flag for every position from 0 to size-1.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<>();
    public ProductListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a page of items; null is ignored. For example, 20 loaded items plus a page of 10
     * gives 30 rows.
     */
    public void setDataList(List<ProductListBean.ListBean> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
            updateSelected();
            notifyDataSetChanged();
        }
    }
    /**
     * Adds false flags only for new positions and keeps earlier ones. With 20 known flags and 30
     * items, it puts false at positions 20 through 29.
     */
    private void updateSelected(){
        int length = dataList.size();
        int knownCount = isSelected.size();
        if(knownCount < length){
            for(int i = knownCount;i < length;i++){
                isSelected.put(i,false);
            }
        }
    }
    /**
     * Returns the field itself, so changes made by the caller change the adapter's data.
     */
    public List<ProductListBean.ListBean> getDataList() {
        return dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(dataList.get(position).getName());
        viewHolder.marketPriceOne.setText("¥" + dataList.get(position).getPriceM());
        // The image URL is a fixed host followed by the item's path; the same string is stored in
        // LocalTrackInfo when the item is chosen.
        ImageUtil.displayImageCache("http://files.example/" + dataList.get(position).getPath(), viewHolder.shopImg);
        if(isSelected.size()>0){
            // Unboxing is safe here only because setDataList puts a flag at every position before
            // the rows are bound.
            if(isSelected.get(position)){
               viewHolder.select.setChecked(true);
            }else {
                viewHolder.select.setChecked(false);
            }
        }
        if (dataList.get(position).isGoodsNew()) {
            // 是新商品
            viewHolder.itemIconNew.setVisibility(View.VISIBLE);
        } else {
            // 是老商品
            viewHolder.itemIconNew.setVisibility(View.GONE);
        }
        // The listener captures position at bind time and is replaced on each rebind, so it always
        // refers to the row's current item.
        viewHolder.item_shopdata_manage_select_view.setOnClickListener(v -> {
            if(isSelected.size()!=0){
                // Flips the stored flag: false becomes true and true becomes false.
                boolean isSelect = isSelected.get(position);
                if (!isSelect) {
                    isSelect = true;
                } else {
                    isSelect = false;
                }
                isSelected.put(position,isSelect);
                if (!isSelect) {
                    viewHolder.select.setChecked(false);
                    LocalTrackInfo localTrackInfo;
                    // Finds the first chat entry with this product's id; if none matches, the chat
                    // list is left unchanged.
                    int size = ChatFragment.list.size();
                    int pos = -1;
                    for(int i = 0;i < size;i++){
                        if(ChatFragment.list.get(i).getId().equals(dataList.get(position).getId())){
                            pos = i;
                            break;
                        }
                    }
                    if(pos!=-1 && pos<size) {
                        localTrackInfo = ChatFragment.list.get(pos);
                        ChatFragment.list.remove(localTrackInfo);
                    }

                } else {
                    viewHolder.select.setChecked(true);
                    LocalTrackInfo localTrackInfo = new LocalTrackInfo();
                    localTrackInfo.setTitle(dataList.get(position).getName());
                    localTrackInfo.setFlag(true);
                    // The price goes through Double.valueOf before Util.formatPriceString, so a
                    // price that cannot be parsed throws here.
                    localTrackInfo.setPrice(Util.formatPriceString(Double.valueOf(dataList.get(position).getPriceM())));
                    localTrackInfo.setImageUrl("http://files.example/" + dataList.get(position).getPath());
                    localTrackInfo.setItemUrl(dataList.get(position).getShare().getUrl());
                    localTrackInfo.setId(dataList.get(position).getId());
                    if (dataList.get(position).isGoodsNew()) {
                        // The new-goods flag is stored as the string "1" or "0".
                        localTrackInfo.setIsGoodsNew("1");
                    } else {
                        localTrackInfo.setIsGoodsNew("0");
                    }
                    localTrackInfo.setStoreType(dataList.get(position).getStoreType());
                    ChatFragment.list.add(localTrackInfo);
                }
                // The first number counts all chosen entries in ChatFragment.list, which can
                // include entries added from outside this adapter.
                EventBus.getDefault().post(new ChatChooseProductNumEvent(ChatFragment.list.size(), getItemCount()));

            }

        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_list_adapter, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's views, found by id. item_shopdata_manage_select_view is the click target,
     * and the CheckBox only shows the state.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox select;
        private ImageView shopImg;
        private TextView title;
        private TextView marketPriceOne;
        private View item_shopdata_manage_select_view;

        private ImageView itemIconNew;

        public ViewHolder(View itemView) {
            super(itemView);
             select = (CheckBox) itemView.findViewById(R.id.item_shopdata_manage_select);
             shopImg = (ImageView) itemView.findViewById(R.id.item_shopdata_manage_img);
             title = (TextView) itemView.findViewById(R.id.item_shopdata_manage_title);
             marketPriceOne = (TextView) itemView.findViewById(R.id.item_price);
             item_shopdata_manage_select_view =itemView.findViewById(R.id.item_shopdata_manage_select_view);

             itemIconNew = (ImageView) itemView.findViewById(R.id.item_icon_new);
        }
    }
}
