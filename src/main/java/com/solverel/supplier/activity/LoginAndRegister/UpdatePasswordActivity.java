/*
 * Resets an account password using an SMS verification code. The user enters a phone number and
 * requests a code. This starts a 60-second countdown that keeps the send button disabled.
 * SmsReceiver reports incoming messages as EventBus SMSReceiverEvents, and onEvent copies the code
 * into the code field. updatePwd checks the fields in order, then calls presenter.updatePassword.
 * onDestroy undoes the EventBus and receiver registrations made in onCreate.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.supplier.R;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.events.SMSReceiverEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.receivers.SmsReceiver;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.SharedPreferencesCommon;
import com.solverel.supplier.utils.StringUtil;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.TProgressDialogFragment;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdatePasswordActivity extends BasePresenterActivity implements View.OnClickListener {

    private RelativeLayout top_back;
    private Button btn_yzm;
    private EditText et_login_phone_phone;
    private EditText et_login_phone_pwd;
    private EditText et_pwd_one;
    private EditText et_pwd_two;
    private Button bt_update_password;
    /**
     * The receiver is created with the activity, but it is only registered once the RECEIVE_SMS
     * permission request emits.
     */
    private SmsReceiver receiver = new SmsReceiver();
    private UserPresentation.Presenter presenter;
    private String phone;
    /**
     * One dialog instance is reused across submissions.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        Util.setTitleCompat(this, "重置密码");
        presenter = new UserPresenter(this);
        initView();
        // the SMS code comes as an SMSReceiverEvent (onEvent)
        EventBus.getDefault().register(this);
        // registerSMSReceiver runs whenever the request emits a result, and the Boolean itself is
        // not inspected.
        new RxPermissions(this).request("android.permission.RECEIVE_SMS")
                .subscribe(aBoolean -> {
                    SmsReceiver.registerSMSReceiver(receiver, this);
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                });
    }

    private void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        btn_yzm = (Button) findViewById(R.id.btn_yzm);
        et_login_phone_phone = (EditText) findViewById(R.id.et_login_phone_phone);
        et_login_phone_pwd = (EditText) findViewById(R.id.et_login_phone_pwd);
        et_pwd_one = (EditText) findViewById(R.id.et_pwd_one);
        et_pwd_two = (EditText) findViewById(R.id.et_pwd_two);
        bt_update_password = (Button) findViewById(R.id.bt_update_password);
        top_back.setOnClickListener(this);
        btn_yzm.setOnClickListener(this);
        bt_update_password.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yzm://获取验证码
                // The field phone is set here and read by getYzm, so the code goes to the number
                // checked on this line.
                phone = et_login_phone_phone.getText().toString().trim();
                if (!StringUtil.isEmpty(phone) && Util.isMobileNO(phone)) {
                    getYzm();
                } else {
                    ToastUtil.show(this, "请输入正确的手机号！");
                }
                break;
            case R.id.top_back:
                finish();
                break;

            case R.id.bt_update_password:
                updatePwd();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order, and the first failure shows a toast and returns. The password is
     * rejected when Util.isNumeric or Util.isChar returns true for it. The request sends the
     * phone, the confirmed password and the code.
     */
    private void updatePwd() {
        if (et_login_phone_phone.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "请输入手机号码");
            return;
        } else if (et_login_phone_pwd.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "请输入验证码");
            return;
        } else if (et_pwd_one.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "请输入新密码");
            return;
        } else if (et_pwd_one.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, "密码长度不能少于6位");
            return;
        } else if (Util.isNumeric(et_pwd_one.getText().toString().trim())) {
            ToastUtil.show("密码为6-12位数字和字母组合");
            return;
        } else if (Util.isChar(et_pwd_one.getText().toString().trim())) {
            ToastUtil.show("密码为6-12位数字和字母组合");
            return;
        } else if (et_pwd_two.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "请输入确认密码");
            return;
        } else if (et_pwd_one.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, "密码长度不能少于6位");
            return;
        } else if (!et_pwd_one.getText().toString().trim().equals(et_pwd_two.getText().toString().trim())) {
            ToastUtil.show(this, "两次密码不一致");
            return;
        } else {
            // If the dialog is still attached from an earlier submit, it is dismissed before being
            // shown again.
            if (progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
            progressDialogFragment.show(this);
            presenter.updatePassword(et_login_phone_phone.getText().toString().trim(),
                    et_pwd_two.getText().toString().trim(), et_login_phone_pwd.getText().toString().trim(), baseResponse -> {
                        // The saved password and the remember flag are cleared before success is
                        // checked, so a rejected response clears them too.
                        FastData.putString(SharedPreferencesCommon.PWD, "");
                        FastData.putBoolean(SharedPreferencesCommon.REMEMBERPWD, false);
                        if (baseResponse.isSuccess()) {
                            ToastUtil.show(this, baseResponse.getMsg());
                            finish();
                        } else {
                            ToastUtil.show(baseResponse.getMsg());
                        }

                        progressDialogFragment.dismiss();
                    }, throwable -> {
                        Log.d(TAG, "error", throwable);
                        ToastUtil.show(this, "密码修改失败");
                        progressDialogFragment.dismiss();
                    });
        }
    }

    public void getYzm() {
        LoadingDialog.showDialog(this);
        // Verification code type "200" is passed to sendVerifyCode along with phone.
        String verifyCodeType = "200";
        presenter.sendVerifyCode(stringBaseResponse -> {
            if (stringBaseResponse.isSuccess()) {
                ToastUtil.show("短信已发送");
                // The button is disabled at once, because the first countdown tick only arrives
                // one second later.
                btn_yzm.setClickable(false);
                // The interval emits 0 to 59, one value per second, and take(60) then completes
                // it. The label shows 59 minus the tick, so it counts from 59 down to 0. After
                // that, doOnComplete re-enables the button and changes its text.
                addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                        .take(60)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            btn_yzm.setClickable(true);
                            btn_yzm.setText("点击再次发送");
                        })
                        .subscribe(aLong -> {
                            btn_yzm.setText("已发送" + (59 - aLong) + "秒");
                            btn_yzm.setClickable(false);
                        }, throwable -> {
                            Log.e(TAG, "error", throwable);
                        }));

            } else {
                ToastUtil.show(stringBaseResponse.getMsg());
            }
            // The loading dialog is hidden in both the success and failure branches, and in the
            // error callback below.
            LoadingDialog.hide();

        }, throwable -> {
            Log.e(TAG, "error", throwable);
            ToastUtil.show("验证码发送失败");
            LoadingDialog.hide();

        }, verifyCodeType, phone);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the two registrations made in onCreate, so no SMS or event
        // reaches a destroyed activity.
        SmsReceiver.unregister(receiver, this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SMSReceiverEvent event) {
        // Events with an empty code are filtered out, which leaves the field unchanged. The result
        // is moved back to the main thread before the EditText is touched.
        addDisposable(Maybe.just(event)
                .subscribeOn(Schedulers.newThread())
                .filter(smsReceiverEvent -> !TextUtils.isEmpty(smsReceiverEvent.getVerify()))
                .map(SMSReceiverEvent::getVerify)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verify -> {
                    et_login_phone_pwd.setText(verify);
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                }));
    }
}
