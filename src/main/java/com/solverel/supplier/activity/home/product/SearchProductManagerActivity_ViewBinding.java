/*
 * Binds the activity's three view fields to views found by id, and clears them again on unbind.
 */
package com.solverel.supplier.activity.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class SearchProductManagerActivity_ViewBinding implements Unbinder {
  private SearchProductManagerActivity target;

  @UiThread
  public SearchProductManagerActivity_ViewBinding(SearchProductManagerActivity target) {
    // With no source view given, the lookups search the activity's whole window, starting from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductManagerActivity_ViewBinding(SearchProductManagerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductManagerActivity target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etSearch = null;
    target.searchBtn = null;
  }
}
