/*
 * Lists categories, one row per FirstCategoryBean, showing the name and a goods-count hint.
 * Tapping a row starts ChooseProductListActivity with that category's name and id as extras.
 * setDataList appends and refreshes, and getDatalist returns the same live list.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.chat.ChooseProductListActivity;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class FirstCategoryAdapter extends RecyclerView.Adapter{

    /**
     * Only appended to; starts empty so no rows show before data is set.
     */
    private List<FirstCategoryBean> datalist = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public FirstCategoryAdapter(Context mContext) {
        this.mContext = mContext;
        // The inflater is built once from the context and reused for every row.
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends to the current rows; null is ignored with no refresh.
     */
    public void setDataList(List<FirstCategoryBean> list){
        if (list != null) {
            datalist.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<FirstCategoryBean> getDatalist() {
        return datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_shopdata_cate_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.item_cate.setText(datalist.get(position).getName());
        // Builds the count hint around the goods count, for example a count of 5 gives 共5件商品.
        viewHolder.item_cate_hint.setText("共" + datalist.get(position).getGoodsCnt()  + "件商品");
        viewHolder.ll_item_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver looks up the extras by key name, so these exact key spellings have
                // to be kept.
                Intent intent = new Intent(mContext, ChooseProductListActivity.class);
                intent.putExtra("sencondcateshopname" , datalist.get(position).getName());
                intent.putExtra("sencondcateshopid" , datalist.get(position).getId());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Views are found with findViewById, so an id missing from the layout leaves a null field that
     * fails only when bound.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        private TextView item_cate;
        private TextView item_cate_hint;
        private View ll_item_cate;

        public ViewHolder(View itemView) {
            super(itemView);
            item_cate = itemView.findViewById(R.id.item_cate);
            item_cate_hint = itemView.findViewById(R.id.item_cate_hint);
            ll_item_cate = itemView.findViewById(R.id.ll_item_cate);
        }
    }

}
