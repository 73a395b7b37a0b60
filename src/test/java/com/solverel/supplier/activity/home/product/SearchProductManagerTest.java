/*
 * Drives the product search screen opened from the product manager. The search button opens
 * SearchProductManagerActivity, and its results fragment follows the tab the manager was on: the
 * on-sale fragment from the first tab, the off-shelf fragment after switching tabs. The test
 * checks the empty-query toast and the filtered rows. It also checks that the manager's own list
 * follows the filter and shows all ten rows again once the search is left, and that an off-shelf
 * query with no match shows the empty-state view.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ProductDownFragmentV2;
import com.solverel.supplier.fragment.ProductUPFragmentV2;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** SearchProductManagerActivity, opened from either tab of ProductManagerActivity. */
public class SearchProductManagerTest extends ProductScreens {

    /**
     * Clicks the manager's search bar and opens the activity from the intent that click started,
     * so the wanted tab must be selected on the manager before this is called.
     */
    private SearchProductManagerActivity search(ProductManagerActivity manager) {
        manager.findViewById(R.id.search_top).performClick();
        return open(SearchProductManagerActivity.class, nextStarted(manager));
    }

    @Test
    public void searchFindsOwnProductsOnSaleOrOffTheShelfByTheTabItCameFrom() throws Exception {
        login();
        ProductManagerActivity manager = open(ProductManagerActivity.class, new Intent());
        // Fragment 0 of the manager is the on-sale tab; its list is kept so the test can check
        // later that the search filters it too.
        RecyclerView managerUp = list(manager.getSupportFragmentManager().getFragments().get(0));
        waitUntil("the products on sale", () -> rows(managerUp) == 10);

        SearchProductManagerActivity onSale = search(manager);
        onSale.findViewById(R.id.search_btn).performClick();
        // Pressing search while the field is still empty only shows a toast.
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());

        ((EditText) onSale.findViewById(R.id.et_search)).setText("机油");
        // No button press follows the typed text; idling gives the screen time to react to the
        // text change before the fragment is looked up.
        idleFor(100);
        // The results fragment is cast to the on-sale type, so the cast fails if the off-shelf
        // fragment was shown instead.
        ProductUPFragmentV2 found = (ProductUPFragmentV2) onSale.getSupportFragmentManager().findFragmentById(R.id.et_search_product);
        // getView() is null until the fragment is created, so the rows are only counted once it
        // exists; 4 of the 10 on-sale products match.
        waitUntil("the products on sale with 机油", () -> found.getView() != null && rows(list(found)) == 4);
        assertEquals(Arrays.asList("曼牌机油滤清器 W719/30", "嘉实多极护 0W-20 全合成机油 4L",
                "壳牌喜力HX7 5W-40 半合成机油 4L", "美孚速霸2000 5W-30 全合成机油"), names(list(found)));
        // the list behind the search shows the same, and all again when the search is left
        waitUntil("the list behind filtered too", () -> rows(managerUp) == 4);
        onSale.findViewById(R.id.ll_back).performClick();
        assertTrue(onSale.isFinishing());
        waitUntil("the whole list again", () -> rows(managerUp) == 10);

        // Switching the manager to the off-shelf tab makes the next search open the off-shelf
        // results fragment.
        manager.findViewById(R.id.ll_is_soldout).performClick();
        SearchProductManagerActivity offShelf = search(manager);
        ((EditText) offShelf.findViewById(R.id.et_search)).setText("博世");
        idleFor(100);
        ProductDownFragmentV2 foundOff = (ProductDownFragmentV2) offShelf.getSupportFragmentManager().findFragmentById(R.id.et_search_product);
        waitUntil("the products off the shelf with 博世", () -> foundOff.getView() != null && rows(list(foundOff)) == 1);
        assertEquals(Arrays.asList("博世风翼无骨雨刮片"), names(list(foundOff)));

        ((EditText) offShelf.findViewById(R.id.et_search)).setText("机油");
        idleFor(100);
        // No off-shelf product matches this query, so the wait is on the empty-state view rather
        // than on a row count, and the list is then expected to be hidden.
        waitUntil("nothing off the shelf with 机油", () -> foundOff.getView().findViewById(R.id.view_add_new_product).isShown());
        assertEquals("没有数据", text(foundOff.getView(), R.id.no_result_text));
        assertFalse(list(foundOff).isShown());
    }
}
