/*
 * Loads a supplier's company profile through a ShopPresentation presenter, shows it in editable
 * fields, and sends the edited values back with presenter.saveStoreData. onCreate builds the
 * presenter and the headcount options, then initView binds the views and calls getShopData.
 * getShopData fills the fields and string state, then starts getStoreCommet and
 * getStorePreferential, which turn stored comma-separated codes into display names. Each row opens
 * a child screen for result, and onActivityResult writes the returned values into the same string
 * fields that UpdateShopData later submits. delImageList is static, so it is shared by every
 * instance and is emptied in onDestroy.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.mine.StoreDescriptionActivity;
import com.solverel.supplier.adapter.GoodsItemChoiceAdpater;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ShopPresentation;
import com.solverel.supplier.mvp.presenter.ShopPresenter;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailBean;
import com.solverel.supplier.mvp.service.response.shop.StoreCommetBean;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.PublishedActivity;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.TProgressDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the form state between child screens in plain string fields, so whatever onActivityResult
 * last stored is exactly what the save button submits.
 */
public class StoreDataActivity extends BasePresenterActivity implements View.OnClickListener {
    //编辑企业资料
    private LinearLayout ll_miaoshu, lin_storephoto, lin_storeaddress, ll_manage_scope, ll_manage_brand, ll_shuoming, ll_youhui;
    private TextView tv_shop_population_register, tv_address, tv_manage_scope, tv_miaoshu, tv_shuoming, tv_youhui, tv_manage_pinpai, tv_whitetop_right;
    private EditText et_shop_name, et_boss_name, et_tel;
    private Button btn_update;
    private RelativeLayout rl_whitetop_left;
    /**
     * Last detail object loaded by getShopData; it is only read inside that callback, and the
     * editable fields are copied out of it.
     */
    private ShopDetailBean shopDataEntity;
    /**
     * The default headcount matches the first entry of itemOne, so a save before any detail
     * arrives still sends a listed option.
     */
    private String miaoshu = "", shop_person_number = "0-10人";
    /**
     * All start as empty strings so that appending in the lookup callbacks and the TextUtils
     * checks work before any data arrives. comment and preferential hold display names, while
     * commentValue and preferentialValue hold the comma-separated codes that are actually
     * submitted.
     */
    private String latitude = "", longitude = "", provinceId = "", cityId = "", areaId = "", province = "", city = "", area = "", address = "", scope = "", brand = "", comment = "", commentValue = "", preferential = "", preferentialValue = "";
    /**
     * Option lists from the server; they stay null until the matching lookup succeeds, so tapping
     * those rows earlier passes a null "totalList" extra.
     */
    private List<StoreCommetBean> shuomingList, youhuiList;
    //门店照片
    private ArrayList<String> pic = new ArrayList<>();
    private ArrayList<String> pic_licences = new ArrayList<>();
    /**
     * Existing photos are wrapped in ImageItem objects by loadOssPhotoNew, and the whole list is
     * replaced by whatever PublishedActivity returns under request code 30.
     */
    private List<ImageItem> selImageList = new ArrayList<>(); //添加的照片集合
    /**
     * Static and public, so it outlives this instance and can be filled by other classes;
     * onDestroy clears it so deletions do not carry over into the next edit.
     */
    public static List<ImageItem> delImageList = new ArrayList<>(); //删除的照片集合
    private TextView tv_pic_two;
    /**
     * One dialog per activity instance, reused on every save attempt; each exit path of
     * UpdateShopData dismisses it.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    private ShopPresentation.Presenter presenter;

    private TextView tv_blacktop_title;
    private ListView lv_population;
    private ArrayList<String> itemOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first because initView calls getShopData, which needs it. Its
        // callbacks write to views, so the data request starts only after setContentView and all
        // findViewById calls.
        presenter = new ShopPresenter(this);
        setContentView(R.layout.activity_shop_data);
        rl_whitetop_left = findViewById(R.id.rl_whitetop_left);
        tv_blacktop_title = findViewById(R.id.tv_whitetop_title);
        tv_blacktop_title.setText("企业资料");
        //选择人数
        itemOne = new ArrayList<>();
        // The order of these entries is the position used by the popup's item click to pick the
        // headcount text.
        itemOne.add("0-10人");
        itemOne.add("10-20人");
        itemOne.add("20-30人");
        itemOne.add("30-40人");
        itemOne.add("40-50人");
        itemOne.add("50-60人");
        initView();
    }

    private void initView() {
        ll_miaoshu = findViewById(R.id.ll_miaoshu);
        tv_shop_population_register = findViewById(R.id.tv_shop_population_register);
        et_shop_name = findViewById(R.id.et_shop_name);
        et_boss_name = findViewById(R.id.et_boss_name);
        et_tel = findViewById(R.id.et_tel);
        tv_address = findViewById(R.id.tv_address);
        tv_manage_scope = findViewById(R.id.tv_manage_scope);
        tv_manage_pinpai = findViewById(R.id.tv_manage_pinpai);
        tv_miaoshu = findViewById(R.id.tv_miaoshu);
        tv_pic_two = findViewById(R.id.tv_pic_two);
        tv_shuoming = findViewById(R.id.tv_shuoming);
        tv_youhui = findViewById(R.id.tv_youhui);
        lin_storephoto = findViewById(R.id.lin_storephoto);
        lin_storeaddress = findViewById(R.id.lin_storeaddress);
        ll_manage_scope = findViewById(R.id.ll_manage_scope);
        ll_manage_brand = findViewById(R.id.ll_manage_brand);
        ll_shuoming = findViewById(R.id.ll_dianneishuoming);
        ll_youhui = findViewById(R.id.ll_youhui);
        btn_update = findViewById(R.id.btn_update);
        tv_whitetop_right = findViewById(R.id.tv_whitetop_right);
        rl_whitetop_left.setOnClickListener(this);
        ll_miaoshu.setOnClickListener(this);
        tv_shop_population_register.setOnClickListener(this);
        lin_storephoto.setOnClickListener(this);
        lin_storeaddress.setOnClickListener(this);
        ll_manage_scope.setOnClickListener(this);
        ll_manage_brand.setOnClickListener(this);
        ll_shuoming.setOnClickListener(this);
        ll_youhui.setOnClickListener(this);
        // The right-hand header text is bound but never given a listener, and it is set not
        // clickable.
        tv_whitetop_right.setClickable(false);
        // Called after every view is found and after the listeners are set, because the response
        // callback writes straight into these views.
        getShopData();

        // Asks for storage write access only when it has not been granted; request code 1 gets no
        // handling in this class.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 未授予权限，进行权限申请
            // Android 6.0及以上的权限处理
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }


        // throttleFirst lets the first click through and drops any further clicks for two seconds,
        // which limits duplicate saves. A dialog that is already added is dismissed before show so
        // it is never added twice. Errors in the stream are only logged.
        RxView.clicks(btn_update)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                            if (progressDialogFragment.isAdded()) {
                                progressDialogFragment.dismiss();
                            }
                            progressDialogFragment.show(this);
                            UpdateShopData();
                        },
                        throwable -> Log.e(TAG, "error", throwable));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when a child screen returns, so this count already
        // reflects a photo list replaced under request code 30.
        tv_pic_two.setText("已选择" + selImageList.size() + "张照片");
    }

    @Override
    public void onClick(View v) {
        // Each row starts a child screen with a request code that onActivityResult matches. The
        // "from" extra repeats that code as a string, and the current values are passed so the
        // child screen can start from them.
        switch (v.getId()) {
            case R.id.lin_storephoto:
                Intent intent = new Intent(StoreDataActivity.this, PublishedActivity.class);
                intent.putExtra("title", "企业照片");
                // The cast works because selImageList is created as an ArrayList, which is
                // Serializable.
                intent.putExtra("imagelist", (Serializable) selImageList);
                startActivityForResult(intent, 30);
                break;
            case R.id.lin_storeaddress:
                Intent intent1 = new Intent(this, StoreAddressActivity.class);
                intent1.putExtra("from", "24");
                intent1.putExtra("latitude", latitude);
                intent1.putExtra("longitude", longitude);
                intent1.putExtra("provinceId", provinceId);
                intent1.putExtra("cityId", cityId);
                intent1.putExtra("areaId", areaId);
                intent1.putExtra("province", province);
                intent1.putExtra("city", city);
                intent1.putExtra("area", area);
                intent1.putExtra("address", address);
                // The address screen gets both the ids and the names, and onActivityResult under
                // code 24 reads back the same nine keys.
                startActivityForResult(intent1, 24);
                break;
            case R.id.ll_manage_scope:
                Intent intent2 = new Intent(this, ManageScopeActivity.class);
                intent2.putExtra("from", "25");
                intent2.putExtra("fanwei", scope);
                startActivityForResult(intent2, 25);
                break;
            case R.id.ll_manage_brand:
                Intent intent3 = new Intent(this, ManageBrandActivity.class);
                // Brand and scope both use the "fanwei" key and read their result from "ms", so
                // only the request code (250 or 25) tells them apart.
                intent3.putExtra("from", "250");
                intent3.putExtra("fanwei", brand);
                startActivityForResult(intent3, 250);
                break;
            case R.id.tv_shop_population_register:
                showPopupWindowOne(v);
                break;
            case R.id.ll_miaoshu:
                Intent intent4 = new Intent(this, StoreDescriptionActivity.class);
                intent4.putExtra("from", "26");
                intent4.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent4, 26);
                break;
            case R.id.ll_dianneishuoming:
                Intent intent6 = new Intent(this, StoreIntroductionActivity.class);
                intent6.putExtra("position", "300");//专门识别值的位置参数
                intent6.putExtra("from", "101");
                intent6.putExtra("comment", comment);
                intent6.putExtra("commentValue", commentValue);
                // Passes the option list loaded by getStoreCommet, so the child screen can show
                // choices without fetching them again.
                intent6.putExtra("totalList", (Serializable) shuomingList);
                startActivityForResult(intent6, 101);
                break;
            case R.id.ll_youhui:
                Intent intent7 = new Intent(this, StoreIntroductionActivity.class);
                intent7.putExtra("from", "102");//识别文本
                intent7.putExtra("position", "300");//专门识别值的位置参数
                intent7.putExtra("preferential", preferential);
                intent7.putExtra("preferentialValue", preferentialValue);
                intent7.putExtra("totalList", (Serializable) youhuiList);
                startActivityForResult(intent7, 102);
                break;
            case R.id.rl_whitetop_left:
                finish();
                break;
        }
    }

    /**
     * Loads every comment option and maps each code in commentValue to its name. For example, with
     * commentValue "2,5" and options "2"→A and "5"→B, the loop builds "A,B,", and the trailing
     * comma is then cut to give "A,B". Codes with no matching option are skipped. Results are
     * appended to the existing comment string.
     */
    private void getStoreCommet() {
        presenter.storeCommet(listBaseResponse -> {
                    boolean success = listBaseResponse.isSuccess();
                    if (success) {
                        int size = listBaseResponse.getResult().size();
                        shuomingList = listBaseResponse.getResult();
                        String[] commentArrary = null;
                        // Leaving commentArrary null when there are no codes skips both the
                        // mapping and the setText, so the label keeps its layout text.
                        if (commentValue != null && !TextUtils.isEmpty(commentValue)) {
                            commentArrary = commentValue.split(",");
                        }
                        if (commentArrary != null) {
                            // The outer loop walks the saved codes in order, so names come out in
                            // the order they were stored and not in the server list's order.
                            for (int i = 0, ll = commentArrary.length; i < ll; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (commentArrary[i].equals(listBaseResponse.getResult().get(j).getValue())) {
                                        comment += listBaseResponse.getResult().get(j).getValuename() + ",";
                                    }
                                }
                            }
                            // Only a result that is longer than a lone comma gets its last
                            // character removed. A single "," is left as it is.
                            if (!TextUtils.isEmpty(comment) && !comment.equals(",")) {
                                comment = comment.trim();
                                comment = comment.substring(0, comment.length() - 1);
                            }
                            tv_shuoming.setText(comment);
                        }

                    } else {
                        ToastUtil.show(listBaseResponse.getMsg());
                    }
                },
                throwable -> {
                    Log.e(TAG, "error", throwable);
                });
    }

    /**
     * Does the same code-to-name mapping as getStoreCommet, for the preferential options. It fills
     * youhuiList and preferential, and shows the joined names in tv_youhui.
     */
    private void getStorePreferential() {
        presenter.storePreferential(listBaseResponse -> {
            boolean success = listBaseResponse.isSuccess();
            if (success) {
                int size = listBaseResponse.getResult().size();
                youhuiList = listBaseResponse.getResult();
                String[] preferentialArrary = null;
                // With no saved codes the array stays null, so the label keeps its layout text.
                if (preferentialValue != null && !TextUtils.isEmpty(preferentialValue)) {
                    preferentialArrary = preferentialValue.split(",");
                }
                if (preferentialArrary != null) {
                    for (int i = 0, ll = preferentialArrary.length; i < ll; i++) {
                        for (int j = 0; j < size; j++) {
                            if (preferentialArrary[i].equals(listBaseResponse.getResult().get(j).getValue())) {
                                preferential += listBaseResponse.getResult().get(j).getValuename() + ",";
                            }
                        }
                    }
                    // Trims, then drops the trailing comma the loop appended; this runs only when
                    // more than a lone comma was built.
                    if (!TextUtils.isEmpty(preferential) && !preferential.equals(",")) {
                        preferential = preferential.trim();
                        preferential = preferential.substring(0, preferential.length() - 1);
                    }
                    tv_youhui.setText(preferential);
                }

            } else {
                ToastUtil.show(listBaseResponse.getMsg());
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Each failure dismisses the dialog
     * that the click handler showed, because no server callback will do it. The address check
     * reads the address field filled by getShopData or by request code 24, not the text shown on
     * screen.
     */
    private void UpdateShopData() {
        if (et_shop_name.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "企业名称不能为空");
            progressDialogFragment.dismiss();
            return;
        }
        // Name text is trimmed the same way here as when it is sent, so the check and the saved
        // value agree.
        if (!Util.hasOnlyAllowedChars(et_shop_name.getText().toString().trim())) {
            ToastUtil.show(this, "企业名称不能包含特殊字符！");
            progressDialogFragment.dismiss();
            return;
        }
        if (et_boss_name.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "姓名不能为空");
            progressDialogFragment.dismiss();
            return;
        }
        if (!Util.hasOnlyAllowedChars(et_boss_name.getText().toString().trim())) {
            ToastUtil.show(this, "姓名不能包含特殊字符！");
            progressDialogFragment.dismiss();
            return;
        }
        if (et_tel.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, "电话号码不能为空");
            progressDialogFragment.dismiss();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show(this, "详细地址不能为空");
            progressDialogFragment.dismiss();
            return;
        }

        // Arguments are positional and must match the presenter's parameter order; the two empty
        // strings are passed as they stand. On success the screen closes, and on failure the
        // server message is shown and the form stays open.
        presenter.saveStoreData(selImageList, delImageList,
                et_shop_name.getText().toString().trim(),
                et_boss_name.getText().toString().trim(),
                provinceId, cityId, areaId, address, longitude, latitude, scope, shop_person_number, "", miaoshu, "",
                et_tel.getText().toString().trim(),
                brand, commentValue, preferentialValue,
                baseResponse -> {
                    progressDialogFragment.dismiss();
                    boolean success = baseResponse.isSuccess();
                    if (success) {
                        btn_update.setEnabled(true);
                        ToastUtil.show(this, baseResponse.getMsg());
                        finish();
                    } else {
                        btn_update.setEnabled(true);
                        ToastUtil.show(baseResponse.getMsg());
                    }

                },
                throwable -> {
                    progressDialogFragment.dismiss();
                    btn_update.setEnabled(true);
                    Log.e(TAG, "error", throwable);
                });
    }

    /*
     * 弹出人数选择列表
     */
    private void showPopupWindowOne(View view) {
        // Builds a popup as wide as the headcount field and places it at the field's x. Its y is
        // the field's top minus DeviceUtil.dpToPx(resources, 150) plus 5. If the field's top is
        // 900 px and that call gives 450, the popup opens at y 455, above the field.
        GoodsItemChoiceAdpater goodsItemChoiceAdpater = new GoodsItemChoiceAdpater(this, itemOne);
        int[] location2 = new int[2];
        tv_shop_population_register.getLocationOnScreen(location2);
        int x2 = location2[0];
        int y2 = location2[1];
        int with = tv_shop_population_register.getMeasuredWidth();
        View contentView = LayoutInflater.from(this).inflate(R.layout.shop_population_popuwindow, null);
        lv_population = contentView.findViewById(R.id.lv_population);
        lv_population.setAdapter(goodsItemChoiceAdpater);
        // The last argument makes the popup focusable, so it takes touch and key input while it is
        // shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);// 设置popupwindow可点击
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes every touch on to the popup's own handling instead of
                // consuming it.
                return false;
            }
        });
        // A non-null background is what lets older Android versions close a focusable popup when
        // the user touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x2, y2 - DeviceUtil.dpToPx(getResources(), 150) + 5);
        lv_population.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The choice updates both the label and shop_person_number, and the field is what
                // UpdateShopData submits.
                popupWindow.dismiss();
                tv_shop_population_register.setText(itemOne.get(position));
                shop_person_number = itemOne.get(position);
            }
        });
    }


    //**************************数据填充**********************************
    private void getShopData() {
        // On success it copies the detail into the views and string fields, then chains the two
        // option lookups. A failed response only shows its message, and a thrown error is only
        // logged.
        presenter.shopDetail(response -> {
            boolean success = response.isSuccess();
            if (success) {
                shopDataEntity = response.getResult();
                et_shop_name.setText(shopDataEntity.getName());
                // Puts the cursor at the end of the loaded name.
                et_shop_name.setSelection(shopDataEntity.getName().length());
                et_boss_name.setText(shopDataEntity.getUsername());
                // Concatenating with "" turns the work phone value into its string form for
                // setText.
                et_tel.setText(shopDataEntity.getWorktel() + "");
                // The province>city>area label is shown only when all three names are non-empty,
                // but the fields below are copied from the detail whether or not this is so.
                if (shopDataEntity.getProvinceName() != null && !"".equals(shopDataEntity.getProvinceName()) && shopDataEntity.getCityName() != null
                        && !"".equals(shopDataEntity.getCityName()) && shopDataEntity.getAreaName() != null && !"".equals(shopDataEntity.getAreaName())) {
                    tv_address.setText(shopDataEntity.getProvinceName() + ">" + shopDataEntity.getCityName() + ">" + shopDataEntity.getAreaName());
                }
                if (shopDataEntity.getMgrscope() != null && !"".equals(shopDataEntity.getMgrscope())) {
                    scope = shopDataEntity.getMgrscope();
                    tv_manage_scope.setText(scope);
                }
                if (shopDataEntity.getMgrbrands() != null && !"".equals(shopDataEntity.getMgrbrands())) {
                    brand = shopDataEntity.getMgrbrands();
                    tv_manage_pinpai.setText(brand);
                }
                // Only the codes are stored here; getStoreCommet resolves them into names later,
                // once its option list arrives.
                if (shopDataEntity.getComment() != null && !"".equals(shopDataEntity.getComment())) {
                    commentValue = shopDataEntity.getComment();
                }
                if (shopDataEntity.getPreferential() != null && !"".equals(shopDataEntity.getPreferential())) {
                    preferentialValue = shopDataEntity.getPreferential();
                }

                // The memo is rejected when it is null or the literal text "null", and it is cut
                // to its first 500 characters before it is shown and kept for saving.
                if (shopDataEntity.getMemo() != null && !"null".equals(shopDataEntity.getMemo())) {
                    miaoshu = shopDataEntity.getMemo();
                    //最长500
                    if (miaoshu.length() > 500) {
                        miaoshu = miaoshu.substring(0, 500);
                    }
                    tv_miaoshu.setText(miaoshu);
                }
                // These values are copied as they are, so they may be null; onClick hands them to
                // the address screen, and UpdateShopData sends them.
                latitude = shopDataEntity.getLatitude();
                longitude = shopDataEntity.getLongitude();
                provinceId = Util.concatString(shopDataEntity.getProvinceid());
                cityId = Util.concatString(shopDataEntity.getCityid());
                areaId = Util.concatString(shopDataEntity.getAreaid());
                province = shopDataEntity.getProvinceName();
                city = shopDataEntity.getCityName();
                area = shopDataEntity.getAreaName();
                address = shopDataEntity.getAddr();
                shop_person_number = shopDataEntity.getPersonnum();
                tv_shop_population_register.setText(shop_person_number);

                // When there are pictures, their paths go into pic and then into selImageList as
                // existing photos. Otherwise the count reads zero and the loading dialog is hidden
                // here.
                if (shopDataEntity.getPictures() != null && shopDataEntity.getPictures().size() != 0) {
                    int size = shopDataEntity.getPictures().size();
                    for (int i = 0; i < size; i++) {
                        String temp = shopDataEntity.getPictures().get(i).getPath();
                        pic.add(temp);
                    }
                    if (pic.size() > 0) {
                        loadOssPhotoNew();
                    }
                } else {
                    tv_pic_two.setText("已选择0张照片");
                    LoadingDialog.hide();
                }

                //店内说明和店内优惠
                getStoreCommet();
                getStorePreferential();


            } else {
                ToastUtil.show(response.getMsg());
            }
        }, throwable -> Log.e(TAG, "error", throwable));
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy because the static list would otherwise keep this
        // screen's deletions for the next instance.
        delImageList.clear();
        super.onDestroy();
    }


    /**
     * Each path in pic becomes an ImageItem marked "oldgoodsphoto" and is appended to
     * selImageList. The loading dialog is hidden and the count updated through runOnUiThread, and
     * the count uses pic.size().
     */
    private void loadOssPhotoNew() {
        int size = pic.size();
        for (int i = 0; i < size; i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.status = "oldgoodsphoto";
            imageItem.path = pic.get(i);
            selImageList.add(imageItem);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.hide();
                tv_pic_two.setText("已选择" + pic.size() + "张照片");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is accepted as long as data is non-null, so a child screen that returns
        // an intent on cancel still overwrites these fields. Each case reads its values from the
        // intent's extras.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 24://地址
                    latitude = bundle.getString("latitude");
                    longitude = bundle.getString("longitude");
                    provinceId = bundle.getString("provinceId");
                    cityId = bundle.getString("cityId");
                    areaId = bundle.getString("areaId");
                    province = bundle.getString("province");
                    city = bundle.getString("city");
                    area = bundle.getString("area");
                    address = bundle.getString("address");
                    // The label is built from the returned names, while the ids and coordinates
                    // kept above are what the save sends.
                    tv_address.setText(province + ">" + city + ">" + area);
                    break;
                case 25://品类
                    scope = bundle.getString("ms");
                    tv_manage_scope.setText(scope);
                    break;
                case 250://品牌
                    brand = bundle.getString("ms");
                    tv_manage_pinpai.setText(brand);
                    break;
                case 26://描述
                    miaoshu = bundle.getString("miaoshu");
                    tv_miaoshu.setText(miaoshu);
                    break;
                case 30://企业照片
                    // Replaces the whole photo list with the returned one, so photos removed in
                    // PublishedActivity disappear from what is submitted.
                    selImageList.clear();
                    selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("imagelist"));
                    break;

                case 101://店内说明
                    // "ms" carries the joined display names and "ms1" the comma-separated codes,
                    // which are the part that is saved.
                    comment = bundle.getString("ms");
                    commentValue = bundle.getString("ms1");
                    tv_shuoming.setText(comment);
                    break;

                case 102://店内优惠
                    // Same key layout as case 101: names go to the label, and codes go to
                    // preferentialValue for the save.
                    preferential = bundle.getString("ms");
                    preferentialValue = bundle.getString("ms1");
                    tv_youhui.setText(preferential);
                    break;
            }
        }

    }


}
