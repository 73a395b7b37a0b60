/*
 * Binds the @BindView fields of SearchOldClienteleActivity to the views of its layout and clears them on unbind.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

/**
 * Binds four fields of SearchOldClienteleActivity to their layout views, and clears them in
 * unbind.
 */
public class SearchOldClienteleActivity_ViewBinding implements Unbinder {
  private SearchOldClienteleActivity target;

  @UiThread
  public SearchOldClienteleActivity_ViewBinding(SearchOldClienteleActivity target) {
    // Uses the window's decor view as the root in which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOldClienteleActivity_ViewBinding(SearchOldClienteleActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // The RecyclerView field is bound to the view whose id is list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    // This field is looked up as a plain View, with no type check.
    target.noGood = Utils.findRequiredView(source, R.id.noGood, "field 'noGood'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOldClienteleActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.et_search = null;
    target.ll_back = null;
    target.mRecyclerView = null;
    target.noGood = null;
  }
}
