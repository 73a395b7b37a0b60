/*
 * Connects MonthOrderActivity's @BindView fields to the views of its layout and later releases
 * them. ButterKnife.bind(activity) creates an instance of this class. The constructor looks up
 * each id in the source view and assigns the cast view to the activity's package-visible field,
 * and unbind sets the same fields back to null. The fields and ids here must stay in step with the
 * annotations in MonthOrderActivity, or the lookup fails at bind time.
 */
package com.solverel.supplier.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.TStatusView;

public class MonthOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which also marks the binding
   * as released.
   */
  private MonthOrderActivity target;

  @UiThread
  public MonthOrderActivity_ViewBinding(MonthOrderActivity target) {
    // Uses the window's decor view as the search root, so any view in the content set by
    // setContentView is found; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthOrderActivity_ViewBinding(MonthOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type. A layout change therefore shows up as a crash in
    // onCreate rather than as a null field later.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.visitorIcon1 = Utils.findRequiredViewAsType(source, R.id.visitor_icon_1, "field 'visitorIcon1'", ImageView.class);
    target.monthOrderCustomerNum = Utils.findRequiredViewAsType(source, R.id.month_order_customer_num, "field 'monthOrderCustomerNum'", TextView.class);
    // This field is declared as a plain View, so no type check is needed and findRequiredView is
    // used instead of the typed lookup.
    target.splitLineId = Utils.findRequiredView(source, R.id.split_line_id, "field 'splitLineId'");
    target.visitorIcon2 = Utils.findRequiredViewAsType(source, R.id.visitor_icon_2, "field 'visitorIcon2'", ImageView.class);
    target.monthOrderNum = Utils.findRequiredViewAsType(source, R.id.month_order_num, "field 'monthOrderNum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tStatusView = Utils.findRequiredViewAsType(source, R.id.t_status_view, "field 'tStatusView'", TStatusView.class);
    target.btTop = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'btTop'", Button.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.visitorIcon1 = null;
    target.monthOrderCustomerNum = null;
    target.splitLineId = null;
    target.visitorIcon2 = null;
    target.monthOrderNum = null;
    target.recyclerview = null;
    target.tStatusView = null;
    target.btTop = null;
    target.swipeRecyclerView = null;
  }
}
