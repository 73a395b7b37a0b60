/*
 * Shows a store's details, loaded by the id passed in the intent, and offers actions built on that
 * data. getDianPuData asks ShopPresenter for the store and copies name, phone, chat id, scope,
 * address and coordinates into fields, which the click handlers read later. Before the response
 * arrives those fields are null. Calling and chatting both go through countTelNum, which reports
 * the contact through the presenter only when the phone permissions are already granted. When they
 * are not, it requests a permission with code 1 and reports nothing on that attempt.
 */
package com.solverel.supplier.activity.home.store;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.ManageScopeActivity;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ShopPresentation;
import com.solverel.supplier.mvp.presenter.ShopPresenter;
import com.solverel.supplier.mvp.service.response.shop.StoreDetailBean;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.concurrent.TimeUnit;

public class MenDianDetailActivity extends BasePresenterActivity implements View.OnClickListener {
    private ImageView dianpu_back;
    private ImageView dianpu_imageview;
    private TextView mendian_name;
    private TextView jingyingfanwei_text;
    private View jinyingfanwei_view;
    private TextView suoshuquyu_text;
    private TextView map_address;
    private View dianpujianjie_view;
    private TextView dianpujianjie_text;
    private View liaoyiliao;
    private View bodadianhua;
    private View map_view;
    /**
     * Whether the store introduction is expanded; starts false to match the text being hidden in
     * initView.
     */
    private boolean jianjieStatus = false;
    /**
     * Chat id from the store detail, passed to Util.loginEaseChat.
     */
    private String im;
    private String dianpuname;
    /**
     * Stays null when the response carries no phone; bodadianhua checks only for null.
     */
    private String tel;
    private String longitude;
    private String latitude;
    private String address;
    private String totalAddress;
    /**
     * After loading, any single leading comma is already removed.
     */
    private String mgrscope;//经营范围
    /**
     * Sent both to the detail request and to the contact statistics.
     */
    private String id;//店铺id
    private ShopPresentation.Presenter presenter;
    /**
     * Contact kind for countTelNum: 1 for a phone call, 2 for a chat.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
            // The translucent status-bar flag is only applied on API 19 and above.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        presenter = new ShopPresenter(this);
        setContentView(R.layout.shop_xiangqing_new_layout);
        // A missing extra leaves id null, and that value is then passed straight to the presenter.
        id = getIntent().getStringExtra("id");
        initView();
        getDianPuData();
    }
    private void getDianPuData(){
        // The loading dialog is hidden on both success and error, so a failed request still clears
        // it.
        presenter.loadStoreDetail(id, "", storeDetailBeanBaseResponse -> {
            LoadingDialog.hide();
            if (storeDetailBeanBaseResponse.isSuccess()) {
                StoreDetailBean storeDetailBean = storeDetailBeanBaseResponse.getResult();
                dianpuname = storeDetailBean.getName();
                mendian_name.setText(dianpuname);
                im = storeDetailBean.getIm();
                tel = storeDetailBean.getTel();
                // An empty or null memo shows the placeholder text instead.
                if(TextUtils.isEmpty(storeDetailBean.getMemo())){
                    dianpujianjie_text.setText("暂无店铺简介");
                }else {
                    dianpujianjie_text.setText(storeDetailBean.getMemo()+"\n");
                }
                mgrscope = storeDetailBean.getMgrscope();
                // Strips one leading comma, so ,A,B becomes A,B; the null check keeps startsWith
                // from failing.
                if(mgrscope != null && mgrscope.startsWith(",")){
                    mgrscope = mgrscope.substring(1,mgrscope.length());
                }
                jingyingfanwei_text.setText(mgrscope);
                // Plain string concatenation, so a null region part shows up as the text null.
                suoshuquyu_text.setText(storeDetailBean.getProvinceName() + storeDetailBean.getCityName() + storeDetailBean.getAreaName());
                address = storeDetailBean.getAddr();
                map_address.setText(address);
                totalAddress =  storeDetailBean.getProvinceName() + storeDetailBean.getCityName() + storeDetailBean.getAreaName()+storeDetailBean.getAddr();
                //拿到屏幕的宽度
                WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                int widths = wm.getDefaultDisplay().getWidth();
                dianpu_imageview.getLayoutParams().width = widths;
                // Height equals width, giving a square image; a width of 1080 gives 1080 × 750 /
                // 750 = 1080.
                dianpu_imageview.getLayoutParams().height = widths*750/750;
                // Prefixes the returned image path with a fixed host before loading it.
                ImageUtil.displayImageCache("http://f.supplier.example/"+storeDetailBean.getPath(), dianpu_imageview);
                longitude = storeDetailBean.getLongitude();
                latitude = storeDetailBean.getLatitude();
            } else {
                ToastUtil.show(storeDetailBeanBaseResponse.getMsg());
            }
        }, throwable -> {
            LoadingDialog.hide();
            ToastUtil.show(this, "店铺信息加载失败，请稍后重试");
        });
    }
    private void initView() {
        dianpu_back = (ImageView) findViewById(R.id.dianpu_back);
        dianpu_back.setOnClickListener(this);
        dianpu_imageview = (ImageView) findViewById(R.id.dianpu_imageview);
        dianpu_imageview.setImageResource(R.drawable.aaaaa_h);
        mendian_name = (TextView) findViewById(R.id.mendian_name);
        jingyingfanwei_text = (TextView) findViewById(R.id.jingyingfanwei_text);
        jinyingfanwei_view = findViewById(R.id.jinyingfanwei_view);
        jinyingfanwei_view.setOnClickListener(this);
        suoshuquyu_text = (TextView) findViewById(R.id.suoshuquyu_text);
        map_address = (TextView) findViewById(R.id.map_address);
        dianpujianjie_view = findViewById(R.id.dianpujianjie_view);
        dianpujianjie_text = (TextView) findViewById(R.id.dianpujianjie_text);
        dianpujianjie_text.setVisibility(View.GONE);
        liaoyiliao = findViewById(R.id.liaoyiliao);
        bodadianhua = findViewById(R.id.bodadianhua);
        map_view = findViewById(R.id.map_view);
        map_view.setOnClickListener(this);
        bodadianhua.setOnClickListener(this);
        mendian_name.getPaint().setFakeBoldText(true);
        dianpujianjie_view.setOnClickListener(this);
        // throttleFirst lets the first tap through and ignores further taps for 3 seconds, so one
        // burst makes one chat login and one count.
        RxView.clicks(liaoyiliao)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o ->{
                    // type must be set before countTelNum, which reads it to pick the contact
                    // kind.
                    type = 2;
                    countTelNum();
                    Util.loginEaseChat(this,im);
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dianpu_back:
                finish();
                break;
            case R.id.jinyingfanwei_view:
                Intent sIntent;
                // Opens the scope screen only when there is scope text. Before the load finishes,
                // mgrscope is null and the toast is shown.
                if(mgrscope!=null&&!TextUtils.isEmpty(mgrscope)){
                    sIntent = new Intent(this, ManageScopeActivity.class);
                    sIntent.putExtra("from","26");
                    sIntent.putExtra("mgrscope",mgrscope);
                    startActivity(sIntent);
                }else{
                    ToastUtil.show(this,"该门店尚未登记经营范围");

                }
                break;
            case R.id.map_view:
                // Coordinates and addresses are read at click time, so a tap before the response
                // arrives passes nulls.
                Intent sIntent2 = new Intent(this, MenDianAddressMapActivity.class);
                sIntent2.putExtra("longitude",longitude);
                sIntent2.putExtra("latitude",latitude);
                sIntent2.putExtra("address",address);
                sIntent2.putExtra("totalAddress",totalAddress);
                sIntent2.putExtra("name",dianpuname);
                startActivity(sIntent2);
                break;
            case R.id.dianpujianjie_view:
                // Each tap toggles the introduction between visible and gone.
                jianjieStatus = !jianjieStatus;
                if (jianjieStatus) {
                    dianpujianjie_text.setVisibility(View.VISIBLE);
                } else {
                    dianpujianjie_text.setVisibility(View.GONE);
                }
                break;
            case R.id.bodadianhua:
                // Only null is refused; an empty string still opens the dialog.
                if(tel==null){
                    ToastUtil.show(this,"未登记固定电话/手机号码！");
                    break;
                }
                //自定义Dialog
                LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_tel, null);
                layout.setGravity(Gravity.CENTER);
                //1. 创建一个Dialog对象
                final Dialog dialog = new AlertDialog.Builder(this).create();
                // show comes before setting the window content because AlertDialog builds its own
                // content when first shown, which would replace a layout set earlier.
                dialog.show();
                //2. 给Dialog设置内容
                dialog.getWindow().setContentView(layout);
                LinearLayout ll_yes = (LinearLayout)layout.findViewById(R.id.ll_yes);
                LinearLayout ll_no = (LinearLayout)layout.findViewById(R.id.ll_no);
                TextView tv_tel = (TextView)layout.findViewById(R.id.tv_tel);
                tv_tel.setText(tel);
                //点击确定就跳到拨号界面及拨打电话
                ll_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contact is counted before the dialer opens, using type 1 so that the
                        // number is included in the report.
                        type = 1;
                        countTelNum();
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                //点击取消
                ll_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
    //统计电话和消息次数
    private void countTelNum(){
        // Checks READ_PHONE_STATE first, then CALL_PHONE, and requests only the first one missing.
        // The report is sent only when both are already granted at the time of this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    1);
        }else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            } else {
                // A chat (type 2) reports an empty number; only a call (type 1) sends tel.
                String mTel = "";
                if(type==1){
                    mTel = tel;
                }
                // Sends the store id, the device IMEI and the type as text; both callbacks are
                // empty, so the outcome is ignored.
                presenter.statisticsPhoneAndChat(id,DeviceUtil.getIMEI(this),type+"",mTel , baseResponse -> {
                }, throwable -> {
                });
            }
        }
    }
    private boolean mInRequestPermission;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 1 is the request code used in countTelNum.
        switch (requestCode) {
            case 1: {
                mInRequestPermission = false;
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // Every flag starts true and is cleared only for a camera, storage-read or
                    // storage-write entry that was not granted. Any other permission in the result
                    // leaves all three true.
                    boolean cameraSuccess = true;
                    boolean readSuccess = true;
                    boolean writeSuccess = true;
                    int size = permissions.length;
                    for (int i = 0; i < size; i++) {
                        String permission = permissions[i];
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            // When grantResults is shorter than permissions, a missing entry
                            // counts as denied.
                            if (grantResults.length > i) {
                                int grantResult = grantResults[i];
                                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                                    cameraSuccess = false;
                                }
                            } else {
                                cameraSuccess = false;
                            }
                        } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            if (grantResults.length > i) {
                                int grantResult = grantResults[i];
                                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                                    readSuccess = false;
                                }
                            } else {
                                readSuccess = false;
                            }
                        } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (grantResults.length > i) {
                                int grantResult = grantResults[i];
                                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                                    writeSuccess = false;
                                }
                            } else {
                                writeSuccess = false;
                            }
                        }
                    }
                    // Storage counts as granted only when both read and write were granted.
                    boolean storageSuccess = readSuccess && writeSuccess;
                    if (!cameraSuccess || !storageSuccess) {
                        // 提示
                        if (!cameraSuccess) {
                            Toast.makeText(this,
                                    "摄像头权限未开启，请到设置-应用-" + getResources().getString(R.string.app_name) + "APP中开启" + "摄像头" + "权限", Toast.LENGTH_SHORT)
                                    .show();
                        }else {
                            Toast.makeText(this,
                                    "存储空间权限未开启，请到设置-应用-" + getResources().getString(R.string.app_name) + "APP中开启" + "存储空间" + "权限", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }
                break;
            }
        }
        // The result is passed on to the superclass for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
