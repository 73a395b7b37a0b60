/*
 * Opens the monthly order statistics screen and checks the month's buyer and order counts. It then
 * goes from the first buyer of the month to that buyer's orders, and from there to the buyer's
 * store. The tall-screen qualifier lets the nested lists lay out enough rows to find.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.order.OrderScreens;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 订单统计: buyers and orders by month, a buyer's orders of a month, and the buyer's store. */
@Config(qualifiers = "w360dp-h4000dp")
public class MonthOrderActivityTest extends OrderScreens {

    @Test
    public void aBuyerOfTheMonthLeadsToItsOrdersAndItsStore() throws Exception {
        logIn();
        MonthOrderActivity months = open(MonthOrderActivity.class, new Intent());
        RecyclerView list = months.findViewById(R.id.recyclerview);
        waitUntil("the months", () -> list.getChildCount() > 0);
        // the closed order is not counted
        assertEquals("10人购买", ((TextView) months.findViewById(R.id.month_order_customer_num)).getText().toString());
        assertEquals("15笔订单", ((TextView) months.findViewById(R.id.month_order_num)).getText().toString());

        // Each month row holds its own child list of buyers, which fills separately, so it gets
        // its own wait.
        RecyclerView buyers = list.getChildAt(0).findViewById(R.id.child_recycler_view);
        waitUntil("the month's buyers", () -> buyers.getChildCount() > 0);
        assertEquals("驰诚汽车服务", ((TextView) buyers.getChildAt(0).findViewById(R.id.month_order_name)).getText().toString());
        // Tapping the buyer row starts the month detail screen for that buyer.
        buyers.getChildAt(0).findViewById(R.id.ll_item_month_order).performClick();

        MonthOrderDetailActivity detail = follow(months, MonthOrderDetailActivity.class);
        RecyclerView orders = ((SwipeRecyclerViewWithStatusView) detail.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        // The wait ends once order 10015002 is listed. Order 10015013 must not appear, since it is
        // not among this buyer's orders of the month.
        waitUntil("the buyer's orders", () -> row(orders, "订单编号：10015002") != null);
        assertNull(row(orders, "订单编号：10015013"));

        // The detail's header row leads to the buyer's store screen, which shows the buyer's name.
        detail.findViewById(R.id.ll_month_order_detail).performClick();
        MenDianDetailActivity store = follow(detail, MenDianDetailActivity.class);
        waitUntil("the buyer's store", () -> texts(store).contains("驰诚汽车服务"));
    }
}
