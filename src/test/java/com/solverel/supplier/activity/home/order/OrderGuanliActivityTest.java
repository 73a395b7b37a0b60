/*
 * Drives 我的订单: reaching it from the home menu, the counts on the tabs, paging, and accepting or
 * refusing an order from its row. openOrders and tab keep the screen in the orders field and
 * return the RecyclerView of a tab's page; the page helper reads a tab page by position. Accepting
 * and refusing go through a dialog that the row's buttons open, and each test then checks that the
 * order left its tab and where it ended up. Tab positions are 0 全部, 1 待接单, 2 待付款 and 3 待发货.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.fragment.TabFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的订单: the orders by status, and accepting or refusing one from its row. */
@Config(qualifiers = "w360dp-h4000dp")
public class OrderGuanliActivityTest extends OrderScreens {

    /**
     * The screen under test; page and tab read from it, so it must be set before either is called.
     */
    private OrderGuanliActivity orders;

    private TabFragment page(int position) {
        return page(orders, position);
    }

    /** Shows the tab with the label and waits until its list shows rows. */
    private RecyclerView tab(int label, int position) throws InterruptedException {
        orders.findViewById(label).performClick();
        // More than one child means the list has rows rather than just a first one, and the page
        // may not exist until its tab is clicked.
        waitUntil("the tab's orders", () -> page(position) != null && page(position).mRecyclerView.getChildCount() > 1);
        return page(position).mRecyclerView;
    }

    /**
     * Opens the screen with the "getallorder" query on tab 0 and returns that tab's list.
     */
    private RecyclerView openOrders() throws InterruptedException {
        orders = openOrders("getallorder", 0);
        return page(0).mRecyclerView;
    }

    @Test
    public void theTabsListTheOrdersOfTheirStatusWithBadgesAndMorePages() throws Exception {
        logIn();
        MainActivity main = open(MainActivity.class, new Intent());
        // The menu builds its entries after loading, so the test waits for the text.
        waitUntil("the home menu", () -> shown(main.getWindow().getDecorView(), "订单管理") != null);
        View entry = shown(main.getWindow().getDecorView(), "订单管理");
        // The text found is inside the menu entry; the click is handled by the enclosing rel_item
        // view, so the test climbs the parents to reach it.
        while (entry.getId() != R.id.rel_item) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        orders = follow(main, OrderGuanliActivity.class);
        waitUntil("the orders", () -> page(0) != null && page(0).mRecyclerView.getChildCount() > 1);
        RecyclerView all = page(0).mRecyclerView;
        // Both badges show 3, the number of orders waiting to be accepted and to be shipped.
        assertEquals("3", ((TextView) orders.findViewById(R.id.iv_order_yuan_daijie)).getText().toString());
        assertEquals("3", ((TextView) orders.findViewById(R.id.iv_order_yuan_daifa)).getText().toString());
        View newest = all.getChildAt(0);
        // The newest order is the first row; its 14 items, 10.00 freight and 922.00 total match
        // the order's detail.
        assertTrue(texts(newest).containsAll(Arrays.asList("驰诚汽车服务", "10015002", "待接单", "14", "10.00", "922.00", "拒绝接单", "接单")));
        // Checks the row's layout width against the list on the tall screen the class is
        // configured with.
        assertEquals("a row spans the list", all.getWidth(), newest.getWidth());
        TextView number = shown(newest, "10015002");
        // The number's view must be at least as wide as its measured text, so it is not cut off.
        assertTrue("the order number is readable", number.getWidth() >= number.getPaint().measureText("10015002"));

        all.smoothScrollToPosition(all.getAdapter().getItemCount() - 1);
        // Scrolling to the last row loads the next page, and the list then holds 16 orders.
        waitUntil("the second page", () -> page(0).beanResultList.size() == 16);

        RecyclerView toShip = tab(R.id.rel_order_daifa, 3);
        assertEquals(3, page(3).beanResultList.size());
        assertTrue(texts(row(toShip, "10015007")).containsAll(Arrays.asList("待发货", "确认发货", "修改订单")));
        // This order has no 修改订单 button, unlike 10015007 on the same tab.
        assertFalse(texts(row(toShip, "10015006")).contains("修改订单"));
    }

    @Test
    public void anAcceptedOrderWithAShippingTimeMovesToWaitingForPayment() throws Exception {
        openOrders();
        RecyclerView toAccept = tab(R.id.rel_order_daijie, 1);
        row(toAccept, "10015001").findViewById(R.id.btn_order_store_state2).performClick();
        // The latest dialog is the one the row's 接单 button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.sp_order_fhsj)).setSelection(1);
        // The short idle lets the spinner's choice reach the dialog before it is confirmed.
        idleFor(100);
        dialog.findViewById(R.id.ll_order_yes).performClick();
        // The 待接单 page held 3 orders; the accepted one leaves it, leaving 2.
        waitUntil("the order to leave the tab", () -> page(1).beanResultList.size() == 2);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The dialog closes once the order is accepted.
        assertFalse(dialog.isShowing());

        RecyclerView toPay = tab(R.id.rel_order_daifu, 2);
        waitUntil("the accepted order", () -> row(toPay, "10015001") != null);
        assertTrue(texts(row(toPay, "10015001")).contains("修改订单"));
        // The first status message records the shipping time picked at index 1 of the spinner.
        assertEquals("卖家已接单，发货时间：48小时内", Api.getInstanceGson().orderStatus("5001").blockingFirst()
                .getResult().getMessageOrderDtos().get(0).getMemo());
    }

    @Test
    public void aRefusalNeedsAReasonAndClosesTheOrder() throws Exception {
        openOrders();
        RecyclerView toAccept = tab(R.id.rel_order_daijie, 1);
        // The first button of a waiting row is 拒绝接单.
        row(toAccept, "10015003").findViewById(R.id.btn_order_store_state1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_order_refuse_yes).performClick();
        // A refusal with no reason is refused on the spot and keeps the dialog open.
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edt_order_refuse_reason)).setText("暂时缺货");
        dialog.findViewById(R.id.ll_order_refuse_yes).performClick();
        // The refused order leaves 待接单, going from 3 to 2.
        waitUntil("the order to leave the tab", () -> page(1).beanResultList.size() == 2);
        assertNull(row(toAccept, "10015003"));

        RecyclerView all = tab(R.id.rel_order_all, 0);
        waitUntil("the closed order", () -> row(all, "10015003") != null);
        // On the 全部 tab the refused order is still listed, now as 已关闭.
        assertTrue(texts(row(all, "10015003")).contains("已关闭"));
    }
}
