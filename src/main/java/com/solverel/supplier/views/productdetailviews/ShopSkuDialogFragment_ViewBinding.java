/*
 * Fills the fragment's view fields from the inflated layout and clears them again. The constructor
 * looks up each view by id with findRequiredViewAsType, which throws if a view is missing or has
 * the wrong type, and names the field in the message. unbind nulls every field the constructor
 * set, along with the stored target, so a second call throws IllegalStateException.
 */
package com.solverel.supplier.views.productdetailviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ShopSkuDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it serves as the already-unbound
   * marker.
   */
  private ShopSkuDialogFragment target;

  @UiThread
  public ShopSkuDialogFragment_ViewBinding(ShopSkuDialogFragment target, View source) {
    this.target = target;

    // Sets all fifteen fields the fragment marks with @BindView. AmountView is used unqualified
    // because it is in this package.
    target.btnBreak = Utils.findRequiredViewAsType(source, R.id.btn_break, "field 'btnBreak'", ImageView.class);
    target.shopCatM = Utils.findRequiredViewAsType(source, R.id.shop_cat_m, "field 'shopCatM'", LinearLayout.class);
    target.textCartM = Utils.findRequiredViewAsType(source, R.id.text_cart_m, "field 'textCartM'", TextView.class);
    target.etAmountShop = Utils.findRequiredViewAsType(source, R.id.etAmount_shop, "field 'etAmountShop'", AmountView.class);
    target.relDismiss = Utils.findRequiredViewAsType(source, R.id.rel_dismiss, "field 'relDismiss'", RelativeLayout.class);
    target.recycleSku = Utils.findRequiredViewAsType(source, R.id.recycle_sku, "field 'recycleSku'", RecyclerView.class);
    target.shopSkuImage = Utils.findRequiredViewAsType(source, R.id.shop_sku_Image, "field 'shopSkuImage'", ImageView.class);
    target.shopSkuBatch = Utils.findRequiredViewAsType(source, R.id.shop_sku_batch, "field 'shopSkuBatch'", TextView.class);
    target.textShopSkuPrice = Utils.findRequiredViewAsType(source, R.id.text_shop_skuPrice, "field 'textShopSkuPrice'", TextView.class);
    target.shopSkuStock = Utils.findRequiredViewAsType(source, R.id.shopSkuStock, "field 'shopSkuStock'", TextView.class);
    target.shopSkuCart = Utils.findRequiredViewAsType(source, R.id.shopSkuCart, "field 'shopSkuCart'", TextView.class);
    target.shopSkuBuy = Utils.findRequiredViewAsType(source, R.id.shopSkuBuy, "field 'shopSkuBuy'", TextView.class);
    target.textCartD = Utils.findRequiredViewAsType(source, R.id.text_cartD, "field 'textCartD'", TextView.class);
    target.textCartZ = Utils.findRequiredViewAsType(source, R.id.text_cartZ, "field 'textCartZ'", LinearLayout.class);
    target.moneyImage = Utils.findRequiredViewAsType(source, R.id.money_Image, "field 'moneyImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSkuDialogFragment target = this.target;
    // A repeated unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's network callbacks see a closed sheet, by
    // checking shopSkuStock for null.
    target.btnBreak = null;
    target.shopCatM = null;
    target.textCartM = null;
    target.etAmountShop = null;
    target.relDismiss = null;
    target.recycleSku = null;
    target.shopSkuImage = null;
    target.shopSkuBatch = null;
    target.textShopSkuPrice = null;
    target.shopSkuStock = null;
    target.shopSkuCart = null;
    target.shopSkuBuy = null;
    target.textCartD = null;
    target.textCartZ = null;
    target.moneyImage = null;
  }
}
