/*
 * Generated ButterKnife binding for ProductUPFragmentV2. The constructor finds each of the seven
 * bound views in the inflated layout by id and assigns it to the fragment's matching field. unbind
 * sets those fields back to null. One instance can be unbound only once.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class ProductUPFragmentV2_ViewBinding implements Unbinder {
  private ProductUPFragmentV2 target;

  @UiThread
  public ProductUPFragmentV2_ViewBinding(ProductUPFragmentV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.productMangeList = Utils.findRequiredViewAsType(source, R.id.product_mange_list, "field 'productMangeList'", SwipeRecyclerViewWithStatusView.class);
    target.shopDataSelectAllImg = Utils.findRequiredViewAsType(source, R.id.shop_data_select_all_img, "field 'shopDataSelectAllImg'", CheckBox.class);
    target.shopDataSelectAll = Utils.findRequiredViewAsType(source, R.id.shop_data_select_all, "field 'shopDataSelectAll'", LinearLayout.class);
    target.shopDataNoactive = Utils.findRequiredViewAsType(source, R.id.shop_data_noactive, "field 'shopDataNoactive'", ImageView.class);
    target.shopDataDelete = Utils.findRequiredViewAsType(source, R.id.shop_data_delete, "field 'shopDataDelete'", ImageView.class);
    target.fragmentTabPageBottom = Utils.findRequiredViewAsType(source, R.id.fragment_tab_page_bottom, "field 'fragmentTabPageBottom'", RelativeLayout.class);
    target.viewAddNewProduct = Utils.findRequiredViewAsType(source, R.id.view_add_new_product, "field 'viewAddNewProduct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductUPFragmentV2 target = this.target;
    // A second unbind finds target already null and throws, so clearing the reference here is what
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment itself
    // lives on.
    target.productMangeList = null;
    target.shopDataSelectAllImg = null;
    target.shopDataSelectAll = null;
    target.shopDataNoactive = null;
    target.shopDataDelete = null;
    target.fragmentTabPageBottom = null;
    target.viewAddNewProduct = null;
  }
}
