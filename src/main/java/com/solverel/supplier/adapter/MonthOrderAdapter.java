/*
 * Lists orders grouped by month: each outer row shows a year-month label and then either a
 * no-orders label or a nested list of that month's details. The nested list uses a new
 * MonthOrderInnerAdapter, built for each bind with the context and the year-month. setDataList
 * appends months and refreshes, and getDataList returns the live list.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.MonthOrderResponse;

import java.util.ArrayList;
import java.util.List;

/*
 * 按月列出所有订单的RecyclerView
 */
public class MonthOrderAdapter extends RecyclerView.Adapter {


    /**
     * Month rows; only appended to, so the count grows with each setDataList call.
     */
    private List<MonthOrderResponse.DtosBean> dataList = new ArrayList<>();
    private Context context;

    public MonthOrderAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored; otherwise the months are added after the existing ones.
     */
    public void setDataList(List<MonthOrderResponse.DtosBean> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public List<MonthOrderResponse.DtosBean> getDataList() {
        return dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.monthOrderDate.setText(dataList.get(position).getYearMonth());

        // getDetailDtos has to be non-null here, since size() is called on it directly.
        if (dataList.get(position).getDetailDtos().size() == 0) {
            viewHolder.monthNoOrder.setVisibility(View.VISIBLE);
            viewHolder.splitLineId.setVisibility(View.GONE);
            // Detaching the inner adapter stops a reused holder from still showing the previous
            // month's orders.
            viewHolder.childRecyclerView.setAdapter(null);
        } else {
            // This branch sets the split line back to visible, since a recycled holder may come
            // from an empty month.
            viewHolder.monthNoOrder.setVisibility(View.GONE);
            viewHolder.splitLineId.setVisibility(View.VISIBLE);

            // The inner adapter is given the year-month as well as the context, and a new one is
            // built on every bind.
            MonthOrderInnerAdapter monthOrderInnerAdapter = new MonthOrderInnerAdapter(context, dataList.get(position).getYearMonth());

            viewHolder.childRecyclerView.setAdapter(monthOrderInnerAdapter);
            // The detail list is passed to the inner adapter after it has been attached to the
            // nested list.
            monthOrderInnerAdapter.setDataList(dataList.get(position).getDetailDtos());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month_order_v2, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.month_order_date)
        TextView monthOrderDate;
        @BindView(R.id.month_no_order)
        TextView monthNoOrder;
        @BindView(R.id.child_recycler_view)
        RecyclerView childRecyclerView;
        @BindView(R.id.split_line_id)
        View splitLineId;

        /**
         * A non-static inner class, so it reads the outer adapter's context; holders can only be
         * created through an adapter instance.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, and vertical scrolling is disabled so the
            // nested list does not scroll inside the outer list.
            childRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }
}
