/*
 * Binds the view fields of OldClienteleManagerActivity by finding each id under a root view, and
 * clears them all on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it has to run after the activity has set its content. Most fields are found and cast to
 * their declared widget type. noGood and view_black use findRequiredView, so they are stored as
 * plain View objects without a cast. Any id missing from the layout makes the lookup fail, with
 * the quoted field name in the error message.
 */
package com.solverel.supplier.activity.home.oldclientele;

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

public class OldClienteleManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; when this is null, the bindings have been cleared.
   */
  private OldClienteleManagerActivity target;

  @UiThread
  public OldClienteleManagerActivity_ViewBinding(OldClienteleManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldClienteleManagerActivity_ViewBinding(OldClienteleManagerActivity target, View source) {
    this.target = target;

    // The field name differs from the layout id, which is R.id.list; it is the id that has to
    // exist in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up without a type, so any kind of view with this id is accepted.
    target.noGood = Utils.findRequiredView(source, R.id.noGood, "field 'noGood'");
    target.ll_vip_level = Utils.findRequiredViewAsType(source, R.id.ll_vip_level, "field 'll_vip_level'", LinearLayout.class);
    target.ll_vip_type = Utils.findRequiredViewAsType(source, R.id.ll_vip_type, "field 'll_vip_type'", LinearLayout.class);
    target.iv_shar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'iv_shar'", ImageView.class);
    target.ll_add_old_clientele = Utils.findRequiredViewAsType(source, R.id.ll_add_old_clientele, "field 'll_add_old_clientele'", LinearLayout.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_sort_type = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
    target.tv_no_set = Utils.findRequiredViewAsType(source, R.id.tv_no_set, "field 'tv_no_set'", TextView.class);
    target.view_black = Utils.findRequiredView(source, R.id.view_black, "field 'view_black'");
    target.top_rel_right = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'top_rel_right'", RelativeLayout.class);
    target.ll_no_set_vip = Utils.findRequiredViewAsType(source, R.id.ll_no_set_vip, "field 'll_no_set_vip'", LinearLayout.class);
    target.bt_set_level = Utils.findRequiredViewAsType(source, R.id.bt_set_level, "field 'bt_set_level'", Button.class);
    target.iv_pull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'iv_pull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldClienteleManagerActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field reads null, so code running after unbind must not touch
    // these views.
    target.mRecyclerView = null;
    target.noGood = null;
    target.ll_vip_level = null;
    target.ll_vip_type = null;
    target.iv_shar = null;
    target.ll_add_old_clientele = null;
    target.tv_level = null;
    target.tv_sort_type = null;
    target.tv_no_set = null;
    target.view_black = null;
    target.top_rel_right = null;
    target.ll_no_set_vip = null;
    target.bt_set_level = null;
    target.iv_pull = null;
  }
}
