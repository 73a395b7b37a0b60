/*
 * Connects each view field of an EditOrderActivityV2 to the matching view in its layout, and
 * clears those fields again on unbind. Construction looks up every id under a root view, by
 * default the activity window's decor view, and writes the typed view straight into the activity's
 * package-visible fields. The activity must therefore have set its content view before the binding
 * is built. The binding keeps only the target reference, and unbind nulls it before clearing the
 * fields, so unbind can run once and a second call throws.
 */
package com.solverel.supplier.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.MoneyEditText;

public class EditOrderActivityV2_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set in the constructor and nulled by unbind, which
     * uses it to detect a repeated unbind.
     */
    private EditOrderActivityV2 target;

    @UiThread
    public EditOrderActivityV2_ViewBinding(EditOrderActivityV2 target) {
        // Uses the whole window's decor view as the search root, so every id below must exist
        // somewhere in the content view set on the activity before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditOrderActivityV2_ViewBinding(EditOrderActivityV2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class, and the quoted field name appears in that error; a failure stops the constructor,
        // leaving the fields above it already set.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
        target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
        target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
        target.llOrderEditGood = Utils.findRequiredViewAsType(source, R.id.ll_order_edit_good, "field 'llOrderEditGood'", LinearLayout.class);
        target.cbExpressFee = Utils.findRequiredViewAsType(source, R.id.cb_express_fee, "field 'cbExpressFee'", AppCompatCheckBox.class);
        target.cbFreeShip = Utils.findRequiredViewAsType(source, R.id.cb_free_ship, "field 'cbFreeShip'", AppCompatCheckBox.class);
        // The express-fee and discount inputs must be MoneyEditText in the layout, because the
        // cast to that class fails for a plain EditText.
        target.etExpressFee = Utils.findRequiredViewAsType(source, R.id.et_express_fee, "field 'etExpressFee'", MoneyEditText.class);
        target.tvProductTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_product_total_fee, "field 'tvProductTotalFee'", TextView.class);
        target.etDiscountFee = Utils.findRequiredViewAsType(source, R.id.et_discount_fee, "field 'etDiscountFee'", MoneyEditText.class);
        target.tvOrderEditYouhui = Utils.findRequiredViewAsType(source, R.id.tv_order_edit_youhui, "field 'tvOrderEditYouhui'", TextView.class);
        target.edtItemOrderEditRemark = Utils.findRequiredViewAsType(source, R.id.edt_item_order_edit_remark, "field 'edtItemOrderEditRemark'", EditText.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvUserPaymentTotal = Utils.findRequiredViewAsType(source, R.id.tv_user_payment_total, "field 'tvUserPaymentTotal'", TextView.class);
        // This one is bound only as TextView, so the layout may use any TextView subclass for it.
        target.etExpressFeeText = Utils.findRequiredViewAsType(source, R.id.et_express_fee_text, "field 'etExpressFeeText'", TextView.class);
        // The two check-box rows are bound as LinearLayout containers, separate from the check
        // boxes themselves bound above.
        target.cbExpressFeeView = Utils.findRequiredViewAsType(source, R.id.cb_express_fee_view, "field 'cbExpressFeeView'", LinearLayout.class);
        target.cbFreeShipView = Utils.findRequiredViewAsType(source, R.id.cb_free_ship_view, "field 'cbFreeShipView'", LinearLayout.class);
        target.tvOrderEditTotalDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_edit_total_discount_money, "field 'tvOrderEditTotalDiscountMoney'", TextView.class);
        target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
        target.editOrderTotalNum = Utils.findRequiredViewAsType(source, R.id.edit_order_total_num, "field 'editOrderTotalNum'", TextView.class);
        target.editOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.edit_order_total_price, "field 'editOrderTotalPrice'", TextView.class);
        target.cbExpressFeeText = Utils.findRequiredViewAsType(source, R.id.cb_express_fee_text, "field 'cbExpressFeeText'", TextView.class);
        target.cbFreeShipText = Utils.findRequiredViewAsType(source, R.id.cb_free_ship_text, "field 'cbFreeShipText'", TextView.class);
        target.tvOrderEditIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_edit_integral_money, "field 'tvOrderEditIntegralMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after this.target is nulled on
        // the next line.
        EditOrderActivityV2 target = this.target;
        // A null target means unbind already ran, so a second call fails fast rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so even if clearing is interrupted a repeated call
        // is still rejected.
        this.target = null;

        // Dropping every view reference means these fields no longer keep the view tree reachable
        // through the activity after unbind.
        target.imageView = null;
        target.topBack = null;
        target.topTitle = null;
        target.topRight = null;
        target.ivShar = null;
        target.topRelRight = null;
        target.llOrderEditGood = null;
        target.cbExpressFee = null;
        target.cbFreeShip = null;
        target.etExpressFee = null;
        target.tvProductTotalFee = null;
        target.etDiscountFee = null;
        target.tvOrderEditYouhui = null;
        target.edtItemOrderEditRemark = null;
        target.tvOrderNumber = null;
        target.tvOrderDate = null;
        target.tvUserName = null;
        target.tvUserMobile = null;
        target.scrollView2 = null;
        target.btnSubmit = null;
        target.tvUserPaymentTotal = null;
        target.etExpressFeeText = null;
        target.cbExpressFeeView = null;
        target.cbFreeShipView = null;
        target.tvOrderEditTotalDiscountMoney = null;
        target.searchTop = null;
        target.editOrderTotalNum = null;
        target.editOrderTotalPrice = null;
        target.cbExpressFeeText = null;
        target.cbFreeShipText = null;
        target.tvOrderEditIntegralMoney = null;
    }
}
