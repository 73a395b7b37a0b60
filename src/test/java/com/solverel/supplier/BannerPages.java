/*
 * A test helper that waits until the home banner's pager has a page at the asked position and the
 * home list shows at least two children. It then jumps the pager to that page and clicks the page
 * child that lines up with the pager's scroll offset. Waiting runs the Robolectric main looper in
 * 10 ms steps, with a 30-second limit.
 */
package com.solverel.supplier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** The home page's banner, as a user sees it: swiped to a picture, which is tapped. */
public final class BannerPages {

    private BannerPages() {
    }

    /** Waits for the home page's banner to fill, then taps its picture at position. */
    public static void tap(Activity main, int position) {
        long deadline = System.currentTimeMillis() + 30000;
        // The pager is taken to be the first child of the banner view.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        while (pager.getAdapter().getCount() <= position || ((RecyclerView) main.findViewById(R.id.homepage_recycle)).getChildCount() < 2) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no banner picture " + position);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // No smooth scroll, so the pager moves straight to the page without an animation to run.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out again at the pager's current size places the page children, so
        // their left edges can be compared with the scroll offset.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals scrollX is the one that fills the pager's view. If
            // none matches, the error below is thrown.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("banner picture " + position + " is not on screen");
    }
}
