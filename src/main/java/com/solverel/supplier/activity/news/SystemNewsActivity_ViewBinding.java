/*
 * Binds SystemNewsActivity's swipeRecyclerView field to the view with id swipe_recycler_view and
 * sets it back to null on unbind. The one-argument constructor searches under the window's decor
 * view, so it must be called after setContentView has installed the layout. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.solverel.supplier.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class SystemNewsActivity_ViewBinding implements Unbinder {
  private SystemNewsActivity target;

  @UiThread
  public SystemNewsActivity_ViewBinding(SystemNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNewsActivity_ViewBinding(SystemNewsActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the source view or is not a
    // SwipeRecyclerViewWithStatusView; the quoted text names the field in that error.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated unbind hits the check above.
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
