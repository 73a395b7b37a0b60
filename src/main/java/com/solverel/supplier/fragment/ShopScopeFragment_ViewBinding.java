/*
 * Assigns ShopScopeFragment.lvScope from the inflated layout by id, throwing if the view is
 * missing or is not a ListView. unbind nulls the field and its own target reference, so it
 * succeeds once and throws IllegalStateException on any later call.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ShopScopeFragment_ViewBinding implements Unbinder {
    private ShopScopeFragment target;

    @UiThread
    public ShopScopeFragment_ViewBinding(ShopScopeFragment target, View source) {
        this.target = target;

        target.lvScope = Utils.findRequiredViewAsType(source, R.id.lv_scope, "field 'lvScope'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopScopeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvScope = null;
    }
}
