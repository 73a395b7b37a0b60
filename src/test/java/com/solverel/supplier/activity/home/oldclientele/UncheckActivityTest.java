/*
 * Exercises the review of member applications from stores: the list, approving, refusing with a
 * typed or preset reason, and the search screen. Two private helpers keep the steps short: one
 * waits until a screen's list shows a given store, and the other ticks that store's row. The first
 * test follows one flow from the hub to the V1 member list, so its steps depend on the ones
 * before. The other tests check that a search answered with a login failure clears the old rows,
 * and that an application decided on one screen is refused on another.
 */
package com.solverel.supplier.activity.home.oldclientele;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.SignedInHarness;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reviewing the stores' applications to become members: approve, or refuse with a reason. */
public class UncheckActivityTest extends SignedInHarness {

    /**
     * Ticks the store's row by clicking the row's selection box; applying or refusing acts on the
     * ticked rows.
     */
    private static void check(RecyclerView list, String store) {
        row(list, store).findViewById(R.id.select_unchecked_vip).performClick();
    }

    /**
     * Returns the screen's list once a row with the store's name has been laid out, so rows can be
     * found and clicked.
     */
    private static RecyclerView applications(android.app.Activity screen, String store) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.list);
        waitUntil("the applications", () -> texts(laidOut(list)).contains(store));
        return list;
    }

    @Test
    public void applicationsAreApprovedOrRefusedWithAReason() throws Exception {
        // A controller is kept for the hub so it can be paused and resumed at the end to refresh
        // its badge.
        ActivityController<OldClienteleActivity> hubController = Robolectric.buildActivity(OldClienteleActivity.class, new Intent()).setup();
        OldClienteleActivity hub = hubController.get();
        hub.findViewById(R.id.ll_uncheck).performClick();
        UncheckActivity uncheck = next(hub, UncheckActivity.class);
        // All three stores come from the server's pending applications; the later steps remove
        // them one by one.
        RecyclerView list = applications(uncheck, "萧山路路通汽修");
        assertTrue(texts(list).contains("金陵车友汽修") && texts(list).contains("杭州快修连锁西湖店"));

        // Applying with nothing ticked is refused before any request is made.
        uncheck.findViewById(R.id.tv_apply).performClick();
        waitForToast("至少勾选一个");
        check(list, "金陵车友汽修");
        uncheck.findViewById(R.id.tv_apply).performClick();
        waitForToast("操作成功");
        // After the approval the list reloads; the approved store is gone and the other stays.
        waitUntil("the list again without the approved store", () -> !texts(laidOut(list)).contains("金陵车友汽修") && texts(list).contains("杭州快修连锁西湖店"));

        check(list, "杭州快修连锁西湖店");
        uncheck.findViewById(R.id.tv_refuse).performClick();
        // Confirming the refusal dialog without a reason is refused, and the dialog stays open for
        // the reason typed next.
        inDialog(R.id.ll_yes).performClick();
        waitForToast("请选择您拒绝的原因");
        ((EditText) inDialog(R.id.et_reason)).setText("暂不接受新会员");
        inDialog(R.id.ll_yes).performClick();
        waitUntil("the refused store gone", () -> !texts(laidOut(list)).contains("杭州快修连锁西湖店"));

        // The search screen offers the same apply and refuse actions on the rows it finds.
        uncheck.findViewById(R.id.top_rel_right).performClick();
        SearchUncheckedOldClienteleActivity search = next(uncheck, SearchUncheckedOldClienteleActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("萧山");
        RecyclerView found = applications(search, "萧山路路通汽修");
        check(found, "萧山路路通汽修");
        search.findViewById(R.id.tv_refuse).performClick();
        // Ticking the preset reason stands in for typing one, so the refusal goes through.
        inDialog(R.id.cb_reason).performClick();
        inDialog(R.id.ll_yes).performClick();
        // With the last application refused, the search shows its empty view.
        waitUntil("no application left", () -> search.findViewById(R.id.noGood).getVisibility() == View.VISIBLE);

        hubController.pause().resume();
        TextView badge = hub.findViewById(R.id.tv_number);
        // The hub's badge counts pending applications, and it hides once none are left.
        waitUntil("the badge gone", () -> badge.getVisibility() == View.GONE);
        // The member list for grade 1 must now hold the approved store but not the refused one.
        SearchOldClienteleActivity v1 = open(SearchOldClienteleActivity.class, new Intent().putExtra("grade", "1"));
        waitUntil("the approved store a V1 member", () -> texts(laidOut(v1.findViewById(R.id.list))).contains("金陵车友汽修"));
        assertFalse(texts(v1.findViewById(R.id.list)).contains("杭州快修连锁西湖店"));
    }

    @Test
    public void aRefusedSearchLeavesNoOldRowShown() throws Exception {
        SearchUncheckedOldClienteleActivity search = open(SearchUncheckedOldClienteleActivity.class, new Intent());
        RecyclerView list = applications(search, "金陵车友汽修");
        // Calling checkOut straight on the API and waiting for it makes the server reject the
        // screen's next request, as the toast below shows.
        Api.getInstanceGson().checkOut().blockingFirst();
        ((EditText) search.findViewById(R.id.et_search)).setText("金陵");
        // The search request made by typing is answered with the login-expired message.
        waitForToast("登录已失效，请重新登录");
        idleFor(100);
        // The short idle lets the list update, and the row shown before the failed search must be
        // gone.
        assertFalse(texts(list).contains("金陵车友汽修"));
    }

    @Test
    public void anApplicationDecidedElsewhereIsNotDecidedAgain() throws Exception {
        // Two screens load the same applications, as two devices would.
        UncheckActivity first = open(UncheckActivity.class, new Intent());
        UncheckActivity second = open(UncheckActivity.class, new Intent());
        RecyclerView firstList = applications(first, "金陵车友汽修");
        RecyclerView secondList = applications(second, "金陵车友汽修");
        check(firstList, "金陵车友汽修");
        first.findViewById(R.id.tv_refuse).performClick();
        inDialog(R.id.cb_reason).performClick();
        inDialog(R.id.ll_yes).performClick();
        // The first screen's refusal succeeds.
        waitForToast("操作成功");

        check(secondList, "金陵车友汽修");
        second.findViewById(R.id.tv_apply).performClick();
        // The second screen still shows the application, but the server answers that it is already
        // handled, so it is not decided twice.
        waitForToast("该申请已处理");
        // The row stays in the second list, because that list was not reloaded after the refusal.
        assertTrue(texts(secondList).contains("金陵车友汽修"));
    }
}
