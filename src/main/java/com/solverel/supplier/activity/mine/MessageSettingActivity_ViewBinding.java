/*
 * Binds the @BindView fields of MessageSettingActivity to the views of its layout and clears them on unbind.
 */
package com.solverel.supplier.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind().
   */
  private MessageSettingActivity target;

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // Without an explicit root, the activity's window decor view is the tree searched for the
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has a different type, so binding fails
    // at the first bad view.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.messageSettingListView = Utils.findRequiredViewAsType(source, R.id.message_setting_list_view, "field 'messageSettingListView'", ListView.class);
    target.messageIgnoreView = Utils.findRequiredViewAsType(source, R.id.message_ignore_view, "field 'messageIgnoreView'", LinearLayout.class);
    // The toggle is bound as a ToggleButton; any other view type under this id throws.
    target.tbFive = Utils.findRequiredViewAsType(source, R.id.tb_five, "field 'tbFive'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingActivity target = this.target;
    // Guards against a second unbind(), which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a failure below still leaves the
    // binder marked as unbound.
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity keeps no view references
    // after unbinding.
    target.topBack = null;
    target.imageView = null;
    target.topTitle = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.messageSettingListView = null;
    target.messageIgnoreView = null;
    target.tbFive = null;
  }
}
