/*
 * Lists money log entries and picks each row's icon, amount format and target screen from its type
 * code, "1" to "4". setDataList appends entries and clearDateList empties the list. Binding sets
 * the texts and a row click listener that opens TradeDetailActivity, WithDrawDetailActivity or
 * BalanceCashActivity with fields of the same entry, and hides the divider under the last row.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.TradeDetailActivity;
import com.solverel.supplier.activity.home.cash.BalanceCashActivity;
import com.solverel.supplier.activity.home.cash.WithDrawDetailActivity;
import com.solverel.supplier.mvp.service.response.WithDrawDetailLogsResponse;

import java.util.ArrayList;
import java.util.List;

public class WithDrawDetailLogAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<WithDrawDetailLogsResponse.ListBean> dataList = new ArrayList();

    public WithDrawDetailLogAdapter(Context context) {
        mContext = context;
    }


    /**
     * Appends instead of replacing, so repeated calls accumulate rows; a null argument is ignored
     * and triggers no refresh.
     */
    public void setDataList(List<WithDrawDetailLogsResponse.ListBean> datas) {
        if (datas != null) {
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * The only way to drop entries, since setDataList only ever appends.
     */
    public void clearDateList() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<WithDrawDetailLogsResponse.ListBean> getDataList() {
        return dataList;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Types 4 and 1 both open TradeDetailActivity and differ only in the label argument: empty
        // for 4 and "订单退款" for 1. Type 2 opens the withdraw detail with id and amount, type 3
        // opens the balance screen labelled "平账", and any other code does nothing on tap.
        viewHolder.llWithDrawDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("4".equals(dataList.get(position).getType())) {
                    TradeDetailActivity.open(mContext, dataList.get(position).getRefId(), dataList.get(position).getStoreName(), dataList.get(position).getStoreImg(), dataList.get(position).getMoney(), dataList.get(position).getCreatetime(), "", dataList.get(position).getType());
                }
                if ("2".equals(dataList.get(position).getType())) {
                    WithDrawDetailActivity.open(mContext, dataList.get(position).getRefId(), dataList.get(position).getMoney());
                }
                if ("1".equals(dataList.get(position).getType())) {
                    TradeDetailActivity.open(mContext, dataList.get(position).getRefId(), dataList.get(position).getStoreName(), dataList.get(position).getStoreImg(), dataList.get(position).getMoney(), dataList.get(position).getCreatetime(), "订单退款", dataList.get(position).getType());
                }
                if ("3".equals(dataList.get(position).getType())) {
                    BalanceCashActivity.open(mContext, dataList.get(position).getStoreName(), dataList.get(position).getStoreImg(), dataList.get(position).getMoney(), "平账", dataList.get(position).getCreatetime(), dataList.get(position).getRefId());
                }
            }
        });
        // Every row shows the balance from getWithdrawMoney after a fixed prefix; for example,
        // "120.00" displays as "余额：¥120.00".
        viewHolder.withDrawDetailBalance.setText("余额：¥" + dataList.get(position).getWithdrawMoney());
        viewHolder.withDrawDetailStoreName.setText(dataList.get(position).getStoreName());
        viewHolder.withDrawDetailTime.setText(dataList.get(position).getCreatetime());
        // Only type 4 gets an explicit plus sign; the other types show the amount string as
        // stored.
        if ("4".equals(dataList.get(position).getType())) {
            viewHolder.withDrawDetailType.setImageResource(R.drawable.receipt_money);
            viewHolder.withDrawDetailNumber.setText("+" + dataList.get(position).getMoney());
        }

        if ("2".equals(dataList.get(position).getType())) {
            viewHolder.withDrawDetailType.setImageResource(R.drawable.with_draw_icon);
            viewHolder.withDrawDetailNumber.setText(dataList.get(position).getMoney());
        }


        if ("1".equals(dataList.get(position).getType())) {
            viewHolder.withDrawDetailType.setImageResource(R.drawable.refund_order);
            viewHolder.withDrawDetailNumber.setText(dataList.get(position).getMoney());
        }

        if ("3".equals(dataList.get(position).getType())) {
            viewHolder.withDrawDetailType.setImageResource(R.drawable.balance_order);
            viewHolder.withDrawDetailNumber.setText(dataList.get(position).getMoney());
        }


        // Hides the divider only under the final entry, for example at position 4 when there are 5
        // entries; visibility is set in both directions because holders are recycled.
        if (position == (dataList.size() - 1)){
            viewHolder.splitLineId.setVisibility(View.GONE);
        } else {
            viewHolder.splitLineId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_detail_log_layout, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.with_draw_detail_type)
        ImageView withDrawDetailType;
        @BindView(R.id.with_draw_detail_store_name)
        TextView withDrawDetailStoreName;
        @BindView(R.id.with_draw_detail_time)
        TextView withDrawDetailTime;
        @BindView(R.id.with_draw_detail_number)
        TextView withDrawDetailNumber;
        @BindView(R.id.with_draw_detail_balance)
        TextView withDrawDetailBalance;
        @BindView(R.id.split_line_id)
        View splitLineId;
        @BindView(R.id.ll_with_draw_detail)
        LinearLayout llWithDrawDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
