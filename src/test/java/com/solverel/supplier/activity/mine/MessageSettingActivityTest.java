/*
 * Checks the notification switches screen reached from the mine tab. The named toggles and the
 * separate tb_five toggle start from the backend's saved state. Each tap is sent to the backend,
 * and the toggle then shows the answered state. Reopening the screen reads the same state back.
 * off() reads the saved state directly through Api, so the last check does not rely on the screen.
 */
package com.solverel.supplier.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ToggleButton;

import com.solverel.supplier.Api;
import com.solverel.supplier.MessageHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.mvp.service.response.user.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The notification switches: each tap changes the store's setting, and the screen shows what is saved. */
public class MessageSettingActivityTest extends MessageHarness {

    /**
     * Finds the toggle in the row labelled with this name.
     */
    private static ToggleButton toggle(MessageSettingActivity settings, String name) {
        return (ToggleButton) inRow(settings, name, R.id.message_setting_item_tb);
    }

    /** The notifications the stand-in holds as switched off for the logged-in store. */
    private static List<String> off() {
        List<String> off = new ArrayList<>();
        for (NotifyMessage message : Api.getInstanceGson().msgNotify().blockingFirst().getResult()) {
            // A notification counts as off when its memo is "1"; its value name is the label the
            // screen shows, so switching off 新订单提醒 puts that name in the list.
            if ("1".equals(message.getMemo())) {
                off.add(message.getValuename());
            }
        }
        return off;
    }

    @Test
    public void switchesAreSavedAndShownAgainOnReopening() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.rb_mine).performClick();
        idleFor(100);
        main.findViewById(R.id.ll_my_xstz).performClick();
        // The same intent is kept so the screen can be reopened later.
        Intent intent = nextStarted(main);
        MessageSettingActivity settings = open(MessageSettingActivity.class, intent);
        waitUntil("the switches", () -> find(settings, "新订单提醒") != null);
        assertTrue(toggle(settings, "新订单提醒").isChecked());
        assertFalse(((ToggleButton) settings.findViewById(R.id.tb_five)).isChecked());

        // a switch flips when clicked; what it shows once the call is answered is what was saved
        toggle(settings, "新订单提醒").performClick();
        // waitUntilAnswered waits for the backend reply, so the checked state read next shows what
        // was saved, not just the click.
        waitUntilAnswered();
        assertFalse(toggle(settings, "新订单提醒").isChecked());
        settings.findViewById(R.id.tb_five).performClick();
        waitUntilAnswered();
        assertTrue(((ToggleButton) settings.findViewById(R.id.tb_five)).isChecked());
        settings.findViewById(R.id.top_back).performClick();
        assertTrue(settings.isFinishing());

        // A fresh instance loads its switches again, so matching states here come from the backend
        // rather than from the first screen.
        MessageSettingActivity again = open(MessageSettingActivity.class, intent);
        waitUntil("the switches", () -> find(again, "新订单提醒") != null);
        assertFalse(toggle(again, "新订单提醒").isChecked());
        assertTrue(toggle(again, "订单付款提醒").isChecked());
        assertTrue(((ToggleButton) again.findViewById(R.id.tb_five)).isChecked());
        // Exactly one named notification is saved as off after the test.
        assertEquals(List.of("新订单提醒"), off());
    }
}
