/*
 * Binds the date label, empty-month label, nested list and split line of one month row to
 * MonthOrderAdapter.ViewHolder, and clears them on unbind. Calling unbind twice throws
 * IllegalStateException.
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

public class MonthOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthOrderAdapter.ViewHolder target;

  @UiThread
  public MonthOrderAdapter$ViewHolder_ViewBinding(MonthOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.monthOrderDate = Utils.findRequiredViewAsType(source, R.id.month_order_date, "field 'monthOrderDate'", TextView.class);
    target.monthNoOrder = Utils.findRequiredViewAsType(source, R.id.month_no_order, "field 'monthNoOrder'", TextView.class);
    // Required lookups throw when an id is missing or the view has a different type.
    target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'childRecyclerView'", RecyclerView.class);
    // splitLineId is a plain View, so no cast is applied.
    target.splitLineId = Utils.findRequiredView(source, R.id.split_line_id, "field 'splitLineId'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOrderAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthOrderDate = null;
    target.monthNoOrder = null;
    target.childRecyclerView = null;
    target.splitLineId = null;
  }
}
