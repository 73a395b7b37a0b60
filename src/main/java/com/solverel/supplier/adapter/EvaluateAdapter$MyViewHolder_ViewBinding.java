/*
 * Butter Knife binding for an evaluation row holder: the constructor finds nine views in the row
 * and assigns them to the holder's fields, and unbind sets all nine back to null so the holder
 * stops referencing the row's views. Constructing and unbinding must happen in that order, and
 * unbind only once.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.CircleImageView;

public class EvaluateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.MyViewHolder target;

  @UiThread
  public EvaluateAdapter$MyViewHolder_ViewBinding(EvaluateAdapter.MyViewHolder target, View source) {
    this.target = target;

    // itemViews is declared as a plain View and needs no type check. Every other lookup also
    // checks the view's class, and each lookup throws with the quoted field name if the id is
    // missing from the layout.
    target.itemViews = Utils.findRequiredView(source, R.id.item_views, "field 'itemViews'");
    target.cirImage = Utils.findRequiredViewAsType(source, R.id.cir_image, "field 'cirImage'", CircleImageView.class);
    target.evaluateHead = Utils.findRequiredViewAsType(source, R.id.evaluate_head, "field 'evaluateHead'", TextView.class);
    target.evaluateTimer = Utils.findRequiredViewAsType(source, R.id.evaluate_timer, "field 'evaluateTimer'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.itemRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'itemRecyclerview'", RecyclerView.class);
    target.evaluateSku = Utils.findRequiredViewAsType(source, R.id.evaluate_sku, "field 'evaluateSku'", TextView.class);
    target.tvEvaluateBusiness = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_business, "field 'tvEvaluateBusiness'", TextView.class);
    target.linEvaluateBusiness = Utils.findRequiredViewAsType(source, R.id.lin_evaluate_business, "field 'linEvaluateBusiness'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.MyViewHolder target = this.target;
    // target is cleared just below, so a repeat call to unbind fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemViews = null;
    target.cirImage = null;
    target.evaluateHead = null;
    target.evaluateTimer = null;
    target.evaluateContent = null;
    target.itemRecyclerview = null;
    target.evaluateSku = null;
    target.tvEvaluateBusiness = null;
    target.linEvaluateBusiness = null;
  }
}
