/*
 * From the turnover list, opens a refund's detail and follows it to the negotiation history. It
 * then opens an income's detail and follows it to the order's delivery steps. The trade list
 * screen stays open, so both details are started from it in turn.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.cash.ConsultActivity;
import com.solverel.supplier.activity.home.order.OrderStatusListActivity;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 交易详情 from the turnover: a refund's negotiation history, an income's delivery. */
@Config(qualifiers = "w360dp-h4000dp")
public class TradeDetailActivityTest extends SignedInHarness {

    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRefundShowsItsNegotiationAndAnIncomeItsDelivery() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.lin_home_ssze).performClick();
        TradeCashActivity trades = next(main, TradeCashActivity.class);
        RecyclerView list = ((SwipeRecyclerViewWithStatusView) trades.findViewById(R.id.trade_cash_recyclerView)).getRecyclerView();
        // More than one item means at least one trade is shown beside the header row.
        waitUntil("the trades", () -> list.getAdapter().getItemCount() > 1);

        row(list, "-128.00").findViewById(R.id.ll_item).performClick();
        TradeDetailActivity refund = next(trades, TradeDetailActivity.class);
        waitUntil("the refund", () -> "尺寸不符".equals(shown(refund, R.id.trade_pay_way)));
        // The chat history row of a refund opens the negotiation screen.
        refund.findViewById(R.id.ll_chat_history).performClick();
        ConsultActivity consult = next(refund, ConsultActivity.class);
        RecyclerView steps = consult.findViewById(R.id.list);
        // The negotiation has three steps. The store's 已处理 entry is row 0, and the buyer's
        // return-and-refund request for ¥128.00 is the last row, row 2.
        waitUntil("the negotiation", () -> steps.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(steps, 0)), texts(row(steps, 0)).contains("示例汽配商行") && texts(row(steps, 0)).contains("已处理"));
        String first = texts(row(steps, 2));
        assertTrue(first, first.contains("买家申请退货退款：尺寸不符") && first.contains("退款金额：¥128.00") && first.contains("退货退款"));

        // The trade list is still open behind the detail, so its +268.00 row can be tapped and
        // next reads the next intent started from it.
        row(list, "+268.00").findViewById(R.id.ll_item).performClick();
        TradeDetailActivity income = next(trades, TradeDetailActivity.class);
        // shop_trade_type shows the order state once loaded, here 订单完成.
        waitUntil("the order", () -> "订单完成".equals(shown(income, R.id.shop_trade_type)));
        assertEquals("+268.00", shown(income, R.id.trade_cash_num));
        // The delivery row starts the order status list with the order id 5011.
        income.findViewById(R.id.trade_delivery_info_view).performClick();
        OrderStatusListActivity track = next(income, OrderStatusListActivity.class);
        assertEquals("5011", track.getIntent().getStringExtra("orderid"));
        RecyclerView events = track.findViewById(R.id.order_status_recycler_view);
        // The adapter can be null until the delivery answer is set, hence the null check inside
        // the wait.
        waitUntil("the delivery's steps", () -> events.getAdapter() != null && events.getAdapter().getItemCount() > 0);
    }
}
