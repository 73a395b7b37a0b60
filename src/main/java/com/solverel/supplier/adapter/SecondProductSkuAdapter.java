/*
 * Lists SKU strings as checkable rows in a RecyclerView, each with a text line and a divider below
 * every row except the last. isSelected maps each row index to a checked flag. After setDataList,
 * the host fills it with clearSelected, updateSelected or addAllSelected, and a row tap flips one
 * entry and notifies the listener.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondProductSkuAdapter extends RecyclerView.Adapter {

    private List<String> dataList = new ArrayList<>();
    /**
     * Keyed by position. While the map is empty, taps do nothing. Once it is filled, every bound
     * position needs an entry, because the value is unboxed directly.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private Context mContext;
    private onItemSelectListener listener;

    public void setListener(onItemSelectListener listener) {
        this.listener = listener;
    }

    public SecondProductSkuAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored, and the selection map is left as it is in either case.
     */
    public void setDataList(List<String> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearSelected() {
        int length = dataList.size();
        isSelected.clear();
        for (int i = 0; i < length; i++) {
            isSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends unchecked entries for indices past the current map size. For example, 3 entries and
     * 5 rows adds keys 3 and 4.
     */
    public void updateSelected() {
        int length = dataList.size();
        int knownCount = isSelected.size();
        if (knownCount < length) {
            for (int i = knownCount; i < length; i++) {
                isSelected.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void addAllSelected() {
        int length = dataList.size();
        isSelected.clear();
        for (int i = 0; i < length; i++) {
            isSelected.put(i, true);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so that the RecyclerView adds the view
        // itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_second_product_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        StringBuilder builder = new StringBuilder();
        builder.append(dataList.get(position).toString());
        viewHolder.textView.setText(builder.toString());

        if (isSelected.size() > 0) {
            if (isSelected.get(position)) {
                viewHolder.checkBox.setChecked(true);

            } else {
                viewHolder.checkBox.setChecked(false);
            }
        }
        // The last row hides its divider, so the list ends without a trailing line.
        if (position == dataList.size() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        // Flips the entry for this position and the checkbox in place, then calls the listener.
        // Nothing happens while the map is empty.
        viewHolder.item.setOnClickListener((View v) -> {
            if (isSelected.size() != 0) {
                boolean isSelect = isSelected.get(position);
                if (!isSelect) {
                    isSelect = true;

                } else {
                    isSelect = false;
                }
                isSelected.put(position, isSelect);
                if (isSelect) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }

                if (listener != null) {
                    listener.onItemSelect();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item;
        private TextView textView;
        private View line;
        private CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item_second_product_sku_view);
            textView = itemView.findViewById(R.id.second_product_sku_text);
            line = itemView.findViewById(R.id.second_product_sku_line);
            checkBox = itemView.findViewById(R.id.second_product_sku_checkbox);
        }
    }

    public interface onItemSelectListener {
        void onItemSelect();
    }
}
