/*
 * Settings screen with entries for phone binding, downloading updates over mobile data, the update
 * check and contact. The mobile-data flag is read and written straight through FastData. Logout
 * asks the server through UserPresenter, then clears the local login state, opens the login screen
 * and broadcasts ExitAppEvent.
 */
package com.solverel.supplier.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.DialogActivity;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.activity.LoginAndRegister.PhoneActivity;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.entity.UpdateAppInfoEntity;
import com.solverel.supplier.events.ExitAppEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：绑定手机、移动网络下载更新、检查更新、联系我们、退出登录。
 */
public class SettingActivity extends BasePresenterActivity {
    private UserPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Util.setTitleCompat(this, "设置");
        Util.setTopLeftClick(this);
        presenter = new UserPresenter(this);

        findViewById(R.id.ll_setting_phone).setOnClickListener(v ->
                startActivity(new Intent(this, PhoneActivity.class).putExtra("from", "setting")));
        CheckBox cb_setting_4g = findViewById(R.id.cb_setting_4g);
        // The box starts from the stored flag, false when unset, and every toggle is saved at
        // once.
        cb_setting_4g.setChecked(FastData.getBoolean(Constant.UPDATEINNETWORK, false));
        cb_setting_4g.setOnCheckedChangeListener((button, checked) -> FastData.putBoolean(Constant.UPDATEINNETWORK, checked));
        findViewById(R.id.ll_setting_update).setOnClickListener(v -> {
            // The check uses the update state already held in UpdateAppInfoEntity and makes no
            // request here.
            if (UpdateAppInfoEntity.getInstance().isNeedUpdate()) {
                DialogActivity.open(this, DialogActivity.FROMSETTINGACTIVITY);
            } else {
                ToastUtil.show(this, "已是最新版本");
            }
        });
        findViewById(R.id.ll_setting_contact).setOnClickListener(v -> startActivity(new Intent(this, ContactOurActicity.class)));
        findViewById(R.id.btn_setting_logout).setOnClickListener(v -> logout());
    }

    private void logout() {
        LoadingDialog.showDialog(this);
        // The success callback does not inspect the response, so any server answer logs out
        // locally; only a thrown error keeps the user logged in.
        presenter.checkOut(response -> {
            LoadingDialog.hide();
            // The token and login flag are cleared before the login screen starts, so it finds no
            // stored session.
            FastData.putToken("");
            FastData.putBoolean(Constant.ISLOGIN, false);
            startActivity(new Intent(this, LoginActivity.class));
            // Screens subscribed to ExitAppEvent on the default EventBus receive it.
            EventBus.getDefault().post(new ExitAppEvent());
            finish();
        }, throwable -> {
            LoadingDialog.hide();
            Log.e(TAG, "error", throwable);
            // On error the user stays logged in and is told to retry.
            ToastUtil.show(this, "网络异常，请稍后再试");
        });
    }
}
