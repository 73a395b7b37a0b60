/*
 * Tests ProductManagerActivity's two tabs: on-sale and off-the-shelf. The openManager overloads
 * fill the shared fields from the activity's fragments 0 and 1, then wait until both lists have
 * rows. Every test calls one of them before reading those fields. Paging, a return from search,
 * recreation, and batch take-off, put-on and delete are checked by row counts and names.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ProductDownFragmentV2;
import com.solverel.supplier.fragment.ProductUPFragmentV2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Products on sale and off the shelf, and moving them between the two, in ProductManagerActivity. */
public class ProductManagerTest extends ProductScreens {

    /**
     * These fields are set only by openManager(ProductManagerActivity). They are null until one of
     * the overloads has run.
     */
    private ProductManagerActivity screen;
    private ProductUPFragmentV2 upTab;
    private ProductDownFragmentV2 downTab;
    private RecyclerView up;
    private RecyclerView down;

    private void openManager() throws InterruptedException {
        openManager(open(ProductManagerActivity.class, new Intent()));
    }

    private void openManagerFromTheStart() throws InterruptedException {
        openManager(managerFromTheStart());
    }

    private void openManager(ProductManagerActivity manager) throws InterruptedException {
        screen = manager;
        // Fragment 0 is the on-sale tab and fragment 1 the off-the-shelf tab. The casts fail if
        // that order changes.
        upTab = (ProductUPFragmentV2) screen.getSupportFragmentManager().getFragments().get(0);
        downTab = (ProductDownFragmentV2) screen.getSupportFragmentManager().getFragments().get(1);
        up = list(upTab);
        down = list(downTab);
        // Both tabs load on their own, so the test waits for rows in each before anyone reads
        // them.
        waitUntil("both lists", () -> rows(up) > 0 && rows(down) > 0);
    }

    private void select(RecyclerView list, String name) {
        // Selecting means clicking the row's select view. A second click on the same row is not
        // used here.
        rowOf(list, name).findViewById(R.id.item_shopdata_manage_select_view).performClick();
    }

    @Test
    public void theTabsListProductsOnSaleAndOffTheShelfPageByPage() throws Exception {
        login();
        // two more on sale than a page of 10 holds
        Api.getInstanceGson().putAwayProduct("3011,3013").blockingFirst();
        openManagerFromTheStart();

        assertEquals(10, rows(up));
        List<String> firstPage = names(up);
        assertEquals(Arrays.asList("博世风翼无骨雨刮片", "NGK 铱金火花塞", "飞利浦 LED 示宽灯 T10"), firstPage.subList(0, 3));
        View lamp = row(up, 2);
        // Prices are split into whole and fraction texts, e.g. "12" and ".50", under their labels.
        // The stock, sales and favourite counts follow.
        assertEquals(Arrays.asList("飞利浦 LED 示宽灯 T10", "价格 ¥", "12", ".50", "会员价 ¥", "12", ".25", "市场价 ¥", "13", ".75",
                "库存", "600", "  销量", "150", "  收藏", "1"), texts(lamp).subList(1, 17));
        assertEquals("申请上首页", text(lamp, R.id.apply_in_mall_button));

        scrollToEnd(up);
        // Scrolling to the end loads the second page, which adds the remaining 2 rows: 10 + 2 =
        // 12.
        waitUntil("the second page", () -> rows(up) == 12);
        assertEquals("美孚速霸2000 5W-30 全合成机油", names(up).get(11));

        // back from the search screen the list starts again at its first page
        screen.findViewById(R.id.search_top).performClick();
        SearchProductManagerActivity search = open(SearchProductManagerActivity.class, nextStarted(screen));
        search.findViewById(R.id.ll_back).performClick();
        // Returning from search drops the second page and reloads only the first 10 rows, in their
        // first order.
        waitUntil("the first page again", () -> rows(up) == 10);
        assertEquals(firstPage, names(up));

        screen.findViewById(R.id.ll_is_soldout).performClick();
        idleFor(100);
        // soldOutTabShown is the activity's own flag, read directly after the tab click.
        assertTrue(screen.soldOutTabShown);
        assertEquals(Arrays.asList("固特异御乘二代轮胎 205/55R16", "瓦尔塔蓄电池 60Ah 免维护"), names(down));
        // off the shelf rows show their favourite count instead of the share bar
        assertEquals(View.GONE, row(down, 0).findViewById(R.id.bottom_view).getVisibility());
    }

    @Test
    public void aRecreatedScreenKeepsOneListOfEachKind() {
        login();
        // setup runs the activity through its start. recreate then rebuilds it the way a
        // configuration change does.
        ActivityController<ProductManagerActivity> controller = Robolectric.buildActivity(ProductManagerActivity.class, new Intent()).setup();
        controller.recreate();
        // Exactly two fragments may sit in the list container after recreation, one per tab.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(list -> list.getId() == R.id.fragment_product_manage).count());
    }

    @Test
    public void takingOffPuttingOnAndDeletingMoveTheRowsBetweenTheTabs() throws Exception {
        login();
        openManager();

        upTab.getView().findViewById(R.id.shop_data_noactive).performClick();
        // Taking products off with nothing selected only shows a toast.
        assertEquals("请至少选择一个商品", ShadowToast.getTextOfLatestToast());

        select(up, "飞利浦 LED 示宽灯 T10");
        select(up, "3M 空调滤清器");
        upTab.getView().findViewById(R.id.shop_data_noactive).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // This test starts from 10 on sale and 4 off. Taking 2 off gives 8 and 6.
        waitUntil("the two off the shelf", () -> rows(down) == 6 && rows(up) == 8);
        assertFalse(names(up).contains("3M 空调滤清器"));

        screen.findViewById(R.id.ll_is_soldout).performClick();
        idleFor(100);
        // Products taken off last head the off-the-shelf list.
        assertEquals(Arrays.asList("飞利浦 LED 示宽灯 T10", "3M 空调滤清器"), names(down).subList(0, 2));
        select(down, "NGK 铱金火花塞");
        downTab.getView().findViewById(R.id.shop_data_noactive).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Putting one back on sale gives 9 on sale and 5 off.
        waitUntil("NGK on sale", () -> rows(up) == 9 && rows(down) == 5);
        assertFalse(names(down).contains("NGK 铱金火花塞"));

        select(down, "博世风翼无骨雨刮片");
        select(down, "固特异御乘二代轮胎 205/55R16");
        downTab.getView().findViewById(R.id.shop_data_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Deleting 2 of the 5 off-the-shelf products leaves 3.
        waitUntil("two deleted", () -> rows(down) == 3);
        assertFalse(names(down).contains("博世风翼无骨雨刮片"));
        // The deletion is also checked on the server: ids 3013 and 3014 must be absent from the
        // first page of 20.
        assertTrue(Api.getInstanceGson().loadProductLists("", "1", "20").blockingFirst().getResult().getList().stream()
                .noneMatch(p -> p.getId().equals("3013") || p.getId().equals("3014")));
    }
}
