/*
 * Tests the screen that adds buyer stores to a member level, and the search screen that does the
 * same. The level is picked by its position in the dialog's gv_level grid, where position n gives
 * level n+1. Membership is then checked on SearchOldClienteleActivity for that grade. The second
 * test opens two add screens over the same stores, so the second screen's list goes out of date.
 * It also switches off V3 in the settings and checks that adding to it is then refused.
 */
package com.solverel.supplier.activity.home.oldclientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.SignedInHarness;

import org.junit.Test;

/** Adding buyer stores that are not yet members, at a chosen level. */
public class AddOldClienteleActivityTest extends SignedInHarness {

    /**
     * Ticks a store's row by tapping its select_unchecked_vip box.
     */
    private static void check(RecyclerView list, String store) {
        row(list, store).findViewById(R.id.select_unchecked_vip).performClick();
    }

    /** Taps "add", picks the level in the dialog and confirms. */
    private static void addAt(android.app.Activity screen, int levelPosition) {
        screen.findViewById(R.id.tv_add_old_clientele).performClick();
        pick(inDialog(R.id.gv_level), levelPosition);
        inDialog(R.id.ll_yes).performClick();
    }

    /**
     * Counts the members of a grade by the 交易提示 lines, one per member row. Four such lines, each
     * followed by more text, split into five pieces, which gives 4. A grade with no members never
     * passes the wait.
     */
    private static int membersOf(String grade) throws InterruptedException {
        SearchOldClienteleActivity search = open(SearchOldClienteleActivity.class, new Intent().putExtra("grade", grade));
        RecyclerView list = search.findViewById(R.id.list);
        waitUntil("the members", () -> list.getAdapter().getItemCount() > 0);
        laidOut(list);
        return texts(list).split("交易提示").length - 1;
    }

    @Test
    public void checkedStoresBecomeMembersOfTheLevelChosen() throws Exception {
        OldClienteleManagerActivity manager = open(OldClienteleManagerActivity.class, new Intent());
        waitUntil("the V1 members", () -> texts(laidOut(manager.findViewById(R.id.list))).contains("鑫源汽配店"));
        manager.findViewById(R.id.ll_add_old_clientele).performClick();
        AddOldClienteleActivity add = next(manager, AddOldClienteleActivity.class);
        RecyclerView list = add.findViewById(R.id.list);
        waitUntil("the stores not yet members", () -> texts(laidOut(list)).contains("天河速修"));
        // 鑫源汽配店 is already a V1 member, so it is not offered for adding.
        assertFalse("a member is not offered", texts(list).contains("鑫源汽配店"));

        // Tapping add with nothing ticked is refused.
        add.findViewById(R.id.tv_add_old_clientele).performClick();
        waitForToast("至少勾选一个");

        check(list, "萧山路路通汽修");
        check(list, "天河速修");
        // Position 1 is V2. The two added stores leave this list, and V2 grows from 2 members to
        // 4.
        addAt(add, 1);
        waitForToast("操作成功");
        waitUntil("the added stores gone", () -> !texts(laidOut(list)).contains("天河速修"));
        assertTrue(texts(list).contains("车之家养护中心"));
        assertEquals(4, membersOf("2"));

        add.findViewById(R.id.top_rel_right).performClick();
        AddOldClienteleSearchActivity search = next(add, AddOldClienteleSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.list);
        ((EditText) search.findViewById(R.id.et_search)).setText("车之家");
        // The search must narrow the list to exactly one store before it is ticked.
        waitUntil("the store found", () -> texts(laidOut(found)).contains("车之家养护中心") && found.getAdapter().getItemCount() == 1);
        check(found, "车之家养护中心");
        // Position 2 is V3, which then counts 2 members.
        addAt(search, 2);
        waitForToast("操作成功");
        assertEquals(2, membersOf("3"));
    }

    @Test
    public void aStoreAlreadyAddedOrALevelSwitchedOffIsRefused() throws Exception {
        // Both screens load the same stores before either adds, so the second keeps showing 天河速修
        // after the first has added it.
        AddOldClienteleActivity first = open(AddOldClienteleActivity.class, new Intent());
        AddOldClienteleActivity second = open(AddOldClienteleActivity.class, new Intent());
        RecyclerView firstList = first.findViewById(R.id.list);
        RecyclerView secondList = second.findViewById(R.id.list);
        waitUntil("both lists", () -> texts(laidOut(firstList)).contains("天河速修") && texts(laidOut(secondList)).contains("天河速修"));
        check(firstList, "天河速修");
        addAt(first, 0);
        waitForToast("操作成功");

        check(secondList, "天河速修");
        // The server refuses the out-of-date choice, and the row stays on the second screen.
        addAt(second, 0);
        waitForToast("所选门店已是您的会员");
        assertTrue(texts(secondList).contains("天河速修"));

        OldClienteleSettingActivity setting = open(OldClienteleSettingActivity.class, new Intent().putExtra("level", "3"));
        waitUntil("the V3 conditions", () -> "V3会员".contentEquals(((android.widget.TextView) setting.findViewById(R.id.tv_level)).getText()));
        // Toggling tb_money and saving switches V3 off; the screen closes once saved.
        setting.findViewById(R.id.tb_money).performClick();
        setting.findViewById(R.id.bt_save).performClick();
        waitUntil("V3 switched off", setting::isFinishing);
        check(secondList, "车之家养护中心");
        // Adding at position 2, V3, is then refused.
        addAt(second, 2);
        waitForToast("您尚未设置V3会员");
    }
}
