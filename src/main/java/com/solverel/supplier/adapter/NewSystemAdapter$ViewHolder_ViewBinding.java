/*
 * Binds the six view fields of a NewSystemAdapter.ViewHolder and later releases them. The
 * constructor looks up each view by id in the row view and stores it on the holder. unbind clears
 * all six fields and may run only once per binding.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class NewSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewSystemAdapter.ViewHolder target;

  @UiThread
  public NewSystemAdapter$ViewHolder_ViewBinding(NewSystemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.btnNewsSysTime = Utils.findRequiredViewAsType(source, R.id.btn_newsys_time, "field 'btnNewsSysTime'", Button.class);
    target.tvNewsSysName = Utils.findRequiredViewAsType(source, R.id.tv_newsys_name, "field 'tvNewsSysName'", TextView.class);
    target.tvNewSysDate = Utils.findRequiredViewAsType(source, R.id.tv_newsys_date, "field 'tvNewSysDate'", TextView.class);
    target.imageNewsSysPic = Utils.findRequiredViewAsType(source, R.id.image_newsys_pic, "field 'imageNewsSysPic'", ImageView.class);
    target.tvNewsSysInfo = Utils.findRequiredViewAsType(source, R.id.tv_newsys_info, "field 'tvNewsSysInfo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSystemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call to unbind fail at the check above.
    this.target = null;

    // After this, the holder no longer references its views, and reading any of these fields gives
    // null.
    target.btnNewsSysTime = null;
    target.tvNewsSysName = null;
    target.tvNewSysDate = null;
    target.imageNewsSysPic = null;
    target.tvNewsSysInfo = null;
    target.llItem = null;
  }
}
