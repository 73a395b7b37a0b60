/*
 * Connects ChatSearchProductActivity's view fields to the views in its layout and releases them
 * again. The one-argument constructor binds against the window's decor view. The two-argument
 * constructor looks up each id under source, checks its type and assigns the field. unbind clears
 * every field and may run only once.
 */
package com.solverel.supplier.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class ChatSearchProductActivity_ViewBinding implements Unbinder {
  private ChatSearchProductActivity target;

  @UiThread
  public ChatSearchProductActivity_ViewBinding(ChatSearchProductActivity target) {
    // The decor view is the root of the whole window, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSearchProductActivity_ViewBinding(ChatSearchProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or when the view is not
    // the stated class. The quoted field name appears in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", LinearLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.chooseNum = Utils.findRequiredViewAsType(source, R.id.choose_num, "field 'chooseNum'", TextView.class);
    target.chooseProductButton = Utils.findRequiredViewAsType(source, R.id.choose_product_button, "field 'chooseProductButton'", Button.class);
    target.chooseProductBottomView = Utils.findRequiredViewAsType(source, R.id.choose_product_bottom_view, "field 'chooseProductBottomView'", LinearLayout.class);
    target.splitLine = Utils.findRequiredViewAsType(source, R.id.split_line, "field 'splitLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchProductActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.llBack = null;
    target.etSearch = null;
    target.searchBtn = null;
    target.swipeRecyclerView = null;
    target.emptyView = null;
    target.chooseNum = null;
    target.chooseProductButton = null;
    target.chooseProductBottomView = null;
    target.splitLine = null;
  }
}
