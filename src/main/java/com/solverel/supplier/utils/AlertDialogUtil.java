package com.solverel.supplier.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 提示框: a notice, a confirm question and a one-line text input.
 */
public class AlertDialogUtil {

    /**
     * The text typed into showEdit's box, trimmed, when the user confirms.
     */
    public interface DialogInterFace {
        void textValue(String value);
    }

    /**
     * Runs when the user confirms showText's question.
     */
    public interface SureCallback {
        void sure();
    }

    /**
     * A notice with an OK button.
     */
    public static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * A notice about the product on this screen (e.g. taken off the shelf): OK closes the screen.
     */
    public static void showShop(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * A question with 取消 and 确定; only 确定 runs the callback.
     */
    public static void showText(Context context, String title, String message, final SureCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.sure();
                    }
                })
                .show();
    }

    /**
     * A text box of at most maxLength characters. Type "1" creates something: text is the hint;
     * type "2" edits: text is the current value, filled in.
     */
    public static void showEdit(Activity activity, String type, String title, String text, int maxLength,
                                final DialogInterFace callback) {
        final EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if ("2".equals(type)) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        } else {
            editText.setHint(text);
        }
        FrameLayout container = new FrameLayout(activity);
        int padding = DeviceUtil.dpToPx(activity.getResources(), 20);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(editText);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.textValue(editText.getText().toString().trim());
                    }
                })
                .show();
    }
}
