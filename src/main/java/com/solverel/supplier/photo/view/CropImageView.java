/*
 * Lets the user pick part of a picture: the picture is drawn through imageMatrix under a dark mask
 * with a rectangle or circle hole around focusRect. resetImage sizes and centres that frame and
 * fits the picture to it; it runs on setImageDrawable, a size change or a new frame size, and
 * waits until both a drawable and a size exist. Drags and pinches edit imageMatrix and then pass
 * through keepFrameCovered, so no gap ever shows inside the frame. saveBitmapToFile maps the frame
 * back through the inverted matrix to cut those pixels out.
 */
package com.solverel.supplier.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪控件: shows a picture under a fixed focus frame (rectangle or circle) in the middle of the
 * view; the user drags and pinches the picture, which always covers the frame, and
 * saveBitmapToFile writes what lies under the frame.
 */
public class CropImageView extends AppCompatImageView {

    /** Shape of the focus frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private Style focusStyle = Style.RECTANGLE;
    private int focusWidth = 250;
    private int focusHeight = 250;

    /**
     * Frame in view coordinates, set only by resetImage.
     */
    private final RectF focusRect = new RectF();
    /**
     * Maps picture pixels to view coordinates; every gesture edits this one matrix.
     */
    private final Matrix imageMatrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' midpoint, so the point under them stays put.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                // Zooming out past the frame is undone on each step, not at the gesture's end.
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        this.focusStyle = style;
        invalidate();
    }

    /** Frame size in pixels; it is reduced to the view's size if larger. */
    public void setFocusWidth(int width) {
        this.focusWidth = width;
        // The frame size sets the picture's minimum scale, so the picture is fitted again and any
        // zoom or drag is lost.
        resetImage();
    }

    public void setFocusHeight(int height) {
        this.focusHeight = height;
        resetImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetImage();
    }

    /** Centres the frame, then scales the picture to just cover it and centres it as well. */
    private void resetImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Clamped to the view, e.g. a 250px frame in a 200px wide view becomes 200px wide.
        float frameWidth = Math.min(focusWidth, viewWidth);
        float frameHeight = Math.min(focusHeight, viewHeight);
        focusRect.set((viewWidth - frameWidth) / 2, (viewHeight - frameHeight) / 2,
                (viewWidth + frameWidth) / 2, (viewHeight + frameHeight) / 2);
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The larger ratio makes the picture cover the frame in both directions: a 1000x500
        // picture and a 250x250 frame give max(0.25, 0.5) = 0.5, so 500x250.
        float scale = Math.max(frameWidth / dw, frameHeight / dh);
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((viewWidth - dw * scale) / 2, (viewHeight - dh * scale) / 2);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    /** Undoes zooming out or moving that would leave part of the frame uncovered. */
    private void keepFrameCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        // How far the picture falls short of the frame: 200px wide against a 250px frame gives
        // 1.25, applied about the frame centre before measuring again.
        float grow = Math.max(focusRect.width() / bounds.width(), focusRect.height() / bounds.height());
        if (grow > 1) {
            imageMatrix.postScale(grow, grow, focusRect.centerX(), focusRect.centerY());
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(bounds);
        }
        float dx = 0;
        float dy = 0;
        // After any growth the picture is at least frame-sized, so on each axis only one edge can
        // lie inside the frame and at most one check of each pair applies.
        if (bounds.left > focusRect.left) dx = focusRect.left - bounds.left;
        if (bounds.right < focusRect.right) dx = focusRect.right - bounds.right;
        if (bounds.top > focusRect.top) dy = focusRect.top - bounds.top;
        if (bounds.bottom < focusRect.bottom) dy = focusRect.bottom - bounds.bottom;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so isInProgress below reflects the current
        // pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only one-finger moves drag; while pinching the scale detector does the work.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        maskPath.reset();
        // With even-odd filling, the frame shape inside the full-view rectangle becomes a hole, so
        // only the area outside the frame is darkened.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusStyle == Style.CIRCLE) {
            // A non-square frame gets the largest circle that fits its shorter side.
            float radius = Math.min(focusRect.width(), focusRect.height()) / 2;
            maskPath.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), radius, borderPaint);
        } else {
            maskPath.addRect(focusRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    /**
     * Writes the part of the picture under the frame into a new file in folder and returns it.
     * A rectangle, or a circle saved as rectangle, becomes a JPEG scaled to expectWidth x
     * expectHeight (when both are positive); a circle otherwise becomes a PNG of the frame's
     * pixels with transparent corners.
     */
    public File saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) throws IOException {
        Drawable drawable = getDrawable();
        // Drawn at intrinsic size so the bitmap's pixels match the coordinates the matrix maps
        // from.
        Bitmap source = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas sourceCanvas = new Canvas(source);
        drawable.setBounds(0, 0, source.getWidth(), source.getHeight());
        drawable.draw(sourceCanvas);

        // The frame mapped back into picture pixels.
        Matrix inverse = new Matrix();
        // Maps view coordinates back to picture pixels: with scale 0.5 and no offset, a frame at
        // (0,0)-(250,250) covers picture pixels (0,0)-(500,500).
        imageMatrix.invert(inverse);
        RectF area = new RectF(focusRect);
        inverse.mapRect(area);
        // Clamped so the cut stays inside the bitmap and is at least 1px, as createBitmap
        // requires.
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(area.width())));
        int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(area.height())));
        Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);

        boolean circle = focusStyle == Style.CIRCLE && !isSaveRectangle;
        Bitmap result;
        if (circle) {
            // Side of the square circle bitmap; the cut is centred on it, its longer side getting
            // a negative offset so the middle is kept.
            int size = Math.min(width, height);
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            // SRC_IN keeps the picture only where the circle was painted, leaving the corners
            // transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropped, (size - width) / 2f, (size - height) / 2f, paint);
        } else if (expectWidth > 0 && expectHeight > 0) {
            result = Bitmap.createScaledBitmap(cropped, expectWidth, expectHeight, true);
        } else {
            result = cropped;
        }

        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        // Named from the current time in milliseconds; a circle is saved as PNG because JPEG
        // cannot hold the transparent corners.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
        OutputStream out = new FileOutputStream(file);
        try {
            // Quality 90 matters only for JPEG; PNG is lossless and ignores it.
            result.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }
}
