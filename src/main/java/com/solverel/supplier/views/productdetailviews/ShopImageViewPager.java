/*
 * A ShopViewPager whose cells show the whole image instead of cropping it, with navigation by
 * image index.
 */
package com.solverel.supplier.views.productdetailviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 全屏查看商品图片：整张显示，可跳到指定图片并读取当前图片的位置。
 */
public class ShopImageViewPager extends ShopViewPager {

    public ShopImageViewPager(Context context) {
        super(context);
    }

    public ShopImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItem(int item) {
        mRecyclerView.setCurrentPage(item / mRecyclerView.getItemsPerPage());
    }

    /**
     * 当前显示的第一张图片的位置
     */
    public int getCurrentPresent() {
        // Index of the first image on the current page: page 2 at 3 images per page gives 6; with
        // one image per page it equals the page index.
        return mRecyclerView.getCurrentPage() * mRecyclerView.getItemsPerPage();
    }

    @Override
    protected ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.FIT_CENTER;
    }
}
