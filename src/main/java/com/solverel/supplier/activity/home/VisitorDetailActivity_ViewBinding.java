/*
 * Connects the six views of a VisitorDetailActivity to its fields by id and clears them on unbind.
 * The one-argument constructor searches the activity's decor view, and unbind can be called only
 * once.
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

public class VisitorDetailActivity_ViewBinding implements Unbinder {
  private VisitorDetailActivity target;

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another class, and the
    // message names the field. swipeRecyclerView must be a SwipeRecyclerViewWithStatusView or a
    // subclass of it.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.visitorStoreImg = Utils.findRequiredViewAsType(source, R.id.visitor_dianpu_img, "field 'visitorStoreImg'", ImageView.class);
    target.visitorStoreName = Utils.findRequiredViewAsType(source, R.id.visitor_dianpu_name, "field 'visitorStoreName'", TextView.class);
    target.llVistionStore = Utils.findRequiredViewAsType(source, R.id.ll_vistion_dianpu, "field 'llVistionStore'", RelativeLayout.class);
    target.visitorCount = Utils.findRequiredViewAsType(source, R.id.visitor_count, "field 'visitorCount'", TextView.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorDetailActivity target = this.target;
    // The reference is cleared before the fields, so a repeated call throws here instead of
    // clearing a released activity a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.visitorStoreImg = null;
    target.visitorStoreName = null;
    target.llVistionStore = null;
    target.visitorCount = null;
    target.swipeRecyclerView = null;
  }
}
