/*
 * Connects BillingDetailsActivity's view fields to the views of its layout, and later clears them
 * again. Each field is looked up by its resource id under the given root view and cast to the
 * declared type. A view that is missing or has the wrong type fails at bind time, and the quoted
 * field name appears in the message. unbind may run only once, and after it the activity's view
 * fields are null.
 */
package com.solverel.supplier.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solverel.supplier.R;

public class BillingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared, which is what
   * unbind checks.
   */
  private BillingDetailsActivity target;

  @UiThread
  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target, View source) {
    this.target = target;

    // Every field here is required: the lookup fails instead of leaving a null field when the id
    // is absent from the layout.
    target.top_back = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'top_back'", RelativeLayout.class);
    target.ll_select_month = Utils.findRequiredViewAsType(source, R.id.ll_select_month, "field 'll_select_month'", LinearLayout.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.tv_month_add_front = Utils.findRequiredViewAsType(source, R.id.tv_month_add_front, "field 'tv_month_add_front'", TextView.class);
    target.tv_month_add_behind = Utils.findRequiredViewAsType(source, R.id.tv_month_add_behind, "field 'tv_month_add_behind'", TextView.class);
    target.tv_month_sub_front = Utils.findRequiredViewAsType(source, R.id.tv_month_sub_front, "field 'tv_month_sub_front'", TextView.class);
    target.tv_month_sub_behind = Utils.findRequiredViewAsType(source, R.id.tv_month_sub_behind, "field 'tv_month_sub_behind'", TextView.class);
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
    target.iv_back_top = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'iv_back_top'", ImageView.class);
    target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
    target.ll_up = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailsActivity target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be reclaimed while the activity object lives on.
    // Activity code that touches these fields afterwards sees null.
    target.top_back = null;
    target.ll_select_month = null;
    target.ll_no_result = null;
    target.tv_month_add_front = null;
    target.tv_month_add_behind = null;
    target.tv_month_sub_front = null;
    target.tv_month_sub_behind = null;
    target.tv_year_month = null;
    target.iv_up = null;
    target.iv_back_top = null;
    target.loading_progress = null;
    target.ll_up = null;
    target.ll_list = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
