/*
 * Shows a list of orders with one row per order bean, and each row holds its own nested,
 * non-scrolling list of that order's products. Callers pass beans to setDataList, which appends
 * them to the shared list. onCreateViewHolder inflates a row, and the holder sets up its nested
 * list once. onBindViewHolder fills the row's texts and gives the nested list a fresh product
 * adapter for the bean at that position.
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
import com.solverel.supplier.mvp.service.response.MonthOrderDetailResponse;
import com.solverel.supplier.views.recyleview.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MonthOrderDetailAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<MonthOrderDetailResponse.ListBean> dataList = new ArrayList<>();

    /**
     * Built once with fixed offsets and shared by the nested product list of every row.
     */
    private MyItemDecoration myItemDecoration = new MyItemDecoration(0, 0, 0, 10);

    public MonthOrderDetailAdapter(Context context){
        mContext = context;
    }

    /**
     * Appends rather than replaces: two calls with three beans each give six rows. A null argument
     * leaves both the list and the display untouched, so clearing has to go through the list
     * returned by getDataList.
     */
    public void setDataList(List<MonthOrderDetailResponse.ListBean> data){
        if(data != null){
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list. Changes made through it appear only after the caller notifies
     * the adapter.
     */
    public List<MonthOrderDetailResponse.ListBean> getDataList(){
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder tempViewHolder = (ViewHolder) holder;
        // A new product adapter is built on every bind, so a recycled row never keeps showing the
        // products of the order it held before.
        TradeDetailProductListAdapter adapter = new TradeDetailProductListAdapter(mContext);
        adapter.setDataList(dataList.get(position).getGoodsOrderGoodsResponseList());
        tempViewHolder.orderProductList.setAdapter(adapter);
        tempViewHolder.orderId.setText("订单编号：" + dataList.get(position).getOrdercode());
        tempViewHolder.orderTime.setText(dataList.get(position).getCreatetime());
        // The three amounts go through format string resources, each taking the bean value as its
        // single argument.
        tempViewHolder.orderTotalProductNum.setText(mContext.getResources().getString(R.string.total_trade_products, dataList.get(position).getTotalcount()));
        tempViewHolder.orderTotalMoney.setText(mContext.getResources().getString(R.string.total_trade_money, dataList.get(position).getTotalMoney()));
        tempViewHolder.orderStatus.setText(dataList.get(position).getStatusMsg());
        tempViewHolder.orderInFactMoney.setText(mContext.getResources().getString(R.string.pay_trade_money, dataList.get(position).getActualmoney()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_month_order_detail_layout, parent, false));
    }


    /**
     * Non-static inner class, so the holder can reach mContext and the shared decoration while it
     * sets up the nested list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_id)
        TextView orderId;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.order_product_list)
        RecyclerView orderProductList;
        @BindView(R.id.order_total_product_num)
        TextView orderTotalProductNum;
        @BindView(R.id.order_total_money)
        TextView orderTotalMoney;
        @BindView(R.id.order_in_fact_money)
        TextView orderInFactMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The nested list reports that it cannot scroll vertically, so it lays out every
            // product row and leaves scrolling to the outer list.
            orderProductList.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The decoration is added once per holder, in the constructor rather than in
            // onBindViewHolder, so spacing does not pile up each time a row is recycled.
            orderProductList.addItemDecoration(myItemDecoration);
        }
    }
}
