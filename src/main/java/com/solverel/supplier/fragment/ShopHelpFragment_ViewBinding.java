/*
 * Looks up the help list's RecyclerView in the given view and assigns it to
 * ShopHelpFragment.recyShopHelp, failing if the id is absent or is not a RecyclerView. unbind
 * clears both the field and its own target, so a second unbind throws IllegalStateException.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ShopHelpFragment_ViewBinding implements Unbinder {
    private ShopHelpFragment target;

    @UiThread
    public ShopHelpFragment_ViewBinding(ShopHelpFragment target, View source) {
        this.target = target;

        target.recyShopHelp = Utils.findRequiredViewAsType(source, R.id.recy_shop_help, "field 'recyShopHelp'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHelpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyShopHelp = null;
    }
}
