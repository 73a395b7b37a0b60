/*
 * Checks the phone binding screen on two routes: straight after logging in with an account that
 * has no phone, and from the settings screen. sendCode asks for a code and waits for the server's
 * toast, and bindWith submits a code without waiting. account reads the stored account back with a
 * blocking request, so each test can check what the server kept. The accepted code in these tests
 * is the number's last six digits, for example 000222 for the first test's number.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.mine.SettingActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.mvp.service.response.user.LoginResponse;
import com.solverel.supplier.utils.SharedPreferencesCommon;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone: an account without one after logging in, and a new one from the settings. */
public class PhoneActivityTest extends AccountSteps {

    /**
     * Types the number, clears the toast, asks for a code and waits for any toast, whether it
     * reports the code as sent or a refusal.
     */
    private static void sendCode(PhoneActivity bind, String phone) throws InterruptedException {
        type(bind, R.id.et_login_phone_phone, phone);
        ShadowToast.reset();
        bind.findViewById(R.id.btn_yzm).performClick();
        waitUntil("the code to be sent", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static void bindWith(PhoneActivity bind, String code) {
        ShadowToast.reset();
        type(bind, R.id.et_login_phone_pwd, code);
        bind.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Blocks on the first emission of checkLogin, so the result reflects the server's state at the
     * moment of the call.
     */
    private static LoginResponse account() {
        return Api.getInstanceGson().checkLogin().blockingFirst().getResult();
    }

    @Test
    public void anAccountWithoutAPhoneBindsOneAndGoesOnToTheMainScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("from", "start"));
        type(login, R.id.et_login_phone, "supplier02");
        type(login, R.id.et_login_pwd, "pass5678");
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        waitUntil("the bind screen", () -> (next[0] = nextStarted(login)) != null);
        PhoneActivity bind = open(PhoneActivity.class, next[0]);

        sendCode(bind, "13900000222");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        bindWith(bind, "");
        assertEquals("请输入您收到的验证码", ShadowToast.getTextOfLatestToast());
        // A wrong code needs a server answer, so the test waits for that exact message rather than
        // for any toast.
        bindWith(bind, "111111");
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        bindWith(bind, "000222");
        // the system asks for the phone state; the answer lets the screen go on
        waitUntil("the permission request", () -> shadowOf(bind).getLastRequestedPermission() != null);
        // Once the permission is reported as granted, the screen finishes and starts the main
        // screen, which the next lines check without waiting.
        bind.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(bind.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        // Draining the main looper runs whatever closes the login screen before that screen is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the login screen closes", login.isFinishing());
        assertEquals("13900000222", account().getTel());
        assertTrue(account().isHasTel());
        // The profile keys are saved later than the binding finishes, so they are polled for
        // rather than read once.
        waitUntil("the profile keys", () -> "im-1002".equals(FastData.getString(SharedPreferencesCommon.EMCHAT, "")));
    }

    @Test
    public void theSettingsBindANewPhoneAndComeBack() throws Exception {
        // With the phone-state permission granted up front, the screen asks for nothing and goes
        // straight on after binding.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        logIn("supplier01", "pass1234");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        PhoneActivity bind = tapInto(settings, R.id.ll_setting_phone, PhoneActivity.class);
        sendCode(bind, "13900000333");
        // the number changed after the code was sent is not bound with that code
        type(bind, R.id.et_login_phone_phone, "13900000444");
        bindWith(bind, "000333");
        // This refusal comes from the screen itself, which is why the toast is read with no wait:
        // the screen remembers which number the code was sent to.
        assertEquals("请先获取该手机号的验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_login_phone_phone, "13900000333");
        bindWith(bind, "000333");
        waitUntil("the binding", bind::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Coming from the settings, the screen only finishes and starts nothing, unlike the route
        // after logging in.
        assertNull("no second main screen", nextStarted(bind));
        assertEquals("13900000333", account().getTel());
    }

    @Test
    public void aPhoneOfAnotherAccountCannotBeBound() throws Exception {
        logIn("supplier02", "pass5678");
        PhoneActivity bind = open(PhoneActivity.class, new Intent());
        type(bind, R.id.et_login_phone_phone, "1390000");
        bind.findViewById(R.id.btn_yzm).performClick();
        // A seven-digit number is refused before any request, so no wait is needed.
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        sendCode(bind, "13800000001");
        assertEquals("该手机号已被其他账号绑定", ShadowToast.getTextOfLatestToast());
        bindWith(bind, "000001");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // A code for a number the server would not send to is not accepted, and the account stays
        // without a phone.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(account().isHasTel());
    }
}
