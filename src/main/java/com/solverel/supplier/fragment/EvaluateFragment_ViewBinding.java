/*
 * Binds the @BindView fields of EvaluateFragment to the views of its layout and clears them on unbind.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.TStatusView;

/**
 * Binds the two views in the constructor; unbind clears them and may be called only once.
 */
public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // surfaces at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tStatusView = Utils.findRequiredViewAsType(source, R.id.t_status_view, "field 'tStatusView'", TStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind throw.
    this.target = null;

    target.recyclerview = null;
    target.tStatusView = null;
  }
}
