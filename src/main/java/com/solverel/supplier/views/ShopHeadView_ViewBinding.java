/*
 * Fills and clears ShopHeadView's view fields: the constructor looks up each required child of
 * source by id, checking its type, and unbind nulls every field and drops its reference to the
 * target. A second unbind call throws IllegalStateException.
 */
package com.solverel.supplier.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ShopHeadView_ViewBinding implements Unbinder {
    private ShopHeadView target;

    @UiThread
    public ShopHeadView_ViewBinding(ShopHeadView target) {
        // Searches the target's own hierarchy, which is where ShopHeadView inflates its layout.
        this(target, target);
    }

    @UiThread
    public ShopHeadView_ViewBinding(ShopHeadView target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, with the quoted field
        // name in its message, so the layout must hold all nine views.
        target.llAreaText = Utils.findRequiredViewAsType(source, R.id.ll_area_text, "field 'llAreaText'", TextView.class);
        target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        target.llFanweiText = Utils.findRequiredViewAsType(source, R.id.ll_fanwei_text, "field 'llFanweiText'", TextView.class);
        target.llFanwei = Utils.findRequiredViewAsType(source, R.id.ll_fanwei, "field 'llFanwei'", LinearLayout.class);
        target.llZuijinTextview = Utils.findRequiredViewAsType(source, R.id.ll_zuijin_textview, "field 'llZuijinTextview'", TextView.class);
        target.llZuijin = Utils.findRequiredViewAsType(source, R.id.ll_zuijin, "field 'llZuijin'", LinearLayout.class);
        target.shopFragmentContainer = Utils.findRequiredViewAsType(source, R.id.shop_fragment_container, "field 'shopFragmentContainer'", FrameLayout.class);
        target.childView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'childView'", LinearLayout.class);
        target.shopFragmentBg = Utils.findRequiredViewAsType(source, R.id.shop_fragment_bg, "field 'shopFragmentBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHeadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the guard above trip on any repeat call.
        this.target = null;

        // After this, ShopHeadView methods that touch childView, such as setAreaName, would meet a
        // null field.
        target.llAreaText = null;
        target.llArea = null;
        target.llFanweiText = null;
        target.llFanwei = null;
        target.llZuijinTextview = null;
        target.llZuijin = null;
        target.shopFragmentContainer = null;
        target.childView = null;
        target.shopFragmentBg = null;
    }
}
