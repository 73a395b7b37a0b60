/*
 * Lays a page counter text over a paging grid of images given as full addresses. setData sets the
 * grid, installs an adapter whose cells are fit-centered image views that Glide fills from each
 * string, and refreshes the counter. The grid's page change callback refreshes the counter again
 * after each move. setCurrentItem turns an image index into the page that holds it.
 */
package com.solverel.supplier.views.productdetailviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solverel.supplier.views.RVAdapter;
import com.solverel.supplier.views.RecyclerViewHolder;

import java.util.List;

/**
 * 全屏查看评价图片：按页显示图片地址列表，底部显示“当前页/总页数”。
 */
public class EvaluateViewPager extends FrameLayout {

    private final ShopViewPager.PageRecyclerView mRecyclerView;
    private final TextView mIndicator;

    public EvaluateViewPager(Context context) {
        this(context, null);
    }

    public EvaluateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new ShopViewPager.PageRecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(mIndicator, indicatorParams);
        mRecyclerView.setOnPageChangeListener(page -> updateIndicator());
    }

    /**
     * 设置图片地址，每页 pageSize 张，每行 columns 张
     */
    public void setData(List<String> list, int pageSize, int columns) {
        // setGrid resets the current page to 0 without firing the page listener, so
        // updateIndicator is called by hand at the end.
        mRecyclerView.setGrid(pageSize, columns);
        mRecyclerView.setAdapter(new RVAdapter<String>(list) {
            @Override
            protected View onCreateItemView(ViewGroup parent, int viewType) {
                return ShopViewPager.createImageItem(parent.getContext(), ImageView.ScaleType.FIT_CENTER);
            }

            @Override
            protected void onBindItem(RecyclerViewHolder holder, int position, String data) {
                // Unlike in ShopViewPager, the string is loaded as given, with no host prefix.
                Glide.with(holder.itemView.getContext()).load(data).into((ImageView) holder.itemView);
            }
        });
        updateIndicator();
    }

    public void setCurrentItem(int item) {
        // Integer division maps an image index to its page: with 4 images per page, item 5 is on
        // page 1. setCurrentPage clamps pages that are out of range.
        mRecyclerView.setCurrentPage(item / mRecyclerView.getItemsPerPage());
    }

    private void updateIndicator() {
        int pages = mRecyclerView.getPageCount();
        // The counter shows only when there are two or more pages; on page index 0 of 3 it reads
        // 1/3.
        mIndicator.setVisibility(pages > 1 ? VISIBLE : GONE);
        mIndicator.setText((mRecyclerView.getCurrentPage() + 1) + "/" + pages);
    }
}
