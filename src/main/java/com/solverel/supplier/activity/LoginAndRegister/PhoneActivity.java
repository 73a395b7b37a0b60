package com.solverel.supplier.activity.LoginAndRegister;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.SharedPreferencesCommon;
import com.solverel.supplier.utils.StringUtil;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

/**
 * 绑定手机号 App端
 */
public class PhoneActivity extends BasePresenterActivity implements View.OnClickListener {
	private Button btn_yzm, btn_login;
	private EditText et_login_phone_phone, et_login_phone_pwd;
	private TimeCount time;
	private String phone;
	private RelativeLayout top_back;
	private UserPresentation.Presenter presenter;
	private boolean mInRequestPermission;
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new UserPresenter(this);
		setContentView(R.layout.activity_phone);
		from = getIntent().getStringExtra("from");
		// 60 s countdown with a tick each second; the code button is disabled while it runs.
		time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
		Util.setTitleCompat(this, "快速绑定");
		initView();
		initEvent();
	}

	@Override
	protected void onDestroy() {
		time.cancel();
		super.onDestroy();
	}

	private void initView() {
		btn_yzm = (Button) findViewById(R.id.btn_yzm);
		et_login_phone_phone = (EditText) findViewById(R.id.et_login_phone_phone);
		et_login_phone_pwd = (EditText) findViewById(R.id.et_login_phone_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		top_back = (RelativeLayout) findViewById(R.id.top_back);

	}

	/**
	 * 初始化监听事件
	 */
	private void initEvent() {
		btn_yzm.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		top_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yzm:
			phone = et_login_phone_phone.getText().toString();
			// An empty or malformed number stops here, so no code is requested and phone keeps its
			// previous value.
			if (StringUtil.isEmpty(phone) || !Util.isMobileNO(phone)) {
				ToastUtil.show(this, "请输入正确的手机号！");
				break;
			}
			getYzm();
			break;
		case R.id.btn_login:

			// Here the number is checked for emptiness and for matching the one the code was sent
			// to; the number's format was checked when the code was sent.
			if (et_login_phone_phone.getText().toString().trim().isEmpty()) {
				ToastUtil.show(this, "手机号码为空");
			} else if (et_login_phone_pwd.getText().toString().trim().isEmpty()) {
				ToastUtil.show(this, "请输入您收到的验证码");
			} else if (!et_login_phone_phone.getText().toString().equals(phone)) {
				ToastUtil.show(this, "请先获取该手机号的验证码");
			} else {
				setTel();
			}
			break;
		case R.id.top_back:
			finish();
			break;
		}
	}

	// 发送验证码
	public void getYzm() {
		// The timer starts only when the server reports success, so a failed send leaves the
		// button available.
		presenter.sendVerifyCode(stringBaseResponse -> {
			LoadingDialog.hide();
			if (stringBaseResponse.isSuccess()) {
				ToastUtil.show(stringBaseResponse.getMsg());
				time.start(); // 开始计时
			} else
				ToastUtil.show(stringBaseResponse.getMsg());
		}, throwable -> {
			LoadingDialog.hide();
			ToastUtil.show(this, "验证码发送失败");
		}, "500", phone);

	}

	// 绑定手机号
	private void setTel() {
		LoadingDialog.showDialog(this);
		// This binds the number stored in phone when the code was requested. The saved PHONE value
		// is read from the field now, which onClick has checked still holds that number.
		presenter.resetPhone(phone, et_login_phone_pwd.getText().toString().trim(), (BaseResponse baseResponse) -> {
			LoadingDialog.hide();
			if (baseResponse.isSuccess()) {
				ToastUtil.show(this, baseResponse.getMsg());
				FastData.putString(SharedPreferencesCommon.PHONE, et_login_phone_phone.getText().toString().trim());
				FastData.putBoolean(Constant.ISLOGIN, true);
				// The profile request runs asynchronously, and leaving the screen does not wait
				// for its result.
				getMyinfo();
				// Without READ_PHONE_STATE the IMEI cannot be read for the push alias. The
				// permission is requested with code 1 and the screen stays open until it is
				// answered (onRequestPermissionsResult); with it already granted the screen goes on.
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
				} else {
					leave();
				}
			} else
				ToastUtil.show(baseResponse.getMsg());
		}, throwable -> {
			LoadingDialog.hide();
			ToastUtil.show(this, "绑定失败，请检查网络后重试");
		});
	}

	/** Binds the push alias, closes the login screen and goes on to the main screen. */
	private void leave() {
		// The alias is the trimmed number, an underscore and the device IMEI.
		PushManager.getInstance().bindAlias(PhoneActivity.this, et_login_phone_phone.getText().toString().trim() + "_" + DeviceUtil.getIMEI(PhoneActivity.this));
		Intent intent = new Intent();
		intent.setAction("closeLogin");
		sendBroadcast(intent);
		// When opened from settings the screen just closes; otherwise it starts
		// MainActivity before closing.
		if ("setting".equals(from)) {
			finish();
		} else {
			Intent intent1 = new Intent(PhoneActivity.this, MainActivity.class);
			startActivity(intent1);
		}
		PhoneActivity.this.finish();
	}

	private void getMyinfo() {
		// Errors from the profile request are ignored; on a failed response only the server
		// message is shown.
		presenter.user(userResponseBaseResponse -> {
			if (userResponseBaseResponse.isSuccess()) {
				FastData.putString(SharedPreferencesCommon.EMCHAT, userResponseBaseResponse.getResult().getEmchat());
				FastData.putString(SharedPreferencesCommon.STOREIM, userResponseBaseResponse.getResult().getMobile());
				FastData.putString(SharedPreferencesCommon.STORENAME, userResponseBaseResponse.getResult().getName());
				// The stored path is the server path appended to a fixed CDN prefix.
				FastData.putString(SharedPreferencesCommon.STOREPATH, "http://f.cdn.example/" + userResponseBaseResponse.getResult().getPath());

			} else {
				ToastUtil.show(userResponseBaseResponse.getMsg());
			}
		}, throwable -> {

		});
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		boolean granted = true;
		// Request code 1 is the one used in setTel: whatever the answer, the screen then goes on
		// (without the permission the alias takes the device id). A permission whose grant entry
		// is missing counts as denied. Permissions other than the camera and the two storage ones
		// leave every flag true. When the camera is denied, its toast is shown in place of the
		// storage one.
		if (requestCode == 1) {
			mInRequestPermission = false;
			if (grantResults.length > 0) {
				boolean CAMERACheck = true;
				boolean READCheck = true;
				boolean WRITECheck = true;
				for (int i = 0, size = permissions.length; i < size; i++) {
					String permission = permissions[i];
					if (permission.equals(Manifest.permission.CAMERA)) {
						if (grantResults.length > i) {
							int grantResult = grantResults[i];
							if (grantResult != PackageManager.PERMISSION_GRANTED) {
								CAMERACheck = false;
							}
						} else {
							CAMERACheck = false;
						}

					} else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {

						if (grantResults.length > i) {
							int grantResult = grantResults[i];
							if (grantResult != PackageManager.PERMISSION_GRANTED) {
								READCheck = false;
							}
						} else {
							READCheck = false;
						}
					} else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

						if (grantResults.length > i) {
							int grantResult = grantResults[i];
							if (grantResult != PackageManager.PERMISSION_GRANTED) {
								WRITECheck = false;
							}
						} else {
							WRITECheck = false;
						}
					}

				}
				if (READCheck && WRITECheck) {
					granted = true;
				} else {
					granted = false;
				}
				if (CAMERACheck && granted) {
				} else {
					if (!CAMERACheck) {
						Toast.makeText(this, "摄像头权限未开启" + "，请到设置-应用-" + getResources().getString(R.string.app_name) + "APP中开启摄像头权限", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(this, "存储空间权限未开启" + "，请到设置-应用-" + getResources().getString(R.string.app_name) + "APP中开启存储空间权限", Toast.LENGTH_SHORT).show();
					}
				}
			}
			leave();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void closeActivity() {
		Intent loginIntent = new Intent(PhoneActivity.this, LoginActivity.class);
		startActivity(loginIntent);
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			btn_yzm.setText("点击再次发送");
			btn_yzm.setTextColor(Color.WHITE);
			btn_yzm.setClickable(true);
			btn_yzm.setBackgroundResource(R.color.Orange);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// setClickable(false) on every tick keeps the button blocked until onFinish re-enables
			// it.
			btn_yzm.setClickable(false);
			btn_yzm.setTextColor(Color.WHITE);
			// Integer division truncates, so 59500 ms left shows as 59.
			btn_yzm.setText("已发送" + millisUntilFinished / 1000 + "秒");
			btn_yzm.setBackgroundResource(R.color.color_aaaaaa);
		}
	}

}
