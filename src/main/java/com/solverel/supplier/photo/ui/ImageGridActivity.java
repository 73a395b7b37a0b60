/*
 * Runs the picker screen in three stages: loading the device's pictures on an io thread into
 * images, collecting the user's choice in selected, and then either cropping or returning it. Both
 * lists are activity state shared with GridAdapter, which offsets every position by one for the
 * camera cell, so images.get(position - 1) is the picture at a grid position. Permission checks
 * gate both loading and the camera, and their answers resume the work in
 * onRequestPermissionsResult. The photo file is kept across recreation through
 * onSaveInstanceState, so the camera's answer can still be matched to it.
 */
package com.solverel.supplier.photo.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solverel.supplier.R;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.events.HeadImagePathEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.util.Utils;
import com.solverel.supplier.photo.view.CropImageView;
import com.solverel.supplier.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择图片: the device's pictures, newest first, in a grid whose first cell takes a photo. The
 * options come from ImagePicker; with the "TAKE" extra the camera opens at once. A single picture
 * goes through the crop frame when ImagePicker.isCropNeeded(); a single picture picked with the
 * circle style (the head picture) is also posted as HeadImagePathEvent. The pictures return as
 * ImagePicker.EXTRA_RESULT_ITEMS with result code ImagePicker.RESULT_CODE_ITEMS; leaving without a
 * choice returns no data.
 */
public class ImageGridActivity extends BasePresenterActivity {

    /** FileProvider authority the camera writes through on Android 7 and later. */
    public static final String AUTHORITY = "com.solverel.supplier.fileProvider";

    /**
     * Request codes tell the camera's answer and the two permission prompts apart;
     * onRequestPermissionsResult tests only for REQUEST_PERMISSION_ALBUM, so any other code there
     * is treated as the camera.
     */
    private static final int REQUEST_TAKE = 1001;
    private static final int REQUEST_PERMISSION_ALBUM = 1;
    private static final int REQUEST_PERMISSION_CAMERA = 2;
    /**
     * Bundle key under which takeImageFile survives recreation while the camera app is in front.
     */
    private static final String STATE_TAKE_FILE = "takeImageFile";
    /** Longest side a picture is decoded to for cropping. */
    private static final int CROP_MAX_SIDE = 2048;

    /**
     * This is the shared instance and its options are read on each call, so a change made by
     * another screen while this one is open takes effect on the next read.
     */
    private ImagePicker picker;
    private boolean takeDirectly;
    /**
     * Set by takePicture before the camera starts and read in onActivityResult; null means no
     * photo was started or the saved state held none.
     */
    private File takeImageFile;
    /**
     * All pictures from the media store, newest first; grid position p shows images.get(p - 1).
     */
    private final List<ImageItem> images = new ArrayList<>();
    /**
     * The chosen pictures in click order; contains and remove match by identity, as ImageItem
     * declares no equals.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    /**
     * Side length in pixels of each square cell, used for the cell height and the thumbnail load
     * size.
     */
    private int itemSize;

    private TextView doneView;
    private TextView emptyView;
    private View cropLayout;
    private CropImageView cropImageView;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        picker = ImagePicker.getInstance();
        // In camera mode the grid is still built but no pictures are loaded into it.
        takeDirectly = getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false);
        itemSize = Utils.getImageItemWidth(this);

        TextView titleView = findViewById(R.id.tv_image_grid_title);
        titleView.setText(takeDirectly ? "拍照" : "选择图片");
        findViewById(R.id.tv_image_grid_back).setOnClickListener(v -> onBackPressed());
        doneView = findViewById(R.id.tv_image_grid_done);
        doneView.setOnClickListener(v -> onDone());
        emptyView = findViewById(R.id.tv_image_grid_empty);
        cropLayout = findViewById(R.id.ll_image_crop);
        cropImageView = findViewById(R.id.cv_image_crop);
        findViewById(R.id.tv_image_crop_cancel).setOnClickListener(v -> cancelCrop());
        findViewById(R.id.tv_image_crop_ok).setOnClickListener(v -> saveCrop());

        GridView gridView = findViewById(R.id.gv_image_grid);
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                openCamera();
            } else {
                onImageClick(images.get(position - 1));
            }
        });
        // Sets the done button up before any click: hidden in single mode, disabled at 0 of the
        // limit in multi mode.
        updateDone();

        // Restored before the camera branch, so onActivityResult after recreation still knows the
        // file the camera wrote.
        if (savedInstanceState != null) {
            takeImageFile = (File) savedInstanceState.getSerializable(STATE_TAKE_FILE);
        }
        if (takeDirectly) {
            // A recreated screen is already waiting for the camera's answer.
            if (savedInstanceState == null) {
                openCamera();
            }
        } else if (ensurePermissions(REQUEST_PERMISSION_ALBUM, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Runs only when both storage permissions are already held; otherwise loading resumes
            // from onRequestPermissionsResult.
            loadImages();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this the file would be lost if the system destroys the screen while the camera
        // runs, and the photo would be ignored on return.
        outState.putSerializable(STATE_TAKE_FILE, takeImageFile);
    }

    /** True if all are granted; otherwise asks for them and answers in onRequestPermissionsResult. */
    private boolean ensurePermissions(int requestCode, String... permissions) {
        // Requests the whole array as soon as one is missing, so the prompt's answer covers every
        // permission in the set.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the prompt is interrupted, counts as denied; otherwise every
        // entry must be granted, so granted plus denied gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (requestCode == REQUEST_PERMISSION_ALBUM) {
                loadImages();
            } else {
                // Any code other than the album one is treated as the camera request.
                takePicture();
            }
        } else {
            ToastUtil.show(this, requestCode == REQUEST_PERMISSION_ALBUM ? "没有读取相册的权限" : "没有使用相机的权限");
            // Without the album (or, in camera mode, the camera) there is nothing left to do here.
            if (requestCode == REQUEST_PERMISSION_ALBUM || takeDirectly) {
                finish();
            }
        }
    }

    private void loadImages() {
        // The query runs on an io thread and the list is swapped in on the main thread, where the
        // adapter reads it.
        addDisposable(Single.fromCallable(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Clearing first makes a second load replace the list rather than append to
                    // it.
                    images.clear();
                    images.addAll(list);
                    emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                }, throwable -> ToastUtil.show(this, "读取相册失败")));
    }

    private List<ImageItem> queryImages() {
        List<ImageItem> list = new ArrayList<>();
        // Only the file path column is read, zero-byte entries are filtered out, and the most
        // recently added come first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The resolver answers null when the media provider is unavailable.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column asked for.
                list.add(newItem(cursor.getString(0)));
            }
        } finally {
            // Closed in finally, so a failing row read still releases the cursor before the error
            // reaches the subscriber.
            cursor.close();
        }
        return list;
    }

    private static ImageItem newItem(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        // Every picture from this screen, whether from the album, the camera or the crop, is
        // marked new and carries its local path.
        item.status = Constant.NEWGOODSPHOTO;
        return item;
    }

    private void onImageClick(ImageItem item) {
        // Single mode replaces any earlier choice and finishes at once, going through the crop
        // when the options ask for it.
        if (!picker.isMultiMode()) {
            selected.clear();
            selected.add(item);
            onDone();
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            ToastUtil.show(this, "最多选择" + picker.getSelectLimit() + "张图片");
            return;
        } else {
            selected.add(item);
        }
        updateDone();
        // Redraws every cell so the checks and masks match selected.
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        if (picker.isMultiMode()) {
            doneView.setVisibility(View.VISIBLE);
            // Shows count over limit, for example 3/9, and stays disabled until one picture is
            // chosen.
            doneView.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
            doneView.setEnabled(!selected.isEmpty());
        } else {
            doneView.setVisibility(View.GONE);
        }
    }

    /** A single picture is cropped first when the options ask for it; otherwise all return. */
    private void onDone() {
        // Crop applies only to exactly one picture; with several chosen, all return as they are.
        if (picker.isCropNeeded() && selected.size() == 1) {
            startCrop(selected.get(0));
        } else {
            finishWithResult();
        }
    }

    /** The circle style is only used for the head picture, whose screen waits for the event. */
    private void finishWithResult() {
        if (picker.getStyle() == CropImageView.Style.CIRCLE && selected.size() == 1) {
            // Carries whatever path selected holds: the cropped file after saveCrop, the original
            // picture otherwise.
            EventBus.getDefault().post(new HeadImagePathEvent(selected.get(0).path));
        }
        Intent data = new Intent();
        // A copy, so later changes to selected cannot alter the returned list.
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(selected));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private void openCamera() {
        // In multi mode a photo counts toward the limit like a grid pick, so the camera is refused
        // once the limit is reached.
        if (picker.isMultiMode() && selected.size() >= picker.getSelectLimit()) {
            ToastUtil.show(this, "最多选择" + picker.getSelectLimit() + "张图片");
            return;
        }
        if (ensurePermissions(REQUEST_PERMISSION_CAMERA, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            takePicture();
        }
    }

    /** The camera writes into DCIM/camera, through the FileProvider on Android 7 and later. */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the capture intent there is nothing to show in camera mode, so the
        // screen closes.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.show(this, "没有可用的相机");
            if (takeDirectly) {
                finish();
            }
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/camera");
        folder.mkdirs();
        // Names the file from the current time down to the second, in the pattern yyyyMMdd_HHmmss.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        takeImageFile = new File(folder, "IMG_" + name + ".jpg");
        Uri uri;
        // From Android 7 a file URI may not be handed to another app, so the camera gets a content
        // URI from the FileProvider and is granted read and write on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, AUTHORITY, takeImageFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(takeImageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled here; other results go no further than the base class
        // call above.
        if (requestCode != REQUEST_TAKE) {
            return;
        }
        if (resultCode == RESULT_OK && takeImageFile != null) {
            // Lets the new photo show up in the album.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(takeImageFile)));
            // The photo joins any earlier choices; onDone then crops it if it is the only one and
            // the options ask for a crop.
            selected.add(newItem(takeImageFile.getAbsolutePath()));
            onDone();
        } else if (takeDirectly) {
            finish();
        }
    }

    private void startCrop(ImageItem item) {
        Bitmap bitmap = decodeForCrop(item.path);
        if (bitmap == null) {
            ToastUtil.show(this, "图片无法打开");
            // With no bitmap there is nothing to crop, so the cancel path is taken: closing in
            // camera mode, back to the grid otherwise.
            cancelCrop();
            return;
        }
        // Frame shape and size come from the shared options, 800 by 800 pixels unless a screen
        // changed them.
        cropImageView.setFocusStyle(picker.getStyle());
        cropImageView.setFocusWidth(picker.getFocusWidth());
        cropImageView.setFocusHeight(picker.getFocusHeight());
        cropImageView.setImageBitmap(bitmap);
        cropLayout.setVisibility(View.VISIBLE);
        // The done button is hidden, so the crop can only end with its own OK or cancel.
        doneView.setVisibility(View.GONE);
    }

    /** Decodes at most CROP_MAX_SIDE on the longer side, turned upright by its EXIF orientation. */
    private static Bitmap decodeForCrop(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits: a 5000 by 3000 picture gives 5000/2 =
        // 2500, then 5000/4 = 1250, so sample 4. If the file cannot be read, outWidth is -1 and
        // sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > CROP_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // Null when the file cannot be decoded; startCrop reports that to the user.
            return null;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled; any other orientation value, including
            // the mirrored ones, leaves the picture as decoded.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            // An unreadable EXIF block is not an error here; the picture is used unrotated.
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filter true smooths the rotated pixels; for 90 and 270 the new bitmap has its width and
        // height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void saveCrop() {
        File file;
        try {
            // Written into the cache folder at the output size, 800 by 800 pixels by default, and
            // as a rectangle from a circle frame when saveRectangle is set.
            file = cropImageView.saveBitmapToFile(picker.getCropCacheFolder(this),
                    picker.getOutPutX(), picker.getOutPutY(), picker.isSaveRectangle());
        } catch (IOException e) {
            // On a failed save the crop frame stays open, so the user can try again or cancel.
            ToastUtil.show(this, "图片保存失败");
            return;
        }
        // The cropped file replaces the picked one, so only the cropped copy is returned.
        selected.clear();
        selected.add(newItem(file.getAbsolutePath()));
        finishWithResult();
    }

    /** Back from the crop frame: in camera mode the screen closes, otherwise the grid returns. */
    private void cancelCrop() {
        if (takeDirectly) {
            finish();
            return;
        }
        cropLayout.setVisibility(View.GONE);
        cropImageView.setImageDrawable(null);
        // Single mode forgets its one pick so the next click starts fresh; multi mode keeps the
        // whole selection.
        if (!picker.isMultiMode()) {
            selected.clear();
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back inside the crop frame acts as its cancel instead of leaving the screen.
        if (cropLayout.getVisibility() == View.VISIBLE) {
            cancelCrop();
        } else {
            super.onBackPressed();
        }
    }

    /** Cell 0 takes a photo; the others show the pictures, the chosen ones checked. */
    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more than the number of pictures, for the camera cell at position 0.
            return images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Null for the camera cell; the click listener reads images directly and does not use
            // this method.
            return position == 0 ? null : images.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.item_image_grid, parent, false);
                // Only new cells get the square height; recycled ones already carry it.
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize));
            }
            ImageView thumb = convertView.findViewById(R.id.iv_image_grid_thumb);
            ImageView check = convertView.findViewById(R.id.iv_image_grid_check);
            View mask = convertView.findViewById(R.id.v_image_grid_mask);
            if (position == 0) {
                // A recycled cell may still be loading a picture, which would cover the icon.
                Glide.clear(thumb);
                thumb.setScaleType(ImageView.ScaleType.CENTER);
                thumb.setImageResource(android.R.drawable.ic_menu_camera);
                check.setVisibility(View.GONE);
                mask.setVisibility(View.GONE);
            } else {
                ImageItem item = images.get(position - 1);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Loaded at cell size, so large pictures are not decoded in full for a thumbnail.
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, thumb, itemSize, itemSize);
                boolean checked = selected.contains(item);
                // The check box shows only in multi mode, since a single-mode click returns at
                // once.
                check.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
                check.setImageResource(checked ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.checkbox_off_background);
                // Set on every bind because recycled cells keep the mask state of the picture they
                // showed before.
                mask.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }
    }
}
