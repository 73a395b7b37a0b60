/*
 * Shows the details of one balance-settling entry, taken entirely from intent extras, with no
 * request made. open packs the store name, image, amount, status, time and id into the intent.
 * onCreate binds the views and writes each value into its view.
 */
package com.solverel.supplier.activity.home.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Util;

public class BalanceCashActivity extends BasePresenterActivity {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.search_top)
    ImageView searchTop;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.shop_head_image_view)
    ImageView shopHeadImageView;
    @BindView(R.id.shop_name_text_view)
    TextView shopNameTextView;
    @BindView(R.id.trade_cash_num)
    TextView tradeCashNum;
    @BindView(R.id.shop_trade_type)
    TextView shopTradeType;
    @BindView(R.id.trade_created_time)
    TextView tradeCreatedTime;
    @BindView(R.id.trade_order_id)
    TextView tradeOrderId;

    /**
     * Every argument goes into an extra whose key onCreate reads back. storeName travels under the
     * key name and storeImage under the key image.
     */
    public static void open(Context context, String storeName, String storeImage,
                            String money, String status, String time, String id) {
        Intent intent = new Intent(context, BalanceCashActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", storeName);
        intent.putExtra("image", storeImage);
        intent.putExtra("status", status);
        intent.putExtra("time", time);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_cash_layout);
        // ButterKnife.bind must come right after setContentView, because the lines below write to
        // the bound fields.
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "平账详情");
        Util.setTopLeftClick(this);
        // The image extra is passed on as given, with no base address added, so it must already be
        // a full image location.
        ImageUtil.displayImageCircle(getIntent().getStringExtra("image"), shopHeadImageView);
        shopNameTextView.setText(getIntent().getStringExtra("name"));
        shopTradeType.setText(getIntent().getStringExtra("status"));
        tradeOrderId.setText(getIntent().getStringExtra("id"));
        tradeCreatedTime.setText(getIntent().getStringExtra("time"));
        // The amount comes signed, as the list row that opened this screen shows it.
        tradeCashNum.setText(getIntent().getStringExtra("money"));
    }
}
