/*
 * Binds the @BindView fields of CashPasswordFragment to the views of its layout and clears them on unbind.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

/**
 * Created against the fragment's root view; unbind must be called only once, since a second call
 * throws.
 */
public class CashPasswordFragment_ViewBinding implements Unbinder {
  private CashPasswordFragment target;

  @UiThread
  public CashPasswordFragment_ViewBinding(CashPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the expected type; the quoted field name appears in that error.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.dialogCashNum = Utils.findRequiredViewAsType(source, R.id.dialog_cash_num, "field 'dialogCashNum'", TextView.class);
    target.cashPasswordEditText = Utils.findRequiredViewAsType(source, R.id.cash_password_edit_text, "field 'cashPasswordEditText'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to its old views after they are gone.
    target.cancel = null;
    target.sure = null;
    target.dialogCashNum = null;
    target.cashPasswordEditText = null;
  }
}
