/*
 * Shows each string of the given list as one text tag and reuses recycled tag views. The adapter
 * keeps the caller's list object rather than a copy, so the caller must call notifyDataSetChanged
 * after changing that list.
 */
package com.solverel.supplier.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.supplier.R;

import java.util.List;

/**
 * 商品服务标签: the service names of a product, one small tag each in a horizontal list.
 */
public class PD_PdInfoAdapter extends BaseAdapter {

    private final List<String> names;
    private final Activity activity;

    public PD_PdInfoAdapter(List<String> names, Activity activity) {
        this.names = names;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no recycled view is offered; the text is set on every call so a reused
        // tag never shows its former name.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_pd_info, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_pd_info);
        text.setText(names.get(position));
        return convertView;
    }
}
