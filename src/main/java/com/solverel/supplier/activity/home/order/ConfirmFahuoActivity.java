/*
 * Lets a supplier confirm shipment of one order, picking the form from the "sendtype" extra: "1"
 * builds the wuliu form (company, number, phone, optional image) and any other non-empty value
 * builds the kuaidi form (company from a spinner, number). Both forms feed the presenter's
 * confirmOrderPost through saveLogistics or saveExpress, with the type code "1" or "2". The shared
 * clickNum counter and one reusable progress dialog keep a single submit in flight. A success
 * response posts a NoneEvent on the default EventBus and closes the screen; a failure resets the
 * counter so the user can retry.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ChoosePhotoDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.NoneEvent;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.express.ExpressResponse;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.TProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmFahuoActivity extends BasePresenterActivity implements View.OnClickListener {

    /**
     * Filled in only by configWuliuView, so it stays null on the kuaidi form; onActivityResult
     * draws the picked image into it.
     */
    public ImageView wuliuImage;
    public EditText et_wuliudanhao;
    public EditText et_wuliudianhua;
    /**
     * Holds the tracking number read from whichever form was submitted; both save methods send it.
     */
    public String wuliudanhaoString;
    public String wuliudianhuaString;
    Button tvKuaidi;
    Button tvWuliu;
    Button btn_querenfahuo_wuliu;
    Button btn_querenfahuo_kuaidi;
    EditText et_wuliugongsi;
    FrameLayout flQuerenfahuo;
    Spinner spinner_kuaidi;
    private EditText edt_kuaidinum;
    /**
     * Parallel to list_kuaidi: index i holds the memo shown in the spinner, while list_kuaidi
     * holds the matching value sent as the company code.
     */
    String[] arr_kuaidi;
    private String kuaid_code;
    List<String> list_kuaidi;
    /**
     * Company memo set only by the spinner listener; while it is empty the kuaidi submit is
     * refused.
     */
    private String name;

    private String sendtype;

    public String orderid;
    private OrderPresentation.Presenter presenter;
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    private ImageItem mTrackingNumberImageItem;
    /**
     * Guard against double submission: 0 means no request in flight. A valid tap raises it to 1,
     * and only the failure callbacks set it back to 0.
     */
    private int clickNum = 0;
    private String wuliuname;
    /**
     * Image path stored by onActivityResult; it stays null if no image was picked and is passed to
     * the server as is.
     */
    private String path;
    /**
     * Created once and reused for every submit, so the save methods dismiss it first if it is
     * still added before showing it again.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();
        presenter = new OrderPresenter(this);
        Util.requestPermissions(this);
        Intent intent = getIntent();
        // Read before setContentView. The later branch depends on sendtype, and orderid identifies
        // the order in both save calls.
        orderid = intent.getStringExtra("ORDERID");
        sendtype = intent.getStringExtra("sendtype");
        setContentView(R.layout.activity_confirmfahuo);
        Util.setTitleCompat(this, "确认发货");
        View top_back = findViewById(R.id.top_back);
        top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvWuliu = (Button) findViewById(R.id.tv_wuliu);
        tvKuaidi = (Button) findViewById(R.id.tv_kuaidi);
        flQuerenfahuo = (FrameLayout) findViewById(R.id.fl_querenfahuo);
        // With a null or empty sendtype neither form is inflated, so the screen shows only the two
        // disabled-state buttons and a toast.
        if (sendtype != null && !sendtype.equals("")) {
           /*
           配送方式
            * 1-物流
            * 2-快递
            */
            if (sendtype.equals("1")) {
                tvWuliu.setEnabled(true);
                tvWuliu.setSelected(true);
                tvKuaidi.setEnabled(false);
                tvKuaidi.setSelected(false);
                // Only this branch creates wuliuImage and the wuliu widgets, which the onClick
                // cases for the image and the wuliu button dereference.
                configWuliuView();
                //设置图片选择数量为1
                ImagePicker.getInstance().setSelectLimit(1);
            } else {
                tvKuaidi.setEnabled(true);
                tvKuaidi.setSelected(true);
                tvWuliu.setEnabled(false);
                tvWuliu.setSelected(false);
                // The kuaidi form starts the company list request at once, so the spinner fills in
                // after the response arrives.
                configKuaidiView();
            }
        } else {
            ToastUtil.show(this, "请先选择配送方式");
        }
    }

    /**
     * 快递发货内容页面
     */
    private void configKuaidiView() {
        // Clearing the container first means the container ever holds only one form, even if a
        // config method runs twice.
        flQuerenfahuo.removeAllViews();
        View kuaidiView = View.inflate(this, R.layout.item_kuaidi_content, null);
        flQuerenfahuo.addView(kuaidiView);
        spinner_kuaidi = (Spinner) kuaidiView.findViewById(R.id.spinner_kuaidi);
        btn_querenfahuo_kuaidi = (Button) kuaidiView.findViewById(R.id.btn_querenfahuo_kuaidi);
        edt_kuaidinum = (EditText) kuaidiView.findViewById(R.id.edt_kuaidinum);

        btn_querenfahuo_kuaidi.setOnClickListener(this);

        // Loading is chained here because spinner_kuaidi must already be found before the response
        // callback sets its adapter.
        getKuaidi();
    }

    /**
     * 物流发货内容页面
     */
    private void configWuliuView() {
        flQuerenfahuo.removeAllViews();
        View wuliuView = View.inflate(this, R.layout.item_wuliu_content, null);
        et_wuliugongsi = (EditText) wuliuView.findViewById(R.id.et_wuliugongsi);
        wuliuImage = (ImageView) wuliuView.findViewById(R.id.iv_wuliu_image);

        wuliuImage.setOnClickListener(this);
        btn_querenfahuo_wuliu = (Button) wuliuView.findViewById(R.id.btn_querenfahuo_wuliu);
        btn_querenfahuo_wuliu.setOnClickListener(this);
        et_wuliudanhao = (EditText) wuliuView.findViewById(R.id.et_wuliudanhao);
        et_wuliudianhua = (EditText) wuliuView.findViewById(R.id.et_wuliudianhua);

        flQuerenfahuo.addView(wuliuView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (data != null) {
                    if (mTrackingNumberImageItem == null) {
                        mTrackingNumberImageItem = new ImageItem();
                    }
                    // The result list is read from "extra_result_items" and only its first item is
                    // kept, which matches the selection limit of 1 set before the picker opens.
                    mTrackingNumberImageItem = ((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items")).get(0);
                    path = mTrackingNumberImageItem.path;
                    // The two zero arguments are passed straight to the image loader with the
                    // target view wuliuImage.
                    ImagePicker.getInstance().getImageLoader().displayImage(this, mTrackingNumberImageItem.path, wuliuImage, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_querenfahuo_kuaidi://点击发货
                wuliudanhaoString = edt_kuaidinum.getText().toString();
                if (TextUtils.isEmpty(wuliudanhaoString)) {
                    Toast.makeText(this, "快递单号不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "快递公司不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The first valid tap moves clickNum from 0 to 1 and sends. Further taps fall
                // through silently until a failure callback resets it to 0.
                if (clickNum <= 0) {
                    clickNum++;
                    saveExpress();
                }
                break;
            case R.id.iv_wuliu_image:
                // The limit is set again on each open so the picker returns exactly one image for
                // this screen.
                ImagePicker.getInstance().setSelectLimit(1);
                choosePhotoDialogFragment.setHead(false);
                choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
                break;
            case R.id.btn_querenfahuo_wuliu:
                wuliudanhaoString = et_wuliudanhao.getText().toString();
                wuliudianhuaString = et_wuliudianhua.getText().toString();
                wuliuname = et_wuliugongsi.getText().toString();
                if (TextUtils.isEmpty(wuliudanhaoString)) {
                    // Re-enabling on each validation failure keeps the button usable if an earlier
                    // attempt left it disabled.
                    btn_querenfahuo_wuliu.setEnabled(true);
                    Toast.makeText(this, "物流单号不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(wuliudianhuaString)) {
                    btn_querenfahuo_wuliu.setEnabled(true);
                    Toast.makeText(this, "物流电话不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(wuliuname)) {
                    btn_querenfahuo_wuliu.setEnabled(true);
                    Toast.makeText(this, "物流公司名称不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (clickNum <= 0) {
                    clickNum++;
                    // The button is disabled on top of the counter guard and is enabled again only
                    // by the failure callbacks.
                    btn_querenfahuo_wuliu.setEnabled(false);
                    saveLogistics();
                }
                break;
        }
    }

    private void saveLogistics() {
        if(progressDialogFragment.isAdded()){
            progressDialogFragment.dismiss();
        }
        progressDialogFragment.show(this);
        // Sends the wuliu submission: an empty company code, the phone number, type "1" and the
        // picked image path.
        presenter.confirmOrderPost(orderid, wuliuname, "", wuliudanhaoString, wuliudianhuaString, "1", path, baseResponse -> {
            progressDialogFragment.dismiss();
            ToastUtil.show(baseResponse.getMsg());
            if (baseResponse.isSuccess()) {
                EventBus.getDefault().post(new NoneEvent());
                finish();
            }else{
                ToastUtil.show(baseResponse.getMsg());
                clickNum = 0;
                btn_querenfahuo_wuliu.setEnabled(true);
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            progressDialogFragment.dismiss();
            // On a network error the button is enabled again and clickNum is reset for a retry.
            clickNum = 0;
            btn_querenfahuo_wuliu.setEnabled(true);
        });
    }

    /**
     * 保存编辑后的快递信息
     */
    private void saveExpress() {
        if(progressDialogFragment.isAdded()){
            progressDialogFragment.dismiss();
        }
        progressDialogFragment.show(this);
        // Sends the kuaidi submission: the spinner's memo and code, an empty phone, type "2" and
        // path as it stands.
        presenter.confirmOrderPost(orderid, this.name, this.kuaid_code, wuliudanhaoString, "", "2", path, baseResponse -> {
            ToastUtil.show(baseResponse.getMsg());
            progressDialogFragment.dismiss();
            if (baseResponse.isSuccess()) {
                EventBus.getDefault().post(new NoneEvent());
                finish();
            } else {
                ToastUtil.show(baseResponse.getMsg());
                // This button was never disabled on the kuaidi path, so setEnabled(true) only
                // restores it; resetting clickNum is what permits the retry.
                clickNum = 0;
                btn_querenfahuo_kuaidi.setEnabled(true);
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            progressDialogFragment.dismiss();
            clickNum = 0;
            btn_querenfahuo_kuaidi.setEnabled(true);
        });
    }

    /**
     * 获取快递公司
     */
    private void getKuaidi() {

        LoadingDialog.showDialog(this);

        presenter.loadExpresses(baseResponse -> {
            if (baseResponse.isSuccess()) {
                if (baseResponse.getResult() != null) {
                    // Both arrays are rebuilt from the result in the same order, so spinner
                    // position i maps to the memo in arr_kuaidi[i] and the code in list_kuaidi[i].
                    arr_kuaidi = new String[baseResponse.getResult().size()];
                    list_kuaidi = new ArrayList<String>();
                    for (int i = 0; i < baseResponse.getResult().size(); i++) {
                        ExpressResponse item = baseResponse.getResult().get(i);
                        arr_kuaidi[i] = item.getMemo();
                        list_kuaidi.add(item.getValue());
                    }
                }
                ArrayAdapter<String> classNameAdapter = new ArrayAdapter<String>(
                        this, android.R.layout.simple_spinner_item, arr_kuaidi);
                classNameAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_kuaidi.setAdapter(classNameAdapter);

                spinner_kuaidi
                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                                       long arg3) {
                                // For example, with two companies loaded, selecting position 1
                                // sets kuaid_code to the second item's value and name to its memo.
                                // These fields are what saveExpress sends.
                                kuaid_code = list_kuaidi.get(arg2);
                                name = arr_kuaidi[arg2];
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
            } else {
                ToastUtil.show(baseResponse.getMsg());
            }

            // The loading dialog is hidden on both the success and the rejection paths. The error
            // callback below hides it as well.
            LoadingDialog.hide();
        }, throwable -> {
            LoadingDialog.hide();
            Log.e(TAG, "error", throwable);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
