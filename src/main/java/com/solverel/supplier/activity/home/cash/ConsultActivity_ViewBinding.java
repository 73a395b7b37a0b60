/*
 * Binds ConsultActivity's back button and list into its fields and clears them on unbind. Both ids
 * must exist under the source view, otherwise binding throws an IllegalStateException that names
 * the field.
 */
package com.solverel.supplier.activity.home.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ConsultActivity_ViewBinding implements Unbinder {
  private ConsultActivity target;

  @UiThread
  public ConsultActivity_ViewBinding(ConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultActivity_ViewBinding(ConsultActivity target, View source) {
    this.target = target;

    target.top_back = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'top_back'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of running again quietly.
    this.target = null;

    target.top_back = null;
    target.mRecyclerView = null;
  }
}
