package com.solverel.supplier.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.solverel.supplier.SolveRelApplication;
import com.solverel.supplier.base.FastData;

import java.io.IOException;
import java.util.HashMap;

/**
 * Facts about this device.
 */
public class DeviceUtil {

    public static String getIMEI(Activity activity) {
        return imei(activity);
    }

    /**
     * The push alias of the logged-in account: its phone, "_" and the IMEI.
     */
    public static String getPushAlias() {
        return FastData.getString(SharedPreferencesCommon.PHONE, "") + "_" + imei(SolveRelApplication.getInstance());
    }

    /**
     * The IMEI needs READ_PHONE_STATE; without it the device's Android id stands in.
     */
    private static String imei(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (id != null) {
                return id;
            }
        } catch (SecurityException e) {
            Log.d("DeviceUtil", "no phone state permission");
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the app has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) SolveRelApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dpToPx(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The screen width in pixels, for fragments' host screens.
     */
    public static int getWidths(FragmentActivity activity) {
        return getScreenWidth(activity);
    }

    /**
     * The first frame of a video on the network, or null when it cannot be read. It downloads,
     * so it blocks the calling thread.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Log.d("DeviceUtil", "no frame from " + videoUrl, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                Log.d("DeviceUtil", "release", e);
            }
        }
    }
}
