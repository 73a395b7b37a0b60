package com.solverel.supplier.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One modal spinner for the whole app: showDialog opens it over a screen, hide closes it.
 */
public class LoadingDialog {

    private static Dialog dialog;

    public static void showDialog(Context context) {
        hide();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
