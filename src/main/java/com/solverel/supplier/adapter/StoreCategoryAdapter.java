package com.solverel.supplier.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.supplier.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分类弹窗: the store categories by name. The screen puts "新建分类" first, which is drawn in
 * the accent colour so it reads as an action rather than a category.
 */
public class StoreCategoryAdapter extends BaseAdapter {

    private final AppCompatActivity activity;
    private List<String> beanList = new ArrayList<>();

    public StoreCategoryAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Keeps the given list itself, so later changes by the screen show on the next notify. */
    public void setBeanList(List<String> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_store_category, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_store_category);
        text.setText(beanList.get(position));
        text.setTextColor(ContextCompat.getColor(activity, position == 0 ? R.color.colorPrimary : R.color.six_3));
        return convertView;
    }
}
