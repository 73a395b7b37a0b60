/*
 * Binds ChooseProductListActivity's @BindView fields to views in its layout and clears them on
 * unbind. The constructor finds each view by resource id under a root view and assigns it to the
 * matching field. Every id is required, including the list, confirm button, bottom bar, divider,
 * counter and empty view. unbind() may be called only once.
 */
package com.solverel.supplier.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class ChooseProductListActivity_ViewBinding implements Unbinder {
  private ChooseProductListActivity target;

  @UiThread
  public ChooseProductListActivity_ViewBinding(ChooseProductListActivity target) {
    // The activity's window decor view is the root searched, so the ids must be present after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProductListActivity_ViewBinding(ChooseProductListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not the stated class, so a layout
    // change that drops one of these views fails when the screen binds.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
    target.chooseProductButton = Utils.findRequiredViewAsType(source, R.id.choose_product_button, "field 'chooseProductButton'", Button.class);
    target.chooseProductBottomView = Utils.findRequiredViewAsType(source, R.id.choose_product_bottom_view, "field 'chooseProductBottomView'", LinearLayout.class);
    // splitLine is a plain View field, so the untyped lookup is used and no cast check applies.
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.chooseNum = Utils.findRequiredViewAsType(source, R.id.choose_num, "field 'chooseNum'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProductListActivity target = this.target;
    // The target is cleared first, so calling unbind() twice throws rather than touching an
    // unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so code in the activity
    // must not touch them after unbind.
    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.swipeRecyclerView = null;
    target.chooseProductButton = null;
    target.chooseProductBottomView = null;
    target.splitLine = null;
    target.chooseNum = null;
    target.emptyView = null;
  }
}
