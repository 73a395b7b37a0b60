/*
 * Opens the trade list from two home header items, 累计交易额 and 不可提现金额. Each list starts with a
 * header row that holds the total and is followed by the trades. From each list one row is opened
 * to its detail screen: a refund shows its reason and chat history, and an unsettled income shows
 * its order. The tall-screen qualifier lets all rows lay out.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 累计交易额 and 不可提现金额 from the home page's header: the incomes and refunds, each opening its trade. */
@Config(qualifiers = "w360dp-h4000dp")
public class TradeCashActivityTest extends SignedInHarness {

    private static String shown(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps a home header item, checks the title of the screen it starts, and waits for more than
     * two items, meaning the header plus at least two trades.
     */
    private static RecyclerView trades(MainActivity main, int header, String title) throws InterruptedException {
        main.findViewById(header).performClick();
        TradeCashActivity trades = next(main, TradeCashActivity.class);
        assertEquals(title, shown(trades.getWindow().getDecorView(), R.id.top_title));
        RecyclerView list = ((SwipeRecyclerViewWithStatusView) trades.findViewById(R.id.trade_cash_recyclerView)).getRecyclerView();
        waitUntil("the trades", () -> list.getAdapter().getItemCount() > 2);
        return list;
    }

    @Test
    public void theTurnoverEndsAfterItsOnlyPageAndTheUnsettledIncomesOpenTheirOrders() throws Exception {
        MainActivity main = home();
        RecyclerView turnover = trades(main, R.id.lin_home_ssze, "累计交易额");
        // Row 0 is the header, and its cash_number shows the list's total, ¥1250.00.
        assertEquals("¥1250.00", shown(row(turnover, 0), R.id.cash_number));
        // The refund row is found by its amount, -128.00, because its position is not fixed.
        View refund = row(turnover, "-128.00");
        assertEquals("订单退款", shown(refund, R.id.shop_trade_type));
        assertTrue(texts(row(turnover, 1)), texts(row(turnover, 1)).contains("天河速修\n") && texts(row(turnover, 1)).contains("+37.50"));
        // Dragging past the end shows bt_top. The count stays at 11, one header and ten trades,
        // because no further page comes.
        dragUp(turnover);
        View toTop = ((android.app.Activity) turnover.getContext()).findViewById(R.id.bt_top);
        waitUntil("the end of the list", () -> toTop.getVisibility() == View.VISIBLE);
        assertEquals(11, turnover.getAdapter().getItemCount()); // the header and the ten trades

        // The refund's detail shows its reason, 尺寸不符, in the trade_pay_way field, and it shows the
        // chat history row.
        refund.findViewById(R.id.ll_item).performClick();
        TradeDetailActivity refundDetail = next((android.app.Activity) turnover.getContext(), TradeDetailActivity.class);
        waitUntil("the refund's reason", () -> "尺寸不符".equals(shown(refundDetail.getWindow().getDecorView(), R.id.trade_pay_way)));
        assertEquals(View.VISIBLE, refundDetail.findViewById(R.id.ll_chat_history).getVisibility());

        // The unsettled list holds 4 items: the ¥189.50 header and three incomes.
        RecyclerView unsettled = trades(main, R.id.tv_check, "不可提现金额");
        assertEquals("¥189.50", shown(row(unsettled, 0), R.id.cash_number));
        assertEquals(4, unsettled.getAdapter().getItemCount());
        // The +117.00 income opens order 5006, which is 待发货 and was paid online.
        row(unsettled, "+117.00").findViewById(R.id.ll_item).performClick();
        TradeDetailActivity income = next((android.app.Activity) unsettled.getContext(), TradeDetailActivity.class);
        View detail = income.getWindow().getDecorView();
        waitUntil("the order", () -> "待发货".equals(shown(detail, R.id.shop_trade_type)));
        assertEquals("5006", shown(detail, R.id.trade_order_id));
        assertEquals("在线支付", shown(detail, R.id.trade_pay_way));
    }
}
