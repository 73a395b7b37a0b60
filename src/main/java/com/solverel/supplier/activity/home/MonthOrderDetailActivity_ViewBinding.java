/*
 * Connects MonthOrderDetailActivity's nine @BindView fields to its layout views when
 * ButterKnife.bind runs, and clears them on unbind. The header views are absent because the
 * activity finds them itself in the inflated header layout. Only ids from
 * activity_month_order_detail_layout belong in this list.
 */
package com.solverel.supplier.activity.home;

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

public class MonthOrderDetailActivity_ViewBinding implements Unbinder {
  private MonthOrderDetailActivity target;

  @UiThread
  public MonthOrderDetailActivity_ViewBinding(MonthOrderDetailActivity target) {
    // Searches from the decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthOrderDetailActivity_ViewBinding(MonthOrderDetailActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    // The lookup expects SwipeRecyclerViewWithStatusView; if the layout's swipe_recycler_view has
    // another class, it throws IllegalStateException at bind time.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
    target.btTop = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'btTop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOrderDetailActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.swipeRecyclerView = null;
    target.btTop = null;
  }
}
