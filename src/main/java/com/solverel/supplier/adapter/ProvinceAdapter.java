/*
 * Lists provinces by name in a column and marks one row, chosen by position, as selected.
 * setDataList replaces the rows with a copy of the given list and setSelectIndex moves the mark;
 * both refresh the list at once. getView paints selected and plain rows in different colours.
 */
package com.solverel.supplier.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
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
 * 省份栏: the left column of the area filter; the selected province is highlighted.
 */
public class ProvinceAdapter extends BaseAdapter {

    private final AppCompatActivity activity;
    private final List<AreaTreeBean> dataList = new ArrayList<>();
    /** -1 means no province chosen. */
    private int selectIndex = -1;

    public ProvinceAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Copies the list; null is ignored. */
    public void setDataList(List<AreaTreeBean> list) {
        if (list == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check: any index outside 0..count-1, such as -1, matches no row, so no
     * row is highlighted.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_area_province, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_province);
        text.setText(dataList.get(position).getName());
        // Colours are set in both cases because views are recycled, and a reused row that was
        // selected would otherwise keep its white background. Example: with selectIndex 2, row 2
        // is white with primary text, and rows 0, 1 and 3 are grey.
        boolean selected = position == selectIndex;
        text.setTextColor(ContextCompat.getColor(activity, selected ? R.color.colorPrimary : R.color.six_3));
        convertView.setBackgroundColor(ContextCompat.getColor(activity, selected ? R.color.White : R.color.f1f1f1));
        return convertView;
    }
}
