/*
 * Implements ButterKnife's Unbinder for ActivityTypeContentView. It fills the view's two
 * ActionMenuItem fields by looking up their ids under a source view, and unbind sets them back to
 * null.
 */
package com.solverel.supplier.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.menu.ActionMenuItem;

public class ActivityTypeContentView_ViewBinding implements Unbinder {
  private ActivityTypeContentView target;

  @UiThread
  public ActivityTypeContentView_ViewBinding(ActivityTypeContentView target) {
    // With one argument, the target view is also the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public ActivityTypeContentView_ViewBinding(ActivityTypeContentView target, View source) {
    this.target = target;

    // This lookup fails with an exception if the id is absent under the source or has the wrong
    // type, so the layout must contain both items.
    target.activityTypeGive = Utils.findRequiredViewAsType(source, R.id.activity_type_give, "field 'activityTypeGive'", ActionMenuItem.class);
    target.activityTypeReduce = Utils.findRequiredViewAsType(source, R.id.activity_type_reduce, "field 'activityTypeReduce'", ActionMenuItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTypeContentView target = this.target;
    // unbind works once per binding; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTypeGive = null;
    target.activityTypeReduce = null;
  }
}
