/*
 * Drives the settings screen through its UI and checks the intents it starts, the preferences it
 * writes, and the toasts and dialogs it shows. Each test logs in first; two of them reach
 * SettingActivity through the mine tab's gear, and one opens it directly. Logout is checked from
 * both sides: the screen closes, the login screen starts, the stored token is emptied, and the
 * server rejects the old token. The contact test runs the RxPermissions request twice, once
 * refused and once granted. The dial confirmation dialog only appears after the permissions are
 * granted.
 */
package com.solverel.supplier.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;

import com.solverel.supplier.Api;
import com.solverel.supplier.MainScreenHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.activity.LoginAndRegister.PhoneActivity;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, reached from the mine tab's gear, and the contact screen it leads to. */
public class SettingActivityTest extends MainScreenHarness {

    /**
     * Follows the real navigation instead of opening SettingActivity directly. The gear's intent
     * is asserted before the screen is built from it, so a wrong target fails here rather than
     * deeper in a test.
     */
    private SettingActivity openSettings() throws InterruptedException {
        logIn("supplier01", "pass1234");
        MainActivity main = openMain();
        tab(main, R.id.rb_mine, MyFragment.class);
        main.findViewById(R.id.iv_setting).performClick();
        Intent next = waitForNext(main);
        assertEquals(SettingActivity.class.getName(), screen(next));
        return open(SettingActivity.class, next);
    }

    @Test
    public void settingsBindAPhoneKeepTheMobileDataChoiceAndLogOut() throws Exception {
        SettingActivity settings = openSettings();
        // The token is kept before logout so it can be put back later and sent to the server as
        // proof that the session really ended.
        String token = FastData.getToken();

        settings.findViewById(R.id.ll_setting_phone).performClick();
        Intent bind = nextStarted(settings);
        assertEquals(PhoneActivity.class.getName(), screen(bind));
        // The bind-phone intent must carry "from" set to "setting".
        assertEquals("setting", bind.getStringExtra("from"));

        CheckBox mobileData = settings.findViewById(R.id.cb_setting_4g);
        // A fresh login starts with the box unchecked, so one click must write true under
        // UPDATEINNETWORK. If nothing were written, the false default passed to getBoolean would
        // make the check fail.
        assertFalse(mobileData.isChecked());
        mobileData.performClick();
        assertTrue(FastData.getBoolean(Constant.UPDATEINNETWORK, false));

        settings.findViewById(R.id.btn_setting_logout).performClick();
        // The test polls isFinishing instead of asserting at once, because the screen may close
        // only after an asynchronous step.
        waitUntil("the logout", settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(settings)));
        assertEquals("", FastData.getToken());
        // the stand-in no longer knows the old token
        FastData.putToken(token);
        // The API call now carries the restored old token, so a NOTLOGIN code shows the server
        // dropped the session, not merely the local copy.
        assertEquals(Constant.NOTLOGIN, Api.getInstanceGson().checkLogin().blockingFirst().getCode());
    }

    @Test
    public void contactUsDialsTheHotlineOnceAllowedAndOpensTheSite() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.ll_setting_contact).performClick();
        Intent next = nextStarted(settings);
        assertEquals(ContactOurActicity.class.getName(), screen(next));
        ContactOurActicity contact = open(ContactOurActicity.class, next);

        contact.findViewById(R.id.ll_web).performClick();
        // Robolectric's getNextStartedActivity returns the oldest started intent and removes it
        // from the queue, so the later dial check sees only what the call tap starts.
        Intent site = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.supplier.example", site.getDataString());

        // calling is refused: no dialog, a toast
        contact.findViewById(R.id.ll_contact).performClick();
        // RxPermissions asks through a headless fragment under this tag. The test answers by
        // calling its onRequestPermissionsResult directly, with both phone permissions denied.
        Fragment asking = contact.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("您没有拨打电话的权限", ShadowToast.getTextOfLatestToast());

        // With both permissions granted on the application shadow, the second tap must lead
        // straight to the confirmation dialog that the following lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.ll_contact).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the dialog's yes row starts the intent. ACTION_DIAL opens the dialer with the
        // number filled in and does not place the call.
        dialog.findViewById(R.id.ll_yes).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void aSessionEndedElsewhereStillLogsOut() throws Exception {
        logIn("supplier01", "pass1234");
        // Opened from an empty intent, skipping the main screen, because only logout is under test
        // here.
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // the password changed on another phone ends every session of the account
        Api.getInstanceGson().changePassword("secure88", "pass1234").blockingFirst();
        settings.findViewById(R.id.btn_setting_logout).performClick();
        waitUntil("the log out", settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(settings)));
        assertEquals("", FastData.getToken());
    }
}
