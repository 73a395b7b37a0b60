/*
 * Binds the views of WithDrawDetailLogsActivity to its annotated fields and clears them again. The
 * constructor looks up each view by id under the given root and assigns it directly to the
 * activity's package-private fields. unbind nulls the same fields and may be called only once per
 * binding.
 */
package com.solverel.supplier.activity.home.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class WithDrawDetailLogsActivity_ViewBinding implements Unbinder {
  private WithDrawDetailLogsActivity target;

  @UiThread
  public WithDrawDetailLogsActivity_ViewBinding(WithDrawDetailLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDetailLogsActivity_ViewBinding(WithDrawDetailLogsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view is not
    // of the given class; the quoted field name is used in that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.withDrawDetailSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.with_draw_detail_swipe_recycler_view, "field 'withDrawDetailSwipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
    target.btTop = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'btTop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a second unbind finds null
    // and throws instead of clearing twice.
    WithDrawDetailLogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.withDrawDetailSwipeRecyclerView = null;
    target.btTop = null;
  }
}
