/*
 * Binds the EvaluateOrderActivity's swipe recycler view and title-bar views from its layout, and
 * releases them on unbind. Lookups run under the window's decor view by default and throw if an id
 * is missing or the view is of another type, so the content view must be set first. unbind nulls
 * target before clearing the fields, so it works once and a second call throws.
 */
package com.solverel.supplier.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
    private EvaluateOrderActivity target;

    @UiThread
    public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
        // Searching the decor view lets ids anywhere in the activity's content be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target, View source) {
        this.target = target;

        // The recycler view must be a SwipeRecyclerViewWithStatusView in the layout or the cast
        // check throws.
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
        target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
        target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
        target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateOrderActivity target = this.target;
        // A null target means the fields were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these stops the activity's fields from holding the views after unbind.
        target.swipeRecyclerView = null;
        target.topTitle = null;
        target.searchTop = null;
        target.topRight = null;
        target.ivShar = null;
        target.topRelRight = null;
        target.imageView = null;
        target.topBack = null;
    }
}
