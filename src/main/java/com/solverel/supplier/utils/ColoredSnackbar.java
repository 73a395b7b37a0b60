/*
 * Gives a Snackbar one of three background colours by kind. Info, warning and alert each pass
 * their colour to colored, which paints the Snackbar's view, makes its action text white and
 * returns the same Snackbar so the caller can chain show().
 */
package com.solverel.supplier.utils;

import android.graphics.Color;
import android.support.design.widget.Snackbar;

/**
 * Tints a Snackbar by kind: info blue, warning orange, alert red; the text stays white.
 */
public class ColoredSnackbar {

    /**
     * Parsed once when the class loads, as ARGB ints.
     */
    private static final int INFO = Color.parseColor("#1E88E5");
    private static final int WARNING = Color.parseColor("#EF6C00");
    private static final int ALERT = Color.parseColor("#D32F2F");

    public static Snackbar info(Snackbar snackbar) {
        return colored(snackbar, INFO);
    }

    public static Snackbar warning(Snackbar snackbar) {
        return colored(snackbar, WARNING);
    }

    public static Snackbar alert(Snackbar snackbar) {
        return colored(snackbar, ALERT);
    }

    private static Snackbar colored(Snackbar snackbar, int color) {
        snackbar.getView().setBackgroundColor(color);
        snackbar.setActionTextColor(Color.WHITE);
        return snackbar;
    }
}
