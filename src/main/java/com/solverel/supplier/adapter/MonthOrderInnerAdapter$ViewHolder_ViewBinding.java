/*
 * Finds each view of a month-order customer row inside the source view and stores it in the
 * matching field of the row's holder; unbind later clears those fields. The constructor runs once,
 * from the holder's own bind call. unbind may run only once afterwards, since it drops the stored
 * target.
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

public class MonthOrderInnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthOrderInnerAdapter.ViewHolder target;

  @UiThread
  public MonthOrderInnerAdapter$ViewHolder_ViewBinding(MonthOrderInnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is absent from the source view or the
    // view found has a different class. A layout mismatch therefore shows up when the holder is
    // created.
    target.monthOrderImg = Utils.findRequiredViewAsType(source, R.id.month_order_img, "field 'monthOrderImg'", ImageView.class);
    target.monthOrderName = Utils.findRequiredViewAsType(source, R.id.month_order_name, "field 'monthOrderName'", TextView.class);
    target.monthOrderTime = Utils.findRequiredViewAsType(source, R.id.month_order_time, "field 'monthOrderTime'", TextView.class);
    target.monthOrderRightIcon = Utils.findRequiredViewAsType(source, R.id.month_order_right_icon, "field 'monthOrderRightIcon'", ImageView.class);
    target.monthOrderProductCount = Utils.findRequiredViewAsType(source, R.id.month_order_product_count, "field 'monthOrderProductCount'", TextView.class);
    // The divider is kept as a plain View, so this lookup checks only that it is present, not its
    // class.
    target.splitLineId = Utils.findRequiredView(source, R.id.split_line_id, "field 'splitLineId'");
    target.llItemMonthOrder = Utils.findRequiredViewAsType(source, R.id.ll_item_month_order, "field 'llItemMonthOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOrderInnerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views; code that uses them after this point gets null.
    target.monthOrderImg = null;
    target.monthOrderName = null;
    target.monthOrderTime = null;
    target.monthOrderRightIcon = null;
    target.monthOrderProductCount = null;
    target.splitLineId = null;
    target.llItemMonthOrder = null;
  }
}
