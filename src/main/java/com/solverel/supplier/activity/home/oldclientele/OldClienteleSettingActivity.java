/*
 * Shows and saves the upgrade rule for the membership grade passed in as "level". On start it
 * loads the stored deal amount, order count and their on/off states; on save it sends them back.
 * Both requests go through OldClienteleSetModel with this activity as the callback, and the tag
 * string sent with each request tells onDataSuccess which one answered. The two switch flags live
 * in fields that taps on the icons toggle and the loaded data overwrites.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.OldClienteleSetDataEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.OldClienteleSetModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import org.json.JSONObject;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 会员等级设置：一个等级的升级条件，累计交易额和下单量，各自可开关。
 */
public class OldClienteleSettingActivity extends BasePresenterActivity implements ViewInterFace {
    TextView topTitle;
    TextView topRight;
    TextView tv_level;
    TextView tv_message_money;
    TextView tv_message_num;
    ImageView tb_money;
    ImageView tb_num;
    EditText et_money;
    EditText et_num;
    Button bt_save;

    /**
     * Built with this activity as its callback, so results come back through the three interface
     * methods below.
     */
    private final OldClienteleSetModel model = new OldClienteleSetModel(this);
    private String grade;
    private boolean moneyOn;
    private boolean numOn;

    public static void open(Activity activity, String level) {
        Intent intent = new Intent(activity, OldClienteleSettingActivity.class);
        intent.putExtra("level", level);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_clientele_setting);
        // The views must be bound before any of the setText calls below.
        ButterKnife.bind(this);
        Util.setTopLeftClick(this);
        grade = getIntent().getStringExtra("level");
        topTitle.setText("V" + grade + "会员设置");
        tv_level.setText("V" + grade);
        // The assignment flips the field first, so the icon shows the new state.
        tb_money.setOnClickListener(v -> showSwitch(tb_money, moneyOn = !moneyOn));
        tb_num.setOnClickListener(v -> showSwitch(tb_num, numOn = !numOn));
        bt_save.setOnClickListener(v -> save());
        HashMap<String, String> params = new HashMap<>();
        params.put("grade", grade);
        LoadingDialog.showDialog(this);
        // The loading dialog stays up until onDataSuccess, onErrorStatus or onFailture hides it.
        model.getOldClienteleSetData("getOldClienteleSetData", this, params);
    }

    private static void showSwitch(ImageView view, boolean on) {
        view.setBackgroundResource(on ? R.drawable.icon_old_clientele_open : R.drawable.icon_old_clientele_close);
    }

    private void save() {
        String money = et_money.getText().toString().trim();
        String num = et_num.getText().toString().trim();
        // A value is required only while its switch is on; with a switch off, an empty box still
        // saves.
        if (moneyOn && money.isEmpty()) {
            ToastUtil.show(this, "请输入累计交易额");
        } else if (numOn && num.isEmpty()) {
            ToastUtil.show(this, "请输入下单量");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("grade", grade);
            // Both values are sent whatever the switch states, along with the status flags.
            // Example: amount on with "5000" and count off and empty gives deal "5000", dealStatus
            // "1", orderNum "", orderNumStatus "0".
            params.put("deal", money);
            params.put("dealStatus", moneyOn ? "1" : "0");
            params.put("orderNum", num);
            params.put("orderNumStatus", numOn ? "1" : "0");
            LoadingDialog.showDialog(this);
            model.setOldClientele("setOldClientele", this, params);
        }
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        LoadingDialog.hide();
        // The model's data is treated as a JSONObject; a null only hides the dialog.
        JSONObject object = (JSONObject) data;
        if (object == null) {
            return;
        }
        // A missing "success" counts as false, and the server's message is shown.
        if (!object.optBoolean("success")) {
            ToastUtil.show(this, object.optString("msg"));
        } else if ("setOldClientele".equals(tag)) {
            ToastUtil.show(this, "保存成功");
            finish();
        } else {
            // Any other tag is the load response, parsed again from its JSON text into the entity.
            OldClienteleSetDataEntity.Result result = JSON.parseObject(object.toString(), OldClienteleSetDataEntity.class).result;
            // Only "1" means on; any other value, or none, means off.
            moneyOn = "1".equals(result.dealStatus);
            numOn = "1".equals(result.orderNumStatus);
            showSwitch(tb_money, moneyOn);
            showSwitch(tb_num, numOn);
            et_money.setText(result.deal);
            et_num.setText(result.orderNum);
            // Replaces the "V" label set in onCreate with the server's grade name.
            tv_level.setText(result.gradeName);
            tv_message_money.setText("累计交易额达到后升级为" + result.gradeName);
            tv_message_num.setText("累计下单量达到后升级为" + result.gradeName);
        }
    }

    @Override
    public void onErrorStatus(boolean status) {
        // Hides the dialog without a message.
        LoadingDialog.hide();
    }

    @Override
    public void onFailture(Throwable t) {
        LoadingDialog.hide();
        ToastUtil.show(this, "网络异常，请稍后再试");
    }
}
