package com.solverel.supplier.photo.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 图片选择的尺寸工具.
 */
public class Utils {

    /** Columns of every picture grid. */
    public static final int COLUMNS = 3;

    /**
     * Side in pixels of one square cell of a three-column picture grid, the 2dp gaps between the
     * columns taken off: for a 1080px wide screen at density 3, (1080 - 2 * 6) / 3 = 356.
     */
    public static int getImageItemWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int space = (int) (2 * metrics.density);
        return (metrics.widthPixels - space * (COLUMNS - 1)) / COLUMNS;
    }
}
