package com.solverel.supplier.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 规格选项的流式布局。It is a MyViewGroup, so the one item layout can be bound as either class.
 */
public class SKUViewGroup extends MyViewGroup {

    public SKUViewGroup(Context context) {
        super(context);
    }

    public SKUViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SKUViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
