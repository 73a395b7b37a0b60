/*
 * Wraps the Remember store with one named file and typed accessors for the downloaded APK version
 * and the login token. getInstance calls init with the application context and the file name the
 * first time it runs. Later calls return the cached instance.
 */
package com.solverel.supplier.base;

import com.solverel.supplier.SolveRelApplication;

public class FastData extends Remember {

    protected static Remember remember = null;
    private static final String SHARED_PREFS_NAME = "solverel.persistence";   //本地保存信息的文件名
    private static final String DOWNLOAD_APK_VERSION = "download:apk:version";

    private static final String HEADER_TOKEN = "login::header::token";
    private static final String HEADER_IS_LOGIN = "login::check::is:login";

    /**
     * Synchronized so that two threads cannot both see remember as null and run init twice.
     */
    public synchronized static Remember getInstance() {

        if (remember == null) {
            remember = init(SolveRelApplication.getInstance(), SHARED_PREFS_NAME);
        }
        return remember;
    }

    /**
     * 设置下载apk的版本号
     */
    public static void setDownloadApkVersion(String downloadApkVersion) {
        putString(DOWNLOAD_APK_VERSION, downloadApkVersion);
    }

    /**
     * 获取下载apk的版本号
     */
    public static String getDownloadApkVersion() {
        return Remember.getString(DOWNLOAD_APK_VERSION, "");
    }

    public static void putToken(String token) {
        putString(HEADER_TOKEN, token);
    }

    public static String getToken() {
        return getString(HEADER_TOKEN, "");
    }

}
