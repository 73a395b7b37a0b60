/*
 * Assigns the take-photo, choose-photo and cancel TextViews of ChoosePhotoDialogFragment by
 * resource ID, failing fast on a missing or mistyped view. unbind nulls all three fields. A second
 * unbind throws IllegalStateException, because the target is cleared on the first.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ChoosePhotoDialogFragment_ViewBinding implements Unbinder {
  private ChoosePhotoDialogFragment target;

  @UiThread
  public ChoosePhotoDialogFragment_ViewBinding(ChoosePhotoDialogFragment target, View source) {
    this.target = target;

    target.btnTackPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'btnTackPhoto'", TextView.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.tv_photograph, "field 'btnChoose'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'btnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhotoDialogFragment target = this.target;
    // A cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTackPhoto = null;
    target.btnChoose = null;
    target.btnCancel = null;
  }
}
