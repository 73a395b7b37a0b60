/*
 * Shows one order's detail. The order id comes in through open(), onCreate asks OrderPresenter for
 * the detail behind a loading dialog, and show() fills the header lines, the computed total and
 * one inflated row per goods item. Both callbacks close the dialog first. A failed response only
 * shows its message, and a thrown error is only logged, so in either case the views stay unfilled.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.mvp.service.response.order.OrderDetailResponse;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.Locale;

/**
 * 订单详情：订单号、下单时间、收货人、商品和金额。
 */
public class OrderDetailActivity extends BasePresenterActivity {

    /**
     * Starts the screen with the order id stored under "ORDERID", the same key onCreate reads when
     * it loads the detail.
     */
    public static void open(AppCompatActivity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("ORDERID", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Util.setTitleCompat(this, "订单详情");
        Util.setTopLeftClick(this);
        OrderPresentation.Presenter presenter = new OrderPresenter(this);
        // The dialog is opened before the request and both callbacks hide it, so it closes whether
        // the call succeeds, fails or throws.
        LoadingDialog.showDialog(this);
        presenter.loadDetail(getIntent().getStringExtra("ORDERID"), response -> {
            LoadingDialog.hide();
            if (response.isSuccess()) {
                show(response.getResult());
            } else {
                // On a failed response only the server message is shown and show() is never
                // called.
                ToastUtil.show(this, response.getMsg());
            }
        }, throwable -> {
            LoadingDialog.hide();
            // On a thrown error nothing is shown to the user; the error only goes to the log.
            Log.e(TAG, "error", throwable);
        });
    }

    /**
     * Takes the goods total and freight as strings and the three discounts as numbers. Only goods
     * minus discounts is clamped at zero; freight is added after the clamp. Example: goods "100",
     * discount 5, coupon 10, points 0, freight "8" gives max(0, 85) + 8 = 93, printed "93.00".
     * Goods "20" with 30 in discounts gives 0 + 8 = "8.00". Locale.ROOT keeps the decimal point a
     * dot.
     */
    private void show(OrderDetailResponse order) {
        ((TextView) findViewById(R.id.tv_order_detail_no)).setText("订单号：" + order.getOrderNo());
        ((TextView) findViewById(R.id.tv_order_detail_time)).setText("下单时间：" + order.getCreateTime());
        ((TextView) findViewById(R.id.tv_order_detail_receiver)).setText("收货人：" + order.getRecName() + "  " + order.getRecTel());
        // what the buyer pays: the goods less the discounts, plus the freight
        double total = Math.max(0, Double.parseDouble(order.getTotalgoods()) - order.getDiscount() - order.getCouponMoney()
                - order.getIntergalDiscount()) + Double.parseDouble(order.getTotalfee());
        ((TextView) findViewById(R.id.tv_order_detail_total)).setText(getString(R.string.total_trade_products, order.getTotalcount())
                + "  " + getString(R.string.total_trade_money, String.format(Locale.ROOT, "%.2f", total)));
        // Each goods item becomes one row appended to this container, in the order of the response
        // list.
        LinearLayout goods = findViewById(R.id.ll_order_detail_goods);
        for (OrderDetailResponse.GoodsOrderGoodssBean item : order.getGoodsOrderGoodss()) {
            // The parent is passed so the row gets its layout params, and attachToRoot is false
            // because the row is added by addView below.
            View row = getLayoutInflater().inflate(R.layout.item_order_detail_goods, goods, false);
            ((TextView) row.findViewById(R.id.tv_order_goods_name)).setText(item.getName());
            ((TextView) row.findViewById(R.id.tv_order_goods_sku)).setText(item.getSkuCfg());
            ((TextView) row.findViewById(R.id.tv_order_goods_price)).setText("¥" + item.getPrice() + " x" + item.getCount());
            goods.addView(row);
        }
    }
}
