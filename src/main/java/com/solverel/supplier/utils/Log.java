/*
 * Pass-through to android.util.Log at debug, info and error levels, so the app's logging runs
 * through one class; each method forwards its tag, message and optional throwable unchanged.
 */
package com.solverel.supplier.utils;

/**
 * The app's log calls, handed to Android's log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        android.util.Log.d(tag, msg, throwable);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        android.util.Log.e(tag, msg, throwable);
    }
}
