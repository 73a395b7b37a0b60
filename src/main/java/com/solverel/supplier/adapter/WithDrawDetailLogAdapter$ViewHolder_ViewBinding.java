/*
 * Binds the seven child views of a withdraw-log row into the fields of
 * WithDrawDetailLogAdapter.ViewHolder, and nulls them again on unbind.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class WithDrawDetailLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as cleared.
   */
  private WithDrawDetailLogAdapter.ViewHolder target;

  @UiThread
  public WithDrawDetailLogAdapter$ViewHolder_ViewBinding(WithDrawDetailLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has the wrong type;
    // the quoted field name appears in that error message.
    target.withDrawDetailType = Utils.findRequiredViewAsType(source, R.id.with_draw_detail_type, "field 'withDrawDetailType'", ImageView.class);
    target.withDrawDetailStoreName = Utils.findRequiredViewAsType(source, R.id.with_draw_detail_store_name, "field 'withDrawDetailStoreName'", TextView.class);
    target.withDrawDetailTime = Utils.findRequiredViewAsType(source, R.id.with_draw_detail_time, "field 'withDrawDetailTime'", TextView.class);
    target.withDrawDetailNumber = Utils.findRequiredViewAsType(source, R.id.with_draw_detail_number, "field 'withDrawDetailNumber'", TextView.class);
    target.withDrawDetailBalance = Utils.findRequiredViewAsType(source, R.id.with_draw_detail_balance, "field 'withDrawDetailBalance'", TextView.class);
    // The divider is bound as a plain View with findRequiredView, so no type check applies to it.
    target.splitLineId = Utils.findRequiredView(source, R.id.split_line_id, "field 'splitLineId'");
    target.llWithDrawDetail = Utils.findRequiredViewAsType(source, R.id.ll_with_draw_detail, "field 'llWithDrawDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailLogAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withDrawDetailType = null;
    target.withDrawDetailStoreName = null;
    target.withDrawDetailTime = null;
    target.withDrawDetailNumber = null;
    target.withDrawDetailBalance = null;
    target.splitLineId = null;
    target.llWithDrawDetail = null;
  }
}
