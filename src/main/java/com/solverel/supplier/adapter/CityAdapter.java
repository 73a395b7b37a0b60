/*
 * Lists the cities under one province of an area tree for a ListView. setDataList loads the tree,
 * and setSelectIndex picks the province and the highlighted city. getCount and getView read the
 * children of that province, or of the first province while none is chosen, so both need at least
 * one province loaded.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.shop.AreaTreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市栏
 */
public class CityAdapter extends BaseAdapter {
    private List<AreaTreeBean> dataList = new ArrayList<>();

    private int mSelectIndex = -1;

    private int mSecondSelectIndex = -1;

    private Context mContext;

    public CityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mSelectIndex == -1) {
            return dataList.get(0).getChilds().size();
        }
        return dataList.get(mSelectIndex).getChilds().size();
    }

    /**
     * Example: setSelectIndex(2, 0) lists the children of province 2 and highlights its first
     * city; passing -1 as city highlights none.
     */
    public void setSelectIndex(int position, int city) {
        mSelectIndex = position;
        mSecondSelectIndex = city;
        notifyDataSetChanged();
    }

    public void setDataList(List<AreaTreeBean> list) {
        if (list == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so unselected rows start with the layout's
        // default color and need no reset.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_province, null);
        TextView tv_province = view.findViewById(R.id.tv_province);

        if (mSelectIndex == -1) {
            tv_province.setText(dataList.get(0).getChilds().get(position).getName());
        } else {
            tv_province.setText(dataList.get(mSelectIndex).getChilds().get(position).getName());
        }

        if (mSecondSelectIndex == position) {
            tv_province.setTextColor(mContext.getResources().getColor(R.color.BackgroudBlue));
            tv_province.setTag("choosed");
        } else {
            tv_province.setTag("unchoosed");
        }

        return view;
    }


}
