/*
 * Binds the views of a CashBankActivity to its fields and later releases them. The constructor
 * looks up each view by resource ID under a root view and assigns it to the matching field of the
 * target. unbind clears the same fields again. The binding holds the target between these two
 * calls, and unbind may run only once per binding.
 */
package com.solverel.supplier.activity.home.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class CashBankActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared, which
   * unbind uses to reject a second call.
   */
  private CashBankActivity target;

  /**
   * Uses the window's decor view as root, so any view in the whole window can be found; the
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public CashBankActivity_ViewBinding(CashBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source and writes it straight into the target's field; source may be
   * any view that contains all the listed IDs.
   */
  @UiThread
  public CashBankActivity_ViewBinding(CashBankActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another class makes it throw, and the
    // quoted string names the field in that error. The lookups are independent, so their order
    // does not matter, but the first failure stops the rest.
    target.ll_bankaccount_select = Utils.findRequiredViewAsType(source, R.id.ll_bankaccount_select, "field 'll_bankaccount_select'", RelativeLayout.class);
    target.ll_crash_add_IDCard_image_two = Utils.findRequiredViewAsType(source, R.id.ll_crash_add_IDCard_image_two, "field 'll_crash_add_IDCard_image_two'", RelativeLayout.class);
    target.tv_bank_choose = Utils.findRequiredViewAsType(source, R.id.tv_bank_choose, "field 'tv_bank_choose'", TextView.class);
    target.personal_authorize_hint_one = Utils.findRequiredViewAsType(source, R.id.personal_authorize_hint_one, "field 'personal_authorize_hint_one'", TextView.class);
    target.tv_personal_authorize_link = Utils.findRequiredViewAsType(source, R.id.tv_personal_authorize_link, "field 'tv_personal_authorize_link'", TextView.class);
    target.personal_authorize_hint_two = Utils.findRequiredViewAsType(source, R.id.personal_authorize_hint_two, "field 'personal_authorize_hint_two'", TextView.class);
    target.personal_authorize_hint_three = Utils.findRequiredViewAsType(source, R.id.personal_authorize_hint_three, "field 'personal_authorize_hint_three'", TextView.class);
    target.ll_company_IDCard = Utils.findRequiredViewAsType(source, R.id.ll_company_IDCard, "field 'll_company_IDCard'", LinearLayout.class);
    target.ll_person_IDCard = Utils.findRequiredViewAsType(source, R.id.ll_person_IDCard, "field 'll_person_IDCard'", LinearLayout.class);
    target.show_personal_view = Utils.findRequiredViewAsType(source, R.id.show_personal_view, "field 'show_personal_view'", LinearLayout.class);
    target.company_IDCard_img = Utils.findRequiredViewAsType(source, R.id.company_IDCard_img, "field 'company_IDCard_img'", ImageView.class);
    target.person_IDCard_img = Utils.findRequiredViewAsType(source, R.id.person_IDCard_img, "field 'person_IDCard_img'", ImageView.class);
    target.crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.crash_add_attorney_image, "field 'crash_add_attorney_image'", ImageView.class);
    target.del_crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.del_crash_add_attorney_image, "field 'del_crash_add_attorney_image'", ImageView.class);
    target.crash_add_IDCard_image_one = Utils.findRequiredViewAsType(source, R.id.crash_add_IDCard_image_one, "field 'crash_add_IDCard_image_one'", ImageView.class);
    target.crash_add_IDCard_image_two = Utils.findRequiredViewAsType(source, R.id.crash_add_IDCard_image_two, "field 'crash_add_IDCard_image_two'", ImageView.class);
    target.del_crash_add_IDCard_image_two = Utils.findRequiredViewAsType(source, R.id.del_crash_add_IDCard_image_two, "field 'del_crash_add_IDCard_image_two'", ImageView.class);
    target.del_crash_add_IDCard_image_one = Utils.findRequiredViewAsType(source, R.id.del_crash_add_IDCard_image_one, "field 'del_crash_add_IDCard_image_one'", ImageView.class);
    target.et_fill_banknumber = Utils.findRequiredViewAsType(source, R.id.et_fill_banknumber, "field 'et_fill_banknumber'", EditText.class);
    target.et_fill_companyname = Utils.findRequiredViewAsType(source, R.id.et_fill_companyname, "field 'et_fill_companyname'", EditText.class);
    target.tixian_sure_btn = Utils.findRequiredViewAsType(source, R.id.tixian_sure_btn, "field 'tixian_sure_btn'", Button.class);
    // Bound as a plain View with no class check, so a view of any type with this ID is accepted.
    target.ll_tixian_bank = Utils.findRequiredView(source, R.id.ll_tixian_bank, "field 'll_tixian_bank'");
    // The lookup goes by the resource ID, and the quoted name only labels errors, so the field
    // name and the ID may differ as they do here.
    target.crashAddAttorneyRecyclerview = Utils.findRequiredViewAsType(source, R.id.crash_add_attorney_recyclerview, "field 'crashAddAttorneyRecyclerview'", RecyclerView.class);
    target.cashAddIDCardReccyclerview = Utils.findRequiredViewAsType(source, R.id.crash_add_IDCard_reccyclerview, "field 'cashAddIDCardReccyclerview'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call through, because this is where the fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashBankActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects every later call.
    this.target = null;

    // Drops every view reference set in the constructor; the activity's fields read null after
    // release.
    target.ll_bankaccount_select = null;
    target.ll_crash_add_IDCard_image_two = null;
    target.tv_bank_choose = null;
    target.personal_authorize_hint_one = null;
    target.tv_personal_authorize_link = null;
    target.personal_authorize_hint_two = null;
    target.personal_authorize_hint_three = null;
    target.ll_company_IDCard = null;
    target.ll_person_IDCard = null;
    target.show_personal_view = null;
    target.company_IDCard_img = null;
    target.person_IDCard_img = null;
    target.crash_add_attorney_image = null;
    target.del_crash_add_attorney_image = null;
    target.crash_add_IDCard_image_one = null;
    target.crash_add_IDCard_image_two = null;
    target.del_crash_add_IDCard_image_two = null;
    target.del_crash_add_IDCard_image_one = null;
    target.et_fill_banknumber = null;
    target.et_fill_companyname = null;
    target.tixian_sure_btn = null;
    target.ll_tixian_bank = null;
    target.crashAddAttorneyRecyclerview = null;
    target.cashAddIDCardReccyclerview = null;
  }
}
