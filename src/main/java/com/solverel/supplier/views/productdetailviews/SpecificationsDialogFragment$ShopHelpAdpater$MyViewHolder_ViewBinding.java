/*
 * Connects the two text views of one specification row holder to its inflated row view and later
 * releases them. The constructor fills both fields at once, and unbind clears the holder reference
 * and then both fields.
 */
package com.solverel.supplier.views.productdetailviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class SpecificationsDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding implements Unbinder {

  private SpecificationsDialogFragment.ShopHelpAdpater.MyViewHolder target;

  @UiThread
  public SpecificationsDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding(
      SpecificationsDialogFragment.ShopHelpAdpater.MyViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the row layout has no view with this id or the
    // view is not a TextView.
    target.textShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", TextView.class);
    target.textShopNameValue = Utils.findRequiredViewAsType(source, R.id.text_shop_nameValue, "field 'textShopNameValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsDialogFragment.ShopHelpAdpater.MyViewHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShopName = null;
    target.textShopNameValue = null;
  }
}
