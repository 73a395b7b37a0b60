/*
 * Binds the @BindView fields of RegisterActivity to the views of its layout and clears them on unbind.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.FrameLayoutWithStatusView;

/**
 * Binds RegisterActivity's frameWithStatusView field to its layout view on construction and clears
 * it again in unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root in which the view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a FrameLayoutWithStatusView, and
    // the message names the field.
    target.frameWithStatusView = Utils.findRequiredViewAsType(source, R.id.frame_with_status_view, "field 'frameWithStatusView'", FrameLayoutWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameWithStatusView = null;
  }
}
