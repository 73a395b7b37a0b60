// Stand-in for the Xiaomi push SDK's logger (not served by any registry): the two calls that
// com.xiaomi.channel.commonutils.file.a makes, written to Android's log.
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class b {
    private static final String TAG = "commonutils";

    public static void a(String msg) {
        Log.w(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
