/*
 * Keeps the running Application in a static field for global access, and touches the FastData
 * singleton at start-up so the preference store is open before any screen reads it.
 */
package com.solverel.supplier;

import android.app.Application;
import android.content.pm.PackageManager;

import com.solverel.supplier.base.FastData;

/**
 * The app: opens the preference store on start and tells its version.
 */
public class SolveRelApplication extends Application {

    /**
     * Null until onCreate runs, then set once per process.
     */
    private static SolveRelApplication instance;

    public static SolveRelApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FastData.getInstance();
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for "version unknown" when the package lookup fails.
            return "";
        }
    }
}
