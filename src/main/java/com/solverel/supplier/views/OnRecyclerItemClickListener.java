/*
 * Turns taps and long presses on RecyclerView rows into callbacks that receive the row's
 * ViewHolder. It runs each touch event through a gesture detector and maps the event position to
 * the child view under it.
 */
package com.solverel.supplier.views;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 条目的点击和长按，由触摸位置找到对应的 ViewHolder。
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder holder = findHolder(e);
                if (holder != null) {
                    onItemClick(holder);
                }
                // Returning true claims the tap for the detector; a tap on empty space between
                // rows finds no holder and calls nothing.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder holder = findHolder(e);
                if (holder != null) {
                    onLongClick(holder);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event goes to the detector so it sees whole gestures, while returning false leaves
        // scrolling and child touch handling to the RecyclerView.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * 长按条目，默认不处理
     */
    public void onLongClick(RecyclerView.ViewHolder vh) {
    }

    private RecyclerView.ViewHolder findHolder(MotionEvent e) {
        // The event coordinates are relative to the RecyclerView, the same frame that
        // findChildViewUnder uses.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }
}
