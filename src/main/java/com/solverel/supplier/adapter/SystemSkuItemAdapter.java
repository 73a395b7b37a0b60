/*
 * Lists specification values as selectable text chips and reports each toggle to a listener.
 * setDataList replaces the rows, and binding restores each chip's selected state from its entry. A
 * tap flips the chip's view state and passes the position and new state to the registered
 * listener. The tap changes only the view; the entry's selected value is not written here.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.entity.SkuItem;

import java.util.ArrayList;
import java.util.List;

public class SystemSkuItemAdapter extends RecyclerView.Adapter {
    private List<SkuItem.SpecValsBean> dataList = new ArrayList<>();
    private onSelectedListener selectedListener;
    private Context mContext;

    public SystemSkuItemAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<SkuItem.SpecValsBean> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void setSelectedListener(onSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_sku_item_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.textValue.setText(dataList.get(position).getShowval());
        viewHolder.textValue.setSelected(dataList.get(position).isSelected());

        // Reads the chip's current view state and inverts it: unselected becomes selected and
        // selected becomes unselected.
        viewHolder.textValue.setOnClickListener(v -> {
            boolean s = viewHolder.textValue.isSelected();
            if (!s) {
                s = true;
            } else {
                s = false;
            }
            viewHolder.textValue.setSelected(s);
            // With no listener set, the chip still toggles on screen but no one is told.
            if (selectedListener != null) {
                selectedListener.onSelected(position, s);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textValue;
        private LinearLayout view;

        public ViewHolder(View itemView) {
            super(itemView);
            textValue = (TextView) itemView.findViewById(R.id.item_system_sku_text);
            view = (LinearLayout) itemView.findViewById(R.id.item_system_sku_view);
        }
    }

    /**
     * Receives the bound position and the state after the toggle, e.g. tapping an unselected chip
     * at position 2 gives (2, true).
     */
    public interface onSelectedListener {
        void onSelected(int position, boolean state);
    }
}
