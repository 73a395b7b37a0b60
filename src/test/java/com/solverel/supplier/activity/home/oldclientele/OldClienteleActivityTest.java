/*
 * Checks the member hub: the badge counting waiting applications, and the list of V1 to V3 level
 * settings. That list stays hidden until its row is tapped. A store without levels must set V1
 * before any higher level.
 */
package com.solverel.supplier.activity.home.oldclientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.SignedInHarness;

import org.junit.Test;

/** The member hub: the badge of applications waiting, and the V1-V3 level settings. */
public class OldClienteleActivityTest extends SignedInHarness {

    /**
     * Waits for the level list's adapter, then returns the text of all laid-out rows.
     */
    private static String levels(OldClienteleActivity hub) throws InterruptedException {
        ListView list = hub.findViewById(R.id.lv_level_set);
        waitUntil("the level settings", () -> list.getAdapter() != null);
        return texts(laidOut(list));
    }

    @Test
    public void theHubShowsTheWaitingApplicationsAndTheLevels() throws Exception {
        OldClienteleActivity hub = fromHome("会员管理", OldClienteleActivity.class);
        TextView badge = hub.findViewById(R.id.tv_number);
        // The signed-in store has 3 waiting applications, so the badge is shown.
        waitUntil("the badge", () -> "3".contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());

        assertEquals(View.GONE, hub.findViewById(R.id.ll_level_list).getVisibility());
        hub.findViewById(R.id.ll_old_clientele_set).performClick();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_level_list).getVisibility());
        String levels = levels(hub);
        assertTrue(levels, levels.contains("V1会员 (已设置)") && levels.contains("V3会员 (已设置)"));
    }

    @Test
    public void aStoreWithoutLevelsMustSetV1First() throws Exception {
        // supplier02 has no levels set, so every level reads as not set and no badge shows.
        logIn("supplier02", "pass5678");
        OldClienteleActivity hub = open(OldClienteleActivity.class, new android.content.Intent());
        String levels = levels(hub);
        assertTrue(levels, levels.contains("V1会员 (未设置)") && levels.contains("V2会员 (未设置)"));
        waitUntil("no badge", () -> hub.findViewById(R.id.tv_number).getVisibility() == View.GONE);

        ListView list = hub.findViewById(R.id.lv_level_set);
        // Row 1 is V2, refused while V1 is not set; getChildAt works here because levels() has
        // laid out the rows.
        list.getChildAt(1).findViewById(R.id.tv_set).performClick();
        waitForToast("您尚未设置V1会员条件");
        list.getChildAt(0).findViewById(R.id.tv_set).performClick();
        // Row 0, V1, opens the settings screen with level "1".
        assertEquals("1", nextStarted(hub).getStringExtra("level"));
    }
}
