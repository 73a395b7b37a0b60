/*
 * Binds the five child views of a visitor-detail row into the fields of
 * VisitorCountDetailAdapter.ViewHolder, and nulls them again on unbind.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.RoundAngleImageView;

public class VisitorCountDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as cleared.
   */
  private VisitorCountDetailAdapter.ViewHolder target;

  @UiThread
  public VisitorCountDetailAdapter$ViewHolder_ViewBinding(VisitorCountDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type;
    // the quoted field name appears in that error message.
    target.itemVisitorDetailImg = Utils.findRequiredViewAsType(source, R.id.item_visitor_detail_img, "field 'itemVisitorDetailImg'", RoundAngleImageView.class);
    target.itemVisitorDetailName = Utils.findRequiredViewAsType(source, R.id.item_visitor_detail_name, "field 'itemVisitorDetailName'", TextView.class);
    target.itemVisitorDetailNum = Utils.findRequiredViewAsType(source, R.id.item_visitor_detail_num, "field 'itemVisitorDetailNum'", TextView.class);
    target.itemVisitorDetailTime = Utils.findRequiredViewAsType(source, R.id.item_visitor_detail_time, "field 'itemVisitorDetailTime'", TextView.class);
    target.llItemVisitorDetail = Utils.findRequiredViewAsType(source, R.id.ll_item_visitor_detial, "field 'llItemVisitorDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorCountDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemVisitorDetailImg = null;
    target.itemVisitorDetailName = null;
    target.itemVisitorDetailNum = null;
    target.itemVisitorDetailTime = null;
    target.llItemVisitorDetail = null;
  }
}
