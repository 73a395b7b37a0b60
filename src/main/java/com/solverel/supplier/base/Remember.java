/*
 * Keeps one app-wide SharedPreferences in a static field that every put and get uses, so init must
 * run before any of them or the field is null.
 */
package com.solverel.supplier.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file behind static accessors. init binds the file; FastData does that once
 * for the app.
 */
public class Remember {

    private static SharedPreferences preferences;

    protected Remember() {
    }

    public static synchronized Remember init(Context context, String sharedPrefsName) {
        // Uses the application context, so the static field keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        return new Remember();
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }
}
