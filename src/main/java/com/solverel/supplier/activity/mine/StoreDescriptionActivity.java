/*
 * Edits the store description passed in as "miaoshu" and, on save, returns the trimmed text under
 * the same key with RESULT_OK. Leaving without saving sets no result, so the caller gets
 * RESULT_CANCELED.
 */
package com.solverel.supplier.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.Util;

/**
 * 店铺描述：编辑后以 "miaoshu" 返回给商家资料页。
 */
public class StoreDescriptionActivity extends BasePresenterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_description);
        Util.setTitleCompat(this, "店铺描述");
        Util.setTopLeftClick(this);
        EditText et_store_description = findViewById(R.id.et_store_description);
        et_store_description.setText(getIntent().getStringExtra("miaoshu"));
        // Only this button sets a result, and only after trimming the text.
        findViewById(R.id.btn_store_description_save).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("miaoshu", et_store_description.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
