/*
 * Connects the activity's @BindView fields to views looked up in a root view, by default the
 * window's decor view. unbind releases those fields again. Utils.findRequiredViewAsType fails with
 * an exception naming the field when an id is missing or has the wrong type, so every listed id
 * must exist in the layout. unbind clears target first, so a second call throws instead of running
 * again.
 */
package com.solverel.supplier.activity.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class SecondProductSkuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what marks the bindings as
   * cleared.
   */
  private SecondProductSkuActivity target;

  @UiThread
  public SecondProductSkuActivity_ViewBinding(SecondProductSkuActivity target) {
    // Uses the decor view as the search root, so the ids may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondProductSkuActivity_ViewBinding(SecondProductSkuActivity target, View source) {
    this.target = target;

    // The quoted field description is only used in the error message when the lookup fails.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.secondSkuList = Utils.findRequiredViewAsType(source, R.id.second_sku_list, "field 'secondSkuList'", RecyclerView.class);
    target.secondSkuCheckbox = Utils.findRequiredViewAsType(source, R.id.second_sku_checkbox, "field 'secondSkuCheckbox'", CheckBox.class);
    target.secondSkuSelectAll = Utils.findRequiredViewAsType(source, R.id.second_sku_select_all, "field 'secondSkuSelectAll'", LinearLayout.class);
    target.skuSecondMakeSure = Utils.findRequiredViewAsType(source, R.id.sku_second_make_sure, "field 'skuSecondMakeSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondProductSkuActivity target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding view references after unbinding.
    target.topTitle = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.secondSkuList = null;
    target.secondSkuCheckbox = null;
    target.secondSkuSelectAll = null;
    target.skuSecondMakeSure = null;
  }
}
