/*
 * A clickable horizontal row holding one dark 14sp title, used as a menu entry; setTitle changes
 * its text after construction.
 */
package com.solverel.supplier.views.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 菜单项：一行标题，整行可点击。
 */
public class ActionMenuItem extends LinearLayout {

    private final TextView title;

    public ActionMenuItem(Context context) {
        this(context, null);
    }

    public ActionMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // Padding of 15dp at the sides and 10dp at top and bottom is applied only when no left or
        // top padding came from the attributes, so padding set in a layout is kept.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding(dp(15), dp(10), dp(15), dp(10));
        }
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen's density, truncating the result; at density 2.0,
        // 15 becomes 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
