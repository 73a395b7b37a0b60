/*
 * Draws a pill-shaped bar: a light full-width track, a darker fill proportional to the stored
 * percentage, and the text centred on top. setProgress stores the value and requests a redraw, and
 * onDraw reads it.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 秒杀进度条：圆角底条上画已抢比例，中间写“已抢xx%”。Progress is a percentage; values outside
 * 0..100 are clamped.
 */
public class SecondKillCenterContentProgressBar extends View {

    private static final int MAX = 100;

    private int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SecondKillCenterContentProgressBar(Context context) {
        this(context, null);
    }

    public SecondKillCenterContentProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondKillCenterContentProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        // Width is the parent's size when it gives one (the suggested minimum only when
        // unspecified); height is 14dp unless the parent fixes it or caps it lower.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FFD6D8"));
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (mProgress > 0) {
            mPaint.setColor(Color.parseColor("#FF434E"));
            // The fill is never narrower than the bar is high, so small values still show a full
            // round end; for example, width 200, height 14 and 3% give 6 px, which is widened to
            // 14.
            mRect.set(0, 0, Math.max(getHeight(), getWidth() * mProgress / (float) MAX), getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        // From 50% upward the fill reaches the centre, where the text sits, so the text turns
        // white.
        mPaint.setColor(mProgress >= 50 ? Color.WHITE : Color.parseColor("#333333"));
        // Ascent is negative, so subtracting half of descent + ascent centres the glyphs
        // vertically on the bar.
        float baseline = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText("已抢" + mProgress + "%", getWidth() / 2f, baseline, mPaint);
    }
}
