/*
 * Finds each view of a month-order detail row inside the source view and stores it in the matching
 * field of the row's holder, and later clears those fields. The constructor runs once, when the
 * holder binds itself. unbind may then be called at most once, because it drops the stored target
 * and a second call throws.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class MonthOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here marks the bindings as
   * already cleared.
   */
  private MonthOrderDetailAdapter.ViewHolder target;

  @UiThread
  public MonthOrderDetailAdapter$ViewHolder_ViewBinding(MonthOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the source view or the
    // view found is not of the requested class. A layout mismatch therefore fails as soon as the
    // holder is created, not later when the row is bound.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderProductList = Utils.findRequiredViewAsType(source, R.id.order_product_list, "field 'orderProductList'", RecyclerView.class);
    target.orderTotalProductNum = Utils.findRequiredViewAsType(source, R.id.order_total_product_num, "field 'orderTotalProductNum'", TextView.class);
    target.orderTotalMoney = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'orderTotalMoney'", TextView.class);
    target.orderInFactMoney = Utils.findRequiredViewAsType(source, R.id.order_in_fact_money, "field 'orderInFactMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOrderDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field of the holder is null, so any code that touches them after
    // unbinding gets null references.
    target.orderId = null;
    target.orderTime = null;
    target.orderStatus = null;
    target.orderProductList = null;
    target.orderTotalProductNum = null;
    target.orderTotalMoney = null;
    target.orderInFactMoney = null;
  }
}
