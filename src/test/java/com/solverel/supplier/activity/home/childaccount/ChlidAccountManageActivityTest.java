/*
 * Exercises the child-account screen of the signed-in store. In the first test, a child account's
 * masked password is revealed, its order notice is switched, a new account is added, and 李娜 is
 * deleted. Logging in on the login screen then proves that the new account works and the deleted
 * one does not. The second test covers a phone number already in use and a child account that
 * tries to manage others.
 */
package com.solverel.supplier.activity.home.childaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.SignedInHarness;
import com.solverel.supplier.base.FastData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The store's child accounts: listed, their password shown on a tap, told of orders or not, deleted and added. */
public class ChlidAccountManageActivityTest extends SignedInHarness {

    /**
     * Types name, phone and password into the add screen and taps top_rel_right to submit them.
     */
    private static void fill(AddChildAccountActivity add, String name, String phone, String password) {
        ((EditText) add.findViewById(R.id.et_chlid_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_chlid_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_chlid_password)).setText(password);
        add.findViewById(R.id.top_rel_right).performClick();
    }

    /**
     * Logs in through the login screen itself rather than the harness; the stored token is
     * replaced first, and the screen is opened with "from" set to "start".
     */
    private static LoginActivity logInOnScreen(String account, String password) {
        FastData.putToken("");
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("from", "start"));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void childAccountsAreShownSwitchedAddedAndDeleted() throws Exception {
        ChlidAccountManageActivity manage = fromHome("子账号", ChlidAccountManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.child_recycle);
        waitUntil("the child accounts", () -> texts(laidOut(list)).contains("李娜"));
        View lina = row(list, "李娜");
        // The password is masked until rel_chlid_eye is tapped, and the tap shows emp12345.
        assertEquals("******", ((TextView) lina.findViewById(R.id.tv_chlid_password)).getText().toString());
        lina.findViewById(R.id.rel_chlid_eye).performClick();
        assertEquals("emp12345", ((TextView) lina.findViewById(R.id.tv_chlid_password)).getText().toString());

        // The message colour is recorded first, so the wait can detect that the switch took
        // effect; the final colour must be R.color.six_6.
        int told = ((TextView) lina.findViewById(R.id.tv_chlid_msg)).getCurrentTextColor();
        lina.findViewById(R.id.image_chlid_check).performClick();
        waitUntil("no longer told of orders", () -> list.getAdapter().getItemCount() > 0
                && ((TextView) row(list, "李娜").findViewById(R.id.tv_chlid_msg)).getCurrentTextColor() != told);
        assertEquals(manage.getResources().getColor(R.color.six_6),
                ((TextView) row(list, "李娜").findViewById(R.id.tv_chlid_msg)).getCurrentTextColor());

        // A screen built through an ActivityController, unlike the one from fromHome, can be
        // driven through pause, stop and restart below.
        ActivityController<ChlidAccountManageActivity> controller = Robolectric.buildActivity(ChlidAccountManageActivity.class, new Intent()).setup();
        ChlidAccountManageActivity manager = controller.get();
        manager.findViewById(R.id.top_rel_right).performClick();
        AddChildAccountActivity add = next(manager, AddChildAccountActivity.class);
        // Each fill submits again: an empty name is refused first, then a password of digits only.
        fill(add, "", "13700000004", "abc12345");
        waitForToast("请输入姓名！");
        fill(add, "王强", "13700000004", "12345678");
        waitForToast("请输入6-12数字加字母组合的密码！");
        fill(add, "王强", "13700000004", "abc12345");
        waitUntil("added", add::isFinishing);

        // The restart brings the screen back into view after the add screen closes, and the list
        // must then include 王强.
        controller.pause().stop().restart().resume();
        RecyclerView accounts = manager.findViewById(R.id.child_recycle);
        waitUntil("the new account listed", () -> texts(laidOut(accounts)).contains("王强"));
        row(accounts, "李娜").findViewById(R.id.rel_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("李娜 deleted", () -> !texts(laidOut(accounts)).contains("李娜"));

        // The new account 13700000004 logs in and reaches MainActivity.
        LoginActivity login = logInOnScreen("13700000004", "abc12345");
        next(login, MainActivity.class);
        // 李娜's credentials were valid before the delete and are now refused.
        login = logInOnScreen("13700000003", "emp12345");
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void aPhoneInUseIsRefusedAndAChildAccountCannotManageOthers() throws Exception {
        AddChildAccountActivity add = open(AddChildAccountActivity.class, new Intent());
        // 13700000003 already belongs to 李娜, so the add is refused and the screen stays open.
        fill(add, "张三", "13700000003", "abc12345");
        waitForToast("该手机号已被使用");
        assertFalse(add.isFinishing());

        // Signed in as that child account, the manage screen refuses with a toast and lists
        // nothing.
        logIn("13700000003", "emp12345");
        ChlidAccountManageActivity manage = open(ChlidAccountManageActivity.class, new Intent());
        waitForToast("子账号不能管理子账号");
        assertTrue(texts(manage.findViewById(R.id.child_recycle)).isEmpty());
    }
}
