package com.solverel.supplier.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.solverel.supplier.SolveRelApplication;
import com.solverel.supplier.base.FastData;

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
}
