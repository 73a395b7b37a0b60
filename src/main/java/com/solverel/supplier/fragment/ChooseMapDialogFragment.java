package com.solverel.supplier.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.mvp.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class ChooseMapDialogFragment extends BasePresenterBottomSheetDialogFragment {
    @BindView(R.id.map_baidu)
    TextView mapBaidu;
    @BindView(R.id.tv_photograph)
    TextView tvPhotograph;
    @BindView(R.id.map_cancel)
    TextView mapCancel;
    @BindView(R.id.dialog_ll)
    LinearLayout dialogLl;
    /**
     * Destination name, sent as the name: part of the URI after Uri.encode; set through
     * setDestinationAddressString.
     */
    private String desString;
    /**
     * Destination coordinates are kept as strings and set together by setLanLg; they are added to
     * the URI only when both are non-empty.
     */
    private String desLatitude;
    private String desLongitude;

    Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        // This runs after the dialog exists, so the design_bottom_sheet container can be found; it
        // is made transparent and given a 600 dp peek height that DeviceUtil converts to pixels.
        View bottomSheetView = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheetView.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        if (behavior != null) {
            behavior.setPeekHeight(DeviceUtil.dpToPx(getResources(), 600));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_map, container, false);
        // Binding must come before the click streams below, since mapCancel and mapBaidu are only
        // filled in by ButterKnife.bind.
        unbinder = ButterKnife.bind(this, view);
        RxView.clicks(mapCancel).subscribe(o -> dismiss(), throwable -> {

        });
        RxView.clicks(mapBaidu).subscribe(o -> {
            if (isAvilible(getCurrentActivity(), "com.baidu.BaiduMap")) {
                Intent intent = new Intent();
                // The origin is read from FastData under the keys myLatitude and myLongitude, with
                // fixed literal coordinates passed as the defaults.
                String origin_lat = FastData.getString("myLatitude", "31.835474");
                String origin_lon = FastData.getString("myLongitude", "117.263425");

                String uri = "baidumap://map/direction?origin=" +
                        origin_lat + "," + origin_lon +
                        "&destination=name:" + Uri.encode(desString);
                if (desLongitude != null && !TextUtils.isEmpty(desLongitude)
                        && desLatitude != null && !TextUtils.isEmpty(desLatitude)) {
                    uri += "|latlng:" + desLatitude + "," + desLongitude;
                }
                uri += "&mode=driving";
                // If starting the activity throws, the message is logged and the sheet is
                // dismissed anyway, so it closes on both outcomes.
                try {
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                    dismiss();


                } catch (Exception e) {
                    Log.e("intent", e.getMessage());
                    dismiss();

                }

            } else {
                // Package absent: an alert is shown and the sheet is dismissed straight away, and
                // the alert's OK button calls dismiss again.
                new AlertDialog.Builder(getCurrentActivity()).setTitle("没有安装百度地图")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dismiss();
                        }).create().show();
                dismiss();

            }
        }, throwable -> {
            // An error in the click stream also just closes the sheet.
            dismiss();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinder is assigned only in onCreateView, so this relies
        // on that having run.
        unbinder.unbind();
    }

    public void setDestinationAddressString(String desString) {
        this.desString = desString;
    }

    public void setLanLg(String desLatitude, String desLongitude) {
        this.desLatitude = desLatitude;
        this.desLongitude = desLongitude;
    }

    /**
     * Returns true only when packageName exactly equals the package name of some installed app,
     * found by collecting every name; a null package list yields false.
     */
    private boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从packageInfos中将包名逐一取出，加入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
