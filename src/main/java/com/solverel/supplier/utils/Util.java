package com.solverel.supplier.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hyphenate.easeui.EaseConstant;
import com.solverel.supplier.R;
import com.solverel.supplier.chat.ChatActivity;
import com.solverel.supplier.fragment.DialogImageEvaluateFragment;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Screen and input helpers.
 */
public class Util {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
    private static final Pattern CHAR = Pattern.compile("^[a-zA-Z]+$");

    /**
     * Shows the title in the screen's title bar (the top_title view).
     */
    public static void setTitleCompat(Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.top_title)).setText(title);
    }

    /**
     * The title bar's back button (top_back) closes the screen.
     */
    public static void setTopLeftClick(final Activity activity) {
        activity.findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Only digits, at least one.
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /**
     * Only Latin letters, at least one.
     */
    public static boolean isChar(String text) {
        return text != null && CHAR.matcher(text).matches();
    }

    /**
     * True when the text is clean: it holds only letters (Chinese included), digits and spaces.
     * Callers reject the input when this returns false.
     */
    public static boolean hasOnlyAllowedChars(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the parts as they are, with no separator; a null part adds nothing.
     * For example ("详细地址:", "广东省", "深圳市", "南山区", "科技园") gives "详细地址:广东省深圳市南山区科技园".
     */
    public static String concatString(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * String.format with one argument, e.g. ("¥%s", "12.5") gives "¥12.5".
     */
    public static String formatString(String format, String value) {
        return String.format(format, value);
    }

    /**
     * The price rounded half-up to two decimals.
     */
    public static double formatPrice(double price) {
        return new BigDecimal(Double.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The price as text with exactly two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatPriceString(double price) {
        return String.format(Locale.US, "%.2f", formatPrice(price));
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWifi(Activity activity) {
        NetworkInfo info = activeNetwork(activity);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when the active network is mobile data.
     */
    public static boolean isMobile(Activity activity) {
        NetworkInfo info = activeNetwork(activity);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    /**
     * Closes the soft keyboard of the screen the context belongs to.
     */
    public static void hideSoftKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            View view = focus != null ? focus : ((Activity) context).getWindow().getDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * How far a list with a LinearLayoutManager has scrolled, in pixels, assuming rows as tall as
     * the first visible one.
     */
    public static int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisible = layoutManager.findViewByPosition(position);
        if (firstVisible == null) {
            return 0;
        }
        return position * firstVisible.getHeight() - firstVisible.getTop();
    }

    /**
     * Asks for the camera and storage, which the photo pickers of the screen need.
     */
    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Opens the full-screen image pager over the URLs, at the given position.
     */
    public static void showFullScreenDialog(Activity activity, int position, List<String> urls) {
        DialogImageEvaluateFragment dialog = new DialogImageEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        dialog.setArguments(bundle);
        dialog.setPictures(urls);
        dialog.show(activity.getFragmentManager(), "fullScreenImages");
    }

    /**
     * Chat with the given account: opens the chat screen with that conversation.
     */
    public static void loginEaseChat(Activity activity, String id) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra(EaseConstant.EXTRA_USER_ID, id));
    }
}
