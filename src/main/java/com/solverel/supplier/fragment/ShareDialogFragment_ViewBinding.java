/*
 * Copies the share sheet's four target rows and its cancel button from an inflated view into the
 * fragment's fields, and clears them again on unbind. The constructor looks up each id and fails
 * if a view is missing or has the wrong type, so the layout must contain all five ids with
 * matching classes. unbind works only once, because it nulls its target reference first and throws
 * on a second call.
 */
package com.solverel.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    private ShareDialogFragment target;

    @UiThread
    public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
        this.target = target;

        target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayout.class);
        target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        target.llQqzone = Utils.findRequiredViewAsType(source, R.id.ll_qqzone, "field 'llQqzone'", LinearLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWechat = null;
        target.llMoment = null;
        target.llQq = null;
        target.llQqzone = null;
        target.btnCancel = null;
    }
}
