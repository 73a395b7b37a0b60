package com.solverel.supplier.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.supplier.R;

import java.util.List;

/**
 * The brand A–Z list: each row shows the brand name, and the first row of a letter also shows
 * the letter above it.
 */
public class SortAdapter extends BaseAdapter {

    private final Activity activity;
    private List<SortModel> list;

    public SortAdapter(Activity activity, List<SortModel> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Shows another list, e.g. the brands matching the search text.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The first position filed under the letter (a char such as 'B' or '#'), or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_sort_brand, parent, false);
            holder = new ViewHolder();
            holder.catalog = (TextView) convertView.findViewById(R.id.tv_sort_catalog);
            holder.name = (TextView) convertView.findViewById(R.id.tv_sort_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModel model = list.get(position);
        String letter = model.getSortLetters();
        if (position == 0 || !letter.equals(list.get(position - 1).getSortLetters())) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(letter);
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.name.setText(model.getName());
        return convertView;
    }

    private static class ViewHolder {
        TextView catalog;
        TextView name;
    }
}
