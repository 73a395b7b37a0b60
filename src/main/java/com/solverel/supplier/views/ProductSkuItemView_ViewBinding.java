/*
 * Fills the five annotated view fields of ProductSkuItemView by id when ButterKnife.bind runs in
 * that view, and nulls them again on unbind. The single-argument constructor searches the view's
 * own children, because the layout was inflated straight into it.
 */
package com.solverel.supplier.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ProductSkuItemView_ViewBinding implements Unbinder {
    private ProductSkuItemView target;

    @UiThread
    public ProductSkuItemView_ViewBinding(ProductSkuItemView target) {
        // The target is also the lookup root, since its layout was inflated into itself.
        this(target, target);
    }

    @UiThread
    public ProductSkuItemView_ViewBinding(ProductSkuItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of the wrong type, and the quoted
        // field name appears in that error.
        target.skuName = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'skuName'", TextView.class);
        target.systemItemList = Utils.findRequiredViewAsType(source, R.id.system_item_list, "field 'systemItemList'", RecyclerView.class);
        target.customItemList = Utils.findRequiredViewAsType(source, R.id.custom_item_list, "field 'customItemList'", RecyclerView.class);
        target.showMoreSkuItem = Utils.findRequiredViewAsType(source, R.id.show_more_sku_item, "field 'showMoreSkuItem'", LinearLayout.class);
        target.showMoreSkuItemImg = Utils.findRequiredViewAsType(source, R.id.show_more_sku_item_img, "field 'showMoreSkuItemImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSkuItemView target = this.target;
        // A second unbind fails here, because the target reference is cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so even a partly finished unbind
        // is detected as already done.
        this.target = null;

        target.skuName = null;
        target.systemItemList = null;
        target.customItemList = null;
        target.showMoreSkuItem = null;
        target.showMoreSkuItemImg = null;
    }
}
