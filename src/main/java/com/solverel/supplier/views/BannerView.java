/*
 * Stacks a ViewPager of images and a row of dots in a FrameLayout. setList copies the URLs into
 * mList, which the adapter, the dot row and the auto-play runnable all read. Page changes, whether
 * swiped or automatic, go through the page listener to recolour the dots. Auto-play runs only
 * while more than one image is set: it is started by setList and on attach, and stopped on detach.
 * A tap on an image reports its index to the BannerOnClickListener.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页横幅：ViewPager 显示图片地址列表，底部圆点指示，多于一张时自动轮播，点击回调位置。
 */
public class BannerView extends FrameLayout {

    public interface BannerOnClickListener {
        void onClickListener(int pos);
    }

    /**
     * Milliseconds between automatic page turns, and before the first turn after a restart.
     */
    private static final long AUTO_PLAY_DELAY = 4000;

    private final ViewPager mViewPager;
    private final LinearLayout mDots;
    private final List<String> mList = new ArrayList<>();
    private BannerOnClickListener mBannerOnClickListener;
    /**
     * Reposts itself after each turn, so the cycle keeps going until it is removed or the list
     * drops to one image or none.
     */
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (mList.size() > 1) {
                // Wraps around: with 3 images on page 2, (2 + 1) % 3 = 0 goes back to the first
                // image.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mList.size(), true);
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
        // The pager is added before the dots, so the FrameLayout draws the dots on top of the
        // images.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(mDots, dotsParams);
    }

    /**
     * 设置图片地址并从第一张开始显示
     */
    public void setList(List<String> list) {
        // The pages read mList, not the caller's list, so later changes to the caller's list do
        // not change the pages until setList is called again.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Notify before moving to page 0 so that the pager's count matches mList. Because
        // getItemPosition returns POSITION_NONE, every page is rebuilt.
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        mDots.removeAllViews();
        // A single image gets no dots. With no dots, updateDots has nothing to colour.
        if (mList.size() > 1) {
            for (int i = 0; i < mList.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(7), dp(7));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mDots.addView(dot, params);
            }
        }
        // The dots were just recreated without backgrounds. Also, setCurrentItem(0, false) does
        // not fire onPageSelected when the pager is already on page 0, so the dots are coloured
        // here directly.
        updateDots(0);
        // Starts the first turn a full delay after the new list is shown, or stops auto-play when
        // there is at most one image.
        restartAutoPlay();
    }

    /**
     * 点击图片时回调其位置
     */
    public void setOnClickListener(BannerOnClickListener listener) {
        // This overloads View.setOnClickListener with a different parameter type. Calls that pass
        // a View.OnClickListener still go to View's version, not to the image taps.
        mBannerOnClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes cycling when the view comes back to a window.
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the runnable before detaching so that it stops turning pages of a view that is
        // off screen.
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        // Removing first keeps a single chain of the runnable. Two chains would turn the pages
        // twice as often.
        removeCallbacks(mAutoPlay);
        if (mList.size() > 1) {
            postDelayed(mAutoPlay, AUTO_PLAY_DELAY);
        }
    }

    private void updateDots(int selected) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // Each dot gets its own drawable, because the dots need different colours.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque orange and the others are translucent white.
            circle.setColor(i == selected ? 0xFFFF6A00 : 0xB3FFFFFF);
            mDots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        // The int cast rounds the pixel value down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after setList.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The lambda captures this page's position, so a tap reports the index of the image in
            // mList.
            imageView.setOnClickListener(v -> {
                if (mBannerOnClickListener != null) {
                    mBannerOnClickListener.onClickListener(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide loads the URL asynchronously into the page's ImageView.
            Glide.with(container.getContext()).load(mList.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager drops it.
            container.removeView((View) object);
        }
    }
}
