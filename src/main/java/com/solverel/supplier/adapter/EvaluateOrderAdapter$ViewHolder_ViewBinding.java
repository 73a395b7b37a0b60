/*
 * Binds the views of one evaluated-order row to the fields of EvaluateOrderAdapter.ViewHolder, and
 * later clears them. The constructor looks up each view by id inside the given source view and
 * assigns it to the matching holder field. unbind nulls every field and the stored target. unbind
 * works once per constructor call: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class EvaluateOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private EvaluateOrderAdapter.ViewHolder target;

  @UiThread
  public EvaluateOrderAdapter$ViewHolder_ViewBinding(EvaluateOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the id is missing from source or
    // the view has another type, and the quoted field name goes into that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.evaluateTime = Utils.findRequiredViewAsType(source, R.id.evaluate_time, "field 'evaluateTime'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.evaluateImageRecycler = Utils.findRequiredViewAsType(source, R.id.evaluate_image_recycler, "field 'evaluateImageRecycler'", RecyclerView.class);
    target.evaluateProductName = Utils.findRequiredViewAsType(source, R.id.evaluate_product_name, "field 'evaluateProductName'", TextView.class);
    target.evaluateProductSku = Utils.findRequiredViewAsType(source, R.id.evaluate_product_sku, "field 'evaluateProductSku'", TextView.class);
    target.evaluateReplyButton = Utils.findRequiredViewAsType(source, R.id.evaluate_reply_button, "field 'evaluateReplyButton'", Button.class);
    target.evaluateReplyButtonView = Utils.findRequiredViewAsType(source, R.id.evaluate_reply_button_view, "field 'evaluateReplyButtonView'", LinearLayout.class);
    target.evaluateReplyText = Utils.findRequiredViewAsType(source, R.id.evaluate_reply_text, "field 'evaluateReplyText'", TextView.class);
    target.evaluateReplyView = Utils.findRequiredViewAsType(source, R.id.evaluate_reply_view, "field 'evaluateReplyView'", LinearLayout.class);
    target.evaluateCheckReplyText = Utils.findRequiredViewAsType(source, R.id.evaluate_check_reply_text, "field 'evaluateCheckReplyText'", TextView.class);
    // viewSplit is declared as a plain View, so it is looked up without a type cast.
    target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being cleared, so the nulling below still has the
    // holder to work on.
    EvaluateOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable after
    // unbinding.
    target.imgHead = null;
    target.shopName = null;
    target.evaluateTime = null;
    target.evaluateContent = null;
    target.evaluateImageRecycler = null;
    target.evaluateProductName = null;
    target.evaluateProductSku = null;
    target.evaluateReplyButton = null;
    target.evaluateReplyButtonView = null;
    target.evaluateReplyText = null;
    target.evaluateReplyView = null;
    target.evaluateCheckReplyText = null;
    target.viewSplit = null;
  }
}
