/*
 * Lets a user change the password: three fields take the old password, the new one and its repeat,
 * and one shared TextWatcher strips any character that is not a letter or digit as it is typed.
 * The submit button runs submitChange, which checks the fields in a fixed order and shows the
 * first failed rule as a toast. Only when every rule passes does it call the presenter. A
 * successful change clears the stored password, token and login flags and opens LoginActivity.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.SharedPreferencesCommon;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

public class PasswordModificationActivity extends BasePresenterActivity {

    private UserPresentation.Presenter presenter;
    private EditText et_one;
    private EditText et_two;
    private EditText et_three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_modification);

        // Created before initView wires the button, because each click ends in submitChange, which
        // calls this presenter.
        presenter = new UserPresenter(this);
        initView();
    }

    private void initView() {

        RelativeLayout rl_whitetop_left = (RelativeLayout) findViewById(R.id.rl_whitetop_left);
        TextView tv_whitetop_title = (TextView) findViewById(R.id.tv_whitetop_title);
        tv_whitetop_title.setText("密码修改");

        Button button = (Button) findViewById(R.id.button);
        //原密码
        et_one = (EditText) findViewById(R.id.et_one);
        // One watcher instance serves all three fields; afterTextChanged edits whichever Editable
        // it is handed.
        et_one.addTextChangedListener(mTextWatcher);
        //修改后的密码
        et_two = (EditText) findViewById(R.id.et_two);
        et_two.addTextChangedListener(mTextWatcher);
        //确认修改密码
        et_three = (EditText) findViewById(R.id.et_three);
        et_three.addTextChangedListener(mTextWatcher);

        rl_whitetop_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clicks arrive as an RxBinding stream; an error in the stream is only logged with the
        // activity's TAG.
        RxView.clicks(button).subscribe(o -> {
            submitChange();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
        });
    }
    // 只允许输入数字和字母，删除非法字符
    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Every character is checked and one disallowed character is deleted per pass. Deleting
        // it fires this listener again on the shorter text, which stops once every remaining
        // character is in the allowed set or the text is empty.
        @Override
        public void afterTextChanged(Editable s) {
            // The scan runs from the end, so the last disallowed character is removed first: for
            // "ab#c$" the '$' goes, the listener fires again on "ab#c" and removes '#', so two
            // toasts appear.
            String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ";
            for (int i = s.length() - 1; i >= 0; i--) {
                if (str.indexOf(s.charAt(i)) < 0) {
                    s.delete(i, i + 1);
                    ToastUtil.show(PasswordModificationActivity.this, "非法字符");
                    break;
                }
            }
        }
    };


    private void submitChange() {
        // Each else-if stops at the first failed rule, so one click shows at most one toast; every
        // value is trimmed before it is checked and before it is sent.
        if (et_one.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "原密码为空");
        } else if (et_one.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, "密码长度不能少于6位");
        } else if (et_two.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "新密码为空");
        } else if (et_two.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, "密码长度不能少于6位");
        } else if (Util.isNumeric(et_two.getText().toString().trim())) {
            ToastUtil.show(this, "密码为6-12位数字和字母组合");
        } else if (Util.isChar(et_two.getText().toString().trim())) {
            ToastUtil.show(this, "密码为6-12位数字和字母组合");
        } else if (et_one.getText().toString().trim().equals(et_two.getText().toString().trim())) {
            ToastUtil.show(this, "新旧密码不能相同");
        } else if (et_three.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "确认密码为空");
        } else if (et_three.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, "密码长度不能少于6位");
        } else if (Util.isNumeric(et_three.getText().toString().trim())) {
            ToastUtil.show(this, "密码为6-12位数字和字母组合");
        } else if (Util.isChar(et_three.getText().toString().trim())) {
            ToastUtil.show(this, "密码为6-12位数字和字母组合");
        } else if (!et_two.getText().toString().trim().equals(et_three.getText().toString().trim())) {
            ToastUtil.show(this, "两次输入密码不一致");
        } else {
            LoadingDialog.showDialog(this);
            // The new password is the first argument and the old password the second.
            presenter.changePassword(et_two.getText().toString().trim(), et_one.getText().toString().trim(), (BaseResponse baseResponse) -> {
                // Hidden at the start of both callbacks so the dialog shown above closes on every
                // outcome.
                LoadingDialog.hide();
                if (baseResponse.isSuccess()) {
                    // After a change the stored credentials no longer match, so the saved
                    // password, the remember flag, the token and the login flag are all cleared
                    // before the login screen opens.
                    FastData.putString(SharedPreferencesCommon.PWD, "");
                    FastData.putBoolean(SharedPreferencesCommon.REMEMBERPWD, false);
                    ToastUtil.show(this, baseResponse.getMsg());
                    FastData.putToken("");
                    FastData.putBoolean(Constant.ISLOGIN, false);
                    Intent intent = new Intent(PasswordModificationActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so Back from the login
                    // screen does not return here.
                    finish();
                } else
                    ToastUtil.show(baseResponse.getMsg());
            }, (throwable) -> {
                LoadingDialog.hide();
                Log.e(TAG, "error", throwable);
                // A network or stream error gets a fixed toast, because no server message is
                // available.
                ToastUtil.show(this, "密码修改失败");
            });
        }
    }
}
