/*
 * Binds TradeCashActivity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each id in the given view and casts it to the field's type, and the quoted field name is used
 * in the failure message when a view is missing or has another type. unbind works once: it drops
 * the target and nulls every bound field, and a second call throws IllegalStateException.
 */
package com.solverel.supplier.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class TradeCashActivity_ViewBinding implements Unbinder {
  private TradeCashActivity target;

  @UiThread
  public TradeCashActivity_ViewBinding(TradeCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCashActivity_ViewBinding(TradeCashActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.tradeCashRecyclerView = Utils.findRequiredViewAsType(source, R.id.trade_cash_recyclerView, "field 'tradeCashRecyclerView'", SwipeRecyclerViewWithStatusView.class);
    // btTop is bound here with the rest, so it is set before onCreate uses it after
    // ButterKnife.bind.
    target.btTop = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'btTop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCashActivity target = this.target;
    // target serves as the bound flag: nulling it first makes any later unbind call fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.tradeCashRecyclerView = null;
    target.btTop = null;
  }
}
