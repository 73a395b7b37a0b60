/*
 * Binds DialogActivity's five TextView fields to views found by id under a root view, and clears
 * them again in unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
package com.solverel.supplier.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as
    // DialogActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.updateVersionName = Utils.findRequiredViewAsType(source, R.id.update_version_name, "field 'updateVersionName'", TextView.class);
    target.updateVersionMemo = Utils.findRequiredViewAsType(source, R.id.update_version_memo, "field 'updateVersionMemo'", TextView.class);
    target.installNow = Utils.findRequiredViewAsType(source, R.id.install_now, "field 'installNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.versionName = null;
    target.updateVersionName = null;
    target.updateVersionMemo = null;
    target.installNow = null;
  }
}
