// Stand-in for AndroidPicker (cn.qqtheme, not served by any registry): shows the options as a
// single-choice list in an AlertDialog under the title; picking one closes the dialog and calls
// OnOptionPickListener.onOptionPicked(index, item). The style setters only keep their values.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Unlike AndroidPicker, whose OptionPicker shows a scrolling wheel with cancel and confirm buttons
 * and calls onOptionPicked only when confirm is tapped, this picker reports the choice as soon as
 * an item is tapped. Its setCycleDisable and setDividerConfig calls change nothing on screen.
 */
public class OptionPicker {

    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final String[] items;
    private OnOptionPickListener onOptionPickListener;
    private CharSequence titleText = "";
    private int selectedIndex;
    private boolean canceledOnTouchOutside = true;
    private boolean cycleDisable;
    private int backgroundColor;
    private int topBackgroundColor;
    private int topHeight;
    private int topLineColor;
    private int topLineHeight;
    private int titleTextColor;
    private int titleTextSize;
    private int cancelTextColor;
    private int cancelTextSize;
    private int submitTextColor;
    private int submitTextSize;
    private int textColorFocus;
    private int textColorNormal;
    private WheelView.DividerConfig dividerConfig;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setSingleChoiceItems(items, selectedIndex, (d, which) -> {
                    d.dismiss();
                    selectedIndex = which;
                    if (onOptionPickListener != null) {
                        onOptionPickListener.onOptionPicked(which, items[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopHeight(int height) {
        topHeight = height;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int height) {
        topLineHeight = height;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    /** Colours of the selected and of the other items. */
    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }
}
