// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): a FrameLayout around the
// content. Dragging up while the content is already scrolled to its end starts a load-more
// (once, until finishLoadmore); the other settings are only kept.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * These three switches are stored but never read, so they change nothing here; in the library
     * they turn on or off pull-down refresh, automatic load-more at the list's end, and moving the
     * content under the header.
     */
    private boolean enableRefresh = true;
    private boolean enableAutoLoadmore = true;
    private boolean enableHeaderTranslationContent = true;
    private OnLoadmoreListener loadmoreListener;
    private boolean loading;
    private boolean dragging;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    @Override
    public void setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
    }

    @Override
    public void setEnableHeaderTranslationContent(boolean enable) {
        enableHeaderTranslationContent = enable;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void finishLoadmore() {
        // Only clears the flag that blocks a new load-more; the library also animates its footer
        // closed, and this layout has no footer.
        loading = false;
    }

    /** Takes the gesture over from the content once it is an upward drag at the content's end. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            loading = true;
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !loading && loadmoreListener != null
                        && downY - ev.getY() > touchSlop && !canScrollDown(this)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    /** True while some visible view inside can still scroll further down. */
    private static boolean canScrollDown(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
