package com.solverel.supplier.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.ShopAppHarness;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.base.FastData;

import org.junit.Test;

/** Logging out from the settings. */
public class SettingActivityTest extends ShopAppHarness {

    private static String logIn(String account, String password) {
        String token = Api.getInstanceGson().login("password", "app", account, password, "", "", "android")
                .blockingFirst().getResult().getAccess_token();
        FastData.putToken(token);
        return token;
    }

    @Test
    public void logOutLeadsToLoginAndTheOldTokenIsRefused() throws Exception {
        String token = logIn("supplier01", "pass1234");
        MainActivity main = open(MainActivity.class, new Intent());
        ((RadioGroup) main.findViewById(R.id.rg_main_tab)).check(R.id.rb_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_setting).performClick();
        Intent next = nextStarted(main);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = open(SettingActivity.class, next);

        settings.findViewById(R.id.btn_setting_logout).performClick();
        waitUntil("the log out", settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue("the main screen closes", main.isFinishing());
        assertEquals("", FastData.getToken());
        FastData.putToken(token);
        assertEquals("R00003", Api.getInstanceGson().checkLogin().blockingFirst().getCode());
    }

    @Test
    public void aSessionEndedElsewhereStillLogsOut() throws Exception {
        logIn("supplier01", "pass1234");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // the password changed on another phone ends every session of the account
        Api.getInstanceGson().changePassword("secure88", "pass1234").blockingFirst();
        settings.findViewById(R.id.btn_setting_logout).performClick();
        waitUntil("the log out", settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertEquals("", FastData.getToken());
    }
}
