/*
 * Tests the forgotten-password flow reached from the login screen's link: a code is requested for
 * a phone number, then the code, the new password and its repeat are submitted, and each outcome
 * shows as a toast. askForCode and submit clear the toast before acting, so a wait for a non-null
 * toast sees only the answer to that step. The tests cover a wrong code, a code filled in from a
 * received SMS, logging in with the new password, an unregistered phone, reuse of a code, and the
 * form checks that run before any request.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password with an SMS code, from the login screen. */
public class UpdatePasswordActivityTest extends AccountSteps {

    @Before
    public void allowSms() {
        // RECEIVE_SMS is granted before each test so the screen can read the incoming message that
        // carries the code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
    }

    /**
     * Returns the reset screen once the code request has answered with a toast; callers check
     * which toast it was.
     */
    private UpdatePasswordActivity askForCode(LoginActivity login, String phone) throws InterruptedException {
        UpdatePasswordActivity reset = tapInto(login, R.id.tv_login_forget, UpdatePasswordActivity.class);
        type(reset, R.id.et_login_phone_phone, phone);
        ShadowToast.reset();
        reset.findViewById(R.id.btn_yzm).performClick();
        waitUntil("the answer to the code", () -> ShadowToast.getTextOfLatestToast() != null);
        return reset;
    }

    /**
     * Fills the three fields and taps submit without waiting, so form-check toasts can be read
     * straight after it, while answers from the server need a waitUntil.
     */
    private static void submit(UpdatePasswordActivity reset, String code, String password, String again) {
        ShadowToast.reset();
        type(reset, R.id.et_login_phone_pwd, code);
        type(reset, R.id.et_pwd_one, password);
        type(reset, R.id.et_pwd_two, again);
        reset.findViewById(R.id.bt_update_password).performClick();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("from", "start"));
        UpdatePasswordActivity reset = askForCode(login, "13800000001");
        assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());

        // The code 123456 is refused and the screen stays open; 000001 is the code the later steps
        // use.
        submit(reset, "123456", "newpass99", "newpass99");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        // The message carries the code 000001; the screen copies it into the code field, which is
        // awaited before submitting.
        receiveSms("10690000", "【示例汽配】您正在找回密码，验证码000001。");
        waitUntil("the code from the SMS", () -> text(reset, R.id.et_login_phone_pwd).equals("000001"));
        submit(reset, "000001", "newpass99", "newpass99");
        waitUntil("the reset", reset::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_login_phone, "supplier01");
        type(login, R.id.et_login_pwd, "newpass99");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The old password no longer works: logIn returns a response whose message reports a wrong
        // account or password.
        assertEquals("账号或密码错误", logIn("supplier01", "pass1234").getMsg());
    }

    @Test
    public void onlyARegisteredPhoneGetsACodeAndACodeWorksOnce() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // An unregistered phone gets a refusal toast instead of a code.
        askForCode(login, "13900000444");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        UpdatePasswordActivity reset = askForCode(login, "13800000001");
        submit(reset, "000001", "newpass99", "newpass99");
        waitUntil("the reset", reset::isFinishing);
        // A second reset on the same phone without requesting a new code is refused, so a code
        // serves one reset only.
        UpdatePasswordActivity again = tapInto(login, R.id.tv_login_forget, UpdatePasswordActivity.class);
        type(again, R.id.et_login_phone_phone, "13800000001");
        submit(again, "000001", "other777x", "other777x");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScreenChecksTheFormBeforeAnyCall() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        UpdatePasswordActivity reset = tapInto(login, R.id.tv_login_forget, UpdatePasswordActivity.class);
        // A seven-digit number fails the phone check before any code request.
        type(reset, R.id.et_login_phone_phone, "1380000");
        reset.findViewById(R.id.btn_yzm).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.et_login_phone_phone, "13800000001");
        submit(reset, "", "newpass99", "newpass99");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Eight digits alone break the rule of 6 to 12 characters mixing digits and letters; the
        // next submit meets it but gives two different passwords.
        submit(reset, "000001", "12345678", "12345678");
        assertEquals("密码为6-12位数字和字母组合", ShadowToast.getTextOfLatestToast());
        submit(reset, "000001", "newpass99", "newpass98");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // No step in this test reaches the server, so each toast is read without waiting and the
        // screen stays open.
        assertFalse(reset.isFinishing());
    }
}
