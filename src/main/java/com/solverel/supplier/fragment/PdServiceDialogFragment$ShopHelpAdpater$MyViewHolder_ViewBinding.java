/*
 * Copies the three row views of a service list item from the inflated row into a MyViewHolder, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class PdServiceDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private PdServiceDialogFragment.ShopHelpAdpater.MyViewHolder target;

  @UiThread
  public PdServiceDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding(PdServiceDialogFragment.ShopHelpAdpater.MyViewHolder target,
      View source) {
    // Held so that unbind clears this same holder's fields; a null target marks the bindings as
    // already cleared.
    this.target = target;

    target.imagePdservice = Utils.findRequiredViewAsType(source, R.id.image_pdservice, "field 'imagePdservice'", ImageView.class);
    target.tvPdserviceName = Utils.findRequiredViewAsType(source, R.id.tv_pdservice_name, "field 'tvPdserviceName'", TextView.class);
    target.tvPdserviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_pdservice_info, "field 'tvPdserviceInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdServiceDialogFragment.ShopHelpAdpater.MyViewHolder target = this.target;
    // A second unbind fails here instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePdservice = null;
    target.tvPdserviceName = null;
    target.tvPdserviceInfo = null;
  }
}
