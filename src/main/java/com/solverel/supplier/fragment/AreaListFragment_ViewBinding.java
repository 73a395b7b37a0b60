/*
 * Binds the two ListView fields of an AreaListFragment from a root view and clears them on unbind.
 * The constructor looks up lv_province and lv_city by id. unbind nulls both fields and the target,
 * so it can run only once.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class AreaListFragment_ViewBinding implements Unbinder {
  private AreaListFragment target;

  @UiThread
  public AreaListFragment_ViewBinding(AreaListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a ListView; the quoted text
    // names the field in that error.
    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaListFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProvince = null;
    target.lvCity = null;
  }
}
