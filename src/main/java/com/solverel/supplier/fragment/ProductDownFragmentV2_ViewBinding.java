/*
 * Binds this fragment's view fields for ButterKnife. The constructor looks up each of the nine
 * views by id inside the inflated layout and assigns it to the matching field on the fragment.
 * unbind() sets those same fields back to null and forgets the target, so the binding can be
 * released once.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class ProductDownFragmentV2_ViewBinding implements Unbinder {
    private ProductDownFragmentV2 target;

    @UiThread
    public ProductDownFragmentV2_ViewBinding(ProductDownFragmentV2 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or has a different view type.
        target.shopDataSelectAllImg = Utils.findRequiredViewAsType(source, R.id.shop_data_select_all_img, "field 'shopDataSelectAllImg'", CheckBox.class);
        target.shopDataSelectAll = Utils.findRequiredViewAsType(source, R.id.shop_data_select_all, "field 'shopDataSelectAll'", LinearLayout.class);
        target.shopDataNoactive = Utils.findRequiredViewAsType(source, R.id.shop_data_noactive, "field 'shopDataNoactive'", ImageView.class);
        target.shopDataDelete = Utils.findRequiredViewAsType(source, R.id.shop_data_delete, "field 'shopDataDelete'", ImageView.class);
        target.fragmentTabPageBottom = Utils.findRequiredViewAsType(source, R.id.fragment_tab_page_bottom, "field 'fragmentTabPageBottom'", RelativeLayout.class);
        target.productMangeList = Utils.findRequiredViewAsType(source, R.id.product_mange_list, "field 'productMangeList'", SwipeRecyclerViewWithStatusView.class);
        target.viewAddNewProduct = Utils.findRequiredViewAsType(source, R.id.view_add_new_product, "field 'viewAddNewProduct'", LinearLayout.class);
        target.addProductTextView = Utils.findRequiredViewAsType(source, R.id.add_product_text_view, "field 'addProductTextView'", TextView.class);
        target.noResultText = Utils.findRequiredViewAsType(source, R.id.no_result_text, "field 'noResultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws.
        ProductDownFragmentV2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.shopDataSelectAllImg = null;
        target.shopDataSelectAll = null;
        target.shopDataNoactive = null;
        target.shopDataDelete = null;
        target.fragmentTabPageBottom = null;
        target.productMangeList = null;
        target.viewAddNewProduct = null;
        target.addProductTextView = null;
        target.noResultText = null;
    }
}
