/*
 * Edits a store address. It starts from the province, city and area ids and names and the detail
 * text passed in the intent, and lets the user pick a new region through AddressSelectorActivity.
 * On save it returns all of them, plus the caller's latitude and longitude, in a RESULT_OK intent.
 * The six string fields hold the chosen region between the picker's result and the save.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

/**
 * 店铺地址：省市区（由 AddressSelectorActivity 选择）和详细地址，连同经纬度返回给调用页。
 */
public class StoreAddressActivity extends BasePresenterActivity {
    /**
     * Serves both as the request code and, as the string "1", as the "isfrom" extra sent to the
     * picker.
     */
    private static final int PICK_AREA = 1;

    private TextView tv_store_address_area;
    private EditText et_store_address_detail;
    private String provinceId, cityId, areaId, province, city, area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_address);
        Util.setTitleCompat(this, "店铺地址");
        Util.setTopLeftClick(this);
        tv_store_address_area = findViewById(R.id.tv_store_address_area);
        et_store_address_detail = findViewById(R.id.et_store_address_detail);

        Intent from = getIntent();
        provinceId = from.getStringExtra("provinceId");
        cityId = from.getStringExtra("cityId");
        areaId = from.getStringExtra("areaId");
        province = from.getStringExtra("province");
        city = from.getStringExtra("city");
        area = from.getStringExtra("area");
        // The region text is shown only when a province name was passed in.
        if (province != null) {
            tv_store_address_area.setText(province + city + area);
        }
        // A missing extra leaves the detail field empty.
        et_store_address_detail.setText(from.getStringExtra("address"));

        tv_store_address_area.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressSelectorActivity.class);
            intent.putExtra("isfrom", String.valueOf(PICK_AREA));
            startActivityForResult(intent, PICK_AREA);
        });
        findViewById(R.id.btn_store_address_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any return that carries data replaces all six fields,
        // while a return without data keeps the previous region.
        if (requestCode == PICK_AREA && data != null) {
            provinceId = data.getStringExtra("provinceId");
            cityId = data.getStringExtra("cityId");
            areaId = data.getStringExtra("areaId");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            area = data.getStringExtra("area");
            tv_store_address_area.setText(province + city + area);
        }
    }

    private void save() {
        String address = et_store_address_detail.getText().toString().trim();
        // A region counts as chosen only when an area id is present, whether it came from the
        // intent or from the picker.
        if (TextUtils.isEmpty(areaId)) {
            ToastUtil.show(this, "请选择所在地区");
        } else if (address.isEmpty()) {
            ToastUtil.show(this, "请输入详细地址");
        } else {
            Intent intent = getIntent();
            Intent result = new Intent();
            // Latitude and longitude are passed back unchanged from the incoming intent; this
            // screen never edits them.
            result.putExtra("latitude", intent.getStringExtra("latitude"));
            result.putExtra("longitude", intent.getStringExtra("longitude"));
            result.putExtra("provinceId", provinceId);
            result.putExtra("cityId", cityId);
            result.putExtra("areaId", areaId);
            result.putExtra("province", province);
            result.putExtra("city", city);
            result.putExtra("area", area);
            result.putExtra("address", address);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
