/*
 * Shows a product's service entries in a ListView through PDServiceAdapter. The starting screen
 * passes them as a serialized list under the "list" extra, and the title bar's back button closes
 * the screen.
 */
package com.solverel.supplier.activity.home.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.PDServiceAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;
import com.solverel.supplier.utils.Util;

import java.util.List;

/**
 * @ClassName PDServiceActivity
 * @Description TODO(商品服务)
 */

public class PDServiceActivity extends BasePresenterActivity implements View.OnClickListener {

    private RelativeLayout top_back;
    private ListView pdservice_listview;
    private PDServiceAdapter adapter;

    private List<ProductDetailBean.CommentsBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdservice);
        Util.setTitleCompat(this, "商品服务");
        // The extra is cast unchecked to a list of CommentsBean, so the caller must put a
        // serializable list of that type under the "list" key.
        data = (List<ProductDetailBean.CommentsBean>) getIntent().getSerializableExtra("list");
        initView();
        initEvent();
        // Must run after initView, because the adapter is attached to the ListView that initView
        // looks up.
        adapter = new PDServiceAdapter(data, this);
        pdservice_listview.setAdapter(adapter);
    }

    private void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        pdservice_listview = (ListView) findViewById(R.id.pdservice_listview);
    }

    private void initEvent() {
        top_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                this.finish();
                break;
        }
    }


}
