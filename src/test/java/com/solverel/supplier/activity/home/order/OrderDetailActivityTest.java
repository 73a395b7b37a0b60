/*
 * Checks that the 订单详情 screen opens from an order row's product line, and that an order of another
 * store is not shown. The first test reaches the screen from the 全部 tab and reads every text
 * shown. The second opens it straight with an order id and only expects the server's refusal.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solverel.supplier.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 订单详情, opened from a product line of an order's row. */
@Config(qualifiers = "w360dp-h4000dp")
public class OrderDetailActivityTest extends OrderScreens {

    @Test
    public void aProductLineOfARowOpensTheOrdersDetail() throws Exception {
        OrderGuanliActivity orders = openOrders("getallorder", 0);
        row(page(orders, 0).mRecyclerView, "10015002").findViewById(R.id.ll_order_item_data).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitUntil("the order", () -> texts(detail).contains("订单号：10015002"));
        List<String> shown = texts(detail);
        // The totals fit the lines: 158.00 x 4 = 632.00 plus 28.00 x 10 = 280.00 makes 912.00, and
        // 922.00 adds the 10.00 freight shown in the order's row; 4 + 10 = 14 items.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单详情", "博世刹车片 陶瓷配方（大众朗逸/速腾）", "前轮", "¥158.00 x4",
                "曼牌机油滤清器 W719/30", "¥28.00 x10", "共14件商品  合计：¥922.00")));
        // The receiver's name varies, so only the 收货人 prefix is checked.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("收货人：")));
    }

    @Test
    public void anOrderOfAnotherStoreIsNotShown() throws Exception {
        logIn();
        // Order 9999 does not belong to the signed-in store.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("ORDERID", "9999"));
        // No toast is shown until the server answers, so any toast marks the answer.
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // Nothing from the refused order reaches the goods list.
        assertTrue(texts(detail.findViewById(R.id.ll_order_detail_goods)).isEmpty());
    }
}
