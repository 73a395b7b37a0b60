/*
 * Shows a store's name, address and coordinates, all read as string extras. It hands navigation to
 * ChooseMapDialogFragment rather than drawing a map. The address shown and the one sent to
 * navigation are the same value.
 */
package com.solverel.supplier.activity.home.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ChooseMapDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.Util;

/**
 * 门店地址：显示门店名称、地址和经纬度，"导航" 用地图 App 前往（没有内置地图）。
 * 启动参数：name、address、totalAddress、longitude、latitude（均为 String）。
 */
public class MenDianAddressMapActivity extends BasePresenterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mendian_address_map);
        Util.setTitleCompat(this, "门店地址");
        // The back area only closes the screen.
        findViewById(R.id.top_back).setOnClickListener(v -> finish());

        // Any missing extra comes back as null.
        String name = getIntent().getStringExtra("name");
        String address = getIntent().getStringExtra("address");
        String totalAddress = getIntent().getStringExtra("totalAddress");
        String longitude = getIntent().getStringExtra("longitude");
        String latitude = getIntent().getStringExtra("latitude");

        ((TextView) findViewById(R.id.map_store_name)).setText(name);
        // 完整地址（省市区 + 地址）优先
        String shownAddress = TextUtils.isEmpty(totalAddress) ? address : totalAddress;
        ((TextView) findViewById(R.id.map_store_address)).setText(shownAddress);
        ((TextView) findViewById(R.id.map_store_location)).setText("经度：" + longitude + "\n纬度：" + latitude);

        // The listener captures the address and coordinates chosen in onCreate, so the dialog gets
        // exactly what is on screen.
        findViewById(R.id.map_navigate).setOnClickListener(v -> {
            ChooseMapDialogFragment dialogFragment = new ChooseMapDialogFragment();
            dialogFragment.setDestinationAddressString(shownAddress);
            // Latitude goes first and longitude second, the reverse of the order in which they are
            // read and displayed.
            dialogFragment.setLanLg(latitude, longitude);
            dialogFragment.show(getSupportFragmentManager(), "ChooseMapDialogFragment");
        });
    }
}
