/*
 * Butter Knife binding for the attorney-image row holder: the constructor finds the picture and
 * delete-icon ImageViews in the row view and stores them on the holder, and unbind releases them.
 * Each lookup throws if the layout lacks that id.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class CashAddIdAdapter$CashAddAttorneyViewHolder_ViewBinding implements Unbinder {
  private CashAddIdAdapter.CashAddAttorneyViewHolder target;

  @UiThread
  public CashAddIdAdapter$CashAddAttorneyViewHolder_ViewBinding(
      CashAddIdAdapter.CashAddAttorneyViewHolder target, View source) {
    this.target = target;

    target.crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.crash_add_attorney_image, "field 'crash_add_attorney_image'", ImageView.class);
    target.del_crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.del_crash_add_attorney_image, "field 'del_crash_add_attorney_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAddIdAdapter.CashAddAttorneyViewHolder target = this.target;
    // unbind works only once, because the first call clears target and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crash_add_attorney_image = null;
    target.del_crash_add_attorney_image = null;
  }
}
