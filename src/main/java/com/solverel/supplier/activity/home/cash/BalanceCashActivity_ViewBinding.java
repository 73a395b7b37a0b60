/*
 * Connects thirteen views of a BalanceCashActivity to its fields by resource id and releases them
 * on unbind. The one-argument constructor finds views from the activity window's decor view. The
 * two-argument constructor can take any root view that holds all thirteen ids.
 */
package com.solverel.supplier.activity.home.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class BalanceCashActivity_ViewBinding implements Unbinder {
  private BalanceCashActivity target;

  @UiThread
  public BalanceCashActivity_ViewBinding(BalanceCashActivity target) {
    // When this is called after setContentView, the decor view contains the whole layout, so every
    // id below can be found there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceCashActivity_ViewBinding(BalanceCashActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message. The layout must therefore keep all thirteen views, the top-bar
    // views included.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shop_head_image_view, "field 'shopHeadImageView'", ImageView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name_text_view, "field 'shopNameTextView'", TextView.class);
    target.tradeCashNum = Utils.findRequiredViewAsType(source, R.id.trade_cash_num, "field 'tradeCashNum'", TextView.class);
    target.shopTradeType = Utils.findRequiredViewAsType(source, R.id.shop_trade_type, "field 'shopTradeType'", TextView.class);
    target.tradeCreatedTime = Utils.findRequiredViewAsType(source, R.id.trade_created_time, "field 'tradeCreatedTime'", TextView.class);
    target.tradeOrderId = Utils.findRequiredViewAsType(source, R.id.trade_order_id, "field 'tradeOrderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceCashActivity target = this.target;
    // The null check makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.shopHeadImageView = null;
    target.shopNameTextView = null;
    target.tradeCashNum = null;
    target.shopTradeType = null;
    target.tradeCreatedTime = null;
    target.tradeOrderId = null;
  }
}
