/*
 * Hosts a QR scanner used to confirm receipt of one order, whose id arrives in the ORDERID extra.
 * onCreate wires a tap-to-close header and a flashlight toggle, and embeds a CaptureFragment whose
 * decode result goes to analyzeCallback. A successful scan stores a result intent and sends the
 * order id with the scanned text to ScanCodeModel under the tag qrCodeShouHuo, with this activity
 * as the callback. onDataSuccess then toasts the server message, posts OrderEditEvent and closes.
 * The failure and error callbacks only hide the loading dialog.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.events.OrderEditEvent;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.ScanCodeModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ScanCodeActivity extends BasePresenterActivity implements ViewInterFace {

    /**
     * Request code checked in onActivityResult for a picked image to decode.
     */
    public static final int REQUEST_IMAGE = 112;
    private ImageView bt_light;
    /**
     * Local record of the torch state, starting off; the toggle flips it on every tap.
     */
    private boolean light = false;

    /**
     * Created with the activity object itself, before onCreate, and reports back through the
     * ViewInterFace methods below.
     */
    ScanCodeModel scanCodeModel = new ScanCodeModel(this);

    private String orderid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status flag exists from KitKat on, so older releases skip it; it is
        // added before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);

        orderid =  getIntent().getStringExtra("ORDERID");

        LinearLayout ll_head = (LinearLayout) findViewById(R.id.ll_head);

        bt_light = (ImageView) findViewById(R.id.bt_light);

        // Alpha runs from 0 to 255, so 90 leaves the header background about 35% opaque.
        ll_head.getBackground().setAlpha(90);

        RxView.clicks(ll_head).subscribe(o -> {
            finish();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
        });

        RxView.clicks(bt_light).subscribe(o -> {
            // The icon is swapped together with the flag so the button always shows whether the
            // torch is on.
            if (light) {
                CodeUtils.isLightEnable(false);
                bt_light.setImageResource(R.drawable.qrcode_scan_btn_flash_nor);
                light = false;
            } else {
                CodeUtils.isLightEnable(true);
                bt_light.setImageResource(R.drawable.qrcode_scan_btn_flash_down);
                light = true;
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
        });

        // The custom scan layout is passed through the fragment's arguments, so it must be set
        // before the fragment is committed.
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_scan);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            ScanCodeActivity.this.setResult(RESULT_OK, resultIntent);
            // The decoded text is sent unchanged together with the order id from the intent.
            shouhuo(orderid,result);

        }

        @Override
        public void onAnalyzeFailed() {
            // result_type 2 with an empty string marks a failed decode; no request is sent and the
            // activity is not finished here.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            ScanCodeActivity.this.setResult(RESULT_OK, resultIntent);
        }
    };

    /**
     * Shows the loading dialog, which the three callbacks below hide; the tag must equal the case
     * label in onDataSuccess.
     */
    private void shouhuo(String orderid,String qrCode){
        LoadingDialog.showDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId",orderid);
        params.put("qrCode",qrCode);
        scanCodeModel.shouhuo("qrCodeShouHuo",params,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_IMAGE with returned data is handled; the decoded text is only toasted and
        // is never sent to the server.
        if (requestCode == REQUEST_IMAGE && data != null) {
            Uri uri = data.getData();
            try {
                // Any exception from resolving the image path or decoding it is printed and the
                // screen stays as it is.
                CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        Toast.makeText(ScanCodeActivity.this, "解析结果:" + result, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        Toast.makeText(ScanCodeActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        try {
            Log.i("test",data.toString());
            // The dialog is hidden before the switch, so it closes whatever the tag.
            LoadingDialog.hide();
            // The model is expected to deliver a JSONObject; any exception here, including a
            // failed cast, lands in the empty catch below.
            JSONObject object = (JSONObject) data;
            switch (tag) {
                case "qrCodeShouHuo":
                    ToastUtil.show(this,object.optString("msg"));
                    // Lets other screens reload the order before this one closes.
                    EventBus.getDefault().post(new OrderEditEvent());
                    finish();
                    break;

                default:
                    break;
            }
        }catch (Exception e){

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
