/*
 * Wraps Glide loads so screens fill an ImageView the same way. Each display method builds one
 * Glide request from the given context or the view's own, and adds a placeholder, disk caching or
 * cropping. The circle and rounded-corner methods then hand the result to a BitmapImageViewTarget
 * that reshapes the bitmap before setting it. getImageAbsolutePath turns a picked picture's Uri
 * into a file path: it decodes documents-provider Uris by authority and sends content Uris through
 * dataColumn, which reads the MediaStore DATA column.
 */
package com.solverel.supplier.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.solverel.supplier.views.CircleImageView;

import java.io.File;

/**
 * 图片加载: Glide into an ImageView, from a full URL or a local file.
 */
public class ImageUtil {

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The placeholder shows while loading and stays when the load fails.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        // Using the same resource for error means a failed load leaves the placeholder showing
        // instead of a blank view.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Keeps the original and the sized image in the disk cache.
     */
    public static void displayImageCache(String url, ImageView imageView) {
        // ALL writes both the downloaded source and the resized result to disk, so a later load at
        // another size can skip the network.
        Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void displayImageCache(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void displayImageCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * Cropped to a circle, e.g. a shop's head image.
     */
    public static void displayImageCircle(String url, final ImageView imageView) {
        // asBitmap is what lets the result go to a BitmapImageViewTarget; centerCrop first fits
        // the bitmap to the view's size, so the circle cut from it covers the view.
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        // setCircular uses half the bitmap's shorter side as the corner radius,
                        // which turns the square into a circle.
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * With rounded corners of the given radius in dp.
     */
    public static void displayImageRectF(String url, final ImageView imageView, final int radiusDp) {
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        // The drawable's corner radius is in pixels, so the dp argument is
                        // converted first: radiusDp 8 on a 3x-density screen gives 24 px.
                        drawable.setCornerRadius(DeviceUtil.dpToPx(imageView.getResources(), radiusDp));
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * A picture on this device, by its file path.
     */
    public static void displayImageFile(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
    }

    /**
     * Into a CircleImageView, which does its own round clip; no fade, which it cannot draw.
     */
    public static void displayImageForVistor(String url, CircleImageView imageView) {
        // Without dontAnimate, Glide would set a transition drawable on the view during its
        // crossfade.
        Glide.with(imageView.getContext()).load(url).dontAnimate().into(imageView);
    }

    /**
     * The file path behind a picked picture's Uri (file, media store or documents provider), or
     * null when the provider does not give one.
     */
    public static String getImageAbsolutePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Documents-provider Uris exist only from KitKat, and their document id carries the real
        // location in a provider-specific form. Each known authority is therefore decoded
        // separately, and any other authority gives null at the end of this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage ids look like volume:relative path. For example,
                // primary:DCIM/a.jpg becomes the external storage directory plus /DCIM/a.jpg; ids
                // on other volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Download ids are numeric row ids appended to the public downloads table; a
                    // non-numeric id makes Long.valueOf throw, and the method gives null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return dataColumn(activity, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like type:row id. For example, image:42 queries the images table
                // for _id 42; an unrecognised type leaves contentUri null, which dataColumn
                // answers with null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return dataColumn(activity, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return dataColumn(activity, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Reads the DATA column of the first matching row. It gives null when the Uri is null, when
     * nothing matches, or when the provider rejects the query or lacks the column; the cursor is
     * closed in every case.
     */
    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException e) {
            Log.d("ImageUtil", "no file path for " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
