/*
 * Binds the title, labels, two ImageView toggles, two EditText inputs and the save button of
 * OldClienteleSettingActivity from a root view, and nulls them all on unbind. The one-argument
 * constructor takes the root from the window's decor view, so the layout must already be set. Each
 * lookup casts the found view to the field's declared type, and a missing id or wrong type fails
 * with the quoted field name.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class OldClienteleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means this binding has already been released.
   */
  private OldClienteleSettingActivity target;

  @UiThread
  public OldClienteleSettingActivity_ViewBinding(OldClienteleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldClienteleSettingActivity_ViewBinding(OldClienteleSettingActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_message_money = Utils.findRequiredViewAsType(source, R.id.tv_message_money, "field 'tv_message_money'", TextView.class);
    target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
    // tb_money and tb_num are bound as ImageView, so their layout views must be ImageViews or
    // subclasses of it.
    target.tb_money = Utils.findRequiredViewAsType(source, R.id.tb_money, "field 'tb_money'", ImageView.class);
    target.tb_num = Utils.findRequiredViewAsType(source, R.id.tb_num, "field 'tb_num'", ImageView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldClienteleSettingActivity target = this.target;
    // Unbinding a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on each view; after this every one of them
    // reads null.
    target.topTitle = null;
    target.topRight = null;
    target.tv_level = null;
    target.tv_message_money = null;
    target.tv_message_num = null;
    target.tb_money = null;
    target.tb_num = null;
    target.et_money = null;
    target.et_num = null;
    target.bt_save = null;
  }
}
