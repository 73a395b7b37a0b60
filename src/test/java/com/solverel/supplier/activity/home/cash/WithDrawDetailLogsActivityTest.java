/*
 * Walks the balance records reached from the withdrawal screen. The first test checks the newest
 * row and opens one row of each kind: a withdrawal, a refund, a balance adjustment and an order
 * income. Each kind opens its own detail screen, and a drag loads the second page. The second test
 * uses a store with no receiving account, which cannot withdraw and whose records list is empty.
 */
package com.solverel.supplier.activity.home.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.SignedInHarness;
import com.solverel.supplier.activity.home.TradeDetailActivity;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 提现明细记录: every change of the balance, ten a page, each opening its own detail screen. */
@Config(qualifiers = "w360dp-h4000dp")
public class WithDrawDetailLogsActivityTest extends SignedInHarness {

    /**
     * Reads a view's text; the id must name a TextView or a subclass, or the cast fails.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRecordOpensItsDetailAndTheOlderOnesComeOnTheNextPage() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.bt_tixian).performClick();
        CashWithDrawActivity withdraw = next(main, CashWithDrawActivity.class);
        withdraw.findViewById(R.id.with_draw_detail).performClick();
        WithDrawDetailLogsActivity logs = next(withdraw, WithDrawDetailLogsActivity.class);
        RecyclerView list = ((SwipeRecyclerViewWithStatusView) logs.findViewById(R.id.with_draw_detail_swipe_recycler_view)).getRecyclerView();
        // The wait needs at least ten rows, one full page, before any row is looked up.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() >= 10);
        // The newest record comes first: a +37.50 change leaving a balance of 1050.00.
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains("+37.50") && texts(row(list, 0)).contains("余额：¥1050.00"));

        // A -200.00 row is a withdrawal and opens WithDrawDetailActivity, which shows the
        // receiving bank, name, masked card and amount.
        row(list, "-200.00").findViewById(R.id.ll_with_draw_detail).performClick();
        WithDrawDetailActivity withdrawal = next(logs, WithDrawDetailActivity.class);
        waitUntil("the withdrawal", () -> shown(withdrawal, R.id.receipt_bank).equals("招商银行"));
        assertEquals("示例汽配商行", shown(withdrawal, R.id.receipt_name));
        assertEquals("**** **** **** 1234", shown(withdrawal, R.id.receipt_account));
        assertEquals("200.00", shown(withdrawal, R.id.receipt_money));

        // A -128.00 row is a refund and opens TradeDetailActivity labelled as an order refund.
        row(list, "-128.00").findViewById(R.id.ll_with_draw_detail).performClick();
        TradeDetailActivity refund = next(logs, TradeDetailActivity.class);
        assertEquals("订单退款", shown(refund, R.id.shop_trade_type));
        waitUntil("the refund's reason", () -> shown(refund, R.id.trade_pay_way).length() > 0);

        // A +10.00 row is an adjustment and opens BalanceCashActivity, which carries its amount,
        // type and number 7801.
        row(list, "+10.00").findViewById(R.id.ll_with_draw_detail).performClick();
        BalanceCashActivity adjustment = next(logs, BalanceCashActivity.class);
        assertEquals("+10.00", shown(adjustment, R.id.trade_cash_num));
        assertEquals("平账", shown(adjustment, R.id.shop_trade_type));
        assertEquals("7801", shown(adjustment, R.id.trade_order_id));

        // A +268.00 row is an order income and opens TradeDetailActivity for order 5011.
        row(list, "+268.00").findViewById(R.id.ll_with_draw_detail).performClick();
        TradeDetailActivity income = next(logs, TradeDetailActivity.class);
        waitUntil("the order's lines", () -> shown(income, R.id.trade_pay_way).length() > 0);
        assertEquals("5011", shown(income, R.id.trade_order_id));

        // +156.50 lies beyond the first ten rows, so it appears only after dragging up loads the
        // next page.
        dragUp(list);
        waitUntil("the second page", () -> texts(list).contains("+156.50"));
    }

    @Test
    public void aNewStoreHasNoCardToWithdrawToAndNoRecords() throws Exception {
        // supplier02 has no bound card and no records.
        logIn("supplier02", "pass5678");
        MainActivity main = home();
        main.findViewById(R.id.bt_tixian).performClick();
        CashWithDrawActivity withdraw = next(main, CashWithDrawActivity.class);
        ((android.widget.EditText) withdraw.findViewById(R.id.input_with_draw_num)).setText("0");
        withdraw.findViewById(R.id.with_draw_button).performClick();
        waitForToast("请先设置收款账号");
        assertEquals("", shown(withdraw, R.id.tixian_zhanghao));

        withdraw.findViewById(R.id.with_draw_detail).performClick();
        WithDrawDetailLogsActivity logs = next(withdraw, WithDrawDetailLogsActivity.class);
        waitUntil("the empty list", () -> texts(logs.getWindow().getDecorView()).contains("没有数据"));
    }
}
