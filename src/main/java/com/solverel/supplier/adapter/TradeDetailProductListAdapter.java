/*
 * Shows the goods of one trade as rows with image, name, spec, price and quantity. setDataList
 * appends each batch, clearDateList empties the list, and getDataList returns the live list.
 * Binding formats the price with a "¥" prefix and the count with a "×" prefix, e.g. price "12.5"
 * and count 3 show as "¥12.5" and "×3".
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.TradeCashDetailResponse;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailProductListAdapter extends RecyclerView.Adapter {
  private Context mContext;

  public TradeDetailProductListAdapter(Context context) {
    mContext = context;
  }

  private List<TradeCashDetailResponse.GoodsOrderGoodsBean> dataList = new ArrayList<>();

  /**
   * Appends rather than replaces; to show only a new trade, call clearDateList first. A null list
   * is ignored.
   */
  public void setDataList(List<TradeCashDetailResponse.GoodsOrderGoodsBean> dataList) {
    if (dataList != null) {
      this.dataList.addAll(dataList);
      notifyDataSetChanged();
    }
  }

  public void clearDateList() {
    this.dataList.clear();
    notifyDataSetChanged();
  }

  public List<TradeCashDetailResponse.GoodsOrderGoodsBean> getDataList() {
    return dataList;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    // The image path goes straight to ImageUtil.displayImage with the adapter's context; no base
    // prefix is added here.
    ImageUtil.displayImage(mContext, dataList.get(position).getImgPath(), viewHolder.itemTradeProductImage);
    viewHolder.itemTradeProductName.setText(dataList.get(position).getGoodsName());
    viewHolder.itemTradeProductSku.setText(dataList.get(position).getStandardName());
    viewHolder.itemTradeProductPrice.setText("¥"+dataList.get(position).getPrice());
    viewHolder.itemTradeProductNum.setText("×"+dataList.get(position).getCount());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trade_detail_product_list_layout, parent, false));
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_trade_product_image)
    ImageView itemTradeProductImage;
    @BindView(R.id.item_trade_product_name)
    TextView itemTradeProductName;
    @BindView(R.id.item_trade_product_sku)
    TextView itemTradeProductSku;
    @BindView(R.id.item_trade_product_price)
    TextView itemTradeProductPrice;
    @BindView(R.id.item_trade_product_num)
    TextView itemTradeProductNum;

    public ViewHolder(View itemView) {
      super(itemView);
      // ButterKnife fills the @BindView fields from itemView here, so onBindViewHolder can use
      // them only after the holder is built.
      ButterKnife.bind(this, itemView);
    }
  }
}
