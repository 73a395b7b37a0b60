/*
 * Checks the rules the order screens keep when the data changes underneath them, and the input
 * they check before any request. Each test changes an order or review straight through the API
 * while a screen still shows the old state, then acts on the screen. The tests then check the
 * refusal toast and that the server kept the first change. Two more tests cover the remark check
 * before saving and the scanner's handling of an empty code. The tests rest on the same seeded
 * orders as the other order screens, such as 5001, 5006 and 5008.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the order screens rest on: what changed meanwhile is refused, and what the screens check first. */
@Config(qualifiers = "w360dp-h4000dp")
public class OrderRulesTest extends OrderScreens {

    @Test
    public void anOrderHandledMeanwhileIsRefusedAndTheListReloads() throws Exception {
        // Opens the order list on tab 1, the 待接单 page.
        OrderGuanliActivity orders = openOrders("getwaitingorder", 1);
        RecyclerView toAccept = page(orders, 1).mRecyclerView;
        // Confirms order 5001 straight through the API, so the row still shown is out of date.
        Api.getInstanceGson().confirmOrder("5001", "12", "缺货", "").blockingFirst();

        // The row's 接单 button still works on the stale row.
        row(toAccept, "10015001").findViewById(R.id.btn_order_store_state2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_order_yes).performClick();
        // After the refusal the list reloads from the server and drops the order, leaving 2 rows.
        waitUntil("the list to reload", () -> page(orders, 1).beanResultList.size() == 2);
        assertEquals("订单状态已变化，请刷新后重试", ShadowToast.getTextOfLatestToast());
        // The stale row is gone from the reloaded list.
        assertNull(row(toAccept, "10015001"));
    }

    @Test
    public void anOrderShippedMeanwhileIsNotShippedAgain() throws Exception {
        OrderGuanliActivity orders = openOrders("getsendorder", 3);
        row(page(orders, 3).mRecyclerView, "10015008").findViewById(R.id.btn_order_store_state1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_hand).performClick();
        ConfirmFahuoActivity ship = follow(orders, ConfirmFahuoActivity.class);
        // The screen must have loaded its companies before the shipment is made elsewhere.
        waitUntil("the express companies", () -> ((Spinner) ship.findViewById(R.id.spinner_kuaidi)).getAdapter() != null);
        idleFor(100);
        // Ships order 5008 straight through the API with number SF0001 while the screen is still
        // open.
        Api.getInstanceGson().confirmPost("5008", "顺丰速运", "SF", "SF0001", "", "2", "").blockingFirst();

        ((EditText) ship.findViewById(R.id.edt_kuaidinum)).setText("SF0002");
        // The screen tries to ship the same order again with another number.
        ship.findViewById(R.id.btn_querenfahuo_kuaidi).performClick();
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单状态已变化，请刷新后重试", ShadowToast.getTextOfLatestToast());
        // The refused screen stays open.
        assertFalse(ship.isFinishing());
        // The server still holds the first shipment's number, not the screen's.
        assertEquals("SF0001", Api.getInstanceGson().orderStatus("5008").blockingFirst().getResult().getGoodsOrderShipDto().getNumber());
    }

    @Test
    public void aRemarkWithSignsIsRefusedBeforeTheOrderIsSaved() throws Exception {
        logIn();
        // Order 5005 is opened directly, so the store is signed in first.
        EditOrderActivityV2 edit = open(EditOrderActivityV2.class, new Intent().putExtra("ORDERID", "5005"));
        waitUntil("the order", () -> ((TextView) edit.findViewById(R.id.tv_user_payment_total)).length() > 0);
        ((EditText) edit.findViewById(R.id.edt_item_order_edit_remark)).setText("尽快发货！");
        edit.findViewById(R.id.btn_submit).performClick();
        // The remark's sign is caught on the screen, so the toast is there at once and nothing is
        // sent.
        assertEquals("备注不能包含特殊字符！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The stored remark is still the one the order had before.
        assertEquals("老客户优惠60元", Api.getInstanceGson().loadOrderDetail("5005").blockingFirst().getResult().getSellMsg());
    }

    @Test
    public void anUnreadCodeSendsNothingAndTheScannerStays() throws Exception {
        logIn();
        // The scanner is opened for order 5006.
        ScanCodeActivity scan = open(ScanCodeActivity.class, new Intent().putExtra("ORDERID", "5006"));
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).handOn("");
        // The half-second idle gives any request time to run before the checks.
        idleFor(500);
        assertFalse(scan.isFinishing());
        // The screen stays open and sets a result with result_type 2.
        assertEquals(2, shadowOf(scan).getResultIntent().getIntExtra("result_type", 0));
        // The order was not changed; it is still 待发货.
        assertEquals("待发货", status("10015006"));
    }

    @Test
    public void aReviewAnsweredMeanwhileIsNotAnsweredTwice() throws Exception {
        logIn();
        EvaluateOrderActivity reviews = open(EvaluateOrderActivity.class, new Intent());
        RecyclerView list = ((SwipeRecyclerViewWithStatusView) reviews.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        // The list is loaded before the review is answered elsewhere, so its row still offers a
        // reply.
        waitUntil("the reviews", () -> row(list, "价格实惠，物流快。") != null);
        row(list, "价格实惠，物流快。").findViewById(R.id.evaluate_reply_button).performClick();
        ReplyEvaluatedOrderActivity reply = follow(reviews, ReplyEvaluatedOrderActivity.class);
        // Answers the same review straight through the API while the reply screen is open.
        Api.getInstanceGson().replyEvaluateOrder("6004", "3002", "5013", "6004", "谢谢", "4L 5W-40").blockingFirst();

        ((EditText) reply.findViewById(R.id.reply_order_text)).setText("欢迎再来");
        reply.findViewById(R.id.top_right).performClick();
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The server refuses the second reply.
        assertEquals("该评价已回复", ShadowToast.getTextOfLatestToast());
        // The reply screen stays open after the refusal.
        assertFalse(reply.isFinishing());
    }
}
