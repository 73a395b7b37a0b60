/*
 * Shows a list of pictures in a ViewPager, one per page, with a position title and a delete button
 * that asks for confirmation first. Callers start it through startForResult, which copies the list
 * into the intent; onCreate reads that copy into images, which the adapter and the title both
 * read, so each delete changes the list in place and then refreshes both. Removed items with the
 * server-photo status are gathered in deleted, and onBackPressed returns both lists whether the
 * user leaves or the last picture is removed.
 */
package com.solverel.supplier.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solverel.supplier.R;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览删除: the given pictures one per page, each of which can be deleted. Leaving the screen
 * (back, or deleting the last one) returns the remaining pictures as
 * ImagePicker.EXTRA_RESULT_ITEMS and the deleted ones that are on the server ("oldgoodsphoto") as
 * ImagePicker.EXTRA_DEL_ITEMS, with RESULT_OK.
 */
public class ImagePreviewDelActivity extends BasePresenterActivity {

    /** Request code of the shorter startForResult forms. */
    public static final int REQUEST_CODE_PREVIEW = 257;
    private static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    private static final String EXTRA_POSITION = "selected_image_position";

    /**
     * Pictures still shown; page index i is images.get(i), so the list order is the page order.
     */
    private ArrayList<ImageItem> images;
    /**
     * Holds only removed items with the server-photo status; removed local files are simply
     * dropped.
     */
    private final ArrayList<ImageItem> deleted = new ArrayList<>();
    private ViewPager viewPager;
    private TextView titleView;
    private PreviewAdapter adapter;

    public static void startForResult(Activity activity, List<ImageItem> images) {
        startForResult(activity, images, 0);
    }

    public static void startForResult(Activity activity, List<ImageItem> images, int position) {
        startForResult(activity, images, position, REQUEST_CODE_PREVIEW);
    }

    /** Opens at position; the answer comes to activity's onActivityResult under requestCode. */
    public static void startForResult(Activity activity, List<ImageItem> images, int position, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        // Copied into an ArrayList because putExtra needs a Serializable type; deletes here never
        // touch the caller's own list.
        intent.putExtra(EXTRA_IMAGE_ITEMS, new ArrayList<>(images));
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_del);
        // This copy is the list returned later, with the removals applied.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_ITEMS);
        titleView = findViewById(R.id.tv_preview_title);
        findViewById(R.id.tv_preview_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_preview_delete).setOnClickListener(v -> confirmDelete());
        viewPager = findViewById(R.id.vp_preview);
        adapter = new PreviewAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // Jumps without animation; updateTitle is called again below because at index 0 the page
        // does not change and onPageSelected does not fire.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        updateTitle();
    }

    private void updateTitle() {
        // One-based page number over the count, e.g. index 2 of five pictures shows 3/5.
        titleView.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setMessage("要删除这张照片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> deleteCurrent())
                .show();
    }

    private void deleteCurrent() {
        // The pager index matches the list index because the adapter reads images directly.
        ImageItem item = images.remove(viewPager.getCurrentItem());
        if (Constant.OLDGOODSPHOTO.equals(item.status)) {
            deleted.add(item);
        }
        // With nothing left the screen closes through onBackPressed, so the empty list and the
        // deletions still reach the caller.
        if (images.isEmpty()) {
            onBackPressed();
            return;
        }
        // Must follow the removal: the count and pages come from images, and getItemPosition makes
        // the pager rebuild every page.
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // RESULT_OK is set on every exit, so the caller always receives the current list.
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
        data.putExtra(ImagePicker.EXTRA_DEL_ITEMS, deleted);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageItem item = images.get(position);
            // Pictures already on the server are paths relative to the file host.
            if (Constant.OLDGOODSPHOTO.equals(item.status)) {
                Glide.with(ImagePreviewDelActivity.this).load("http://files.example/" + item.path).into(imageView);
            } else {
                // Other items are local files read from their path.
                Glide.with(ImagePreviewDelActivity.this).load(new File(item.path)).into(imageView);
            }
            // The view itself is the key object that isViewFromObject compares and destroyItem
            // removes.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /** Rebuilds every page after a delete, since the pictures shift. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
