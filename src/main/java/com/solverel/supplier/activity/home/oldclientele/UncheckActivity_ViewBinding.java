/*
 * Looks up each bound view of UncheckActivity by id inside a root view and stores it in the
 * matching field; a missing required view makes the lookup fail. unbind nulls those fields and the
 * target, so it can run only once.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class UncheckActivity_ViewBinding implements Unbinder {
  private UncheckActivity target;

  @UiThread
  public UncheckActivity_ViewBinding(UncheckActivity target) {
    // Uses the window's decor view as the root, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UncheckActivity_ViewBinding(UncheckActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.select_all_unchecked_vip = Utils.findRequiredViewAsType(source, R.id.select_all_unchecked_vip, "field 'select_all_unchecked_vip'", CheckBox.class);
    target.noGood = Utils.findRequiredView(source, R.id.noGood, "field 'noGood'");
    target.iv_shar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'iv_shar'", ImageView.class);
    target.top_rel_right = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'top_rel_right'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UncheckActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_refuse = null;
    target.tv_apply = null;
    target.select_all_unchecked_vip = null;
    target.noGood = null;
    target.iv_shar = null;
    target.top_rel_right = null;
  }
}
