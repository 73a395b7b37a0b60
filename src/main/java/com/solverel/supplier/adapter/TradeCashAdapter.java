/*
 * Lists trade cash records, each with store image, name, time, a type label and an amount, and
 * opens a trade detail screen on tap. setDataList appends batches, clearDateList empties the list,
 * and getDataList returns the live list. Binding and the click both read the record at the
 * position captured when the row was bound. Type "0" is income, shown with a "+" before the
 * amount; type "1" is a refund, shown as is.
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
import com.solverel.supplier.mvp.service.response.TradeCashResponse;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeCashAdapter extends RecyclerView.Adapter {
  private Context mContext;

  public TradeCashAdapter(Context context) {
    mContext = context;
  }

  /**
   * Owned list that is never null; setDataList only adds to it.
   */
  private List<TradeCashResponse.ListBean> dataList = new ArrayList<>();

  public void setDataList(List<TradeCashResponse.ListBean> dataList) {
    if (dataList != null) {
      this.dataList.addAll(dataList);
      notifyDataSetChanged();
    }
  }

  public void clearDateList() {
    this.dataList.clear();
    notifyDataSetChanged();
  }

  public List<TradeCashResponse.ListBean> getDataList() {
    return dataList;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trade_cash_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // For a type other than "0" or "1" both values stay empty, and the detail screen receives
        // empty type and money strings.
        String type = "";
        String money = "";
        if ("1".equals(dataList.get(position).getType())) {
          type = "订单退款";
          money = dataList.get(position).getMoney();
        } else if ("0".equals(dataList.get(position).getType())) {
          type = "订单收入";
          money = "+" + dataList.get(position).getMoney();
        }
        // Passes every field in one call, including the raw type code next to its label.
        TradeDetailActivity.open(mContext, dataList.get(position).getOrderId(), dataList.get(position).getName(), dataList.get(position).getStoreImg(), money, dataList.get(position).getCtime(), type, dataList.get(position).getType());
      }
    });
    ImageUtil.displayImageCircle(dataList.get(position).getStoreImg(), viewHolder.shopHeadImageView);
    viewHolder.shopNameTextView.setText(dataList.get(position).getName());
    viewHolder.tradeCashTime.setText(dataList.get(position).getCtime());
    // Type codes other than "0" and "1" set neither the label nor the amount.
    if ("0".equals(dataList.get(position).getType())) {
      viewHolder.shopTradeType.setText("订单收入");
      viewHolder.tradeCashNum.setText("+" + dataList.get(position).getMoney());
    } else if ("1".equals(dataList.get(position).getType())) {
      viewHolder.shopTradeType.setText("订单退款");
      viewHolder.tradeCashNum.setText(dataList.get(position).getMoney());
    }

    // The last row hides its split line. Both branches set visibility because holders are reused.
    if (position == dataList.size() - 1) {
      viewHolder.itemTradeCashSplitLine.setVisibility(View.GONE);
    } else {
      viewHolder.itemTradeCashSplitLine.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_trade_cash_split_line)
    View itemTradeCashSplitLine;
    @BindView(R.id.shop_head_image_view)
    ImageView shopHeadImageView;
    @BindView(R.id.shop_name_text_view)
    TextView shopNameTextView;
    @BindView(R.id.shop_trade_type)
    TextView shopTradeType;
    @BindView(R.id.trade_cash_num)
    TextView tradeCashNum;
    @BindView(R.id.trade_cash_time)
    TextView tradeCashTime;
    @BindView(R.id.ll_item)
    LinearLayout llItem;


    public ViewHolder(View itemView) {
      super(itemView);
      // ButterKnife fills the @BindView fields from itemView here, so they are usable only after
      // this call.
      ButterKnife.bind(this, itemView);
    }
  }
}
