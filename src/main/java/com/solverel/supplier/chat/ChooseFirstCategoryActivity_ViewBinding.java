/*
 * Wires the views of ChooseFirstCategoryActivity's layout into the activity's fields and releases
 * them again. The constructor looks each view up by resource id from a root view and stores it on
 * the target. unbind() must run at most once, after binding, and leaves the activity holding no
 * view references.
 */
package com.solverel.supplier.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class ChooseFirstCategoryActivity_ViewBinding implements Unbinder {
  private ChooseFirstCategoryActivity target;

  @UiThread
  public ChooseFirstCategoryActivity_ViewBinding(ChooseFirstCategoryActivity target) {
    // With only an activity given, the window's decor view is the root searched, so every id must
    // be somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFirstCategoryActivity_ViewBinding(ChooseFirstCategoryActivity target, View source) {
    // The target is kept so that unbind() can null the same fields later.
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type; the
    // quoted field name is used only in that failure message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFirstCategoryActivity target = this.target;
    // Clearing the target before nulling fields makes a second unbind() throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.etSearch = null;
    target.swipeRecyclerView = null;
    target.etSearchView = null;
  }
}
