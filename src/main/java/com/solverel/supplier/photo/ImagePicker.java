package com.solverel.supplier.photo;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solverel.supplier.photo.view.CropImageView;

import java.io.File;

/**
 * 图片选择器的全局设置: one shared instance; each screen sets the options it needs right before it
 * opens ImageGridActivity, which reads them.
 * <p>
 * The picker answers with resultCode RESULT_CODE_ITEMS and an ArrayList&lt;ImageItem&gt; under
 * EXTRA_RESULT_ITEMS; new pictures carry status "newgoodsphoto" and a local file path.
 */
public class ImagePicker {

    /** Result extra: ArrayList&lt;ImageItem&gt; of the picked (or, from the preview, remaining) images. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Preview result extra: ArrayList&lt;ImageItem&gt; of removed images that are on the server. */
    public static final String EXTRA_DEL_ITEMS = "delimagelist";
    /** Grid start extra: true opens the camera at once instead of the album. */
    public static final String EXTRA_TAKE = "TAKE";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker instance;

    private boolean multiMode = true;     //多选
    private int selectLimit = 9;          //最多选择张数
    private boolean crop = true;          //裁剪
    private boolean saveRectangle = false; //圆形裁剪时是否按矩形保存
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 800;         //裁剪框宽度，像素
    private int focusHeight = 800;        //裁剪框高度，像素
    private int outPutX = 800;            //矩形裁剪保存宽度，像素
    private int outPutY = 800;            //矩形裁剪保存高度，像素
    private ImageLoader imageLoader = new GlideImageLoader();

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /**
     * Whether a single picked image goes through the crop frame: only when crop is on and either
     * single mode is set or the circle (head picture) style is asked for.
     */
    public boolean isCropNeeded() {
        return crop && (!multiMode || style == CropImageView.Style.CIRCLE);
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /** Folder for cropped pictures, in the app's cache. */
    public File getCropCacheFolder(Context context) {
        return new File(context.getCacheDir(), "ImagePicker/cropTemp");
    }

    /** Default loader: Glide, reading local paths as files and anything with a scheme as a URI. */
    static class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView, int width, int height) {
            Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
            DrawableRequestBuilder<Uri> request = Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL);
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            request.into(imageView);
        }

        @Override
        public void clearMemoryCache() {
            // Glide manages its own memory cache; nothing is held here.
        }
    }
}
