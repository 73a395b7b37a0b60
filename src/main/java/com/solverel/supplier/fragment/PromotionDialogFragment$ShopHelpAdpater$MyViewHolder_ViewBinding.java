/*
 * Generated ButterKnife binding for a promotion row holder. It assigns the holder's two TextViews
 * from the row view by id and nulls them on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class PromotionDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private PromotionDialogFragment.ShopHelpAdpater.MyViewHolder target;

  @UiThread
  public PromotionDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding(PromotionDialogFragment.ShopHelpAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present as TextViews in the inflated row; otherwise the lookup throws while
    // the holder is being created.
    target.imagePdservice = Utils.findRequiredViewAsType(source, R.id.image_pdservice, "field 'imagePdservice'", TextView.class);
    target.tvPdserviceName = Utils.findRequiredViewAsType(source, R.id.tv_pdservice_name, "field 'tvPdserviceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDialogFragment.ShopHelpAdpater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePdservice = null;
    target.tvPdserviceName = null;
  }
}
