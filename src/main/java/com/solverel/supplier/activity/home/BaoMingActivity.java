/*
 * Collects a contact name, phone number and note for one activity and submits them as a sign-up.
 * The activity id arrives in the "activityid" extra from the detail screen. Clicking the confirm
 * button checks the name and then the phone for emptiness before baoming sends all four values
 * through the presenter. Success sets RESULT_OK and closes the screen, while a failed reply shows
 * its message and leaves the form open.
 */
package com.solverel.supplier.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ActivityPresentation;
import com.solverel.supplier.mvp.presenter.ActivityPresenter;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

public class BaoMingActivity extends BasePresenterActivity {

    private String activityid;
    private Button button;
    private EditText phone;
    private EditText name;
    private EditText beizhu;
    private ActivityPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming);
        // Put here by ActivityDetailActivity; it is forwarded unchanged with the request.
        activityid = getIntent().getStringExtra("activityid");
        Util.setTitleCompat(this,"活动报名");
        presenter = new ActivityPresenter(this);
        RelativeLayout top_back = (RelativeLayout) findViewById(R.id.top_back);
        top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phone = (EditText) findViewById(R.id.baoming_phone);
        name = (EditText) findViewById(R.id.baoming_contact);
        beizhu = (EditText) findViewById(R.id.baoming_beizhu);
        button = (Button) findViewById(R.id.baoming_sure_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, name before phone, so a missing name is reported
                // first; the note may be blank.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    ToastUtil.show(BaoMingActivity.this,"联系人不能为空");
                } else if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.show(BaoMingActivity.this,"手机号不能为空");
                } else {
                    baoming();
                }
            }
        });
    }

    private void baoming() {
        LoadingDialog.showDialog(this);
        // All fields are read when the request is sent, so later edits do not change it.
        presenter.requestApply(activityid, name.getText().toString(), phone.getText().toString(), beizhu.getText().toString(), response -> {
            if (response.isSuccess()) {
                // The result is set before finish so the detail screen can mark the button as
                // signed up.
                setResult(RESULT_OK);
                ToastUtil.show(response.getMsg());
                finish();
            } else {
                ToastUtil.show(response.getMsg());
            }
            // The dialog is hidden after either branch, including when the screen is finishing.
            LoadingDialog.hide();
        }, throwable -> {
            // On a network error the user is told and the log records it; the form stays open so
            // the user can try again.
            LoadingDialog.hide();
            Log.e(TAG, "Error", throwable);
            ToastUtil.show(BaoMingActivity.this, "报名失败，请检查网络后重试");
        });
    }
}
