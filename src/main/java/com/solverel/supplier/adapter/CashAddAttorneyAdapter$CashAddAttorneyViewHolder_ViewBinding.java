/*
 * Binds the two ImageView fields of CashAddAttorneyAdapter's view holder to the ids
 * crash_add_attorney_image and del_crash_add_attorney_image. The holder constructor calls
 * ButterKnife.bind with its item view, and that view is the source searched. unbind sets both
 * fields back to null and works only once.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class CashAddAttorneyAdapter$CashAddAttorneyViewHolder_ViewBinding implements Unbinder {
  private CashAddAttorneyAdapter.CashAddAttorneyViewHolder target;

  @UiThread
  public CashAddAttorneyAdapter$CashAddAttorneyViewHolder_ViewBinding(CashAddAttorneyAdapter.CashAddAttorneyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the item layout or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.crash_add_attorney_image, "field 'crash_add_attorney_image'", ImageView.class);
    target.del_crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.del_crash_add_attorney_image, "field 'del_crash_add_attorney_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAddAttorneyAdapter.CashAddAttorneyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails on the check above instead of clearing
    // again.
    this.target = null;

    target.crash_add_attorney_image = null;
    target.del_crash_add_attorney_image = null;
  }
}
