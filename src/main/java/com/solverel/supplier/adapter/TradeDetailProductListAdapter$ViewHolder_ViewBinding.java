/*
 * Binds the trade product row holder's five fields to views in the row layout and clears them
 * again. The constructor looks up each view by id with a required type and assigns it to the
 * target. unbind nulls the same fields and drops the target, so a second call fails.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class TradeDetailProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeDetailProductListAdapter.ViewHolder target;

  @UiThread
  public TradeDetailProductListAdapter$ViewHolder_ViewBinding(TradeDetailProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.itemTradeProductImage = Utils.findRequiredViewAsType(source, R.id.item_trade_product_image, "field 'itemTradeProductImage'", ImageView.class);
    target.itemTradeProductName = Utils.findRequiredViewAsType(source, R.id.item_trade_product_name, "field 'itemTradeProductName'", TextView.class);
    target.itemTradeProductSku = Utils.findRequiredViewAsType(source, R.id.item_trade_product_sku, "field 'itemTradeProductSku'", TextView.class);
    target.itemTradeProductPrice = Utils.findRequiredViewAsType(source, R.id.item_trade_product_price, "field 'itemTradeProductPrice'", TextView.class);
    target.itemTradeProductNum = Utils.findRequiredViewAsType(source, R.id.item_trade_product_num, "field 'itemTradeProductNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailProductListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTradeProductImage = null;
    target.itemTradeProductName = null;
    target.itemTradeProductSku = null;
    target.itemTradeProductPrice = null;
    target.itemTradeProductNum = null;
  }
}
