/*
 * Opens the bill detail screen through CheckDetailActivity.open from a bare activity and reads its
 * fields once the bill's answer arrives. It covers three cases: a withdrawal the test creates
 * itself through the Api, an order income opened by id, and an id that matches no bill.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 账单详情, opened with a bill's id (nothing in the app opens it yet). */
public class CheckDetailActivityTest extends SignedInHarness {

    /**
     * A throwaway Activity is built only to act as the caller of open. next then takes the intent
     * that open started, checks that it targets CheckDetailActivity, and opens that screen.
     */
    private static CheckDetailActivity bill(String id) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        CheckDetailActivity.open(from, id);
        return next(from, CheckDetailActivity.class);
    }

    private static String shown(CheckDetailActivity bill, int id) {
        return ((TextView) bill.findViewById(id)).getText().toString();
    }

    @Test
    public void aWithdrawalGoesToTheCardAndAnIncomeComesFromItsOrder() throws Exception {
        // blockingFirst waits for the Api call to finish. Its result is the new withdrawal's bill
        // id, so the screen is opened on a bill this test made.
        String withdrawal = Api.getInstanceGson().applicantCase("7601", "100", "123456").blockingFirst().getResult();
        CheckDetailActivity out = bill(withdrawal);
        // tv_type is filled only when the answer arrives, so it is what the test waits on. After
        // that the 100 withdrawn shows as -100.00.
        waitUntil("the withdrawal", () -> shown(out, R.id.tv_type).equals("支出"));
        assertEquals("-100.00", shown(out, R.id.tv_money));
        assertEquals("支出到", shown(out, R.id.tv_pay_name));
        assertEquals("招商银行(1234)", shown(out, R.id.tv_pay_way));
        assertEquals("支出时间", shown(out, R.id.tv_time_name));
        assertEquals(View.GONE, out.findViewById(R.id.ll_num).getVisibility());

        CheckDetailActivity in = bill("5011");
        waitUntil("the income", () -> shown(in, R.id.tv_type).equals("收入"));
        assertEquals("+268.00", shown(in, R.id.tv_money));
        assertEquals("在线支付", shown(in, R.id.tv_pay_way));
        assertEquals("城东汽修厂", shown(in, R.id.tv_name));
        assertEquals("10015011", shown(in, R.id.tv_num));

        CheckDetailActivity unknown = bill("9999");
        // A missing bill answers with a toast and fills nothing, so tv_type stays empty.
        waitForToast("账单不存在");
        assertEquals("", shown(unknown, R.id.tv_type));
    }
}
