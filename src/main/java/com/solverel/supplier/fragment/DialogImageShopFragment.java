/*
 * This is the same full-screen pager dialog pattern as the evaluate-image one: the start page
 * comes from the "index" argument, the content view is reused, and the window is stretched in
 * onResume. Here the items are product picture beans, and an extra download control saves the
 * picture currently shown. The save runs DownLoadImageService on a new thread and reports success
 * or failure with a toast.
 */
package com.solverel.supplier.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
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
import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.productdetailviews.DownLoadImageService;
import com.solverel.supplier.views.productdetailviews.ShopImageViewPager;

import java.io.File;
import java.util.List;

/**
 * Full-screen pager over product pictures with a save button for the current image; setPictures
 * must be called before the dialog is created.
 */
public class DialogImageShopFragment extends DialogFragment {

    private List<ProductDetailBean.PicturesBean> pictures;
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
        // The layout is inflated only when no view was kept or supplied; a supplied view must
        // contain the pager and the three control IDs looked up below.
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shop_popupwindown, null);
        }
        builder.setView(view);
        ShopImageViewPager viewPager = (ShopImageViewPager) view.findViewById(R.id.shopViewPager_popupWindow);
        RelativeLayout rec_brek = (RelativeLayout) view.findViewById(R.id.rel_break_shop_popup);
        View imageShopDw = view.findViewById(R.id.image_shop_dw);
        View image_shop_break = view.findViewById(R.id.image_shop_break);
        viewPager.setData(pictures, 1, 1);
        viewPager.setCurrentItem(index);
        RxView.clicks(rec_brek)
                .subscribe(o -> {
                    dismiss();
                }, this::onThrowable);
        RxView.clicks(image_shop_break)
                .subscribe(o -> dismiss(), this::onThrowable);
        RxView.clicks(imageShopDw)
                .subscribe(o -> {
                    // The page index is read at tap time, so the save follows whatever the user
                    // has swiped to.
                    int currentPresent = viewPager.getCurrentPresent();
                    // The download URL is a fixed host prefix joined to the bean's path; for
                    // example, a path of "a/b.jpg" becomes the prefix followed by a/b.jpg.
                    onDownLoad("http://images.example/" + pictures.get(currentPresent).getPath());
                }, this::onThrowable);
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
        // The window becomes full screen with the chosen gravity once the dialog exists.
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = gravity;
        mWindow.setAttributes(mLayoutParams);
    }

    public void setPictures(List<ProductDetailBean.PicturesBean> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    private void onDownLoad(String url) {
        // The service receives the activity, the URL and a callback; only the Bitmap success
        // overload and the failure overload show a toast.
        DownLoadImageService downLoadImageService = new DownLoadImageService(getActivity(), url,
                new DownLoadImageService.ImageDownLoadCallBack() {


                    @Override
                    public void onDownLoadSuccess(File file) {

                    }

                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                        ToastUtil.show("图片保存成功");
                    }

                    @Override
                    public void onDownLoadFailed() {
                        ToastUtil.show("图片保存失败");
                    }
                });
        //启动图片下载的线程
        new Thread(downLoadImageService).start();
    }
}
