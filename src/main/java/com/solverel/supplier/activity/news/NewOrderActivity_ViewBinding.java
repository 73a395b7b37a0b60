/*
 * Binds the @BindView fields of NewOrderActivity to the views of its layout and clears them on unbind.
 */
package com.solverel.supplier.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

/**
 * Binds the swipeRecyclerView field of NewOrderActivity and nulls it again in unbind().
 */
public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Without an explicit root, the activity's window decor view is the tree searched for the
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SwipeRecyclerViewWithStatusView.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
