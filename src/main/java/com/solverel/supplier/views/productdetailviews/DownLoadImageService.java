/*
 * Fetches an image over HTTP on whatever thread runs it, decodes it to a Bitmap, writes it as a
 * JPEG file and reports back on the activity's UI thread. On success both success callbacks run in
 * order, the file one first and then the bitmap one. Any exception along the way ends in
 * onDownLoadFailed instead, including a response that does not decode.
 */
package com.solverel.supplier.views.productdetailviews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片并保存为文件：在后台线程运行（new Thread(service).start()），结果在主线程回调。
 * The file goes to the app's external Pictures folder, or its internal files folder when there is
 * no external storage.
 */
public class DownLoadImageService implements Runnable {

    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(File file);

        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadFailed();
    }

    private final Activity activity;
    private final String url;
    private final ImageDownLoadCallBack callBack;

    public DownLoadImageService(Activity activity, String url, ImageDownLoadCallBack callBack) {
        this.activity = activity;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts of 10 seconds to connect and 20 seconds to read make a stalled server end
            // in the failure callback instead of holding the thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // decodeStream returns null for data it cannot decode; raising an exception sends that
            // case to the failure callback.
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = activity.getFilesDir();
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // The decoded bitmap is re-encoded at full JPEG quality, whatever format the
                // server sent.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            final Bitmap result = bitmap;
            activity.runOnUiThread(() -> {
                callBack.onDownLoadSuccess(file);
                callBack.onDownLoadSuccess(result);
            });
        } catch (Exception e) {
            activity.runOnUiThread(callBack::onDownLoadFailed);
        } finally {
            // connection stays null only when building the URL or opening it failed, so every
            // opened connection is disconnected.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
