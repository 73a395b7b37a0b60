/*
 * Form screen that creates a child account from a name, phone number and password, plus a notify
 * toggle. initView looks up the views and sets the title and the save label, and initEvent makes
 * this activity the click listener. onClick validates the input before addEmploy posts it through
 * ChlidAccountModel. The model reports back through the ViewInterFace callbacks, where the tag
 * "employ" passed in addEmploy selects the handling, and every callback hides the loading dialog.
 */
package com.solverel.supplier.activity.home.childaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.ChlidAccountModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.StringUtil;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class AddChildAccountActivity extends BasePresenterActivity implements
        View.OnClickListener,ViewInterFace{
    private RelativeLayout top_back;
    private RelativeLayout top_rel_right;
    private TextView top_title;
    private TextView top_right;
    private ImageView tb_message;
    private EditText et_chlid_name;
    private EditText et_chlid_phone;
    private EditText et_chlid_password;
    /**
     * Notify switch sent as isnotify; it starts true and flips on each tap of tb_message.
     */
    private boolean flag = true;
    /**
     * The model receives this activity as its callback interface when the field is initialized.
     */
    private ChlidAccountModel chlidAccountModel = new ChlidAccountModel(this
    );
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addchildaccount);
        // initView must run before initEvent, because initEvent uses the views it finds.
        initView();
        initEvent();
    }
    public void initView(){
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        top_rel_right = (RelativeLayout) findViewById(R.id.top_rel_right);
        top_title = (TextView) findViewById(R.id.top_title);
        top_right = (TextView) findViewById(R.id.top_right);
        tb_message = (ImageView) findViewById(R.id.tb_message);
        et_chlid_name = (EditText) findViewById(R.id.et_chlid_name);
        et_chlid_phone = (EditText) findViewById(R.id.et_chlid_phone);
        et_chlid_password = (EditText) findViewById(R.id.et_chlid_password);
        top_title.setText("添加子账号");
        top_right.setText("保存");
    }
    public void initEvent(){
        top_back.setOnClickListener(this);
        tb_message.setOnClickListener(this);
        top_rel_right.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.top_rel_right:
                // The checks run in order and stop at the first failure with a toast, so each tap
                // shows at most one message; addEmploy runs only if all of them pass.
                if(StringUtil.isEmpty(et_chlid_name.getText().toString().trim())){
                    ToastUtil.show(this, "请输入姓名！");
                    return;
                }
                if(!Util.hasOnlyAllowedChars(et_chlid_name.getText().toString())){
                    ToastUtil.show(this, "用户名不能包含特殊字符！");
                    return;
                }
                if(StringUtil.isEmpty(et_chlid_phone.getText().toString().trim())){
                    ToastUtil.show(this, "请输入手机号！");
                    return;
                }
                if(StringUtil.isEmpty(et_chlid_password.getText().toString().trim())){
                    ToastUtil.show(this, "请输入密码！");
                    return;
                }
                // The phone format is checked after the password-empty check, so a blank password
                // is reported before a badly formed phone number.
                if(!Util.isMobileNO(et_chlid_phone.getText().toString().trim())){
                    ToastUtil.show(this, "请输入正确的手机号码！");
                    return;
                }
                // Length is measured after trimming, so "  abc12  " counts as 5 and is rejected.
                if(et_chlid_password.getText().toString().trim().length()<6){
                    ToastUtil.show(this, "密码长度不能少于6位");
                    return;
                }
                // Passwords for which Util.isNumeric or Util.isChar returns true are refused with
                // the same message asking for a mix of digits and letters.
                if(Util.isNumeric(et_chlid_password.getText().toString().trim())){
                    ToastUtil.show(this, "请输入6-12数字加字母组合的密码！");
                    return;
                }
                if(Util.isChar(et_chlid_password.getText().toString().trim())){
                    ToastUtil.show(this, "请输入6-12数字加字母组合的密码！");
                    return;
                }
                addEmploy();
                break;
            case R.id.tb_message:
                // Each tap flips flag and swaps the icon: false shows the close drawable and true
                // shows the open one.
                if(flag){
                    flag = false;
                    tb_message.setBackgroundResource(R.drawable.icon_old_clientele_close);
                }else{
                    flag = true;
                    tb_message.setBackgroundResource(R.drawable.icon_old_clientele_open);
                }
                break;
        }
    }
    /**
     * Shows the loading dialog, then sends the trimmed field values; one of the three callbacks
     * hides the dialog again.
     */
    private void addEmploy(){
        LoadingDialog.showDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("isnotify", flag);
        params.put("name", et_chlid_name.getText().toString().trim());
        params.put("pwd", et_chlid_password.getText().toString().trim());
        params.put("tel", et_chlid_phone.getText().toString().trim());
        chlidAccountModel.addEmploy("employ",
                this,params);
    }
    @Override
    public void onDataSuccess(String tag, Object data) {
        LoadingDialog.hide();
        // The result is cast to a JSONObject; when success is false the server msg is shown as a
        // toast and the screen stays open.
        JSONObject object = (JSONObject) data;
        try{
            switch (tag) {
                case "employ":
                    if(object.getBoolean("success")){
                        finish();
                    }else{
                        ToastUtil.show(this, object.optString("msg"));
                    }
                    break;
            }
        }catch (Exception e){
            e.getMessage();
        }
    }
    @Override
    public void onFailture(Throwable e) {
        LoadingDialog.hide();
    }
    @Override
    public void onErrorStatus(boolean status) {
        LoadingDialog.hide();
    }
}
