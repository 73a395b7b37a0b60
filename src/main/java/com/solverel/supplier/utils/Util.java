package com.solverel.supplier.utils;

import android.app.Activity;
import android.widget.TextView;

import com.solverel.supplier.R;

import java.util.regex.Pattern;

/**
 * Screen and input helpers.
 */
public class Util {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Shows the title in the screen's title bar (the top_title view).
     */
    public static void setTitleCompat(Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.top_title)).setText(title);
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
