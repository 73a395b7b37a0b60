/*
 * Drives the withdrawal screen from the home page's bt_tixian button to a confirmed withdrawal,
 * using the signed-in session from SignedInHarness. The cash password is entered in the
 * CashPasswordFragment, which is found by the tag "cashPassword". The first test follows a 100
 * withdrawal from an 860.50 balance through to the home page and the records. The second shows a
 * too-large amount refused twice: on the screen before the dialog opens, and at the server after
 * the balance has been spent through the API.
 */
package com.solverel.supplier.activity.home.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.SignedInHarness;
import com.solverel.supplier.fragment.CashPasswordFragment;
import com.solverel.supplier.fragment.HomePageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 提现: from the home page's button, to the bound card, with the cash password. */
public class CashWithDrawActivityTest extends SignedInHarness {

    /**
     * Reads a view's current text; the id must name a TextView or a subclass such as EditText, or
     * the cast throws ClassCastException.
     */
    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aWithdrawalLowersTheBalanceOnTheHomePageAndInTheRecords() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.bt_tixian).performClick();
        CashWithDrawActivity withdraw = next(main, CashWithDrawActivity.class);
        // withdraw_total is read only after the bound card is shown, and it holds the full 860.50
        // available.
        waitUntil("the bound card", () -> shown(withdraw, R.id.tixian_zhanghao).equals("招商银行(尾号1234)"));
        assertEquals("860.50", shown(withdraw, R.id.withdraw_total));

        // With the amount field still empty, the tap is turned down with a toast.
        withdraw.findViewById(R.id.with_draw_button).performClick();
        waitForToast("请输入提现金额");
        EditText amount = withdraw.findViewById(R.id.input_with_draw_num);
        // with_draw_all copies the whole available balance into the amount field.
        withdraw.findViewById(R.id.with_draw_all).performClick();
        assertEquals("860.50", amount.getText().toString());
        amount.setText("100");
        Thread.sleep(2100); // the button passes one tap in two seconds
        withdraw.findViewById(R.id.with_draw_button).performClick();
        idleFor(100);
        CashPasswordFragment password = (CashPasswordFragment) withdraw.getSupportFragmentManager().findFragmentByTag("cashPassword");
        assertEquals("¥100", ((TextView) password.getView().findViewById(R.id.dialog_cash_num)).getText().toString());
        ((EditText) password.getView().findViewById(R.id.cash_password_edit_text)).setText("654321");
        // 654321 is the wrong cash password, so the server's refusal shows a toast and the screen
        // stays open for another try.
        password.getView().findViewById(R.id.sure).performClick();
        waitForToast("提现密码错误");
        assertFalse(withdraw.isFinishing());

        Thread.sleep(2100); // the button passes one tap in two seconds
        withdraw.findViewById(R.id.with_draw_button).performClick();
        idleFor(100);
        CashPasswordFragment again = (CashPasswordFragment) withdraw.getSupportFragmentManager().findFragmentByTag("cashPassword");
        ((EditText) again.getView().findViewById(R.id.cash_password_edit_text)).setText("123456");
        // 123456 is accepted, which closes the screen and leaves the success toast as the latest
        // one.
        again.getView().findViewById(R.id.sure).performClick();
        waitUntil("the withdrawal", withdraw::isFinishing);
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());

        ((HomePageFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // 860.50 less 100 leaves 760.50, and tv_enable_front is expected to read 760 once
        // onRefresh has reloaded the home page.
        waitUntil("the lower balance", () -> shown(main, R.id.tv_enable_front).equals("760"));
        main.findViewById(R.id.bt_tixian).performClick();
        CashWithDrawActivity withdrawAgain = next(main, CashWithDrawActivity.class);
        withdrawAgain.findViewById(R.id.with_draw_detail).performClick();
        WithDrawDetailLogsActivity logs = next(withdrawAgain, WithDrawDetailLogsActivity.class);
        waitUntil("the records", () -> texts(logs.getWindow().getDecorView()).contains("-100.00"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedOnTheScreenAndAtTheServer() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.bt_tixian).performClick();
        CashWithDrawActivity withdraw = next(main, CashWithDrawActivity.class);
        waitUntil("the bound card", () -> shown(withdraw, R.id.tixian_zhanghao).contains("尾号"));
        EditText amount = withdraw.findViewById(R.id.input_with_draw_num);
        amount.setText("900");
        // Typing 900, above the 860.50 balance, raises the limit toast before any tap.
        waitForToast("本次最多可提现860.50元");
        // Clearing the recorded toasts makes the next wait need a fresh toast from the tap, not
        // the one raised by typing.
        ShadowToast.reset();
        withdraw.findViewById(R.id.with_draw_button).performClick();
        waitForToast("本次最多可提现860.50元");
        assertEquals(null, withdraw.getSupportFragmentManager().findFragmentByTag("cashPassword"));

        // meanwhile the whole balance is withdrawn elsewhere: the screen's figure is out of date
        assertTrue(com.solverel.supplier.Api.getInstanceGson().applicantCase("7601", "860.50", "123456").blockingFirst().isSuccess());
        // 100 passes the screen's check against its outdated 860.50, so only the server can refuse
        // it, and it answers with a limit of 0.00.
        amount.setText("100");
        Thread.sleep(2100); // the button passes one tap in two seconds
        withdraw.findViewById(R.id.with_draw_button).performClick();
        idleFor(100);
        CashPasswordFragment password = (CashPasswordFragment) withdraw.getSupportFragmentManager().findFragmentByTag("cashPassword");
        ((EditText) password.getView().findViewById(R.id.cash_password_edit_text)).setText("123456");
        password.getView().findViewById(R.id.sure).performClick();
        waitForToast("本次最多可提现0.00元");
        assertFalse(withdraw.isFinishing());
    }
}
