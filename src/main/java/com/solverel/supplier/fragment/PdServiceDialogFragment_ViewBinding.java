/*
 * Fills the four BindView fields of PdServiceDialogFragment from its inflated layout and nulls
 * them on unbind. onDestroyView triggers that through the Unbinder returned by ButterKnife.bind.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class PdServiceDialogFragment_ViewBinding implements Unbinder {
  private PdServiceDialogFragment target;

  @UiThread
  public PdServiceDialogFragment_ViewBinding(PdServiceDialogFragment target, View source) {
    // Kept so that unbind clears this same fragment; null means the fragment is already unbound.
    this.target = target;

    // A missing view, or one of another type, makes this lookup throw, with the quoted text naming
    // the field.
    target.recyShopSpecifications = Utils.findRequiredViewAsType(source, R.id.recy_shop_Specifications, "field 'recyShopSpecifications'", RecyclerView.class);
    target.linShopHeight = Utils.findRequiredViewAsType(source, R.id.lin_shopHeight, "field 'linShopHeight'", RelativeLayout.class);
    target.btnBreak = Utils.findRequiredViewAsType(source, R.id.btn_break, "field 'btnBreak'", TextView.class);
    target.textNameId = Utils.findRequiredViewAsType(source, R.id.text_name_id, "field 'textNameId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdServiceDialogFragment target = this.target;
    // Unbinding twice fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyShopSpecifications = null;
    target.linShopHeight = null;
    target.btnBreak = null;
    target.textNameId = null;
  }
}
