/*
 * onCreate reads the starting page from the "index" argument, or keeps 0 when the argument is
 * absent. onCreateDialog wraps a content view in an AlertDialog and feeds the pager. That view is
 * either supplied through setContentView or inflated once. onResume then stretches the dialog
 * window to fill the screen, using the gravity chosen through setGravity.
 */
package com.solverel.supplier.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.views.productdetailviews.EvaluateViewPager;

import java.util.List;

/**
 * Full-screen pager over a list of image URLs, opened at the "index" argument; setPictures must
 * be called before the dialog is created.
 */
public class DialogImageEvaluateFragment extends DialogFragment {

    private List<String> pictures;
    private int index = 0;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("index")) {
            index = bundle.getInt("index");
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ImageDialog);
        // The view field survives across dialog creations, so the layout is inflated only when
        // none was supplied; a supplied view must contain the same child IDs.
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_evaluate_popupwindown, null);
        }
        builder.setView(view);
        EvaluateViewPager viewPager = (EvaluateViewPager) view.findViewById(R.id.shopViewPager_popupWindow);
        RelativeLayout rec_brek = (RelativeLayout) view.findViewById(R.id.rel_break_shop_popup);
        View image_shop_break = view.findViewById(R.id.image_shop_break);
        viewPager.setData(pictures, 1, 1);
        // The pager must already have its data before the current item is set, so setData runs
        // first.
        viewPager.setCurrentItem(index);
        RxView.clicks(rec_brek)
                .subscribe(o -> {
                    dismiss();
                }, this::onThrowable);
        RxView.clicks(image_shop_break)
                .subscribe(o -> dismiss(), this::onThrowable);
        return builder.create();
    }

    public void onThrowable(Throwable o) {
        Log.d("TAG", "", o);
    }

    @Override
    public void dismiss() {

        ((ViewGroup) view.getParent()).removeView(view);
        super.dismiss();
    }

    private View view;

    public void setContentView(View v) {
        view = v;
    }

    public View getContentView() {
        return view;
    }

    private int gravity = Gravity.CENTER;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The size and gravity are applied here, once the dialog window exists, because the
        // builder alone does not set them.
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = gravity;
        mWindow.setAttributes(mLayoutParams);
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
