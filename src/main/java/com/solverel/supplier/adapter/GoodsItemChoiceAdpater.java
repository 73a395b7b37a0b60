package com.solverel.supplier.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.solverel.supplier.R;

import java.util.ArrayList;

/**
 * 人数选择: the plain text rows of the staff-count popup; the screen handles the item clicks.
 */
public class GoodsItemChoiceAdpater extends ArrayAdapter<String> {

    public GoodsItemChoiceAdpater(Activity activity, ArrayList<String> items) {
        super(activity, R.layout.item_text_row, R.id.tv_text_row, items);
    }
}
