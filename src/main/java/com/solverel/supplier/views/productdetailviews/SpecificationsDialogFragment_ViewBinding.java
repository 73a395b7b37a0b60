/*
 * Binds the fragment's RecyclerView, RelativeLayout and close text view from the inflated sheet
 * layout, and clears them on unbind. Binding happens in the constructor, so the fragment's view
 * fields can be used as soon as ButterKnife.bind returns, and after unbind they are null again.
 */
package com.solverel.supplier.views.productdetailviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class SpecificationsDialogFragment_ViewBinding implements Unbinder {

  private SpecificationsDialogFragment target;

  @UiThread
  public SpecificationsDialogFragment_ViewBinding(SpecificationsDialogFragment target,
      View source) {
    this.target = target;

    target.recyShopSpecifications = Utils.findRequiredViewAsType(source, R.id.recy_shop_Specifications, "field 'recyShopSpecifications'", RecyclerView.class);
    target.linShopHeight = Utils.findRequiredViewAsType(source, R.id.lin_shopHeight, "field 'linShopHeight'", RelativeLayout.class);
    target.btnBreak = Utils.findRequiredViewAsType(source, R.id.btn_break, "field 'btnBreak'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsDialogFragment target = this.target;
    // The reference is cleared before the fields are nulled, so any second unbind call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyShopSpecifications = null;
    target.linShopHeight = null;
    target.btnBreak = null;
  }
}
