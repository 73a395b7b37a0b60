/*
 * Drives the member-level settings screen, reaching it either from the member hub or directly by
 * grade, and checks what the server keeps after each save. The level helper opens the screen for a
 * grade and waits until the level name has loaded. Each test therefore starts from fields filled
 * with the stored conditions. A save is judged by the screen finishing and by its toast. The hub
 * is paused and resumed to make it list the levels again. The tests share server data: the first
 * changes V3, the second V2, and the third signs in as another supplier whose levels are not yet
 * set.
 */
package com.solverel.supplier.activity.home.oldclientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.SignedInHarness;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/** Setting a member level's conditions: a deal amount and an order count, each switched on or off. */
public class OldClienteleSettingActivityTest extends SignedInHarness {

    /**
     * Opens the settings screen with the grade as the "level" extra and returns it once loaded;
     * callers pass grades such as "1", "2" or "3".
     */
    private static OldClienteleSettingActivity level(String grade) throws InterruptedException {
        OldClienteleSettingActivity setting = open(OldClienteleSettingActivity.class, new Intent().putExtra("level", grade));
        TextView name = setting.findViewById(R.id.tv_level);
        // The name only ends with 会员 once the level's conditions have arrived, so fields read
        // after this hold stored values rather than blanks.
        waitUntil("the level's conditions", () -> name.getText().toString().endsWith("会员"));
        return setting;
    }

    @Test
    public void theHubOpensALevelWhoseNewConditionsItThenShows() throws Exception {
        // The hub is built through a controller rather than opened directly, so the test can later
        // pause and resume it and see its list reload.
        ActivityController<OldClienteleActivity> hubController =
                Robolectric.buildActivity(OldClienteleActivity.class, new Intent()).setup();
        OldClienteleActivity hub = hubController.get();
        hub.findViewById(R.id.ll_old_clientele_set).performClick();
        ListView levels = hub.findViewById(R.id.lv_level_set);
        waitUntil("the levels", () -> levels.getAdapter() != null);
        // The third row, index 2, is the level whose screen then names itself V3; its 设置 button
        // opens the settings screen.
        laidOut(levels).getChildAt(2).findViewById(R.id.tv_set).performClick();
        OldClienteleSettingActivity setting = next(hub, OldClienteleSettingActivity.class);
        TextView name = setting.findViewById(R.id.tv_level);
        waitUntil("the V3 conditions", () -> "V3会员".contentEquals(name.getText()));
        EditText money = setting.findViewById(R.id.et_money);
        // 20000 is the V3 amount loaded from the server, and the message under the field repeats
        // the level name.
        assertEquals("20000", money.getText().toString());
        assertEquals("累计交易额达到后升级为V3会员", ((TextView) setting.findViewById(R.id.tv_message_money)).getText().toString());

        // the order count is off: switching it on without a count is refused here
        setting.findViewById(R.id.tb_num).performClick();
        ((EditText) setting.findViewById(R.id.et_num)).setText("");
        // The count field was emptied just before this save, so the screen must refuse and ask for
        // an order count instead of saving.
        setting.findViewById(R.id.bt_save).performClick();
        waitForToast("请输入下单量");

        // the count off again and an amount with cents typed: the field takes whole amounts, as the hub reads them
        setting.findViewById(R.id.tb_num).performClick();
        money.setText("");
        // The amount goes in through the input connection, as a keyboard would send it, so the
        // field's own input rules act on it.
        money.onCreateInputConnection(new EditorInfo()).commitText("18800.5", 1);
        // The text may keep the whole part but must not end up with the dot, as the comment above
        // requires.
        assertFalse(money.getText().toString().contains("."));
        setting.findViewById(R.id.bt_save).performClick();
        waitUntil("saved", setting::isFinishing);
        waitForToast("保存成功");
        // Pausing and resuming the hub makes it show the levels again, and V3 now reads as set.
        hubController.pause().resume();
        waitUntilAnswered();
        assertTrue(texts(laidOut(levels)).contains("V3会员 (已设置)"));

        // both switched off: the level is kept, but off
        setting = level("3");
        // Switching the amount off leaves both conditions off.
        setting.findViewById(R.id.tb_money).performClick();
        setting.findViewById(R.id.bt_save).performClick();
        waitUntil("saved", setting::isFinishing);

        hubController.pause().resume();
        // The reload after resume is asynchronous, so the test waits for V3 to read 未开启 rather
        // than asserting at once.
        waitUntil("the hub's levels again", () -> texts(laidOut(levels)).contains("V3会员 (未开启)"));
        // V1 was never touched in this test and still reads as set.
        assertTrue(texts(levels).contains("V1会员 (已设置)"));
    }

    @Test
    public void newConditionsAreKeptForTheNextVisit() throws Exception {
        OldClienteleSettingActivity setting = level("2");
        // The stored count of V2 is read before the change; it is checked again after the save to
        // show that changing only the amount left it alone.
        assertEquals("20", ((EditText) setting.findViewById(R.id.et_num)).getText().toString());
        ((EditText) setting.findViewById(R.id.et_money)).setText("8000");
        setting.findViewById(R.id.bt_save).performClick();
        waitUntil("saved", setting::isFinishing);

        // A fresh screen for grade 2 reads the saved amount back from the server.
        setting = level("2");
        assertEquals("8000", ((EditText) setting.findViewById(R.id.et_money)).getText().toString());
        assertEquals("20", ((EditText) setting.findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void aHigherLevelNeedsTheOneBelowAndASwitchedOnAmountMustBePositive() throws Exception {
        // This supplier has no V1 conditions, so setting V2 first must be refused.
        logIn("supplier02", "pass5678");
        OldClienteleSettingActivity setting = level("2");
        setting.findViewById(R.id.tb_money).performClick();
        ((EditText) setting.findViewById(R.id.et_money)).setText("3000");
        setting.findViewById(R.id.bt_save).performClick();
        // The refusal names the level below, V1, that must be set first.
        waitForToast("请先设置V1会员条件");

        setting = level("1");
        setting.findViewById(R.id.tb_money).performClick();
        ((EditText) setting.findViewById(R.id.et_money)).setText("0");
        setting.findViewById(R.id.bt_save).performClick();
        // An amount of 0 is refused like an empty one when the amount switch is on.
        waitForToast("请输入累计交易额");
        // The screen stays open after the refusal, so nothing was saved.
        assertTrue(!setting.isFinishing());
    }
}
