/*
 * Shows one activity's details and lets the user sign up for it. The id arrives in the "from"
 * extra, and onCreate binds the views and builds the presenter before getData asks it for the
 * detail. The reply fills the text fields and image, and it sets the timeout flag and the button
 * state. A click on the button either reports expiry or starts BaoMingActivity for a result, and a
 * RESULT_OK reply marks the button as signed up. The id field is shared by the load and the
 * sign-up, and a successful load overwrites it with the id the server returns.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ActivityPresentation;
import com.solverel.supplier.mvp.presenter.ActivityPresenter;
import com.solverel.supplier.mvp.service.response.user.ActivityDetailResponse;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

/**
 * 活动详情页面
 */
public class ActivityDetailActivity extends BasePresenterActivity implements View.OnClickListener{


    private RelativeLayout top_back;

    private ImageView activity_detail_img;
    private TextView activity_content;
    private Button activity_detail_btn;
    private TextView activity_end_time;
    private TextView activity_start_time;
    private TextView activity_pepole;
    private TextView activity_rules;
    private TextView activity_name;

    private String id;

    /**
     * Request code passed to startActivityForResult when opening the sign-up screen and checked
     * again in onActivityResult.
     */
    private static int REQUEST_BAOMING = 1;

    private ActivityPresentation.Presenter presenter;

    /**
     * Copied from the loaded detail and read when the button is clicked; it stays false until a
     * load succeeds, so a click before then goes on to the sign-up screen.
     */
    private boolean timeout = false;

    public static void open(Context context,String id){
        Intent intent = new Intent(context,ActivityDetailActivity.class);
        // The id travels under the key "from", which onCreate reads back.
        intent.putExtra("from",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        Util.setTitleCompat(this,"活动详情页面");
        // getStringExtra gives null when the extra is absent; the value is passed unchanged to the
        // presenter.
        id = getIntent().getStringExtra("from");
        initView();
        // The presenter is built after initView and before getData, because the reply callback
        // writes to the bound views.
        presenter = new ActivityPresenter(this);
        getData();
    }

    private void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        top_back.setOnClickListener(this);
        activity_detail_img = (ImageView) findViewById(R.id.activity_detail_img);
        activity_content = (TextView) findViewById(R.id.activity_content);
        activity_detail_btn = (Button) findViewById(R.id.activity_detail_btn);
        activity_detail_btn.setOnClickListener(this);
        activity_end_time = (TextView) findViewById(R.id.activity_end_time);
        activity_start_time = (TextView) findViewById(R.id.activity_start_time);
        activity_pepole = (TextView) findViewById(R.id.activity_pepole);
        activity_rules = (TextView) findViewById(R.id.activity_rules);
        activity_name = (TextView) findViewById(R.id.activity_name);
    }

    private void getData() {
        LoadingDialog.showDialog(this);
        presenter.loadActivityDetail(id, response -> {
            LoadingDialog.hide();
            if (response.isSuccess()) {
                ActivityDetailResponse detailResponse = response.getResult();
                // The server's id replaces the one from the intent, so the sign-up screen receives
                // whatever id the detail reply carries.
                id = detailResponse.getId();
                activity_name.setText(detailResponse.getName());
                activity_rules.setText(detailResponse.getRules());
                activity_pepole.setText(detailResponse.getObjects());
                activity_start_time.setText(detailResponse.getStarttime());
                activity_end_time.setText(detailResponse.getEndtime());
                activity_content.setText(detailResponse.getContent());
                // The image address is a fixed prefix followed by the returned path.
                ImageUtil.displayImageCenterCrop(this,"http://files.example/"+detailResponse.getPath(),activity_detail_img);
                timeout = detailResponse.isTimeout();
                // Only an applied state changes the button; otherwise it keeps its layout text and
                // stays enabled.
                if (detailResponse.isApply()) {
                    activity_detail_btn.setText("已报名");
                    activity_detail_btn.setEnabled(false);
                }
            } else {
                ToastUtil.show(response.getMsg());
                // When the code matches the not-logged-in constant, the login screen opens on top
                // of this one after the message is shown.
                if (Constant.NOTLOGIN.equals(response.getCode())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        }, throwable -> {
            // On a network error the dialog is hidden and a message is shown; the fields stay
            // blank.
            Log.e(TAG, "error", throwable);
            LoadingDialog.hide();
            ToastUtil.show(this, "网络异常，请稍后重试");
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.activity_detail_btn:
                // The expiry check uses only the flag from the last successful load; an expired
                // activity does not reach the sign-up screen.
                if (timeout) {
                    ToastUtil.show(this,"活动已过期");
                } else {
                    Intent intent = new Intent(this, BaoMingActivity.class);
                    intent.putExtra("activityid", id);
                    startActivityForResult(intent,REQUEST_BAOMING);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BaoMingActivity sets RESULT_OK only after a successful sign-up, so a back press or a
        // failed attempt leaves the button as it was.
        if (requestCode == REQUEST_BAOMING && resultCode == RESULT_OK) {
            activity_detail_btn.setText("已报名");
            activity_detail_btn.setEnabled(false);
        }
    }
}
