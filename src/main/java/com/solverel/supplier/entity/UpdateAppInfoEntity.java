/*
 * Keeps the app-update state in one process-wide instance: version code and name, a forced flag,
 * memo, download address, local folder and file names, the server version and a need-update flag.
 * getInstance creates that instance lazily, and callers share and change the same object through
 * its setters.
 */
package com.solverel.supplier.entity;

import android.os.Environment;

public class UpdateAppInfoEntity {

    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile UpdateAppInfoEntity updateAppInfoEntity = null;
    private String versionCode;
    private String versionName = "1.0";//版本名称
    private int isForced = 0;//是否强制升级
    private String memo;//更新内容
    private String downloadURL = "http://downloads.example/apk/storeSupply/storeSupply.apk";//下载URL

    /**
     * Computed once, when the singleton is constructed, from the external storage directory plus
     * /download.
     */
    private String parentFilePath = Environment.getExternalStorageDirectory() + "/download";

    /**
     * Bare file names with no setters; only the getters expose them.
     */
    private String filePath = "SolveRelSupplier.apk";
    private String fileCopyPath = "SolveRelSupplierCopy.apk";

    private boolean isNeedUpdate = false;

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    /**
     * Public and also exposed through a getter and setter, so it can be changed either way.
     */
    public String serverVersion = "";//服务端版本

    public static UpdateAppInfoEntity getInstance() {
        if (updateAppInfoEntity == null) {
            synchronized (UpdateAppInfoEntity.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (updateAppInfoEntity == null) {
                    updateAppInfoEntity = new UpdateAppInfoEntity();
                }
            }
        }
        return updateAppInfoEntity;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getIsForced() {
        return isForced;
    }

    public void setIsForced(int isForced) {
        this.isForced = isForced;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getParentFilePath() {
        return parentFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileCopyPath() {
        return fileCopyPath;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }
}
