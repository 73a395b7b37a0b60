/*
 * Fills each view field of AddNewActivityActivity by finding its id in a source view and casting
 * it to the field's declared type, then clears the same fields again in unbind. The
 * single-argument constructor uses the activity window's decor view as the source, so the layout
 * must already be set. This is why ButterKnife.bind runs after setContentView in onCreate. Each
 * lookup passes a field description that names the field when the view cannot be found or has the
 * wrong type.
 */
package com.solverel.supplier.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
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

public class AddNewActivityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private AddNewActivityActivity target;

  @UiThread
  public AddNewActivityActivity_ViewBinding(AddNewActivityActivity target) {
    // The decor view contains the whole window content, so every id in the activity's layout can
    // be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewActivityActivity_ViewBinding(AddNewActivityActivity target, View source) {
    this.target = target;

    // Every lookup is required, so any id missing from the layout makes construction fail instead
    // of leaving a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.tvExerviseType = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type, "field 'tvExerviseType'", TextView.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageType'", ImageView.class);
    target.btnExercise = Utils.findRequiredViewAsType(source, R.id.btn_exercise, "field 'btnExercise'", RelativeLayout.class);
    target.editCount = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'editCount'", EditText.class);
    target.editCountNum = Utils.findRequiredViewAsType(source, R.id.edit_count_num, "field 'editCountNum'", TextView.class);
    target.btnExerciseSubmit = Utils.findRequiredViewAsType(source, R.id.btn_exercise_submit, "field 'btnExerciseSubmit'", Button.class);
    target.tvExerciseTypeView = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type_view, "field 'tvExerciseTypeView'", LinearLayout.class);
    target.typeGiveView = Utils.findRequiredViewAsType(source, R.id.type_give_view, "field 'typeGiveView'", LinearLayout.class);
    target.inputOrderNum = Utils.findRequiredViewAsType(source, R.id.input_order_num, "field 'inputOrderNum'", AppCompatEditText.class);
    target.inputReduceNum = Utils.findRequiredViewAsType(source, R.id.input_reduce_num, "field 'inputReduceNum'", AppCompatEditText.class);
    target.typeReduceView = Utils.findRequiredViewAsType(source, R.id.type_reduce_view, "field 'typeReduceView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewActivityActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then each view field is nulled so the activity stops holding
    // its views after unbinding.
    this.target = null;

    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.tvExerviseType = null;
    target.imageType = null;
    target.btnExercise = null;
    target.editCount = null;
    target.editCountNum = null;
    target.btnExerciseSubmit = null;
    target.tvExerciseTypeView = null;
    target.typeGiveView = null;
    target.inputOrderNum = null;
    target.inputReduceNum = null;
    target.typeReduceView = null;
  }
}
