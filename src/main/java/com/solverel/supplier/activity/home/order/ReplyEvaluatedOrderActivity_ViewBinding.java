/*
 * Binds the activity's seven view fields to views in its layout and later clears them. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id and casts it to the field's type; the quoted field name is the
 * label for a missing or wrongly typed view. unbind nulls every field once and refuses a second
 * call.
 */
package com.solverel.supplier.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ReplyEvaluatedOrderActivity_ViewBinding implements Unbinder {
  private ReplyEvaluatedOrderActivity target;

  @UiThread
  public ReplyEvaluatedOrderActivity_ViewBinding(ReplyEvaluatedOrderActivity target) {
    // The decor view covers the whole window, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyEvaluatedOrderActivity_ViewBinding(ReplyEvaluatedOrderActivity target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.evaluateTime = Utils.findRequiredViewAsType(source, R.id.evaluate_time, "field 'evaluateTime'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.evaluateProductSku = Utils.findRequiredViewAsType(source, R.id.evaluate_product_sku, "field 'evaluateProductSku'", TextView.class);
    target.evaluateImageRecycler = Utils.findRequiredViewAsType(source, R.id.evaluate_image_recycler, "field 'evaluateImageRecycler'", RecyclerView.class);
    target.replyOrderText = Utils.findRequiredViewAsType(source, R.id.reply_order_text, "field 'replyOrderText'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyEvaluatedOrderActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity even though the
    // view fields are reset afterwards.
    this.target = null;

    target.imgHead = null;
    target.shopName = null;
    target.evaluateTime = null;
    target.evaluateContent = null;
    target.evaluateProductSku = null;
    target.evaluateImageRecycler = null;
    target.replyOrderText = null;
  }
}
