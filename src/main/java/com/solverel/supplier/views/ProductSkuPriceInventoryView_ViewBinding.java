/*
 * Wires each bound field of a `ProductSkuPriceInventoryView` to the view with the matching id
 * found under `source`. The view's own `ButterKnife.bind(this)` call arrives here. `unbind` clears
 * the fields again and can run only once per binding.
 */
package com.solverel.supplier.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ProductSkuPriceInventoryView_ViewBinding implements Unbinder {
  private ProductSkuPriceInventoryView target;

  @UiThread
  public ProductSkuPriceInventoryView_ViewBinding(ProductSkuPriceInventoryView target) {
    // With a single argument the view is its own source, since it inflated its children into
    // itself.
    this(target, target);
  }

  @UiThread
  public ProductSkuPriceInventoryView_ViewBinding(ProductSkuPriceInventoryView target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view has another type, so the
    // layout must contain every one of these ids with these classes.
    target.thirdSkuNameText = Utils.findRequiredViewAsType(source, R.id.third_sku_name_text, "field 'thirdSkuNameText'", TextView.class);
    target.skuThirdDelete = Utils.findRequiredViewAsType(source, R.id.sku_third_delete, "field 'skuThirdDelete'", LinearLayout.class);
    target.productSkuRetail = Utils.findRequiredViewAsType(source, R.id.product_sku_retail, "field 'productSkuRetail'", MoneyEditText.class);
    target.productSkuPriceM = Utils.findRequiredViewAsType(source, R.id.product_sku_priceM, "field 'productSkuPriceM'", MoneyEditText.class);
    target.productSkuInventory = Utils.findRequiredViewAsType(source, R.id.product_sku_inventory, "field 'productSkuInventory'", AppCompatEditText.class);
    target.skuMainPic = Utils.findRequiredViewAsType(source, R.id.sku_main_pic, "field 'skuMainPic'", ImageView.class);
    target.addSkuPic = Utils.findRequiredViewAsType(source, R.id.add_sku_pic, "field 'addSkuPic'", TextView.class);
    target.addSkuPicView = Utils.findRequiredViewAsType(source, R.id.add_sku_pic_view, "field 'addSkuPicView'", LinearLayout.class);
    target.productSkuPriceV1 = Utils.findRequiredViewAsType(source, R.id.product_sku_priceV1, "field 'productSkuPriceV1'", MoneyEditText.class);
    target.productSkuPriceV2 = Utils.findRequiredViewAsType(source, R.id.product_sku_priceV2, "field 'productSkuPriceV2'", MoneyEditText.class);
    target.productSkuPriceV3 = Utils.findRequiredViewAsType(source, R.id.product_sku_priceV3, "field 'productSkuPriceV3'", MoneyEditText.class);
    // The split view is kept as a plain `View`, so no type check applies to it.
    target.splitView = Utils.findRequiredView(source, R.id.split_view, "field 'splitView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSkuPriceInventoryView target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thirdSkuNameText = null;
    target.skuThirdDelete = null;
    target.productSkuRetail = null;
    target.productSkuPriceM = null;
    target.productSkuInventory = null;
    target.skuMainPic = null;
    target.addSkuPic = null;
    target.addSkuPicView = null;
    target.productSkuPriceV1 = null;
    target.productSkuPriceV2 = null;
    target.productSkuPriceV3 = null;
    target.splitView = null;
  }
}
