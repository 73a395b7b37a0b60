/*
 * Drives the supplier registration screen. It collects a phone number, an SMS code, a password and
 * its confirmation, company and contact details, and choices returned by picker activities, then
 * submits them all through the user presenter. Every click goes through one onClick switch. Each
 * picker screen is started with its own request code, and onActivityResult writes its result into
 * fields that register later reads. Sending a code starts a sixty-second countdown on the send
 * button, and codes delivered as SMSReceiverEvent are filled into the code field; submission runs
 * putOssPhoto's ordered checks before register.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.WebViewActivity;
import com.solverel.supplier.adapter.GoodsItemChoiceAdpater;
import com.solverel.supplier.analytics.UmengDelegate;
import com.solverel.supplier.events.RegisterSuccessEvent;
import com.solverel.supplier.events.SMSReceiverEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.PublishedActivity;
import com.solverel.supplier.receivers.SmsReceiver;
import com.solverel.supplier.utils.ColoredSnackbar;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.StringUtil;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.FrameLayoutWithStatusView;
import com.solverel.supplier.views.TProgressDialogFragment;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户注册界面
 */
public class RegisterActivity extends BasePresenterActivity implements View.OnClickListener, IEventBus {

    /**
     * Anchor view for every Snackbar on this screen. ButterKnife fills it in onCreate, which only
     * works after setContentView has inflated the layout.
     */
    @BindView(R.id.frame_with_status_view)
    FrameLayoutWithStatusView frameWithStatusView;

    private TextView tv_address;
    private TextView tv_scope;

    private EditText et_register_phone;
    private EditText et_login_phone2;
    private EditText et_login_phone3;
    private EditText et_login_phone4;
    private EditText et_login_phone5;
    private EditText et_login_phone6;
    private EditText et_shop_user_name;
    private EditText et_tel;
    private Button btn_registeryzm;
    private Button btn_register;

    private LinearLayout lin_storephoto;
    private LinearLayout lin_storeaddress;
    private LinearLayout ll_manage_scope;
    private LinearLayout ll_manage_brand;
    private ImageView iv_agree;
    private TextView tv_agree;

    private TextView tv_pic_num;
    /**
     * Current scope and brand selections. They start empty, are handed back to the picker screens
     * as the existing choice, are replaced on request codes 20 and 200, and are forwarded to
     * register unchanged.
     */
    private String scope = "";
    private String brand = "";

    /**
     * Matches the first entry of itemOne, so a user who never opens the popup registers with this
     * value.
     */
    private String shop_population = "0-10人";
    /**
     * The location fields stay empty until the address screen returns on request code 22. They are
     * sent back to that screen for prefilling and passed to register as they are.
     */
    private String longitude = "";//经度
    private String latitude = "";//纬度
    private String provinceId = "";//省
    private String cityId = "";//市
    private String areaId = "";//区
    private String province = "";//省
    private String city = "";//市
    private String area = "";//区
    private String address = "";//地址
    private UserPresentation.Presenter presenter;

    private TextView tv_shop_population_register;
    private TextView tv_youhuizhengce;


    private RelativeLayout rl_whitetop_left;

    private LinearLayout ll_dianneishuoming;
    private LinearLayout ll_youhui;
    private TextView tv_dianneishuoming;

    /**
     * The plain fields hold the "ms" text shown in the row, and the Value fields hold the "ms1"
     * extra; only commentValue and preferentialValue reach register.
     */
    private String comment = "";
    private String commentValue = "";
    private String preferential = "";
    private String preferentialValue = "";
    private GoodsItemChoiceAdpater goodsItemChoiceAdpater;
    /**
     * One dialog instance is reused for every submission attempt; register dismisses it before
     * showing it again.
     */
    private TProgressDialogFragment dialogFragment = TProgressDialogFragment.newInstance("");
    /**
     * Shared with PublishedActivity. It is passed out as a Serializable, replaced in place on
     * request code 60, counted in onResume and uploaded by register.
     */
    private List<ImageItem> selImageList = new ArrayList<ImageItem>();
    private ArrayList<String> itemOne;
    private ListView lv_population;
    /**
     * Created with the activity, registered in onCreate once the SMS permission request answers,
     * and unregistered in onDestroy.
     */
    private SmsReceiver receiver = new SmsReceiver();
    /**
     * Toggled only by the agreement icon; putOssPhoto refuses to register while it is false.
     */
    private boolean agreeFlag = false;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        initView();
        initEvent();
        presenter = new UserPresenter(this);
        RxPermissions rxPermissions = new RxPermissions(this);
        // The receiver is registered from the request's result callback, so it waits for the
        // permission dialog to answer; errors from the request are only logged.
        rxPermissions.request(Manifest.permission.RECEIVE_SMS)
                .subscribe(aBoolean -> SmsReceiver.registerSMSReceiver(receiver, RegisterActivity.this), throwable -> Log.e(TAG, "error", throwable));
    }

    private void initView() {
        TextView tv_whitetop_title = (TextView) this.findViewById(R.id.tv_whitetop_title); //中间的内容
        tv_whitetop_title.setText("注册");
        View top_rel_right = this.findViewById(R.id.top_rel_right);
        // Null listeners leave the top bar's right-hand area inert on this screen.
        top_rel_right.setOnClickListener(null);//点击右边的内容
        TextView textView = (TextView) this.findViewById(R.id.tv_whitetop_right);
        textView.setOnClickListener(null);

        rl_whitetop_left = this.findViewById(R.id.rl_whitetop_left);//返回键
        et_register_phone = findViewById(R.id.et_register_phone);
        et_login_phone2 = findViewById(R.id.et_login_phone2);
        et_login_phone3 = findViewById(R.id.et_login_phone3);
        // The character filter is attached only to the password and confirmation fields; the other
        // inputs accept any text.
        et_login_phone3.addTextChangedListener(mTextWatcher);
        et_login_phone4 = findViewById(R.id.et_login_phone4);
        et_login_phone4.addTextChangedListener(mTextWatcher);
        et_login_phone5 = findViewById(R.id.et_login_phone5);
        et_login_phone6 = findViewById(R.id.et_login_phone6);
        et_shop_user_name = findViewById(R.id.et_shop_user_name);
        et_tel = findViewById(R.id.et_tel);
        iv_agree = findViewById(R.id.iv_agree);
        btn_registeryzm = findViewById(R.id.btn_registeryzm);
        btn_register = findViewById(R.id.btn_register);
        lin_storephoto = findViewById(R.id.lin_storephoto);
        lin_storeaddress = findViewById(R.id.lin_storeaddress);
        ll_manage_scope = findViewById(R.id.ll_manage_scope);
        ll_manage_brand = findViewById(R.id.ll_manage_brand);
        tv_shop_population_register = findViewById(R.id.tv_shop_population_register);
        tv_pic_num = findViewById(R.id.tv_pic_num);
        tv_address = findViewById(R.id.tv_address);
        tv_scope = findViewById(R.id.tv_scope);
        tv_brand = findViewById(R.id.tv_brand);

        tv_agree = findViewById(R.id.tv_agree);
        ll_dianneishuoming = (LinearLayout) findViewById(R.id.ll_manage_dianneishuoming);
        ll_youhui = (LinearLayout) findViewById(R.id.ll_manage_youhuizhengce);
        tv_dianneishuoming = (TextView)findViewById(R.id.tv_dianneishuoming);
        tv_youhuizhengce=(TextView)findViewById(R.id.tv_youhuizhengce);
        ll_dianneishuoming.setOnClickListener(this);
        ll_youhui.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        iv_agree.setOnClickListener(this);
        // The agreement label is drawn underlined; tapping it opens the protocol page, and tapping
        // the icon beside it toggles agreeFlag.
        tv_agree.setText("\"示例汽配\"网络平台服务协议");
        tv_agree.getPaint().setAntiAlias(true);
        tv_agree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public void onRelClick() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // When returning from a started activity, onActivityResult runs before onResume, so the
        // count already reflects a new photo selection. For example, three chosen photos show
        // "已选择3张照片".
        tv_pic_num.setText("已选择"+selImageList.size() + "张照片");
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver no longer delivers into a finishing
        // activity.
        SmsReceiver.unregister(receiver, this);
        super.onDestroy();
    }

    private void initEvent() {

        rl_whitetop_left.setOnClickListener(this);
        btn_registeryzm.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        lin_storephoto.setOnClickListener(this);
        lin_storeaddress.setOnClickListener(this);
        ll_manage_scope.setOnClickListener(this);
        ll_manage_brand.setOnClickListener(this);
        tv_shop_population_register.setOnClickListener(this);

        // The row order here is the popup's order, and onItemClick indexes this same list by
        // position, so both must stay in step.
        itemOne = new ArrayList<>();
        itemOne.add("0-10人");
        itemOne.add("10-20人");
        itemOne.add("20-30人");
        itemOne.add("30-40人");
        itemOne.add("40-50人");
        itemOne.add("50-60人");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_registeryzm:
                //验证码接口
                phone = et_register_phone.getText().toString();
                // Both phone checks return focus to the field and stop before any network call.
                if (StringUtil.isEmpty(phone)) {
                    et_register_phone.requestFocus();
                    ColoredSnackbar.warning(Snackbar.make(frameWithStatusView,"请输入手机号！",Snackbar.LENGTH_SHORT)).show();
                    return;
                }
                if (!Util.isMobileNO(phone)) {
                    et_register_phone.requestFocus();
                    ColoredSnackbar.warning(Snackbar.make(frameWithStatusView,"请输入正确的手机号！",Snackbar.LENGTH_SHORT)).show();
                    return;
                }
                // Arguments are the success handler, the failure handler, the literal "400" and
                // the validated phone. The button is locked only when the server answers with
                // success.
                presenter.sendVerifyCode(stringBaseResponse -> {
                    if (stringBaseResponse.isSuccess()) {
                        btn_registeryzm.setClickable(false);
                        // interval(1 s).take(60) emits 0 through 59 and then completes. The
                        // doOnComplete step unlocks the button and shows the resend text after
                        // about sixty seconds.
                        addDisposable(Flowable.interval(1, TimeUnit.SECONDS).take(60).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                            btn_registeryzm.setClickable(true);
                            btn_registeryzm.setText("点击再次发送");
                        })
                        .subscribe(aLong -> {
                            // Worked values: the first tick, after one second, gives 59 - 0 =
                            // "已发送59秒", and the last tick gives 59 - 59 = "已发送0秒".
                            btn_registeryzm.setText("已发送" + (59 - aLong) + "秒");
                            btn_registeryzm.setClickable(false);
                        }, throwable -> Log.e(TAG, "error",throwable)));
                        ColoredSnackbar.info(Snackbar.make(frameWithStatusView, "验证码发送成功",Snackbar.LENGTH_SHORT)).show();
                    } else {
                        ColoredSnackbar.warning(Snackbar.make(frameWithStatusView, stringBaseResponse.getMsg(), Snackbar.LENGTH_LONG)).show();
                    }
                }, throwable -> ColoredSnackbar.warning(Snackbar.make(frameWithStatusView,"获取验证码失败",Snackbar.LENGTH_SHORT)).show(), "400", phone);

                break;
            case R.id.lin_storephoto:
                Intent intent = new Intent(this, PublishedActivity.class);
                intent.putExtra("title", "企业照片");
                // The current list is sent out so the photo screen can start from the existing
                // selection; request code 60 brings the replacement back.
                intent.putExtra("imagelist", (Serializable)selImageList);
                startActivityForResult(intent, 60);
                break;
            case R.id.lin_storeaddress:
                Intent intent1 = new Intent(this, StoreAddressActivity.class);
                // The "from" extra is the request code as a string. The current location values
                // are passed so the address screen can prefill itself.
                intent1.putExtra("from", "22");
                intent1.putExtra("latitude", latitude);
                intent1.putExtra("longitude", longitude);
                intent1.putExtra("provinceId", provinceId);
                intent1.putExtra("cityId", cityId);
                intent1.putExtra("areaId", areaId);
                intent1.putExtra("province", province);
                intent1.putExtra("city", city);
                intent1.putExtra("area", area);
                intent1.putExtra("address", address);
                startActivityForResult(intent1, 22);
                break;
            case R.id.ll_manage_scope:
                Intent intent2 = new Intent(this, ManageScopeActivity.class);
                intent2.putExtra("from", "20");
                intent2.putExtra("fanwei_huixian", scope);
                startActivityForResult(intent2, 20);
                break;
            case R.id.ll_manage_brand:
                Intent intent4 = new Intent(this, ManageBrandActivity.class);
                intent4.putExtra("from", "200");
                intent4.putExtra("pinpai_huixian", brand);
                startActivityForResult(intent4, 200);
                break;
            case R.id.ll_manage_dianneishuoming:
                Intent intent8 = new Intent(this, StoreIntroductionActivity.class);
                // Both introduction rows open the same activity. They differ by "from" (101 or
                // 102), by the extras sent and by request code (30 or 300), which onActivityResult
                // uses to route the result.
                intent8.putExtra("position", "30");
                intent8.putExtra("from", "101");
                intent8.putExtra("comment", comment);
                intent8.putExtra("commentValue", commentValue);
                startActivityForResult(intent8, 30);
                break;
            case R.id.ll_manage_youhuizhengce:
                Intent intent6 = new Intent(this, StoreIntroductionActivity.class);
                intent6.putExtra("position", "30");
                intent6.putExtra("from", "102");
                intent6.putExtra("preferential",preferential);
                intent6.putExtra("preferentialValue",preferentialValue);
                startActivityForResult(intent6, 300);
                break;
            case R.id.tv_shop_population_register:
                showPopupWindowOne(v);
                break;
            case R.id.iv_agree:
                // Flips the flag and swaps the icon together, so the icon always shows the state
                // putOssPhoto will check.
                if(agreeFlag){
                    agreeFlag = false;
                    iv_agree.setImageResource(R.drawable.login_unjizhu);
                } else {
                    agreeFlag = true;
                    iv_agree.setImageResource(R.drawable.login_jizhu);
                }
                break;
            case R.id.tv_agree:
                // The trimmed company name is appended as the storeName query value. The name is
                // URL-encoded with Uri.encode. The host is the web_base_url setting.
                WebViewActivity.openSystemNews(this, "RegisterActivity", getString(R.string.web_base_url) + "web/supplier/netprotocol/netprotocol.html?storeName=" + Uri.encode(et_login_phone5.getText().toString().trim()));
                break;
            case R.id.btn_register:
                // The register button never calls the presenter directly; it always passes through
                // the validation chain first.
                putOssPhoto();
                break;
            case R.id.rl_whitetop_left:
                // The keyboard is hidden before finishing, so it does not stay up over the
                // previous screen.
                Util.hideSoftKeyBoard(this);
                finish();
                break;
        }
    }


    /**
     * 删除输入的非法字符（只允许数字和字母）
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The empty check guards charAt when the field has been cleared. Deleting a character
            // re-enters this callback with the shorter text. The last character not among the
            // allowed letters and digits is looked up anywhere in the text.
            if (editable.length() > 0) {
                String edtString = editable.toString();
                String limit = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ";
                // Scans backwards from the end while characters are allowed. For "ab#c", idx goes
                // from 3 ('c', allowed) to 2 ('#'), where the scan stops. For "abc", the scan
                // stops at index 0 on an allowed 'a'.
                int idx = editable.length() - 1;
                while (idx > 0 && limit.indexOf(edtString.charAt(idx)) >= 0) {
                    idx--;
                }

                char ch = edtString.charAt(idx);
                String input = String.valueOf(ch);

                // The loop stops at index 0 without testing that character, so this check decides
                // whether idx really holds a rejected character. "abc" deletes nothing, while
                // "ab#c" becomes "abc".
                if (!limit.contains(input)) {
                    ToastUtil.show(RegisterActivity.this, "非法字符", true);
                    // Removing exactly one character at idx drops the rejected character and
                    // leaves the rest of the input untouched.
                    editable.delete(idx, idx + 1);
                }
            }
        }
    };

    /**
     * 判断数据的是否为空，注册按钮
     */
    private void putOssPhoto() {
        // Checks run in a fixed order, and only the first failure shows a toast; nothing after it
        // is evaluated. Only a full pass reaches register.
        if (et_register_phone.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this,"手机号码不能为空");
        }else if (et_login_phone2.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this,"验证码不能为空");
        }else if (et_login_phone3.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this,"密码不能为空");
        }else if(et_login_phone3.getText().toString().trim().length()<6){
            ToastUtil.show(this,"密码长度不能少于6位");
        }else if (Util.isNumeric(et_login_phone3.getText().toString().trim())) {
            ToastUtil.show("密码为6-12位数字和字母组合");
        }else if (Util.isChar(et_login_phone3.getText().toString().trim())) {
            ToastUtil.show("密码为6-12位数字和字母组合");
        }else if (et_login_phone4.getText().toString().trim().isEmpty()) {
            et_login_phone4.requestFocus();
            ToastUtil.show(this,"请再次确认您的密码");
        }else if (!et_login_phone3.getText().toString().trim().equals(et_login_phone4.getText().toString().trim())) {
            ToastUtil.show(this,"两次输入密码不一致");
        }else if (et_login_phone5.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this,"企业名称不能为空");
        }else if (et_shop_user_name.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this,"店主姓名不能为空");
        }else if (et_tel.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this,"办公电话不能为空");
        }else if(!agreeFlag) {
            ToastUtil.show(this,"您必须接受“用户服务协议”才能注册");
        }else{
            register();
        }
    }

    private void register() {
        // The reused dialog is dismissed first if it is still attached, so a repeat tap does not
        // show the same fragment twice.
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(this);
        // Arguments are positional, and their order must match the presenter's register signature.
        // Optional values never chosen go out as their empty or default strings, and the
        // et_login_phone6 text is sent trimmed.
        presenter.register(selImageList, et_login_phone2.getText().toString().trim(), et_login_phone5.getText().toString().trim(),
                et_shop_user_name.getText().toString().trim(), et_register_phone.getText().toString().trim(), provinceId, cityId, areaId,
                address, longitude, latitude, et_login_phone6.getText().toString().trim() + "", scope, shop_population, et_login_phone3.getText().toString().trim(),
                et_tel.getText().toString().trim(), brand, commentValue, preferentialValue, stringBaseResponse -> {
                    if (stringBaseResponse.isSuccess()) {
                        // Subscribers receive the trimmed phone and password before this screen
                        // finishes. The analytics event is posted only on success.
                        EventBus.getDefault().post(new RegisterSuccessEvent(et_register_phone.getText().toString().trim(), et_login_phone3.getText().toString().trim()));
                        UmengDelegate.getInstance().postEvent(RegisterActivity.this, "user_register");
                        finish();
                    } else {
                        ColoredSnackbar.warning(Snackbar.make(frameWithStatusView, stringBaseResponse.getMsg(), Snackbar.LENGTH_SHORT)).show();
                    }
                    // The dialog is dismissed whether the server accepted or rejected the request;
                    // the error handler dismisses it as well.
                    dialogFragment.dismiss();
                }, throwable -> {
                    dialogFragment.dismiss();
                    ColoredSnackbar.alert(Snackbar.make(frameWithStatusView, "注册失败", Snackbar.LENGTH_SHORT)).show();
                    Log.e(TAG, "error", throwable);
                });
    }


        private void showPopupWindowOne(View view) {
        // A new adapter and popup are built on every open, so no state carries over between
        // openings.
        goodsItemChoiceAdpater = new GoodsItemChoiceAdpater(this, itemOne);
        int[] location = new int[2];
        tv_shop_population_register.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // The popup takes the field's measured width, so its rows line up with the field.
        int with = tv_shop_population_register.getMeasuredWidth();
        View contentView = LayoutInflater.from(this).inflate(R.layout.shop_population_popuwindow, null);
        lv_population = (ListView) contentView.findViewById(R.id.lv_population);
        lv_population.setAdapter(goodsItemChoiceAdpater);
        final PopupWindow popupWindow = new PopupWindow(contentView, with, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的触摸属性
        popupWindow.setTouchable(true);

        // 不拦截触摸事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 显示在人数选择框上方
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y - DeviceUtil.dpToPx(getResources(), 150.0f) + 5);

        //为listview的item设置监听事件
        lv_population.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // The label and the value sent to register are set from the same position, so they
                // cannot disagree.
                tv_shop_population_register.setText(itemOne.get(position));
                shop_population = itemOne.get(position);
            }
        });

    }

    /**
     * Assigned in initView and written only when the brand picker returns on request code 200.
     */
    private TextView tv_brand;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by request code alone; resultCode is not read, so any returned intent
        // with extras updates the matching fields.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 20:
                    // The scope screen returns its selection under "ms", and it becomes the
                    // prefill value the next time that screen opens.
                    scope = bundle.getString("ms"); //经营范围
                    tv_scope.setText(scope);
                    break;
                case 300:
                    preferential = bundle.getString("ms");//优惠政策
                    preferentialValue = bundle.getString("ms1");
                    tv_youhuizhengce.setText(preferential);
                    break;
                case 200:
                    brand = bundle.getString("ms");//品牌
                    tv_brand.setText(brand);
                    break;
                case 30:
                    comment = bundle.getString("ms");//店内说明
                    commentValue = bundle.getString("ms1");
                    tv_dianneishuoming.setText(comment);
                    break;
                case 22:
                    //  获取纬度经度省市区信息
                    latitude = bundle.getString("latitude");
                    longitude = bundle.getString("longitude");
                    provinceId = bundle.getString("provinceId");
                    cityId = bundle.getString("cityId");
                    areaId = bundle.getString("areaId");
                    province = bundle.getString("province");
                    city = bundle.getString("city");
                    area = bundle.getString("area");
                    address = bundle.getString("address");
                    // The four parts are joined with no separator. For example, province "P", city
                    // "C", area "A" and address "12 Road" display as "PCA12 Road".
                    tv_address.setText(province + city + area + address);
                    break;
                case 60:
                    // The list is cleared and refilled rather than reassigned, so the same
                    // instance stays the one sent out and uploaded, and onResume shows the new
                    // count.
                    selImageList.clear();
                    selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("imagelist"));
                    break;
            }
        }
    }


    @Subscribe
    public void onEvent(SMSReceiverEvent event) {
        // Runs through a Maybe so empty codes are dropped by the filter and the field is never
        // cleared by them. The text is set only after switching back to the main thread, and the
        // subscription is tracked through addDisposable.
        addDisposable(Maybe.just(event)
                .subscribeOn(Schedulers.newThread())
                .filter(event1 -> !TextUtils.isEmpty(event1.getVerify()))
                .map(SMSReceiverEvent::getVerify)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> et_login_phone2.setText(s),throwable -> Log.e(TAG, "error", throwable)));
    }

}
