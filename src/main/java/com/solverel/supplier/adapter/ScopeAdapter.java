/*
 * Supplies an AdapterView with one text row per management-scope entry, showing each entry's value
 * name. setMgrScopeBeenList copies the given entries into the adapter's own list and refreshes.
 * getView inflates a fresh row on every call and ignores the recycled view.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.user.MgrScopeBean;

import java.util.ArrayList;
import java.util.List;

public class ScopeAdapter extends BaseAdapter {
    private Context mContext;
    private List<MgrScopeBean> mgrScopeBeenList = new ArrayList<>();

    public ScopeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setMgrScopeBeenList(List<MgrScopeBean> mgrScopeBeenList) {
        if (mgrScopeBeenList != null) {
            this.mgrScopeBeenList.clear();
            this.mgrScopeBeenList.addAll(mgrScopeBeenList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mgrScopeBeenList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, and getItemId below returns 0 for each, so neither
        // gives a caller the entry behind a row.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_shop_province, null);
        TextView tv_province = (TextView) view1.findViewById(R.id.tv_province);
        tv_province.setText(mgrScopeBeenList.get(i).getValuename());

        return view1;
    }
}
