/*
 * Signs the supplier in with account and password, prefilling the fields from FastData and from a
 * RegisterSuccessEvent posted after sign-up. On success it saves the account, the remember flag
 * and, when the box is checked, the password. An account with a bound phone fetches the user info
 * and opens MainActivity; any other account goes to PhoneActivity, whose "closeLogin" broadcast
 * later closes this screen. The broadcast receiver and the EventBus subscription are registered in
 * onCreate and released in onDestroy.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.events.RegisterSuccessEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.SharedPreferencesCommon;
import com.solverel.supplier.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：账号和密码，可记住密码。没有绑定手机的账号先去绑定手机；可去注册或找回密码。
 */
public class LoginActivity extends BasePresenterActivity implements View.OnClickListener {
    private EditText et_login_phone, et_login_pwd;
    private CheckBox cb_remember_pwd;
    private UserPresentation.Presenter presenter;

    /** PhoneActivity sends "closeLogin" once the phone is bound and the main screen is open. */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new UserPresenter(this);
        et_login_phone = findViewById(R.id.et_login_phone);
        et_login_pwd = findViewById(R.id.et_login_pwd);
        cb_remember_pwd = findViewById(R.id.cb_remember_pwd);
        Button btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.tv_login_forget).setOnClickListener(v -> startActivity(new Intent(this, UpdatePasswordActivity.class)));

        // Defaults to an empty field when no account was saved yet.
        et_login_phone.setText(FastData.getString(SharedPreferencesCommon.PHONE, ""));
        boolean remember = FastData.getBoolean(SharedPreferencesCommon.REMEMBERPWD, false);
        cb_remember_pwd.setChecked(remember);
        // The saved password is filled in only when the remember flag was stored as true;
        // otherwise it is ignored.
        if (remember) {
            et_login_pwd.setText(FastData.getString(SharedPreferencesCommon.PWD, ""));
        }
        // Both registrations must be undone in onDestroy, which unregisters the receiver and the
        // EventBus subscriber.
        registerReceiver(closeReceiver, new IntentFilter("closeLogin"));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterSuccessEvent event) {
        // Fills in the credentials just registered, so the user can log in straight away.
        et_login_phone.setText(event.phone);
        et_login_pwd.setText(event.password);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so input made only of spaces counts as empty and shows the
        // matching prompt without calling the server.
        String account = et_login_phone.getText().toString().trim();
        String password = et_login_pwd.getText().toString().trim();
        if (account.isEmpty()) {
            ToastUtil.show(this, "请输入账号");
        } else if (password.isEmpty()) {
            ToastUtil.show(this, "请输入密码");
        } else {
            login(account, password);
        }
    }

    private void login(String account, String password) {
        LoadingDialog.showDialog(this);
        // Sends the "password" grant with client "app", the device model, the IMEI from DeviceUtil
        // and platform "android"; the first callback receives the server response and the second
        // any network error.
        presenter.login("password", "app", account, password, Build.MODEL, DeviceUtil.getIMEI(this), "android", response -> {
            // The loading dialog is hidden in both callbacks, so it never stays on screen after
            // the request ends.
            LoadingDialog.hide();
            if (!response.isSuccess()) {
                ToastUtil.show(this, response.getMsg());
                return;
            }
            FastData.putString(SharedPreferencesCommon.PHONE, account);
            FastData.putBoolean(SharedPreferencesCommon.REMEMBERPWD, cb_remember_pwd.isChecked());
            // With the box unchecked, an empty string overwrites any saved password. Example:
            // checked on one login saves the password; unchecked on the next saves "", so onCreate
            // then leaves the password field empty.
            FastData.putString(SharedPreferencesCommon.PWD, cb_remember_pwd.isChecked() ? password : "");
            if (response.getResult().isHasTel()) {
                // like the splash screen, cache the user info (with the chat account) before the main screen
                presenter.getUserInfo(info -> {
                    // Runs only after the user info arrives; if that request fails, only a toast
                    // appears and this screen stays open.
                    MainActivity.open(this);
                    finish();
                }, throwable -> ToastUtil.show(this, "网络异常，请稍后再试"));
            } else {
                // Without a bound phone, this screen stays under PhoneActivity until that screen's
                // closeLogin broadcast finishes it.
                startActivity(new Intent(this, PhoneActivity.class));
            }
        }, throwable -> {
            LoadingDialog.hide();
            ToastUtil.show(this, "网络异常，请稍后再试");
        });
    }
}
