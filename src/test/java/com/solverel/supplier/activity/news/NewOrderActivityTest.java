/*
 * Confirms a pending order through the API with a delivery time, then opens the order-message
 * list. The newest row must quote that delivery time, and tapping it must lead to that order's
 * detail screen.
 */
package com.solverel.supplier.activity.news;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.order.OrderDetailActivity;
import com.solverel.supplier.activity.home.order.OrderScreens;

import org.junit.Test;

/** 订单消息: what happened to the store's orders, newest first; a message opens its order. */
public class NewOrderActivityTest extends OrderScreens {

    @Test
    public void theNewestMessageOpensItsOrder() throws Exception {
        logIn();
        // This confirmation creates the message the list must show first. Its last argument, the
        // delivery time, reappears in the message text checked below.
        Api.getInstanceGson().confirmOrder("5003", "22", "", "24小时内").blockingFirst();
        NewOrderActivity news = open(NewOrderActivity.class, new Intent().putExtra("which", "1"));
        RecyclerView list = ((com.solverel.supplier.views.SwipeRecyclerViewWithStatusView) news.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        // Messages load asynchronously, so the test waits until at least one row is laid out
        // before reading child 0 as the newest.
        waitUntil("the messages", () -> list.getChildCount() > 0);
        View newest = list.getChildAt(0);
        assertTrue(texts(newest).toString(), texts(newest).contains("卖家已接单，发货时间：24小时内"));

        newest.findViewById(R.id.ll_item).performClick();
        OrderDetailActivity detail = follow(news, OrderDetailActivity.class);
        // The detail screen fetches the order after it opens, so the test waits for the order
        // number text instead of asserting at once.
        waitUntil("the order", () -> texts(detail).contains("订单号：10015003"));
    }
}
