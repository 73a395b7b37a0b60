/*
 * Assigns each @BindView field of AddOldClienteleActivity to the view with the matching id under a
 * root view, and unbind sets them back to null.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class AddOldClienteleActivity_ViewBinding implements Unbinder {
  private AddOldClienteleActivity target;

  @UiThread
  public AddOldClienteleActivity_ViewBinding(AddOldClienteleActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOldClienteleActivity_ViewBinding(AddOldClienteleActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and the message names the field.
    target.tv_add_old_clientele = Utils.findRequiredViewAsType(source, R.id.tv_add_old_clientele, "field 'tv_add_old_clientele'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.select_all_unchecked_vip = Utils.findRequiredViewAsType(source, R.id.select_all_unchecked_vip, "field 'select_all_unchecked_vip'", CheckBox.class);
    // noGood is declared as a plain View, so no type check is needed.
    target.noGood = Utils.findRequiredView(source, R.id.noGood, "field 'noGood'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOldClienteleActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_old_clientele = null;
    target.tv_money = null;
    target.ll_money = null;
    target.tv_num = null;
    target.ll_num = null;
    target.mRecyclerView = null;
    target.select_all_unchecked_vip = null;
    target.noGood = null;
  }
}
