/*
 * Fills the four view fields of ChooseMapDialogFragment by resource ID from the inflated layout,
 * failing if any view is missing or of the wrong type. unbind nulls those fields and drops the
 * target. A second unbind throws IllegalStateException, because the target is cleared on the
 * first.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ChooseMapDialogFragment_ViewBinding implements Unbinder {
  private ChooseMapDialogFragment target;

  @UiThread
  public ChooseMapDialogFragment_ViewBinding(ChooseMapDialogFragment target, View source) {
    this.target = target;

    target.mapBaidu = Utils.findRequiredViewAsType(source, R.id.map_baidu, "field 'mapBaidu'", TextView.class);
    target.tvPhotograph = Utils.findRequiredViewAsType(source, R.id.tv_photograph, "field 'tvPhotograph'", TextView.class);
    target.mapCancel = Utils.findRequiredViewAsType(source, R.id.map_cancel, "field 'mapCancel'", TextView.class);
    target.dialogLl = Utils.findRequiredViewAsType(source, R.id.dialog_ll, "field 'dialogLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMapDialogFragment target = this.target;
    // The target reference serves as the bound flag, so only the first unbind gets past this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapBaidu = null;
    target.tvPhotograph = null;
    target.mapCancel = null;
    target.dialogLl = null;
  }
}
