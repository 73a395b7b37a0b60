/*
 * Connects SearchUncheckedOldClienteleActivity's annotated view fields to views found by id under
 * a root view, and clears them again in unbind.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class SearchUncheckedOldClienteleActivity_ViewBinding implements Unbinder {
  private SearchUncheckedOldClienteleActivity target;

  @UiThread
  public SearchUncheckedOldClienteleActivity_ViewBinding(SearchUncheckedOldClienteleActivity target) {
    // Uses the activity window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUncheckedOldClienteleActivity_ViewBinding(SearchUncheckedOldClienteleActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when the id is missing or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.select_all_unchecked_vip = Utils.findRequiredViewAsType(source, R.id.select_all_unchecked_vip, "field 'select_all_unchecked_vip'", CheckBox.class);
    // noGood is a plain View, so no type cast is needed.
    target.noGood = Utils.findRequiredView(source, R.id.noGood, "field 'noGood'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUncheckedOldClienteleActivity target = this.target;
    // target is nulled before the fields, so a second unbind call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_back = null;
    target.tv_refuse = null;
    target.tv_apply = null;
    target.et_search = null;
    target.select_all_unchecked_vip = null;
    target.noGood = null;
  }
}
