/*
 * Covers a platform activity's detail screen and signing up for it. openDetail opens the screen
 * and waits for the activity name to appear before anything is read. The first test reaches the
 * screen from banner position 0, hands the id 9501 to the sign-up form, fills the form and feeds
 * its RESULT_OK back, after which the join button reads 已报名 and is disabled. The other two tests
 * log in as supplier02 to check an expired activity and the Api's rules: a contact is required and
 * a store signs up once.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.BannerPages;
import com.solverel.supplier.MainScreenHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.mvp.service.response.BaseResponse;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A platform activity from the home page's banner, and signing up for it. */
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityDetailActivityTest extends MainScreenHarness {

    /**
     * Takes either the banner's intent or one carrying the activity id under "from".
     */
    private static ActivityDetailActivity openDetail(Intent intent) throws InterruptedException {
        ActivityDetailActivity detail = open(ActivityDetailActivity.class, intent);
        TextView name = detail.findViewById(R.id.activity_name);
        waitUntil("the activity", () -> name.getText().length() > 0);
        return detail;
    }

    @Test
    public void theBannersActivityIsSignedUpFor() throws Exception {
        logIn("supplier01", "pass1234");
        MainActivity main = openMain();
        BannerPages.tap(main, 0);
        Intent next = waitForNext(main);
        assertEquals(ActivityDetailActivity.class.getName(), screen(next));
        ActivityDetailActivity detail = openDetail(next);
        assertEquals("春季保养节", ((TextView) detail.findViewById(R.id.activity_name)).getText().toString());
        assertEquals("全平台供应商", ((TextView) detail.findViewById(R.id.activity_pepole)).getText().toString());
        Button join = detail.findViewById(R.id.activity_detail_btn);
        // The button starts enabled for an activity still open to sign-ups.
        assertTrue(join.isEnabled());

        join.performClick();
        Intent form = nextStarted(detail);
        assertEquals("9501", form.getStringExtra("activityid"));
        BaoMingActivity signUp = open(BaoMingActivity.class, form);
        ((EditText) signUp.findViewById(R.id.baoming_phone)).setText("13800000001");
        // With only the phone set, submit is refused for the missing contact.
        signUp.findViewById(R.id.baoming_sure_btn).performClick();
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) signUp.findViewById(R.id.baoming_contact)).setText("张伟");
        ((EditText) signUp.findViewById(R.id.baoming_beizhu)).setText("两款机油参加");
        signUp.findViewById(R.id.baoming_sure_btn).performClick();
        waitUntil("the sign-up", signUp::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The form reports RESULT_OK to its opener when the sign-up succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());

        // The result is delivered by hand with the form's intent, as the detail screen would
        // receive it on return; the button then reads 已报名 and is disabled.
        shadowOf(detail).receiveResult(form, Activity.RESULT_OK, null);
        assertEquals("已报名", join.getText().toString());
        assertFalse(join.isEnabled());
        // opened again, the stand-in knows the store has signed up
        ActivityDetailActivity again = openDetail(new Intent().putExtra("from", "9501"));
        // Reopened by id, the detail loads the signed-up state, so the button stays disabled.
        assertFalse(((Button) again.findViewById(R.id.activity_detail_btn)).isEnabled());
    }

    @Test
    public void anActivityPastItsTimeCannotBeJoined() throws Exception {
        logIn("supplier02", "pass5678");
        ActivityDetailActivity detail = openDetail(new Intent().putExtra("from", "9502"));
        Button join = detail.findViewById(R.id.activity_detail_btn);
        // The expired activity still shows an enabled button; the check happens on tap, which
        // shows a toast and starts no screen.
        assertTrue(join.isEnabled());
        join.performClick();
        assertEquals("活动已过期", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(detail));

        // Asked directly, the Api refuses the late sign-up with its own message, different from
        // the screen's toast.
        BaseResponse<String> late = Api.getInstanceGson().requestActivityApply("9502", "赵强", "13800000002", "").blockingFirst();
        assertFalse(late.isSuccess());
        assertEquals("活动已结束", late.getMsg());
    }

    @Test
    public void aStoreSignsUpOnceAndNeedsAContact() throws Exception {
        logIn("supplier02", "pass5678");
        assertEquals("请输入联系人", Api.getInstanceGson().requestActivityApply("9501", "", "13800000002", "").blockingFirst().getMsg());
        // The first sign-up succeeds and an identical second one is refused, so supplier02 must
        // start this test with no sign-up for 9501.
        assertTrue(Api.getInstanceGson().requestActivityApply("9501", "赵强", "13800000002", "").blockingFirst().isSuccess());
        BaseResponse<String> twice = Api.getInstanceGson().requestActivityApply("9501", "赵强", "13800000002", "").blockingFirst();
        assertFalse(twice.isSuccess());
        assertEquals("您已报名该活动", twice.getMsg());
    }
}
