package com.solverel.supplier.photo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.StoreDataActivity;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.adapter.ImagePickerAdapter;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.util.Utils;
import com.solverel.supplier.photo.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业照片: the store photos chosen so far in a grid ending in an "add" cell, which opens the
 * picker. Tapping a photo previews it with delete. "确定" returns the list as "imagelist" with
 * RESULT_OK; leaving otherwise returns no data, so the caller keeps its list.
 */
public class PublishedActivity extends BasePresenterActivity {

    /** Extra in and out: the photos, a List&lt;ImageItem&gt;. */
    public static final String EXTRA_IMAGE_LIST = "imagelist";
    /** Extra in: the screen title. */
    public static final String EXTRA_TITLE = "title";
    public static final int MAX_IMAGE_COUNT = 9;
    private static final int REQUEST_SELECT = 100;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    /** Server photos deleted here; they are handed over only on "确定". */
    private final ArrayList<ImageItem> deleted = new ArrayList<>();
    private ImagePickerAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_published);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        TextView titleView = findViewById(R.id.tv_published_title);
        titleView.setText(TextUtils.isEmpty(title) ? "选择照片" : title);
        TextView hintView = findViewById(R.id.tv_published_hint);
        hintView.setText("最多" + MAX_IMAGE_COUNT + "张照片，点击照片可预览和删除");
        findViewById(R.id.tv_published_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_published_confirm).setOnClickListener(v -> confirm());

        List<ImageItem> given = (List<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
        if (given != null) {
            images.addAll(given);
        }
        GridView gridView = findViewById(R.id.gv_published);
        adapter = new ImagePickerAdapter(this, images, MAX_IMAGE_COUNT, Utils.getImageItemWidth(this));
        adapter.setOnItemClickListener((view, position) -> {
            if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
                openPicker();
            } else {
                ImagePreviewDelActivity.startForResult(this, images, position);
            }
        });
        gridView.setAdapter(adapter);
    }

    /** Multi-select up to the room left; a rectangle style keeps the shared picker from cropping. */
    private void openPicker() {
        ImagePicker picker = ImagePicker.getInstance();
        picker.setMultiMode(true);
        picker.setStyle(CropImageView.Style.RECTANGLE);
        picker.setSelectLimit(MAX_IMAGE_COUNT - images.size());
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_SELECT);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_SELECT) {
            images.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS));
        } else if (requestCode == ImagePreviewDelActivity.REQUEST_CODE_PREVIEW) {
            images.clear();
            images.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS));
            deleted.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_DEL_ITEMS));
        }
        adapter.setImages(images);
    }

    /**
     * Hands deleted server photos to StoreDataActivity's delete list, which its save removes from
     * the file store (from registration there are none), and returns the photos.
     */
    private void confirm() {
        StoreDataActivity.delImageList.addAll(deleted);
        Intent data = new Intent();
        data.putExtra(EXTRA_IMAGE_LIST, images);
        setResult(RESULT_OK, data);
        finish();
    }
}
