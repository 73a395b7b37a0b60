/*
 * Builds the account page. It shows the user's name, manager and avatar, and routes taps to
 * settings, password change, store data, notifications, activities, a customer-service chat and a
 * call to the account manager. onCreateView creates the presenter and photo dialog and binds all
 * the listeners. getUserInfo runs on every onResume and each time the fragment is shown again, and
 * stores its result in userInfoEntity, which the manager-call tap depends on. onEvent receives a
 * HeadImagePathEvent carrying an image path, uploads it and reloads the profile on success. Each
 * network call shows the shared loading dialog, and every callback path hides it again.
 */
package com.solverel.supplier.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.activity.LoginAndRegister.PasswordModificationActivity;
import com.solverel.supplier.activity.LoginAndRegister.StoreDataActivity;
import com.solverel.supplier.activity.mine.MessageSettingActivity;
import com.solverel.supplier.activity.mine.MineActivityListActivity;
import com.solverel.supplier.activity.mine.SettingActivity;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.events.HeadImagePathEvent;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.user.UserInfoResponse;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.SharedPreferencesCommon;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment
 */

public class MyFragment extends BasePresenterFragment implements IEventBus, View.OnClickListener {

    private LinearLayout ll_my_pwmodify;
    private LinearLayout ll_my_sjzl;

    /**
     * Request code sent with the password-modification screen; onActivityResult only forwards to
     * super, so the result is not handled here.
     */
    private final int CHANGEPASSWORD = 9;

    private ImageView img_head, iv_setting,img_head2;
    private LinearLayout ll_my_xstz,lin_my_hd,lin_my_rgkf;
    private LinearLayout ll_my_khjl;
    private UserPresentation.Presenter presenter;
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    /**
     * Last profile loaded by getUserInfo. It is null until the first success, which is why the
     * account-manager tap checks it.
     */
    private UserInfoResponse userInfoEntity;
    private TextView tv_user_name;
    private TextView tv_manager_name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created together with the view, before onResume can call getUserInfo.
        presenter = new UserPresenter(this);
        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();
        // Inflated without a parent; the parent check below detaches the view if it is already
        // attached somewhere before it is returned.
        View view = inflater.inflate(R.layout.fragment_my, null);
        ll_my_pwmodify = (LinearLayout) view.
                findViewById(R.id.ll_my_pwmodify);
        ll_my_sjzl = (LinearLayout) view.
                findViewById(R.id.ll_my_sjzl);
        ll_my_xstz = (LinearLayout) view.
                findViewById(R.id.ll_my_xstz);
        lin_my_hd = (LinearLayout) view.
                findViewById(R.id.lin_my_hd);
        lin_my_rgkf = (LinearLayout) view.
                findViewById(R.id.lin_my_rgkf);
        ll_my_khjl = (LinearLayout) view.
                findViewById(R.id.ll_my_khjl);
        img_head = (ImageView) view.
                findViewById(R.id.img_head);
        img_head2 = (ImageView) view.
                findViewById(R.id.img_head2);
        tv_user_name = (TextView) view.
                findViewById(R.id.tv_user_name);
        tv_manager_name = (TextView) view.
                findViewById(R.id.tv_manager_name);
        iv_setting = (ImageView) view.
                findViewById(R.id.iv_setting);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        img_head.setOnClickListener(this);
        img_head2.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        ll_my_pwmodify.setOnClickListener(this);
        ll_my_sjzl.setOnClickListener(this);
        ll_my_xstz.setOnClickListener(this);
        lin_my_hd.setOnClickListener(this);
        ll_my_khjl.setOnClickListener(this);

        // throttleFirst passes the first click and drops any others for the next three seconds, so
        // repeated taps start the customer-service chat login only once per window.
        RxView.clicks(lin_my_rgkf).throttleFirst(3, TimeUnit.SECONDS).subscribe(o -> {
            Util.loginEaseChat(getActivity(), "service_account");
        });

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The refresh is wrapped so that an exception thrown while starting the request does
            // not leave this callback; the exception is discarded.
            try {
                getUserInfo();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile and the loading dialog come back each time the
        // screen returns.
        try {
            Log.i("test", "onResume");
            getUserInfo();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.img_head2:
                // Camera permission is requested when the user taps. Only when it is granted is
                // the picker limited to one image and the photo dialog opened in head mode; a
                // denial shows a toast.
                new RxPermissions(getCurrentActivity())
                        .request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (!aBoolean) {
                                ToastUtil.show(getCurrentActivity().getResources().getString(R.string.permission_request));
                            } else {
                                ImagePicker.getInstance().setSelectLimit(1);
                                choosePhotoDialogFragment.setHead(true);
                                // commitAllowingStateLoss lets the dialog be added even if the
                                // permission result arrives after the activity has saved its
                                // state.
                                getChildFragmentManager().beginTransaction().add(choosePhotoDialogFragment, "choose").commitAllowingStateLoss();
                            }
                        });
                break;
            case R.id.ll_my_pwmodify://密码修改
                startActivityForResult(new Intent(getActivity(), PasswordModificationActivity.class), CHANGEPASSWORD);
                break;
            case R.id.ll_my_sjzl://商家资料
                startActivity(new Intent(getActivity(), StoreDataActivity.class));
                break;
            case R.id.ll_my_xstz://销售通知
                startActivity(new Intent(getActivity(), MessageSettingActivity.class));
                break;
            case R.id.lin_my_hd://进入活动中心
                MineActivityListActivity.open(getCurrentActivity());
                break;
            case R.id.ll_my_khjl://客户经理
                // The manager number comes from the last loaded profile. Before that profile
                // loads, or when it has no number, a toast is shown instead of the dialog.
                if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getMgrTel())) {
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tel, null);
                    layout.setGravity(Gravity.CENTER);
                    final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
                    // The content view is set on the window after show(), which replaces the
                    // default dialog layout with the inflated one.
                    dialog.show();
                    dialog.getWindow().setContentView(layout);
                    LinearLayout ll_yes = (LinearLayout) layout.findViewById(R.id.ll_yes);
                    LinearLayout ll_no = (LinearLayout) layout.findViewById(R.id.ll_no);
                    TextView tv_tel =  layout.findViewById(R.id.tv_tel);
                    tv_tel.setText(userInfoEntity.getMgrTel());
                    /**
                     * 是
                     */
                    ll_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //用intent启动拨打电话
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userInfoEntity.getMgrTel()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    /**
                     * 否
                     */
                    ll_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtil.show(getActivity(), "未添加客户经理");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadImagePathEvent event) {
        String uriStr = event.getPath();
        // The loading dialog shown here is hidden by saveUserAvatar's callbacks or by the profile
        // reload that it starts.
        LoadingDialog.showDialog(getActivity());
        saveUserAvatar(uriStr);
    }

    /**
     * 修改头像
     */
    private void saveUserAvatar(String uriStr) {
        // On success the dialog stays up, because getUserInfo shows it again and hides it when the
        // reload finishes; the server message is shown as a toast in either case.
        presenter.uploadUserAvatar(uriStr, response -> {
            if (response.isSuccess()) {
                getUserInfo();
            } else {
                LoadingDialog.hide();
            }
            ToastUtil.show(response.getMsg());
        }, throwable -> {
            // An upload failure is only logged and closes the dialog; the avatar on screen is left
            // as it was.
            Log.e(TAG, "error", throwable);
            LoadingDialog.hide();
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Shows the dialog on every call, including the calls from onResume and onHiddenChanged,
        // and each callback below hides it.
        LoadingDialog.showDialog(getActivity());
        presenter.getUserInfo(response -> {
            // A not-logged-in code opens the login screen but does not return, so the success
            // check below still runs on the same response.
            if (Constant.NOTLOGIN.equals(response.getCode())) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
            if (response.isSuccess()) {
                userInfoEntity = response.getResult();
                tv_user_name.setText(userInfoEntity.getName());
                tv_manager_name.setText(userInfoEntity.getCustomMgr());
                if (!TextUtils.isEmpty(userInfoEntity.getPath())) {
                    // The profile path is appended to a fixed prefix to form the image URL; with
                    // no path, the default head icon is shown instead.
                    String url = "http://files.example/" + userInfoEntity.getPath();
                    ImageUtil.displayImage(getActivity(), url, img_head, R.drawable.icon_moren_head);
                } else {
                    img_head.setImageResource(R.drawable.icon_moren_head);
                }
                // Name and avatar URL are cached in FastData under the store keys. The URL is
                // stored with the prefix even when the path is empty.
                FastData.putString(SharedPreferencesCommon.STORENAME, userInfoEntity.getName());
                FastData.putString(SharedPreferencesCommon.STOREPATH,
                        "http://files.example/" + userInfoEntity.getPath());
                LoadingDialog.hide();
            } else {
                LoadingDialog.hide();
            }
        }, throwable -> {
            // A failed profile request keeps the previous userInfoEntity and on-screen values and
            // only closes the dialog.
            Log.e(TAG, "error", throwable);
            LoadingDialog.hide();
        });
    }
}
