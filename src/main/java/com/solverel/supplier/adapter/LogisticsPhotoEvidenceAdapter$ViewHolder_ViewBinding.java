/*
 * Binds the four image views of one photo cell to the fields of
 * LogisticsPhotoEvidenceAdapter.ViewHolder, and clears them again on unbind. A second unbind
 * throws because target is already null.
 */
package com.solverel.supplier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class LogisticsPhotoEvidenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsPhotoEvidenceAdapter.ViewHolder target;

  @UiThread
  public LogisticsPhotoEvidenceAdapter$ViewHolder_ViewBinding(
      LogisticsPhotoEvidenceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing or the view has another type, naming the field
    // in the message.
    target.addItemGridaImage = Utils.findRequiredViewAsType(source, R.id.add_item_grida_image, "field 'addItemGridaImage'", ImageView.class);
    target.setFirstPic = Utils.findRequiredViewAsType(source, R.id.set_first_pic, "field 'setFirstPic'", ImageView.class);
    target.mainPicHint = Utils.findRequiredViewAsType(source, R.id.main_pic_hint, "field 'mainPicHint'", AppCompatImageView.class);
    target.delItemGridaImage = Utils.findRequiredViewAsType(source, R.id.del_item_grida_image, "field 'delItemGridaImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsPhotoEvidenceAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a holder that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the cell's views be released together with the holder.
    target.addItemGridaImage = null;
    target.setFirstPic = null;
    target.mainPicHint = null;
    target.delItemGridaImage = null;
  }
}
