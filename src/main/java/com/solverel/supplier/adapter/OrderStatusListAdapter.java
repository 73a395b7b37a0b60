/*
 * Draws logistics steps as a vertical timeline, one row per step. setDataList copies the steps and
 * refreshes. Binding colours only position 0 as the current step and hides the connecting line on
 * the last row. The adapter does not sort, so "newest first" depends on the order the caller
 * supplies.
 */
package com.solverel.supplier.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.order.OrderStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息: the logistics trace as a timeline, newest step first and highlighted.
 */
public class OrderStatusListAdapter extends RecyclerView.Adapter<OrderStatusListAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Owned by the adapter and replaced only through setDataList.
     */
    private final List<OrderStatusBean.MessageOrderDtosBean> dataList = new ArrayList<>();

    public OrderStatusListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Replaces the steps; null shows none. */
    public void setDataList(List<OrderStatusBean.MessageOrderDtosBean> list) {
        // The list is cleared first, so a null list leaves the timeline empty.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the activity, which also supplies the colours in
        // onBindViewHolder.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_order_status, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderStatusBean.MessageOrderDtosBean bean = dataList.get(position);
        holder.memo.setText(bean.getMemo());
        holder.time.setText(bean.getCreatetime());
        // Only position 0 gets the primary colour on both its dot and its text; every other step
        // has a grey dot and darker grey text. With three steps, only row 0 is highlighted and row
        // 2 has no line.
        int color = ContextCompat.getColor(activity, position == 0 ? R.color.colorPrimary : R.color.color_aaaaaa);
        holder.dot.setBackgroundColor(color);
        holder.memo.setTextColor(ContextCompat.getColor(activity, position == 0 ? R.color.colorPrimary : R.color.six_3));
        // The line below the dot joins it to the next step, so the last step has none.
        holder.line.setVisibility(position == dataList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The count always matches dataList, which the last-row check in onBindViewHolder relies on.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View dot;
        View line;
        TextView memo;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.v_order_status_dot);
            line = itemView.findViewById(R.id.v_order_status_line);
            memo = itemView.findViewById(R.id.tv_order_status_memo);
            time = itemView.findViewById(R.id.tv_order_status_time);
        }
    }
}
