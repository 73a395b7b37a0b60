/*
 * A bottom sheet with take-photo, choose-photo and cancel actions. Either photo action first
 * writes crop and selection settings into the shared ImagePicker singleton, chosen by isHead. It
 * then launches ImageGridActivity for result and dismisses the sheet. Head mode means one image
 * with a circular crop. The other mode allows multi-select with a rectangular crop saved at 800 by
 * 800. Taking a photo additionally needs the CAMERA permission granted through RxPermissions.
 */
package com.solverel.supplier.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.ui.ImageGridActivity;
import com.solverel.supplier.photo.view.CropImageView;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.Log;

public class ChoosePhotoDialogFragment extends BasePresenterBottomSheetDialogFragment {
    @BindView(R.id.tv_photo)
    TextView btnTackPhoto;
    @BindView(R.id.tv_photograph)
    TextView btnChoose;
    @BindView(R.id.tv_cancle)
    TextView btnCancel;
    /**
     * Picks head mode over the rectangular multi-select mode; defaults to false and is set through
     * setHead, which must be called before a button is tapped.
     */
    private boolean isHead = false;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        RxView.clicks(btnCancel)
                .subscribe(o -> {
                    dismiss();
                }, this::showError);

        RxView.clicks(btnTackPhoto)
                .subscribe(o -> {
                    // The permission is requested on every tap; when it is denied nothing is
                    // launched and the sheet stays open.
                    new RxPermissions(getActivity())
                            .request(Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    tackPhoto();
                                }
                            });
                }, this::showError);

        RxView.clicks(btnChoose)
                .subscribe(o -> {
                    choosePhoto();
                }, this::showError);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        // As in the map sheet, the container is found only after the dialog exists, made
        // transparent, and given a 600 dp peek height.
        View bottomSheetView = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheetView.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        if (behavior != null) {
            behavior.setPeekHeight(DeviceUtil.dpToPx(getResources(), 600));

        }
    }

    /**
     * Both branches write into the ImagePicker singleton, so these settings persist for any later
     * picker use until they are overwritten.
     */
    private void tackPhoto() {
        if (isHead) {
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setCrop(true);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setSaveRectangle(false);
            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
            Integer imgSize = 100;
            // 100 dp is converted to pixels for the screen density; at a density of 2.0 this gives
            // 200 px, so the focus frame is 400 px square.
            imgSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imgSize, getResources().getDisplayMetrics());
            ImagePicker.getInstance().setFocusWidth(imgSize * 2);
            ImagePicker.getInstance().setFocusHeight(imgSize * 2);
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setCrop(true);
            imagePicker.setSaveRectangle(true);
            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
            imagePicker.setMultiMode(true);
            // The saved output is 800 by 800, and the focus frame is 280 dp square, which is 840
            // px at a density of 3.0.
            imagePicker.setOutPutX(800);
            imagePicker.setOutPutY(800);
            int imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
            int imgHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
            imagePicker.setFocusWidth(imgWidth);
            imagePicker.setFocusHeight(imgHeight);
        }
        Intent intent = new Intent(getCurrentActivity(), ImageGridActivity.class);
        intent.putExtra("TAKE", true);//是否是直接打开相机
        // The activity is started from the host activity, not the fragment, so request code 1001
        // comes back to the activity's onActivityResult; the sheet is dismissed right after
        // launch.
        getCurrentActivity().startActivityForResult(intent, 1001);
        dismiss();
    }

    private void choosePhoto() {
        if (isHead) {
            // As in tackPhoto, this path also forces crop on and multi-select off for the head
            // image.
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setSaveRectangle(false);
            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
            ImagePicker.getInstance().setCrop(true);
            ImagePicker.getInstance().setMultiMode(false);
            Integer imgSize = 100;
            imgSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imgSize, getResources().getDisplayMetrics());
            ImagePicker.getInstance().setFocusWidth(imgSize * 2);
            ImagePicker.getInstance().setFocusHeight(imgSize * 2);
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setCrop(true);
            imagePicker.setSaveRectangle(true);
            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
            imagePicker.setMultiMode(true);
            imagePicker.setOutPutX(800);
            imagePicker.setOutPutY(800);
            int imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
            int imgHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
            imagePicker.setFocusWidth(imgWidth);
            imagePicker.setFocusHeight(imgHeight);
        }
        // This is the same launch as tackPhoto but without the TAKE extra.
        Intent intent = new Intent(getCurrentActivity(), ImageGridActivity.class);
        getCurrentActivity().startActivityForResult(intent, 1001);
        dismiss();
    }

    private void showError(Throwable throwable) {
        // Click-stream errors are only logged under the TAG this class inherits; the sheet stays
        // open.
        Log.e(TAG, "error", throwable);
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the three button fields and assumes onCreateView has run.
        unbinder.unbind();
    }

}
