/*
 * Connects the views of a VisitorActivity to its fields by resource id, and later clears them. The
 * one-argument constructor uses the activity window's decor view as the search root and passes it
 * to the two-argument constructor. That constructor fills every field. unbind then drops the
 * activity reference and sets the same fields to null. Binding must run after the layout is set,
 * and unbind may run only once per binding.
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

public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  @UiThread
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorActivity_ViewBinding(VisitorActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent or the view is not of the given class,
    // and the quoted field name appears in that message. A layout change that removes or retypes
    // any of these thirteen views therefore stops the binding here.
    target.ll_select_month = Utils.findRequiredViewAsType(source, R.id.ll_select_month, "field 'll_select_month'", LinearLayout.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.ll_up = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    target.iv_back_top = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'iv_back_top'", ImageView.class);
    target.top_back = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'top_back'", RelativeLayout.class);
    target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
    target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_select_month = null;
    target.ll_no_result = null;
    target.ll_up = null;
    target.tv_people = null;
    target.tv_num = null;
    target.tv_year_month = null;
    target.iv_back_top = null;
    target.top_back = null;
    target.iv_up = null;
    target.loading_progress = null;
    target.ll_list = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
