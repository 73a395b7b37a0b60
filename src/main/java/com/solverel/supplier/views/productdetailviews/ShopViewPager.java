/*
 * Wraps a horizontally paged grid, the nested PageRecyclerView, under a page counter in the bottom
 * end corner. setData builds an adapter that loads each picture from IMAGE_HOST plus its path into
 * image cells made by createImageItem, using the scale type from getScaleType, which subclasses
 * can override. PageRecyclerView keeps the current page, snaps to page edges after flings and
 * drags, and reports each change, which refreshes the counter. DotViewPager and EvaluateViewPager
 * reuse IMAGE_HOST, createImageItem and PageRecyclerView.
 */
package com.solverel.supplier.views.productdetailviews;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;
import com.solverel.supplier.views.RVAdapter;
import com.solverel.supplier.views.RecyclerViewHolder;

import java.util.List;

/**
 * 商品详情头部的图片翻页：横向分页的列表，右下角显示“当前页/总页数”。
 */
public class ShopViewPager extends FrameLayout {

    /**
     * Prefix put before relative picture paths; it is package-private so DotViewPager can use it
     * too.
     */
    static final String IMAGE_HOST = "http://files.shop.example/";

    /**
     * Protected so that subclasses such as ShopImageViewPager can move between pages.
     */
    protected final PageRecyclerView mRecyclerView;
    protected final TextView mIndicator;
    private RVAdapter<ProductDetailBean.PicturesBean> mAdapter;

    public ShopViewPager(Context context) {
        this(context, null);
    }

    public ShopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new PageRecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mIndicator.setBackgroundColor(0x80000000);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // With padding equal to 6dp, the counter gets 12dp at the sides and 3dp at top and bottom.
        mIndicator.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        indicatorParams.setMargins(padding, padding, padding * 2, padding * 2);
        addView(mIndicator, indicatorParams);
        // Stays hidden until updateIndicator finds at least two pages.
        mIndicator.setVisibility(GONE);
        mRecyclerView.setOnPageChangeListener(page -> updateIndicator());
    }

    /**
     * 设置图片，每页 pageSize 张，每行 columns 张
     */
    public void setData(List<ProductDetailBean.PicturesBean> list, int pageSize, int columns) {
        mAdapter = new RVAdapter<ProductDetailBean.PicturesBean>(list) {
            @Override
            protected View onCreateItemView(ViewGroup parent, int viewType) {
                return createImageItem(parent.getContext(), getScaleType());
            }

            @Override
            protected void onBindItem(RecyclerViewHolder holder, int position, ProductDetailBean.PicturesBean data) {
                Glide.with(holder.itemView.getContext()).load(IMAGE_HOST + data.getPath()).into((ImageView) holder.itemView);
            }
        };
        mRecyclerView.setGrid(pageSize, columns);
        mRecyclerView.setAdapter(mAdapter);
        // Counts the pages of the new adapter and shows or hides the counter, because setGrid
        // reset the page without notifying.
        updateIndicator();
    }

    public RVAdapter<ProductDetailBean.PicturesBean> getAdapter() {
        return mAdapter;
    }

    /**
     * Read each time a cell is created; the base class crops to fill the cell.
     */
    protected ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    private void updateIndicator() {
        int pages = mRecyclerView.getPageCount();
        mIndicator.setVisibility(pages > 1 ? VISIBLE : GONE);
        mIndicator.setText((mRecyclerView.getCurrentPage() + 1) + "/" + pages);
    }

    static ImageView createImageItem(Context context, ImageView.ScaleType scaleType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        // Cells ask to fill the parent; the grid's checkLayoutParams override then narrows the
        // width to one column.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * 横向分页的 RecyclerView：每页 rows x columns 个条目，按页对齐。
     * Items fill the grid column by column, so page n holds items n*pageSize to (n+1)*pageSize-1.
     */
    static class PageRecyclerView extends RecyclerView {

        interface OnPageChangeListener {
            void onPageChanged(int page);
        }

        /**
         * Both values stay at least 1, so getItemsPerPage is never 0 and the page arithmetic never
         * divides by zero.
         */
        private int columns = 1;
        private int rows = 1;
        /**
         * Index of the page treated as shown; only updatePage changes it, apart from the reset in
         * setGrid.
         */
        private int currentPage;
        private OnPageChangeListener onPageChangeListener;

        PageRecyclerView(Context context) {
            super(context);
            setOverScrollMode(OVER_SCROLL_NEVER);
            // Installs a 1x1 grid so the view has a layout manager before anyone calls setGrid.
            setGrid(1, 1);
            setOnFlingListener(new OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    int pageWidth = pageWidth();
                    if (pageWidth <= 0) {
                        // Before layout the page width is unknown, so the default fling handles
                        // the gesture.
                        return false;
                    }
                    // Floor of the offset in pages: at 1.3 page widths this is page 1, so a
                    // positive velocityX snaps to page 2 and any other velocity back to page 1.
                    int page = computeHorizontalScrollOffset() / pageWidth;
                    snapTo(velocityX > 0 ? page + 1 : page);
                    // Returning true consumes the fling, so the page snap replaces RecyclerView's
                    // own free fling.
                    return true;
                }
            });
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == SCROLL_STATE_IDLE) {
                        // At the end of the content the offset can stop short of a whole page when
                        // the last page is partly filled, so rounding could name an earlier page
                        // and the last page is taken instead. For example, with 3 columns per page
                        // and 4 columns in all, only a third of a page can be scrolled.
                        if (canScrollHorizontally(1)) {
                            snapTo(pageOfOffset());
                        } else {
                            updatePage(getPageCount() - 1);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Follows the same rule as the idle handler on every scroll step, so the
                    // counter changes while the list moves.
                    updatePage(canScrollHorizontally(1) ? pageOfOffset() : getPageCount() - 1);
                }
            });
        }

        void setGrid(int pageSize, int columns) {
            this.columns = Math.max(1, columns);
            // pageSize 6 with 3 columns gives 2 rows. pageSize 5 with 3 columns gives 1 row, so a
            // page holds only 3 items. Any pageSize below columns also gives 1 row.
            this.rows = Math.max(1, pageSize / this.columns);
            currentPage = 0;
            // rows is the span count, meaning the number of cells stacked in each column.
            setLayoutManager(new GridLayoutManager(getContext(), rows, HORIZONTAL, false) {
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    // Each item is one column wide: the page width split into columns.
                    int width = (getWidth() - getPaddingLeft() - getPaddingRight()) / PageRecyclerView.this.columns;
                    if (width > 0) {
                        // Before layout the width is 0 and the item keeps its own width.
                        lp.width = width;
                    }
                    return super.checkLayoutParams(lp);
                }
            });
        }

        void setOnPageChangeListener(OnPageChangeListener listener) {
            onPageChangeListener = listener;
        }

        int getItemsPerPage() {
            return rows * columns;
        }

        int getPageCount() {
            int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
            // Ceiling division: 7 items at 3 per page give 3 pages; no adapter or no items give 0
            // pages.
            return (count + getItemsPerPage() - 1) / getItemsPerPage();
        }

        int getCurrentPage() {
            return currentPage;
        }

        /**
         * 直接跳到某一页
         */
        void setCurrentPage(int page) {
            // With no pages the inner min gives -1 and the outer max turns it into 0. The page's
            // first item is then scrolled to the left edge at once, with no animation.
            page = Math.max(0, Math.min(page, getPageCount() - 1));
            ((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(page * getItemsPerPage(), 0);
            updatePage(page);
        }

        private int pageWidth() {
            return getWidth() - getPaddingLeft() - getPaddingRight();
        }

        private int pageOfOffset() {
            int pageWidth = pageWidth();
            // Nearest page by rounding: an offset of 1.6 page widths gives page 2. Before layout,
            // the stored page is kept.
            return pageWidth <= 0 ? currentPage : Math.round(computeHorizontalScrollOffset() / (float) pageWidth);
        }

        private void snapTo(int page) {
            page = Math.max(0, Math.min(page, getPageCount() - 1));
            // Distance from the current offset to the target page's left edge. updatePage runs
            // right away, before the smooth scroll ends.
            int dx = page * pageWidth() - computeHorizontalScrollOffset();
            if (dx != 0) {
                smoothScrollBy(dx, 0);
            }
            updatePage(page);
        }

        private void updatePage(int page) {
            // Only an actual change reaches the listener, so repeated scroll callbacks for the
            // same page do not redraw the counter.
            page = Math.max(0, page);
            if (page != currentPage) {
                currentPage = page;
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChanged(page);
                }
            }
        }
    }
}
