/*
 * Binds the title bar and withdrawal detail views of WithDrawDetailActivity into its fields, and
 * nulls them all on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root. A missing id or a view of the wrong
 * class throws an IllegalStateException that names the field. unbind is allowed once per binding.
 */
package com.solverel.supplier.activity.home.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class WithDrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the record that binding is still
   * active.
   */
  private WithDrawDetailActivity target;

  @UiThread
  public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target) {
    // Only valid after setContentView, because the decor view must already contain the detail
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.receiptName = Utils.findRequiredViewAsType(source, R.id.receipt_name, "field 'receiptName'", TextView.class);
    target.receiptBank = Utils.findRequiredViewAsType(source, R.id.receipt_bank, "field 'receiptBank'", TextView.class);
    target.receiptAccount = Utils.findRequiredViewAsType(source, R.id.receipt_account, "field 'receiptAccount'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.withDrawHandle = Utils.findRequiredViewAsType(source, R.id.with_draw_handle, "field 'withDrawHandle'", TextView.class);
    target.accountingDate = Utils.findRequiredViewAsType(source, R.id.accounting_date, "field 'accountingDate'", TextView.class);
    // receiptMoney must be a TextView because the activity writes both the pre-filled and the
    // fetched amount into it.
    target.receiptMoney = Utils.findRequiredViewAsType(source, R.id.receipt_money, "field 'receiptMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes a repeated unbind throw instead of
    // acting twice.
    this.target = null;

    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.receiptName = null;
    target.receiptBank = null;
    target.receiptAccount = null;
    target.applyTime = null;
    target.withDrawHandle = null;
    target.accountingDate = null;
    // After this the activity holds no view references, so any late callback that sets these
    // fields hits a NullPointerException.
    target.receiptMoney = null;
  }
}
