/*
 * Fills ShopRecommendFragment's two tab labels and two DotViewPager fields from the inflated
 * layout, failing fast if any of the four ids is missing or has another view type. unbind nulls
 * its stored target before clearing the fields, so calling it twice throws IllegalStateException
 * instead of doing nothing. The fragment calls unbind from onDestroyView, and the four fields stay
 * null until the view is created and bound again.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.productdetailviews.DotViewPager;

public class ShopRecommendFragment_ViewBinding implements Unbinder {
    private ShopRecommendFragment target;

    @UiThread
    public ShopRecommendFragment_ViewBinding(ShopRecommendFragment target, View source) {
        this.target = target;

        target.textShopRecom = Utils.findRequiredViewAsType(source, R.id.text_shop_recom, "field 'textShopRecom'", TextView.class);
        target.textShopRank = Utils.findRequiredViewAsType(source, R.id.text_shop_rank, "field 'textShopRank'", TextView.class);
        target.hintViewPagerRecom = Utils.findRequiredViewAsType(source, R.id.hintViewPager_recom, "field 'hintViewPagerRecom'", DotViewPager.class);
        target.hintViewPagerRank = Utils.findRequiredViewAsType(source, R.id.hintViewPager_rank, "field 'hintViewPagerRank'", DotViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textShopRecom = null;
        target.textShopRank = null;
        target.hintViewPagerRecom = null;
        target.hintViewPagerRank = null;
    }
}
