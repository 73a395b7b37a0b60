/*
 * Looks up the fourteen BindView fields of ProductDetailDialogFragment in its inflated layout and
 * nulls them on unbind. ButterKnife.bind in onCreateView builds this object and returns it as the
 * fragment's unbinder, and onDestroyView calls unbind.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.RoundAngleImageView;

public class ProductDetailDialogFragment_ViewBinding implements Unbinder {
  private ProductDetailDialogFragment target;

  @UiThread
  public ProductDetailDialogFragment_ViewBinding(ProductDetailDialogFragment target,
      View source) {
    // Kept so that unbind clears this same fragment; null means the fragment is already unbound.
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, with the quoted
    // text naming the field, so the layout and the field types must stay in step.
    target.btnDialogOk = Utils.findRequiredViewAsType(source, R.id.btn_dialog_ok, "field 'btnDialogOk'", Button.class);
    target.relDialogOk = Utils.findRequiredViewAsType(source, R.id.rel_dialog_ok, "field 'relDialogOk'", RelativeLayout.class);
    target.tvPdDialogName = Utils.findRequiredViewAsType(source, R.id.tv_pd_dialog_name, "field 'tvPdDialogName'", TextView.class);
    target.tvPdDialogPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_dialog_price, "field 'tvPdDialogPrice'", TextView.class);
    target.tvPdDialogKc = Utils.findRequiredViewAsType(source, R.id.tv_pd_dialog_kc, "field 'tvPdDialogKc'", TextView.class);
    target.relativeLayout4 = Utils.findRequiredViewAsType(source, R.id.relativeLayout4, "field 'relativeLayout4'", RelativeLayout.class);
    target.pdImageClose = Utils.findRequiredViewAsType(source, R.id.pd_image_close, "field 'pdImageClose'", ImageView.class);
    target.productdetailDialogRecyclview = Utils.findRequiredViewAsType(source, R.id.productdetail_dialog_recyclview, "field 'productdetailDialogRecyclview'", RecyclerView.class);
    target.btnPdJia = Utils.findRequiredViewAsType(source, R.id.btn_pd_jia, "field 'btnPdJia'", Button.class);
    target.btnPdNum = Utils.findRequiredViewAsType(source, R.id.btn_pd_num, "field 'btnPdNum'", Button.class);
    target.relativeLayout9 = Utils.findRequiredViewAsType(source, R.id.relativeLayout9, "field 'relativeLayout9'", RelativeLayout.class);
    target.btnPdJian = Utils.findRequiredViewAsType(source, R.id.btn_pd_jian, "field 'btnPdJian'", Button.class);
    // Cast to the app's RoundAngleImageView, so the layout must use that view type for
    // pd_image_logo.
    target.pdImageLogo = Utils.findRequiredViewAsType(source, R.id.pd_image_logo, "field 'pdImageLogo'", RoundAngleImageView.class);
    // A field named dismiss can sit beside the dialog's dismiss() method because Java keeps field
    // and method names apart; the fragment's dismiss() calls still reach the method.
    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailDialogFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's view fields are unusable, which is why its getSKU
    // callbacks return when getView is null.
    target.btnDialogOk = null;
    target.relDialogOk = null;
    target.tvPdDialogName = null;
    target.tvPdDialogPrice = null;
    target.tvPdDialogKc = null;
    target.relativeLayout4 = null;
    target.pdImageClose = null;
    target.productdetailDialogRecyclview = null;
    target.btnPdJia = null;
    target.btnPdNum = null;
    target.relativeLayout9 = null;
    target.btnPdJian = null;
    target.pdImageLogo = null;
    target.dismiss = null;
  }
}
