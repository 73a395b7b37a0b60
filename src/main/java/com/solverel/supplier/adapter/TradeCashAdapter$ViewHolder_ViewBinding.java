/*
 * Binds the trade cash row holder's fields to views found in the row layout and clears them again.
 * The constructor looks up each view by id, requires it to exist with the named type, and assigns
 * it to the target. unbind nulls each of those fields and drops the target, so it can run only
 * once. ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class TradeCashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeCashAdapter.ViewHolder target;

  @UiThread
  public TradeCashAdapter$ViewHolder_ViewBinding(TradeCashAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shop_head_image_view, "field 'shopHeadImageView'", ImageView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name_text_view, "field 'shopNameTextView'", TextView.class);
    target.shopTradeType = Utils.findRequiredViewAsType(source, R.id.shop_trade_type, "field 'shopTradeType'", TextView.class);
    target.tradeCashNum = Utils.findRequiredViewAsType(source, R.id.trade_cash_num, "field 'tradeCashNum'", TextView.class);
    target.tradeCashTime = Utils.findRequiredViewAsType(source, R.id.trade_cash_time, "field 'tradeCashTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // The split line is kept as a plain View, so no type check is needed.
    target.itemTradeCashSplitLine = Utils.findRequiredView(source, R.id.item_trade_cash_split_line, "field 'itemTradeCashSplitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCashAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopHeadImageView = null;
    target.shopNameTextView = null;
    target.shopTradeType = null;
    target.tradeCashNum = null;
    target.tradeCashTime = null;
    target.llItem = null;
    target.itemTradeCashSplitLine = null;
  }
}
