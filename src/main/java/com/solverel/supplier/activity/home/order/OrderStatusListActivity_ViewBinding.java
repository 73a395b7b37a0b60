/*
 * Connects the @BindView fields of OrderStatusListActivity to their views and releases them again.
 * The one-argument constructor searches the activity's decor view. The two-argument constructor
 * looks up each id in source and assigns the view, cast to the field's type, straight to the
 * activity field, so field names, types and ids must match the activity's declarations. unbind
 * clears every field and the stored target.
 */
package com.solverel.supplier.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class OrderStatusListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind.
   */
  private OrderStatusListActivity target;

  @UiThread
  public OrderStatusListActivity_ViewBinding(OrderStatusListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatusListActivity_ViewBinding(OrderStatusListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.orderStatusRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_status_recycler_view, "field 'orderStatusRecyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.deliveryCompany = Utils.findRequiredViewAsType(source, R.id.delivery_company, "field 'deliveryCompany'", TextView.class);
    target.deliveryId = Utils.findRequiredViewAsType(source, R.id.delivery_id, "field 'deliveryId'", TextView.class);
    target.deliveryComment = Utils.findRequiredViewAsType(source, R.id.delivery_comment, "field 'deliveryComment'", TextView.class);
    target.photoEvidenceList = Utils.findRequiredViewAsType(source, R.id.photo_evidence_list, "field 'photoEvidenceList'", RecyclerView.class);
    target.photoEvidenceText = Utils.findRequiredViewAsType(source, R.id.photo_evidence_text, "field 'photoEvidenceText'", TextView.class);
  }

  /**
   * Works only once: the target is cleared first, so a second call finds null and throws
   * IllegalStateException. Afterwards every bound field of the activity is null, and calling a
   * method on one throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderStatusListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatusRecyclerView = null;
    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.deliveryCompany = null;
    target.deliveryId = null;
    target.deliveryComment = null;
    target.photoEvidenceList = null;
    target.photoEvidenceText = null;
  }
}
