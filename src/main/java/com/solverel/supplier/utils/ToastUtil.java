/*
 * Shows toasts either with the caller's context or with the application instance, for code that
 * has no screen at hand.
 */
package com.solverel.supplier.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.solverel.supplier.SolveRelApplication;

/**
 * Short toasts, from a screen or from the app.
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(CharSequence text) {
        // Uses the application object as the context.
        show(SolveRelApplication.getInstance(), text);
    }

    public static void show(Activity activity, String text, boolean longTime) {
        // longTime true gives LENGTH_LONG, false gives LENGTH_SHORT.
        Toast.makeText(activity, text, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
