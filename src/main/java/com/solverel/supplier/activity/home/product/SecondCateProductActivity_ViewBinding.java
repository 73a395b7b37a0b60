/*
 * Finds each view that SecondCateProductActivity marks with @BindView under a root view, assigns
 * it to the matching field, and clears those fields again in unbind. A binding holds its activity
 * until unbind, which may run only once.
 */
package com.solverel.supplier.activity.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

public class SecondCateProductActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were assigned; set to null by unbind.
     */
    private SecondCateProductActivity target;

    @UiThread
    public SecondCateProductActivity_ViewBinding(SecondCateProductActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondCateProductActivity_ViewBinding(SecondCateProductActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // field name string goes into that error message.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
        target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
        target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.addNewShopdata = Utils.findRequiredViewAsType(source, R.id.add_new_shopdata, "field 'addNewShopdata'", ImageView.class);
        target.manageShopdata = Utils.findRequiredViewAsType(source, R.id.manage_shopdata, "field 'manageShopdata'", ImageView.class);
        target.secondcateBottomNoedit = Utils.findRequiredViewAsType(source, R.id.secondcate_bottom_noedit, "field 'secondcateBottomNoedit'", LinearLayout.class);
        target.secondcateSelectAllImg = Utils.findRequiredViewAsType(source, R.id.secondcate_select_all_img, "field 'secondcateSelectAllImg'", CheckBox.class);
        target.secondcateSelectAll = Utils.findRequiredViewAsType(source, R.id.secondcate_select_all, "field 'secondcateSelectAll'", LinearLayout.class);
        target.secondcateChangecate = Utils.findRequiredViewAsType(source, R.id.secondcate_changecate, "field 'secondcateChangecate'", ImageView.class);
        target.secondcateDelete = Utils.findRequiredViewAsType(source, R.id.secondcate_delete, "field 'secondcateDelete'", ImageView.class);
        target.secondcateBottomEdit = Utils.findRequiredViewAsType(source, R.id.secondcate_bottom_edit, "field 'secondcateBottomEdit'", RelativeLayout.class);
        target.swipeRecyclerViewWithStatusView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerViewWithStatusView'", SwipeRecyclerViewWithStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondCateProductActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference means the activity no longer holds views from its old
        // layout.
        target.topTitle = null;
        target.topRight = null;
        target.ivShar = null;
        target.topRelRight = null;
        target.imageView = null;
        target.topBack = null;
        target.addNewShopdata = null;
        target.manageShopdata = null;
        target.secondcateBottomNoedit = null;
        target.secondcateSelectAllImg = null;
        target.secondcateSelectAll = null;
        target.secondcateChangecate = null;
        target.secondcateDelete = null;
        target.secondcateBottomEdit = null;
        target.swipeRecyclerViewWithStatusView = null;
    }
}
