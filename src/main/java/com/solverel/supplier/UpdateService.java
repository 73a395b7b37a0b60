/*
 * Downloads an update APK on a background thread each time the service is started. The URL, folder
 * and file names come from the shared UpdateAppInfoEntity singleton that the update check fills
 * in. The body is streamed to one file name, copied to a second name, the downloaded version is
 * stored in FastData, and the install dialog is opened. The service then stops itself, whether or
 * not the download worked. The pending OkHttp call is kept in a field so that onDestroy, reached
 * through stopSelf or a CloseServiceEvent, can cancel it.
 */
package com.solverel.supplier;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solverel.supplier.activity.DialogActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.entity.UpdateAppInfoEntity;
import com.solverel.supplier.events.CloseServiceEvent;
import com.solverel.supplier.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 下载新版本 APK：下载到 getFilePath()，完成后复制为 getFileCopyPath()（安装页只认这个文件），
 * 记下已下载的版本号，打开安装对话框（DialogActivity.FROMUPDATESERVICE）后停止。
 * 收到 CloseServiceEvent 时取消下载并停止。
 */
public class UpdateService extends Service {
    private static final String TAG = "UpdateService";
    /**
     * The latest download call; onDestroy cancels it, so stopping the service mid-download aborts
     * the transfer.
     */
    private Call call;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateAppInfoEntity info = UpdateAppInfoEntity.getInstance();
        Call download = new OkHttpClient().newCall(new Request.Builder().url(info.getDownloadURL()).build());
        call = download;
        // The blocking execute() must run off the main thread, hence the plain worker thread.
        new Thread(() -> {
            try {
                File dir = new File(info.getParentFilePath());
                // The result of mkdirs is not checked; if the folder cannot be made, opening the
                // file below fails with an IOException and takes the logging path.
                dir.mkdirs();
                File apk = new File(dir, info.getFilePath());
                try (Response response = download.execute()) {
                    // A non-2xx status is turned into an IOException so it is logged like a
                    // network error and no file is copied or recorded.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    try (BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                        sink.writeAll(response.body().source());
                    }
                }
                // The copy is made only after the whole body has been written, so the copy name
                // appears on disk only for a finished download.
                try (Source source = Okio.source(apk);
                     BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, info.getFileCopyPath())))) {
                    sink.writeAll(source);
                }
                // Recording the version lets the next update check find this copy and offer
                // installation instead of downloading again.
                FastData.setDownloadApkVersion(info.getServerVersion());
                DialogActivity.open(this, DialogActivity.FROMUPDATESERVICE);
            } catch (IOException e) {
                Log.e(TAG, "download failed: " + info.getDownloadURL(), e);
            }
            // Runs after both success and failure, so each start command makes a single download
            // attempt and then stops the service.
            stopSelf();
        }).start();
        // If the process is killed, the system does not restart the service to retry.
        return START_NOT_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseServiceEvent event) {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
