package com.solverel.supplier.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.supplier.R;

import java.util.ArrayList;

/**
 * 人数选择: the plain text rows of the staff-count popup; the screen handles the item clicks.
 */
public class GoodsItemChoiceAdpater extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<String> items;

    public GoodsItemChoiceAdpater(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_item_choice, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_goods_item_choice);
        text.setText(items.get(position));
        return convertView;
    }
}
