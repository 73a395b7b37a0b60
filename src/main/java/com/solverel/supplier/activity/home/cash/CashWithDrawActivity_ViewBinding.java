/*
 * Binds the views of CashWithDrawActivity's window into its fields, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root it is given. Each lookup throws an IllegalStateException that
 * names the field if the id is absent or the view has another type. unbind may run only once after
 * binding, because it nulls the held target and a second call then throws.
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
import com.solverel.supplier.views.MoneyEditText;

public class CashWithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null after that marks the bindings as cleared.
   */
  private CashWithDrawActivity target;

  @UiThread
  public CashWithDrawActivity_ViewBinding(CashWithDrawActivity target) {
    // setContentView must already have run, otherwise the decor view holds none of these ids and
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithDrawActivity_ViewBinding(CashWithDrawActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.withdrawTotal = Utils.findRequiredViewAsType(source, R.id.withdraw_total, "field 'withdrawTotal'", TextView.class);
    target.tixianIconRight = Utils.findRequiredViewAsType(source, R.id.tixian_icon_right, "field 'tixianIconRight'", ImageView.class);
    target.tixianZhanghao = Utils.findRequiredViewAsType(source, R.id.tixian_zhanghao, "field 'tixianZhanghao'", TextView.class);
    target.llTixianZhanghao = Utils.findRequiredViewAsType(source, R.id.ll_tixian_zhanghao, "field 'llTixianZhanghao'", RelativeLayout.class);
    target.withDrawButton = Utils.findRequiredViewAsType(source, R.id.with_draw_button, "field 'withDrawButton'", Button.class);
    target.withDrawDetail = Utils.findRequiredViewAsType(source, R.id.with_draw_detail, "field 'withDrawDetail'", TextView.class);
    target.withDrawAll = Utils.findRequiredViewAsType(source, R.id.with_draw_all, "field 'withDrawAll'", TextView.class);
    // inputWithDrawNum is bound as the app's MoneyEditText, so the layout has to declare that
    // exact view class and not a plain EditText.
    target.inputWithDrawNum = Utils.findRequiredViewAsType(source, R.id.input_with_draw_num, "field 'inputWithDrawNum'", MoneyEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above
    // rather than nulling fields on a detached activity.
    this.target = null;

    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.withdrawTotal = null;
    target.tixianIconRight = null;
    target.tixianZhanghao = null;
    target.llTixianZhanghao = null;
    target.withDrawButton = null;
    target.withDrawDetail = null;
    target.withDrawAll = null;
    // After this every bound field on the activity is null, so code that reads them after unbind
    // gets a NullPointerException.
    target.inputWithDrawNum = null;
  }
}
