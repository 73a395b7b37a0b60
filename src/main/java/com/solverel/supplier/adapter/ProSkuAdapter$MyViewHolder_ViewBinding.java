/*
 * Connects a ProSkuAdapter.MyViewHolder to the views in its row layout and later releases them.
 * The constructor looks up the name label, the option group and the divider by id in the source
 * view, and each lookup is required. unbind clears the holder's three fields and can run only once
 * per binding.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SKUViewGroup;

public class ProSkuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProSkuAdapter.MyViewHolder target;

  @UiThread
  public ProSkuAdapter$MyViewHolder_ViewBinding(ProSkuAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.myviewgroup = Utils.findRequiredViewAsType(source, R.id.myviewgroup, "field 'myviewgroup'", SKUViewGroup.class);
    target.textShopLin = Utils.findRequiredView(source, R.id.textShop_lin, "field 'textShopLin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProSkuAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropertyName = null;
    target.myviewgroup = null;
    target.textShopLin = null;
  }
}
