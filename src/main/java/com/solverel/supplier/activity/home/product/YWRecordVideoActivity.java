/*
 * Sends the user to the system camera to record a video and reads the returned clip's path and
 * duration from the media store. It appends the result to the static list in
 * AddNewProductActivity. Whatever the outcome, the screen finishes after the camera returns, or at
 * once when no camera app exists.
 */
package com.solverel.supplier.activity.home.product;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.solverel.supplier.entity.VideoDataEntity;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ToastUtil;

/**
 * 录制商品视频：交给系统相机录制，录好的视频（路径、时长秒数、status "0"）加入
 * AddNewProductActivity.videoList，返回后由该页面 onResume 刷新。取消时直接关闭。
 */
public class YWRecordVideoActivity extends BasePresenterActivity {
    /**
     * Request code that onActivityResult matches, so results from other requests are ignored.
     */
    private static final int RECORD_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建时相机已经打开过，不再重复启动
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Without a handler, startActivityForResult would throw ActivityNotFoundException, so
            // the user gets a toast and the screen closes instead.
            if (intent.resolveActivity(getPackageManager()) == null) {
                ToastUtil.show(this, "没有可用的相机应用");
                finish();
                return;
            }
            startActivityForResult(intent, RECORD_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A video is added only when all four checks hold; a cancel, an unknown request or an
        // empty result adds nothing but still reaches finish().
        if (requestCode == RECORD_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addVideo(data.getData());
        }
        finish();
    }

    /**
     * 从媒体库取视频文件路径和时长（毫秒，换算为秒）。
     */
    private void addVideo(Uri uri) {
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // try-with-resources closes the cursor; query can return null, which the next check guards
        // and which try-with-resources skips when closing.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, null)) {
            // Column 0 is DATA because of the order in columns; a row with no path is skipped.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                VideoDataEntity video = new VideoDataEntity();
                video.videoPath = cursor.getString(0);
                // The video file itself stands as the cover path.
                video.coverPath = video.videoPath;
                // Duration is in milliseconds and integer division truncates: 12500 ms gives "12".
                video.videoDuration = String.valueOf(cursor.getLong(1) / 1000);
                video.status = "0";
                AddNewProductActivity.videoList.add(video);
            }
        }
    }
}
