/*
 * Tests the login screen's outcomes: the main screen with the token and store id saved, a server
 * refusal shown as a toast, an empty password refused at once, an account without a phone sent to
 * the bind screen, and a form filled from remembered values or a registration event. Anything that
 * waits on a server answer is polled with waitUntil.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.solverel.supplier.R;
import com.solverel.supplier.ShopAppHarness;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.events.RegisterSuccessEvent;
import com.solverel.supplier.utils.SharedPreferencesCommon;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Logging in with an account and a password. */
public class LoginActivityTest extends ShopAppHarness {

    /**
     * Opens the login screen with from set to start, fills both fields and clicks login without
     * waiting; callers poll for whatever the answer changes.
     */
    private LoginActivity typeAndLogin(String account, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("from", "start"));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void theRightPasswordOpensTheMainScreenAndKeepsTheToken() throws Exception {
        LoginActivity login = typeAndLogin("supplier01", "pass1234");
        // The screen finishes only after the server has answered, so the test polls for that
        // before it reads the started intent and the saved values.
        waitUntil("the main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertFalse(FastData.getToken().isEmpty());
        assertEquals("1001", FastData.getString(SharedPreferencesCommon.STORE_ID, ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = typeAndLogin("supplier01", "wrong");
        // The latest toast stays null until the refusal arrives, so any toast at all is the signal
        // to wait for.
        waitUntil("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
        assertEquals("", FastData.getToken());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyCall() {
        // No wait is needed here: the click refuses the empty field at once, so the toast is
        // already set when the click returns.
        LoginActivity login = typeAndLogin("supplier01", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
    }

    @Test
    public void anAccountWithoutAPhoneIsSentToBindOne() throws Exception {
        LoginActivity login = typeAndLogin("supplier02", "pass5678");
        Intent[] next = new Intent[1];
        // The one-element array lets the polling lambda keep the intent it found, because a lambda
        // can only capture effectively final locals.
        waitUntil("the next screen", () -> (next[0] = nextStarted(login)) != null);
        assertEquals(PhoneActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aRememberedPasswordAndARegistrationFillTheForm() {
        FastData.putString(SharedPreferencesCommon.PHONE, "supplier01");
        FastData.putString(SharedPreferencesCommon.PWD, "pass1234");
        FastData.putBoolean(SharedPreferencesCommon.REMEMBERPWD, true);
        // Opened without the from extra, after the three remembered values are stored, so the
        // password field is filled from them when the screen is created.
        LoginActivity login = open(LoginActivity.class, new Intent());
        assertEquals("pass1234", ((EditText) login.findViewById(R.id.et_login_pwd)).getText().toString());

        // The checks right after the post expect the screen to have handled the event already,
        // filling both fields and ticking the remember box.
        EventBus.getDefault().post(new RegisterSuccessEvent("13800000123", "secret1"));
        assertEquals("13800000123", ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
        assertEquals("secret1", ((EditText) login.findViewById(R.id.et_login_pwd)).getText().toString());
        assertTrue(((android.widget.CheckBox) login.findViewById(R.id.cb_remember_pwd)).isChecked());
    }
}
