/*
 * Takes a logged-in supplier to the password change screen and checks three things. The screen's
 * own rules refuse input before any request, and the server refuses a wrong old password. A
 * successful change clears the token, leads to the login screen and makes only the new password
 * work.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.base.FastData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Changing the password from the "mine" tab, which sends the user back to log in. */
public class PasswordModificationActivityTest extends AccountSteps {

    /**
     * Resets the toast first so that a later wait for a non-null toast sees only this attempt's
     * message, then fills the old, new and repeated password and submits.
     */
    private static void change(PasswordModificationActivity change, String old, String password, String again) {
        ShadowToast.reset();
        type(change, R.id.et_one, old);
        type(change, R.id.et_two, password);
        type(change, R.id.et_three, again);
        change.findViewById(R.id.button).performClick();
    }

    @Test
    public void theNewPasswordLogsInAfterTheChange() throws Exception {
        logIn("supplier01", "pass1234");
        MainActivity main = mineTab();
        PasswordModificationActivity screen = tapInto(main, R.id.ll_my_pwmodify, PasswordModificationActivity.class);

        // A new password equal to the old one is refused locally, so the toast is read at once;
        // the wrong old password that follows needs a server answer and a wait.
        change(screen, "pass1234", "pass1234", "pass1234");
        assertEquals("新旧密码不能相同", ShadowToast.getTextOfLatestToast());
        change(screen, "wrong123", "secure88", "secure88");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        change(screen, "pass1234", "secure88", "secure88");
        waitUntil("the change", screen::isFinishing);
        assertEquals("", FastData.getToken());
        // The intent the finished screen started is opened as the login screen, because a
        // successful change sends the user back to log in.
        LoginActivity login = open(LoginActivity.class, nextStarted(screen));
        type(login, R.id.et_login_phone, "supplier01");
        type(login, R.id.et_login_pwd, "secure88");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // logIn from the harness shows that the old password no longer works after the change.
        assertEquals("账号或密码错误", logIn("supplier01", "pass1234").getMsg());
    }

    @Test
    public void theScreenChecksTheNewPasswordBeforeAnyCall() {
        logIn("supplier01", "pass1234");
        PasswordModificationActivity screen = open(PasswordModificationActivity.class, new android.content.Intent());
        change(screen, "", "secure88", "secure88");
        assertEquals("原密码为空", ShadowToast.getTextOfLatestToast());
        change(screen, "pass1234", "abc", "abc");
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());
        change(screen, "pass1234", "abcdefgh", "abcdefgh");
        assertEquals("密码为6-12位数字和字母组合", ShadowToast.getTextOfLatestToast());
        change(screen, "pass1234", "secure88", "secure89");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // only letters and digits can be typed
        type(screen, R.id.et_two, "secure8!");
        assertEquals("secure8", text(screen, R.id.et_two));
        // 'secure8!' becomes 'secure8' and 'secu!re88' becomes 'secure88', so a character that is
        // not allowed is removed where it stands rather than the whole text being rejected.
        type(screen, R.id.et_two, "secu!re88");
        assertEquals("pasted text is checked through", "secure88", text(screen, R.id.et_two));
        assertFalse(screen.isFinishing());
    }
}
