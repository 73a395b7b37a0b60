/*
 * Binds the nine views used by AddProductSkuActivity from its layout into the activity's fields
 * and releases them on unbind, under ButterKnife's Unbinder contract. Binding must happen after
 * the layout is set, and unbind may be called only once.
 */
package com.solverel.supplier.activity.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class AddProductSkuActivity_ViewBinding implements Unbinder {
  private AddProductSkuActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run before this
   * constructor.
   */
  @UiThread
  public AddProductSkuActivity_ViewBinding(AddProductSkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required; a missing id or a view of another type throws, naming the field in
   * the message.
   */
  @UiThread
  public AddProductSkuActivity_ViewBinding(AddProductSkuActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.addItemSku = Utils.findRequiredViewAsType(source, R.id.add_item_sku, "field 'addItemSku'", LinearLayout.class);
    target.makeSureSkuBtn = Utils.findRequiredViewAsType(source, R.id.make_sure_sku_btn, "field 'makeSureSkuBtn'", Button.class);
    target.skuV3Scroll = Utils.findRequiredViewAsType(source, R.id.sku_v3_scroll, "field 'skuV3Scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductSkuActivity target = this.target;
    // A null target means unbind already ran. Clearing it before the fields makes a second call
    // fail at once rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.addItemSku = null;
    target.makeSureSkuBtn = null;
    target.skuV3Scroll = null;
  }
}
