/*
 * Defines the contract for pluggable image loading; it extends Serializable, so an implementation
 * can be put in a Bundle if its own fields are serializable.
 */
package com.solverel.supplier.photo;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Describe: 适配外部图片加载工具
 */

public interface ImageLoader extends Serializable{

    /**
     * The width and height let an implementation decode the image at the target size.
     */
    void displayImage(Context context, String path, ImageView imageView,
                      int width, int height);

    /**
     * 清理图片缓存
     */
    void clearMemoryCache();
}
