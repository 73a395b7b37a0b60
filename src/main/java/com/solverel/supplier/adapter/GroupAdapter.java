package com.solverel.supplier.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.solverel.supplier.R;

import java.util.List;

/**
 * 搜索类型下拉: one text row per search type (order number, goods).
 */
public class GroupAdapter extends ArrayAdapter<String> {

    public GroupAdapter(Activity activity, List<String> groups) {
        super(activity, R.layout.item_text_row, R.id.tv_text_row, groups);
    }
}
