/*
 * Connects AfterSaleActivity's annotated view fields to the views in its layout and clears them
 * again. Construction looks up each view by id under the given root and assigns it to the matching
 * field. unbind nulls those fields and the stored target, and it may be called only once.
 */
package com.solverel.supplier.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.swipeRecyclerView = null;
  }
}
