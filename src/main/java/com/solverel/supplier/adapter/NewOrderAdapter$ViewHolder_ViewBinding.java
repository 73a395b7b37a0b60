/*
 * Finds each view of a news row inside the source view and stores it in the matching field of the
 * row's holder, and later clears those fields. The constructor runs once, when the holder binds
 * itself. unbind may then be called only once, because it drops the stored target.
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

public class NewOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewOrderAdapter.ViewHolder target;

  @UiThread
  public NewOrderAdapter$ViewHolder_ViewBinding(NewOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view found has the wrong
    // class. Such a failure happens when the holder is created.
    target.imageNewOrderLogo = Utils.findRequiredViewAsType(source, R.id.image_new_order_logo, "field 'imageNewOrderLogo'", ImageView.class);
    target.tvNewOrderName = Utils.findRequiredViewAsType(source, R.id.tv_new_order_name, "field 'tvNewOrderName'", TextView.class);
    target.tvNewOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_order_info, "field 'tvNewOrderInfo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvNewOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_new_order_time, "field 'tvNewOrderTime'", TextView.class);
    target.newIcon = Utils.findRequiredViewAsType(source, R.id.new_icon, "field 'newIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already gone and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's view fields are null.
    target.imageNewOrderLogo = null;
    target.tvNewOrderName = null;
    target.tvNewOrderInfo = null;
    target.llItem = null;
    target.tvNewOrderTime = null;
    target.newIcon = null;
  }
}
