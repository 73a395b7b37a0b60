/*
 * Binds the views of the EditProductSkuActivity layout to the activity's fields by resource id,
 * and clears them again on unbind. The one-argument constructor searches the activity's whole
 * window. The two-argument constructor looks up and casts each required view under a given root.
 * unbind nulls every bound field and may run only once per binding.
 */
package com.solverel.supplier.activity.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class EditProductSkuActivity_ViewBinding implements Unbinder {
  private EditProductSkuActivity target;

  @UiThread
  public EditProductSkuActivity_ViewBinding(EditProductSkuActivity target) {
    // The window's decor view is the root, so an id anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProductSkuActivity_ViewBinding(EditProductSkuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.skuTotalSetting = Utils.findRequiredViewAsType(source, R.id.sku_total_setting, "field 'skuTotalSetting'", TextView.class);
    target.addSkuPriceView = Utils.findRequiredViewAsType(source, R.id.add_sku_price_view, "field 'addSkuPriceView'", LinearLayout.class);
    target.skuThirdMakeSure = Utils.findRequiredViewAsType(source, R.id.sku_third_make_sure, "field 'skuThirdMakeSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProductSkuActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call stops at the check above
    // instead of touching the activity again.
    this.target = null;

    target.topTitle = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.skuTotalSetting = null;
    target.addSkuPriceView = null;
    target.skuThirdMakeSure = null;
  }
}
