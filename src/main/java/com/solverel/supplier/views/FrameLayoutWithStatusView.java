package com.solverel.supplier.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root FrameLayout of a form screen; the screen anchors its Snackbars to it.
 */
public class FrameLayoutWithStatusView extends FrameLayout {

    public FrameLayoutWithStatusView(Context context) {
        super(context);
    }

    public FrameLayoutWithStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutWithStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
