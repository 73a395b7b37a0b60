/*
 * Connects an AddNewProductActivity to the views of its layout and later disconnects them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under a source view and writes it into a package-visible field of the activity. unbind()
 * reverses this by nulling the same fields. The calls must come in order: bind once, then unbind
 * once, because a second unbind throws.
 */
package com.solverel.supplier.activity.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.MoneyEditText;

public class AddNewProductActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value marks the binding as
   * already released.
   */
  private AddNewProductActivity target;

  /**
   * Uses the window's decor view as the search root. The activity's content view must therefore
   * already be set when this runs, or the required lookups below fail.
   */
  @UiThread
  public AddNewProductActivity_ViewBinding(AddNewProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. findRequiredViewAsType throws an exception naming the quoted field
   * if the id is absent under source or the view is not of the given class. A layout change that
   * drops or retypes any of these ids therefore breaks the whole binding at runtime, not just one
   * field.
   */
  @UiThread
  public AddNewProductActivity_ViewBinding(AddNewProductActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.addNewProductRecycler = Utils.findRequiredViewAsType(source, R.id.add_new_product_recycler, "field 'addNewProductRecycler'", RecyclerView.class);
    target.inputNameNumbers = Utils.findRequiredViewAsType(source, R.id.input_name_numbers, "field 'inputNameNumbers'", TextView.class);
    target.llInputNameNumbers = Utils.findRequiredViewAsType(source, R.id.ll_input_name_numbers, "field 'llInputNameNumbers'", LinearLayout.class);
    target.inputNameEditText = Utils.findRequiredViewAsType(source, R.id.input_name_edit_text, "field 'inputNameEditText'", AppCompatEditText.class);
    target.inputKeywordNumbers = Utils.findRequiredViewAsType(source, R.id.input_keyword_numbers, "field 'inputKeywordNumbers'", TextView.class);
    target.llInputKeywordNumbers = Utils.findRequiredViewAsType(source, R.id.ll_input_keyword_numbers, "field 'llInputKeywordNumbers'", LinearLayout.class);
    target.inputKeywordEditText = Utils.findRequiredViewAsType(source, R.id.input_keyword_edit_text, "field 'inputKeywordEditText'", AppCompatEditText.class);
    target.productCategoryText = Utils.findRequiredViewAsType(source, R.id.product_category_text, "field 'productCategoryText'", TextView.class);
    // The field named storeCategorySpinner is filled from product_shop_category_text and typed as
    // TextView. The layout must keep that id as a TextView or a subclass of it.
    target.storeCategorySpinner = Utils.findRequiredViewAsType(source, R.id.product_shop_category_text, "field 'storeCategorySpinner'", TextView.class);
    target.productBrandText = Utils.findRequiredViewAsType(source, R.id.product_brand_text, "field 'productBrandText'", TextView.class);
    // The fee field must be a MoneyEditText in the layout, not a plain edit text, or the type
    // check in the lookup fails.
    target.editTextFee = Utils.findRequiredViewAsType(source, R.id.edit_text_fee, "field 'editTextFee'", MoneyEditText.class);
    target.editTextOrigin = Utils.findRequiredViewAsType(source, R.id.edit_text_origin, "field 'editTextOrigin'", AppCompatEditText.class);
    target.inputAddProductMinSale = Utils.findRequiredViewAsType(source, R.id.input_add_product_min_sale, "field 'inputAddProductMinSale'", AppCompatEditText.class);
    target.inputAddProductMaxSale = Utils.findRequiredViewAsType(source, R.id.input_add_product_max_sale, "field 'inputAddProductMaxSale'", AppCompatEditText.class);
    target.addProductSkuView = Utils.findRequiredViewAsType(source, R.id.add_product_sku_view, "field 'addProductSkuView'", LinearLayout.class);
    target.addProductDescribeView = Utils.findRequiredViewAsType(source, R.id.add_product_describe_view, "field 'addProductDescribeView'", LinearLayout.class);
    target.addNewProductDown = Utils.findRequiredViewAsType(source, R.id.add_new_product_down, "field 'addNewProductDown'", Button.class);
    target.addNewProductUp = Utils.findRequiredViewAsType(source, R.id.add_new_product_up, "field 'addNewProductUp'", Button.class);
    target.addNewProductParent = Utils.findRequiredViewAsType(source, R.id.add_new_product_parent, "field 'addNewProductParent'", LinearLayout.class);
    target.productBrandView = Utils.findRequiredViewAsType(source, R.id.product_brand_view, "field 'productBrandView'", LinearLayout.class);
    target.productCategoryView = Utils.findRequiredViewAsType(source, R.id.product_category_view, "field 'productCategoryView'", LinearLayout.class);
    target.productShopCategoryView = Utils.findRequiredViewAsType(source, R.id.product_shop_category_view, "field 'productShopCategoryView'", LinearLayout.class);
    target.addNewVideoRecycler = Utils.findRequiredViewAsType(source, R.id.add_new_video_recycler, "field 'addNewVideoRecycler'", RecyclerView.class);
    // The three freight check boxes are bound independently of each other; nothing here links
    // their checked states.
    target.freeFeeCheckBox = Utils.findRequiredViewAsType(source, R.id.free_fee_check_box, "field 'freeFeeCheckBox'", CheckBox.class);
    target.freightCollectCheckBox = Utils.findRequiredViewAsType(source, R.id.freight_collect_check_box, "field 'freightCollectCheckBox'", CheckBox.class);
    target.withFeeCheckBox = Utils.findRequiredViewAsType(source, R.id.with_fee_check_box, "field 'withFeeCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before touching the views. A repeated
    // call then sees null and throws instead of running again.
    AddNewProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so these fields no longer
    // keep the view tree reachable. Any field added to the constructor must also be cleared here,
    // or it keeps its view after unbind.
    target.topTitle = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.addNewProductRecycler = null;
    target.inputNameNumbers = null;
    target.llInputNameNumbers = null;
    target.inputNameEditText = null;
    target.inputKeywordNumbers = null;
    target.llInputKeywordNumbers = null;
    target.inputKeywordEditText = null;
    target.productCategoryText = null;
    target.storeCategorySpinner = null;
    target.productBrandText = null;
    target.editTextFee = null;
    target.editTextOrigin = null;
    target.inputAddProductMinSale = null;
    target.inputAddProductMaxSale = null;
    target.addProductSkuView = null;
    target.addProductDescribeView = null;
    target.addNewProductDown = null;
    target.addNewProductUp = null;
    target.addNewProductParent = null;
    target.productBrandView = null;
    target.productCategoryView = null;
    target.productShopCategoryView = null;
    target.addNewVideoRecycler = null;
    target.freeFeeCheckBox = null;
    target.freightCollectCheckBox = null;
    target.withFeeCheckBox = null;
  }
}
