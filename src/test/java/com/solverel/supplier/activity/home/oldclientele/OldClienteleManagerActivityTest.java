/*
 * Tests the member list of one level, reached from the hub. It covers sorting and the switch of
 * the 交易提示 line from amount to order count. Members are moved to another level and deleted, and a
 * row opens the store's detail. A search from the list stays within the level shown. For a store
 * without V1, the list gives way to a prompt, and both adding and searching are refused.
 */
package com.solverel.supplier.activity.home.oldclientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.SignedInHarness;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;

import org.junit.Test;

/** The members of a level: sorted, moved to another level, deleted, and searched within the level. */
public class OldClienteleManagerActivityTest extends SignedInHarness {

    /**
     * Opens the hub and taps ll_old_clientele to reach the member list, which starts at V1.
     */
    private static OldClienteleManagerActivity manager() throws InterruptedException {
        OldClienteleActivity hub = open(OldClienteleActivity.class, new Intent());
        hub.findViewById(R.id.ll_old_clientele).performClick();
        return next(hub, OldClienteleManagerActivity.class);
    }

    /**
     * Picks a level by position in the ll_vip_level popup: 0 is V1, 1 is V2, 2 is V3.
     */
    private static void showLevel(OldClienteleManagerActivity manager, int position) {
        manager.findViewById(R.id.ll_vip_level).performClick();
        pick(inPopup(R.id.lv_population), position);
    }

    @Test
    public void membersAreSortedMovedToAnotherLevelAndDeleted() throws Exception {
        OldClienteleManagerActivity manager = manager();
        RecyclerView list = manager.findViewById(R.id.list);
        waitUntil("the V1 members", () -> texts(laidOut(list)).contains("驰诚汽车服务"));
        String v1 = texts(list);
        // 鑫源汽配店 comes before 驰诚汽车服务 in the default order, and each row states the store's total
        // trade amount.
        assertTrue(v1, v1.indexOf("鑫源汽配店") < v1.indexOf("驰诚汽车服务"));
        assertTrue(v1, v1.contains("交易提示：该门店购买您商品的交易额累积为273.50元"));

        manager.findViewById(R.id.ll_vip_type).performClick();
        // Type position 1 switches the 交易提示 lines to order counts.
        pick(inPopup(R.id.lv_population), 1);
        waitUntil("the order counts", () -> texts(laidOut(list)).contains("交易提示：该门店购买您商品的下单次数为2次"));

        // The popup is opened inline rather than through showLevel, so its text, V2 with 2
        // members, can be checked before picking.
        manager.findViewById(R.id.ll_vip_level).performClick();
        ListView levels = inPopup(R.id.lv_population);
        assertTrue(texts(laidOut(levels)).contains("V2会员\n(2)"));
        pick(levels, 1);
        waitUntil("the V2 members", () -> texts(laidOut(list)).contains("甬城汽配"));

        row(list, "甬城汽配").findViewById(R.id.bt_update_level).performClick();
        // Position 2 moves 甬城汽配 to V3, and it leaves the V2 list.
        pick(inDialog(R.id.gv_level), 2);
        inDialog(R.id.ll_yes).performClick();
        waitUntil("甬城汽配 gone to V3", () -> !texts(laidOut(list)).contains("甬城汽配") && texts(list).contains("顺达汽车美容"));

        row(list, "顺达汽车美容").findViewById(R.id.bt_delete).performClick();
        inDialog(R.id.ll_yes).performClick();
        // Deleting 顺达汽车美容, the other V2 member, empties V2, and noGood is shown.
        waitUntil("no V2 member left", () -> manager.findViewById(R.id.noGood).getVisibility() == View.VISIBLE);

        showLevel(manager, 2);
        waitUntil("the V3 members", () -> texts(laidOut(list)).contains("甬城汽配"));
        assertTrue(texts(list).contains("城东汽修厂"));
        row(list, "甬城汽配").findViewById(R.id.ll_item).performClick();
        // The row opens the store's detail with id 2008.
        assertEquals("2008", next(manager, MenDianDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void theSearchLooksWithinTheLevelShown() throws Exception {
        OldClienteleManagerActivity manager = manager();
        waitUntil("the V1 members", () -> texts(laidOut(manager.findViewById(R.id.list))).contains("鑫源汽配店"));
        manager.findViewById(R.id.top_rel_right).performClick();
        SearchOldClienteleActivity search = next(manager, SearchOldClienteleActivity.class);
        // The search opens with grade "1", the level being shown.
        assertEquals("1", search.getIntent().getStringExtra("grade"));
        RecyclerView list = search.findViewById(R.id.list);
        // the screen first lists the whole level; a search typed before that answer would get it appended
        waitUntil("the whole level", () -> texts(laidOut(list)).contains("驰诚汽车服务"));

        ((EditText) search.findViewById(R.id.et_search)).setText("汽配#");
        // A name with # is refused with a toast.
        waitForToast("请输入正确的门店名称");
        ((EditText) search.findViewById(R.id.et_search)).setText("汽配");
        // "汽配" finds 鑫源汽配店 in V1. It does not find 驰诚汽车服务, whose name lacks it, or 甬城汽配, which is
        // a V2 member.
        waitUntil("only the V1 store found", () -> texts(laidOut(list)).contains("鑫源汽配店") && !texts(list).contains("驰诚汽车服务"));
        assertFalse("a V2 member is not found", texts(list).contains("甬城汽配"));
    }

    @Test
    public void aLevelNotSetAsksToSetItBeforeAddingOrSearching() throws Exception {
        logIn("supplier02", "pass5678");
        OldClienteleManagerActivity manager = open(OldClienteleManagerActivity.class, new Intent());
        // With V1 not set, ll_no_set_vip shows the prompt and the list is hidden.
        waitUntil("the level not set", () -> texts(manager.findViewById(R.id.ll_no_set_vip)).contains("您还未设置V1会员"));
        assertEquals(View.GONE, manager.findViewById(R.id.list).getVisibility());

        manager.findViewById(R.id.ll_add_old_clientele).performClick();
        waitForToast("您尚未设置V1会员");
        manager.findViewById(R.id.top_rel_right).performClick();
        // The search button starts no screen while the level is not set.
        assertEquals(null, nextStarted(manager));

        manager.findViewById(R.id.bt_set_level).performClick();
        // bt_set_level opens the settings for level "1".
        assertEquals("1", next(manager, OldClienteleSettingActivity.class).getIntent().getStringExtra("level"));
    }
}
