/*
 * Checks the monthly bill screen against its own totals. month waits until the header shows the
 * month and loading has ended, then adds up the listed amounts and compares the sums with the
 * split income and payout figures. The test makes a withdrawal of 100 first so this month has a
 * known newest row, and opens that row's detail. It then drags up for the previous month, and
 * picks the month eleven back from the picker, where the list is empty and dragging up again shows
 * the end toast.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.cash.WithDrawDetailActivity;

import java.math.BigDecimal;
import java.time.YearMonth;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** 账单明细: a month's entries with its income and payout, the month before by dragging up. */
public class BillingDetailsActivityTest extends SignedInHarness {

    /**
     * Reads the text of the TextView with the given id.
     */
    private static String shown(BillingDetailsActivity bills, int id) {
        return ((TextView) bills.findViewById(id)).getText().toString();
    }

    /** Waits for the month, then checks that its rows are of it and add up to its totals. */
    private static ListView month(BillingDetailsActivity bills, YearMonth month) throws InterruptedException {
        // The header is YearMonth's yyyy-MM form followed by 月, and the spinner must be gone so
        // the rows belong to this month.
        waitUntil("the month " + month, () -> (month + "月").equals(shown(bills, R.id.tv_year_month))
                && bills.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        ListView list = laidOut((ListView) bills.findViewById(R.id.listview));
        // Both sums use scale 2 so toString gives two decimals as on screen; with no rows they
        // print 0.00.
        BigDecimal income = BigDecimal.ZERO.setScale(2);
        BigDecimal pay = BigDecimal.ZERO.setScale(2);
        // Rows are summed only while ll_list is visible; for an empty month the loop runs zero
        // times and both totals must read 0.00.
        for (int i = 0; bills.findViewById(R.id.ll_list).getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().startsWith(month.toString()));
            BigDecimal money = new BigDecimal(((TextView) row.findViewById(R.id.tv_money)).getText().toString());
            // A positive amount adds to income and a negative one is subtracted into pay, so
            // -100.00 raises pay by 100.00; zero counts for neither.
            income = money.signum() > 0 ? income.add(money) : income;
            pay = money.signum() < 0 ? pay.subtract(money) : pay;
        }
        // The screen splits each total into two TextViews, which are compared joined.
        assertEquals(income.toString(), shown(bills, R.id.tv_month_add_front) + shown(bills, R.id.tv_month_add_behind));
        assertEquals(pay.toString(), shown(bills, R.id.tv_month_sub_front) + shown(bills, R.id.tv_month_sub_behind));
        return list;
    }

    @Test
    public void aWithdrawalOfTodayIsInThisMonthsBillAndTheMonthBeforeComesOnDraggingUp() throws Exception {
        // The withdrawal of 100 is made through the Api before the screen opens, so it becomes the
        // newest row of this month.
        assertTrue(Api.getInstanceGson().applicantCase("7601", "100", "123456").blockingFirst().isSuccess());
        MainActivity main = home();
        main.findViewById(R.id.bt_billing_details).performClick();
        BillingDetailsActivity bills = next(main, BillingDetailsActivity.class);
        ListView thisMonth = month(bills, YearMonth.now());
        View newest = thisMonth.getChildAt(0);
        assertEquals("资金提现", ((TextView) newest.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("-100.00", ((TextView) newest.findViewById(R.id.tv_money)).getText().toString());
        // Tapping the row opens the withdrawal detail, which shows the amount without its sign,
        // and its state.
        pick(thisMonth, 0);
        WithDrawDetailActivity withdrawal = next(bills, WithDrawDetailActivity.class);
        waitUntil("the withdrawal", () -> "100.00".contentEquals(((TextView) withdrawal.findViewById(R.id.receipt_money)).getText()));
        assertEquals("处理中", ((TextView) withdrawal.findViewById(R.id.with_draw_handle)).getText().toString());

        dragUp(bills.findViewById(R.id.refreshLayout));
        month(bills, YearMonth.now().minusMonths(1));

        bills.findViewById(R.id.ll_select_month).performClick();
        // Item 11 of the month picker is the month eleven back, which month then expects in the
        // header.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11);
        month(bills, YearMonth.now().minusMonths(11));
        assertEquals(View.VISIBLE, bills.findViewById(R.id.ll_no_result).getVisibility());
        // An empty month has no earlier month to load on dragging up, so the end toast is
        // expected.
        dragUp(bills.findViewById(R.id.ll_no_result));
        waitForToast("加载到底了");
    }
}
