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
 * 搜索类型下拉: one text row per search type (order number, goods).
 */
public class GroupAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<String> groups;

    public GroupAdapter(Activity activity, List<String> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_group, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_group);
        text.setText(groups.get(position));
        return convertView;
    }
}
