/*
 * Checks which screen the splash starts next depending on the stored token: no token or an unknown
 * one leads to login, and a valid one leads to the main screen after the user info has been
 * stored.
 */
package com.solverel.supplier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.solverel.supplier.ShopAppHarness;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.utils.SharedPreferencesCommon;

import org.junit.Test;

/** Splash and auto-login: the saved token decides between the main screen and the login screen. */
public class StartActivityTest extends ShopAppHarness {

    /**
     * Opens the splash, lets 2.5 seconds of idle time pass for its delay, then polls until it has
     * started another screen; the one-element array lets the lambda hand the intent out.
     */
    private Intent startAndWaitForNext() throws InterruptedException {
        StartActivity start = open(StartActivity.class, new Intent());
        idleFor(2500);
        Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = nextStarted(start)) != null);
        return next[0];
    }

    @Test
    public void withoutATokenTheSplashOpensLogin() throws Exception {
        Intent next = startAndWaitForNext();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The "from" extra set to "start" marks login as opened by the splash.
        assertEquals("start", next.getStringExtra("from"));
    }

    @Test
    public void aValidTokenGoesThroughUserInfoToTheMainScreen() throws Exception {
        // logIn stores a valid token, which the splash then checks.
        logIn("supplier01", "pass1234");

        Intent next = startAndWaitForNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("示例汽配商行", FastData.getString(SharedPreferencesCommon.STORENAME, ""));
        assertEquals("im-1001", FastData.getString(SharedPreferencesCommon.EMCHAT, ""));
    }

    @Test
    public void anUnknownTokenLeadsToLogin() throws Exception {
        FastData.putToken("no-such-token");
        Intent next = startAndWaitForNext();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A refused token stores no store name, so the default null comes back.
        assertNull(FastData.getString(SharedPreferencesCommon.STORENAME, null));
    }
}
