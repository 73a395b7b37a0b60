/*
 * Fills the activity's annotated view fields by layout id and clears them on unbind. The
 * single-argument constructor searches the window's decor view. Each lookup goes through
 * findRequiredViewAsType or findRequiredView, which fail when the view is missing or has the wrong
 * type.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class AddOldClienteleSearchActivity_ViewBinding implements Unbinder {
    private AddOldClienteleSearchActivity target;

    @UiThread
    public AddOldClienteleSearchActivity_ViewBinding(AddOldClienteleSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOldClienteleSearchActivity_ViewBinding(AddOldClienteleSearchActivity target, View source) {
        this.target = target;

        target.tv_add_old_clientele = Utils.findRequiredViewAsType(source, R.id.tv_add_old_clientele, "field 'tv_add_old_clientele'", TextView.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.select_all_unchecked_vip = Utils.findRequiredViewAsType(source, R.id.select_all_unchecked_vip, "field 'select_all_unchecked_vip'", CheckBox.class);
        target.noGood = Utils.findRequiredView(source, R.id.noGood, "field 'noGood'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOldClienteleSearchActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; the activity must not
        // touch them after unbind.
        target.tv_add_old_clientele = null;
        target.ll_back = null;
        target.et_search = null;
        target.mRecyclerView = null;
        target.select_all_unchecked_vip = null;
        target.noGood = null;
    }
}
