/*
 * Fills each @BindView field of OldClienteleActivity by finding its id under a root view and
 * casting it to the field's type, and clears all those fields on unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so it only finds views once
 * setContentView has run. For every field, the lookup is findRequiredViewAsType, whose string
 * argument names the field in the error it raises when the id is absent or the view has a
 * different type.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class OldClienteleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as already cleared.
   */
  private OldClienteleActivity target;

  @UiThread
  public OldClienteleActivity_ViewBinding(OldClienteleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldClienteleActivity_ViewBinding(OldClienteleActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ll_old_clientele = Utils.findRequiredViewAsType(source, R.id.ll_old_clientele, "field 'll_old_clientele'", LinearLayout.class);
    target.ll_old_clientele_set = Utils.findRequiredViewAsType(source, R.id.ll_old_clientele_set, "field 'll_old_clientele_set'", LinearLayout.class);
    target.ll_uncheck = Utils.findRequiredViewAsType(source, R.id.ll_uncheck, "field 'll_uncheck'", LinearLayout.class);
    target.ll_level_list = Utils.findRequiredViewAsType(source, R.id.ll_level_list, "field 'll_level_list'", LinearLayout.class);
    target.iv_Set = Utils.findRequiredViewAsType(source, R.id.iv_Set, "field 'iv_Set'", ImageView.class);
    target.lv_level_set = Utils.findRequiredViewAsType(source, R.id.lv_level_set, "field 'lv_level_set'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldClienteleActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears each view field on the activity so it
    // no longer points at those views.
    this.target = null;

    target.topTitle = null;
    target.topRight = null;
    target.tv_number = null;
    target.ll_old_clientele = null;
    target.ll_old_clientele_set = null;
    target.ll_uncheck = null;
    target.ll_level_list = null;
    target.iv_Set = null;
    target.lv_level_set = null;
  }
}
