/*
 * On a data change, it builds one child per adapter item and measures each at its natural width.
 * It then lays the children end to end, shifted left by mOffset. A drag changes mOffset and moves
 * the children directly, without a layout pass. Once a drag starts, touch dispatch cancels the
 * children's touch so that a press does not become a click.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：把 adapter 的全部条目从左到右排成一行，可左右拖动。
 * Every item view is created (no recycling), which suits the short lists it shows.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Starts true so that the first measure builds the children. The observer and setAdapter set
     * it again, and fillChildren clears it.
     */
    private boolean mDataChanged = true;
    /**
     * Pixels scrolled from the left, kept between 0 and maxOffset().
     */
    private int mOffset;
    /**
     * Sum of the children's measured widths, written by measureItems.
     */
    private int mContentWidth;
    private final GestureDetector mGestureDetector;
    /**
     * True once the current gesture has scrolled. It is reset on each ACTION_DOWN.
     */
    private boolean mScrolling;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            // Invalidation returns to the left edge. onChanged keeps the offset, which onLayout
            // then clamps.
            mOffset = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here is what lets the GestureDetector go on to report onScroll
                // for the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mScrolling = true;
                // distanceX is positive when the finger moves left, which raises the offset and
                // shows the items further right.
                scrollContent((int) distanceX);
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering the old adapter stops its changes from rebuilding this view.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts at the left edge.
        mOffset = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Selection is not supported, so there is never a selected view.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            // The children must exist before they can be measured.
            fillChildren();
        }
        int maxHeight = measureItems(heightMeasureSpec);
        int width = mContentWidth + getPaddingLeft() + getPaddingRight();
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the content size by the spec. Content 500 under EXACTLY or AT_MOST 300
        // gives 300, and under UNSPECIFIED gives 500.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mDataChanged) {
            fillChildren();
            // If the data changed after the last measure, the new children are measured against
            // the height the view actually got.
            measureItems(MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        // For example, an offset of 400 with 500 of content and 300 of inner width is clamped to
        // 200. Content narrower than the view gives 0.
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        int x = getPaddingLeft() - mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * Measures the items at their own width and returns the tallest height.
     */
    private int measureItems(int heightMeasureSpec) {
        // Every child's height is wrap_content within the parent's height minus vertical padding.
        // The child's own height parameter is ignored.
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // UNSPECIFIED lets each item take its natural width.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        mContentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            mContentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        return maxHeight;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture starts out not scrolling.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mScrolling = false;
        }
        boolean wasScrolling = mScrolling;
        boolean handled = mGestureDetector.onTouchEvent(ev);
        // On the event where the drag begins, the children get ACTION_CANCEL instead of the event.
        if (mScrolling && !wasScrolling) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        } else if (!mScrolling) {
            handled = super.dispatchTouchEvent(ev) || handled;
        }
        return handled;
    }

    /**
     * 重新创建全部条目视图
     */
    private void fillChildren() {
        // The flag is cleared first, and it stays cleared even when there is no adapter.
        mDataChanged = false;
        // The InLayout variants change children without requesting another layout while a measure
        // or layout pass is running.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A null convertView means the adapter builds a new view for every item.
            View child = mAdapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Index -1 appends the child, and true avoids a layout request.
            addViewInLayout(child, -1, params, true);
        }
    }

    private int maxOffset() {
        // For example, 500 of content in a view 320 wide with 10 of padding on each side gives 500
        // − 300 = 200.
        return Math.max(0, mContentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollContent(int dx) {
        int newOffset = Math.max(0, Math.min(mOffset + dx, maxOffset()));
        if (newOffset != mOffset) {
            // The shift is negative when the offset grows, which moves the children left.
            int shift = mOffset - newOffset;
            mOffset = newOffset;
            for (int i = 0; i < getChildCount(); i++) {
                // Moves the views directly. A later onLayout puts them in the same place for the
                // same mOffset.
                getChildAt(i).offsetLeftAndRight(shift);
            }
            invalidate();
            // Once the content has actually moved, the parent is asked not to take over the
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
