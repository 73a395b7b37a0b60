/*
 * Tests the delivery-tracking screen reached the way a user reaches it. trackFromTrade starts a
 * trade's detail from a bare host activity through TradeDetailActivity.open, follows that start,
 * clicks the detail's delivery line and follows again into OrderStatusListActivity. It returns
 * only once the steps list has laid out a row, so both tests read a loaded screen. One test checks
 * a shipped order's step count, newest step, carrier, waybill, comment and single photo; the other
 * checks the texts shown for an order not yet shipped.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.TradeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 物流信息: the steps of a shipped order, its carrier, waybill and receipt photo. */
public class OrderStatusListActivityTest extends OrderScreens {

    /** A trade's detail, as the trade lists open it, then its delivery line. */
    private OrderStatusListActivity trackFromTrade(String orderId) throws InterruptedException {
        // Logs in first because the detail and tracking screens load the order through the API.
        logIn();
        // The bare Activity is only the context that starts the detail screen; follow then reads
        // the intent it started.
        Activity list = Robolectric.buildActivity(Activity.class).create().get();
        TradeDetailActivity.open(list, orderId, "店", "", "0.00", "", "", "0");
        // follow asserts that the started intent names TradeDetailActivity before opening it.
        TradeDetailActivity trade = follow(list, TradeDetailActivity.class);
        trade.findViewById(R.id.trade_delivery_info_view).performClick();
        OrderStatusListActivity track = follow(trade, OrderStatusListActivity.class);
        RecyclerView steps = track.findViewById(R.id.order_status_recycler_view);
        // Waits on laid-out rows rather than the adapter count, so the child the test reads
        // afterwards exists.
        waitUntil("the steps", () -> steps.getChildCount() > 0);
        return track;
    }

    /**
     * The cast is unchecked, so the id must name a TextView on the tracking screen.
     */
    private static String text(OrderStatusListActivity track, int id) {
        return ((TextView) track.findViewById(id)).getText().toString();
    }

    @Test
    public void aShippedOrderShowsItsStepsNewestFirstWithTheCarrierAndPhoto() throws Exception {
        OrderStatusListActivity track = trackFromTrade("5010");
        RecyclerView steps = track.findViewById(R.id.order_status_recycler_view);
        // Order 5010 has four steps in the adapter; only child 0 is checked, and it must hold the
        // shipping step, which is the newest.
        assertEquals(4, steps.getAdapter().getItemCount());
        assertTrue(texts(steps.getChildAt(0)).contains("卖家已发货：广州华通物流 HT20230517"));
        assertEquals("广州华通物流", text(track, R.id.delivery_company));
        assertEquals("HT20230517", text(track, R.id.delivery_id));
        assertEquals("物流发货，联系电话：020-66668888", text(track, R.id.delivery_comment));
        // Exactly one picture in the receipt-photo list.
        assertEquals(1, ((RecyclerView) track.findViewById(R.id.photo_evidence_list)).getAdapter().getItemCount());
    }

    @Test
    public void anOrderNotYetShippedSaysSoAndHasNoPhoto() throws Exception {
        // Order 5008 has no shipment, so the comment and the photo label show their not-shipped
        // and none texts.
        OrderStatusListActivity track = trackFromTrade("5008");
        assertEquals("卖家尚未发货", text(track, R.id.delivery_comment));
        assertEquals("图片凭证：无", text(track, R.id.photo_evidence_text));
    }
}
