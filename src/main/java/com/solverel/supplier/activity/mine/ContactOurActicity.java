/*
 * Contact screen with three click targets, all handled by one onClick that switches on the view
 * id. The web row opens a fixed address with a view intent, and the back row finishes the screen.
 * The contact row goes through requestPermission and then phone(): on API 23 and above it first
 * asks for READ_PHONE_STATE and CALL_PHONE through RxPermissions, and on older versions it goes
 * straight to the dialog. phone() shows a confirm dialog whose yes row opens the dialer with a
 * fixed number.
 */
package com.solverel.supplier.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.Iterator;

/***
 * 联系我们Activity
 */
public class ContactOurActicity extends BasePresenterActivity implements View.OnClickListener {

    private RelativeLayout top_back;
    private TextView tv_intent_address;
    private LinearLayout ll_contact;
    private LinearLayout ll_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactour);
        Util.setTitleCompat(this, "联系我们");
        initView();
    }

    private void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        tv_intent_address = (TextView) findViewById(R.id.tv_intent_address);
        tv_intent_address.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
        ll_web = (LinearLayout) findViewById(R.id.ll_web);
        // The activity itself is the shared listener, and onClick tells the rows apart by view id.
        top_back.setOnClickListener(this);
        ll_contact.setOnClickListener(this);
        ll_web.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_web:
                Intent intent = new Intent();
                // This action string is Intent.ACTION_VIEW, so the system chooses an app that can
                // open the address.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.supplier.example");
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.ll_contact:
                requestPermission();
                break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // toList gathers whatever the request emits into one list, so the subscriber runs once
            // with all of the results.
            RxPermissions permissions = new RxPermissions(getCurrentActivity());
            permissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
                    .toList()
                    .subscribe((result) -> {

                        // only the first permission result decides
                        Iterator<Boolean> iterator = result.iterator();
                        if (iterator.hasNext()) {
                            // A false result shows a toast and no dialog, and an empty list does
                            // nothing.
                            Boolean state = iterator.next();
                            if (!state) {
                                ToastUtil.show("您没有拨打电话的权限");
                            } else {
                                phone();
                            }
                        }

                    }, throwable -> {
                        // Errors from the permission request are only logged, and the dialog is
                        // not shown.
                        Log.e(TAG, "error", throwable);
                    });

        } else {
            phone();
        }
    }

    private void phone() {
        // Inflated without a parent, then centred, to serve as the dialog's whole content.
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_tel, null);
        layout.setGravity(Gravity.CENTER);

        final Dialog dialog = new AlertDialog.Builder(this).create();
        // AlertDialog builds its own content when first shown, so the custom layout is set after
        // show() in order to replace it.
        dialog.show();
        dialog.getWindow().setContentView(layout);
        LinearLayout ll_yes = (LinearLayout) layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = (LinearLayout) layout.findViewById(R.id.ll_no);
        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dial intent opens the dialer with the number filled in but does not place the
                // call, which is why calling works here without the permission result.
                Intent intent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + "4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        ll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without any other action.
                dialog.dismiss();
            }
        });
    }
}
