/*
 * Implements ButterKnife's Unbinder for MessageMoreView. It fills the view's message-icon and
 * red-dot image fields by id from a source view, and clears them again on unbind.
 */
package com.solverel.supplier.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class MessageMoreView_ViewBinding implements Unbinder {
  private MessageMoreView target;

  @UiThread
  public MessageMoreView_ViewBinding(MessageMoreView target) {
    // With one argument, the view itself is the root searched for both ids.
    this(target, target);
  }

  @UiThread
  public MessageMoreView_ViewBinding(MessageMoreView target, View source) {
    this.target = target;

    // This lookup throws if either id is missing under the source or is not an AppCompatImageView.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", AppCompatImageView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMoreView target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.ivRedDot = null;
  }
}
