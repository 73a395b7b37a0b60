/*
 * Checks the home tab's dashboard figures, its menu grid with badges, the banner, and where every
 * entry leads. The tall screen qualifier lets the whole grid and header lay out, so cells and
 * header views can be found and clicked. Child 0 of the grid is not a menu cell, so both grid
 * helpers start at index 1. The menu entries and header items are clicked in turn, and each
 * started intent is checked for its target and extras before the next click.
 */
package com.solverel.supplier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.EaseConstant;
import com.solverel.supplier.Api;
import com.solverel.supplier.MainScreenHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.WebViewActivity;
import com.solverel.supplier.activity.home.AfterSaleActivity;
import com.solverel.supplier.activity.home.BillingDetailsActivity;
import com.solverel.supplier.activity.home.MonthOrderActivity;
import com.solverel.supplier.activity.home.ShopActivity;
import com.solverel.supplier.activity.home.TradeCashActivity;
import com.solverel.supplier.activity.home.VisitorActivity;
import com.solverel.supplier.activity.home.cash.CashWithDrawActivity;
import com.solverel.supplier.activity.home.childaccount.ChlidAccountManageActivity;
import com.solverel.supplier.activity.home.oldclientele.OldClienteleActivity;
import com.solverel.supplier.activity.home.order.EvaluateOrderActivity;
import com.solverel.supplier.activity.home.order.OrderGuanliActivity;
import com.solverel.supplier.activity.home.product.ProductManagerActivity;
import com.solverel.supplier.activity.home.store.StoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home tab: the store's figures, the banner and the menu grid, and where each of them leads. */
@Config(qualifiers = "w360dp-h1600dp")
public class HomePageFragmentTest extends MainScreenHarness {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the grid has more than one child. Child 0 is skipped by the helpers, so a count
     * above 1 means at least one menu cell is bound.
     */
    private static MainActivity openHome(String account, String password) throws InterruptedException {
        logIn(account, password);
        MainActivity main = openMain();
        RecyclerView grid = main.findViewById(R.id.homepage_recycle);
        waitUntil("the index", () -> grid.getChildCount() > 1);
        return main;
    }

    /** The menu grid's cells in order: "name" or "name:badge". */
    private static List<String> cells(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.homepage_recycle);
        List<String> cells = new ArrayList<>();
        // Starts at 1 to skip child 0. A badge is appended only while it is visible, giving
        // entries such as "订单管理:3", while an entry with no badge is just its name.
        for (int i = 1; i < grid.getChildCount(); i++) {
            TextView badge = grid.getChildAt(i).findViewById(R.id.tv_notification);
            cells.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText()
                    + (badge.getVisibility() == View.VISIBLE ? ":" + badge.getText() : ""));
        }
        return cells;
    }

    private static View cell(MainActivity main, String name) {
        RecyclerView grid = main.findViewById(R.id.homepage_recycle);
        for (int i = 1; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                // Returns the cell's clickable rel_item, not the cell root. An unknown name throws
                // an AssertionError that names it, so a missing entry fails the test clearly.
                return grid.getChildAt(i).findViewById(R.id.rel_item);
            }
        }
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void theDashboardShowsTheStoresFiguresAndAPullReloadsThem() throws Exception {
        MainActivity main = openHome("supplier01", "pass1234");
        assertEquals("50次", text(main, R.id.tv_home_fktj));
        assertEquals("1250.00元", text(main, R.id.tv_home_ssze));
        assertEquals("15单", text(main, R.id.tv_home_ddtj));
        // The withdrawable balance is split into an integer part "860" and a decimal part ".50" in
        // two views. The whole value, 860.50, later travels as the withdraw screen's extra.
        assertEquals("860", text(main, R.id.tv_enable_front));
        assertEquals(".50", text(main, R.id.tv_enable_behind));
        assertEquals("¥189.50", text(main, R.id.tv_disable_money));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_red_point_dingdan).getVisibility());
        // A main account sees nine cells in this order, with badges on exactly four of them.
        assertEquals(List.of("订单管理:3", "商品管理", "门店", "会员管理:3", "子账号", "平台客服", "售后管理:2", "评价管理:4", "帮助中心"),
                cells(main));
        // The banner view's first child is its ViewPager. The test waits for three pages because
        // the banner's adapter is set asynchronously.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitUntil("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);

        // a pending order is refused elsewhere; pulling the home page down shows one order less
        assertTrue(Api.getInstanceGson().confirmOrder("5001", "12", "缺货", "").blockingFirst().isSuccess());
        // The first fragment in the manager is taken as the home page. onRefresh is called
        // directly in place of a pull gesture.
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.onRefresh();
        // After one pending order is refused, the count goes from 15 to 14. The idle that follows
        // lets the grid rebind, so the order badge reads 2 instead of 3.
        waitUntil("the new index", () -> text(main, R.id.tv_home_ddtj).equals("14单"));
        idleFor(100);
        assertEquals("订单管理:2", cells(main).get(0));
        // The refresh must leave the banner at three pages.
        assertEquals(3, banner.getAdapter().getCount());
    }

    @Test
    public void everyMenuEntryAndHeaderItemOpensItsScreen() throws Exception {
        MainActivity main = openHome("supplier01", "pass1234");
        // Each pair is a cell name and the activity it must start. 平台客服 is left out here because
        // it opens a chat, and its account is compared separately below.
        Object[][] menu = {
                {"订单管理", OrderGuanliActivity.class}, {"商品管理", ProductManagerActivity.class}, {"门店", ShopActivity.class},
                {"会员管理", OldClienteleActivity.class}, {"子账号", ChlidAccountManageActivity.class},
                {"售后管理", AfterSaleActivity.class}, {"评价管理", EvaluateOrderActivity.class}, {"帮助中心", WebViewActivity.class}};
        for (Object[] entry : menu) {
            cell(main, (String) entry[0]).performClick();
            // Each click is matched with the next started intent before the following click, so an
            // entry that starts nothing fails on its own name.
            Intent next = waitForNext(main);
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(), screen(next));
            if (entry[0].equals("订单管理")) {
                assertEquals("getallorder", next.getStringExtra("homepagetoorderpagestatus"));
            } else if (entry[0].equals("帮助中心")) {
                assertEquals("http://www.supplier.example/h5/help.html", next.getStringExtra("h5"));
            }
        }

        cell(main, "平台客服").performClick();
        // The account reached from the home grid is kept so it can be compared with the one
        // reached from the mine tab at the end.
        String homeService = waitForNext(main).getStringExtra(EaseConstant.EXTRA_USER_ID);

        // Each pair is a header view id and its target. Two of them carry amounts as extras:
        // tv_check carries 189.50, the figure shown as ¥189.50, and the withdraw button carries
        // 860.50, the two balance halves joined.
        Object[][] header = {
                {R.id.homepage_preview, StoreDetailActivity.class}, {R.id.lin_home_fktj, VisitorActivity.class},
                {R.id.lin_home_ssze, TradeCashActivity.class}, {R.id.lin_home_ddtj, MonthOrderActivity.class},
                {R.id.tv_check, TradeCashActivity.class}, {R.id.bt_tixian, CashWithDrawActivity.class},
                {R.id.bt_billing_details, BillingDetailsActivity.class}};
        for (Object[] item : header) {
            main.findViewById((Integer) item[0]).performClick();
            Intent next = waitForNext(main);
            assertEquals(((Class<?>) item[1]).getName(), screen(next));
            if ((Integer) item[0] == R.id.tv_check) {
                assertEquals(2, next.getIntExtra("TRADE_CASH_TYPE", 0));
                assertEquals("189.50", next.getStringExtra("money"));
            } else if ((Integer) item[0] == R.id.bt_tixian) {
                assertEquals("860.50", next.getStringExtra("withdrawbalance"));
            }
        }

        // The info icons open AlertDialogs whose messages explain the figures. Tapping the
        // positive button and idling must dismiss the dialog.
        main.findViewById(R.id.iv_tanhao_one).performClick();
        AlertDialog withdrawable = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowMessage(withdrawable).contains("订单确认收货后7个工作日且没有进行中的退款"));
        withdrawable.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertFalse(withdrawable.isShowing());
        main.findViewById(R.id.iv_tanhao_two).performClick();
        assertTrue(shadowMessage(ShadowAlertDialog.getLatestAlertDialog()).contains("订单确认收货7个工作日内为结算账期"));

        main.findViewById(R.id.rb_mine).performClick();
        idleFor(100);
        main.findViewById(R.id.lin_my_rgkf).performClick();
        // Both customer-service entries, on the home tab and in the mine tab, must open a chat
        // with the same account.
        assertEquals("平台客服 reaches Mine's customer service", waitForNext(main).getStringExtra(EaseConstant.EXTRA_USER_ID), homeService);
    }

    private static String shadowMessage(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void aChildAccountsGridHasNoChildAccountEntry() throws Exception {
        // A child account's grid holds eight cells, the nine of a main account minus the
        // child-account entry.
        MainActivity main = openHome("13700000003", "emp12345");
        assertFalse(cells(main).toString(), cells(main).contains("子账号"));
        assertEquals(8, cells(main).size());
    }
}
