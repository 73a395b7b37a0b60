/*
 * Reaches the buyer-store list from the home menu, or opens it directly. The first test searches
 * by name, then filters by business scope and by area, which narrow together. The second test
 * switches the order to nearest first and checks the distances that then appear. Each step waits
 * for the adapter's count before reading rows.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;

import org.junit.Test;

/** Browsing the buyer stores: by name, area and business scope, or nearest first. */
public class ShopActivityTest extends SignedInHarness {

    /**
     * Waits until the adapter holds exactly count stores, then lays the list out so those rows
     * exist as views to read or tap.
     */
    private static RecyclerView stores(ShopActivity shop, int count) throws InterruptedException {
        RecyclerView list = shop.findViewById(R.id.rv_shop);
        waitUntil(count + " stores", () -> list.getAdapter().getItemCount() == count);
        return laidOut(list);
    }

    /** Opens the head's drop-down and returns its list once loaded. */
    private static ListView dropDown(ShopActivity shop, int tabId, String fragmentTag, int listId) throws InterruptedException {
        // The tab adds a fragment under the given tag. The wait polls until that fragment's view
        // holds the list and the list has an adapter. The one-slot array carries the list out of
        // the lambda, which cannot assign a local.
        shop.findViewById(tabId).performClick();
        ListView[] shown = new ListView[1];
        waitUntil("the drop-down", () -> {
            android.support.v4.app.Fragment f = shop.getSupportFragmentManager().findFragmentByTag(fragmentTag);
            shown[0] = f == null || f.getView() == null ? null : f.getView().findViewById(listId);
            return shown[0] != null && shown[0].getAdapter() != null;
        });
        return shown[0];
    }

    private static String head(ShopActivity shop, int textId) {
        return ((TextView) shop.findViewById(textId)).getText().toString();
    }

    @Test
    public void storesAreSearchedAndFilteredByScopeAndArea() throws Exception {
        // fromHome taps the 门店 menu item on the home tab and opens the screen it starts.
        ShopActivity shop = fromHome("门店", ShopActivity.class);
        stores(shop, 10);
        EditText search = shop.findViewById(R.id.et_shop_search);
        search.setText("汽修");
        // The editor action with IME_ACTION_SEARCH runs the search the same way the keyboard's
        // search key does. 汽修 matches three stores.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String found = texts(stores(shop, 3));
        assertTrue(found, found.contains("城东汽修厂") && found.contains("萧山路路通汽修") && found.contains("金陵车友汽修"));
        // Searching with an empty query brings back all ten stores before the filters are tried.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        stores(shop, 10);

        // The first scope, 汽车配件, leaves two stores. Picking it also writes its name into the tab
        // and hides child_view.
        pick(dropDown(shop, R.id.ll_fanwei, "scopeFragment", R.id.lv_scope), 0);
        String parts = texts(stores(shop, 2));
        assertTrue(parts, parts.contains("鑫源汽配店") && parts.contains("甬城汽配"));
        assertEquals("汽车配件", head(shop, R.id.ll_fanwei_text));
        assertEquals(View.GONE, shop.findViewById(R.id.child_view).getVisibility());

        ListView cities = dropDown(shop, R.id.ll_area, "areaFragment", R.id.lv_province);
        pick(cities, 0);
        // The area list sits in the same parent as the province list and fills after a province is
        // picked. Its third entry, 番禺区, holds one store.
        ListView areas = (ListView) ((View) cities.getParent()).findViewById(R.id.lv_city);
        pick(areas, 2);
        RecyclerView list = stores(shop, 1);
        assertEquals("番禺区", head(shop, R.id.ll_area_text));
        assertTrue(texts(list).contains("详细地址:广东省广州市番禺区市桥街光明北路56号"));
        row(list, 0).findViewById(R.id.ll_item).performClick();
        // Tapping that store's row starts the store screen with its id, 2003.
        assertEquals("2003", next(shop, MenDianDetailActivity.class).getIntent().getStringExtra("id"));

        // tapping the chosen area again clears it
        shop.findViewById(R.id.ll_area).performClick();
        pick(areas, 2);
        // Clearing the area still leaves the scope filter in place, so the count goes back to 2
        // and not 10.
        stores(shop, 2);
        assertEquals("区域选择", head(shop, R.id.ll_area_text));
    }

    @Test
    public void recentListsTheNearestStoresFirst() throws Exception {
        ShopActivity shop = open(ShopActivity.class, new Intent());
        RecyclerView list = stores(shop, 10);
        // The default order starts with 城东汽修厂 and shows no distances.
        assertTrue(texts(row(list, 0)).contains("城东汽修厂") && !texts(list).contains("km"));
        // 最近 sorts by distance: 天河速修 comes first at 1.0km and 金陵车友汽修 is tenth.
        shop.findViewById(R.id.ll_zuijin).performClick();
        waitUntil("the nearest first", () -> texts(row(list, 0)).contains("天河速修"));
        assertTrue(texts(row(list, 0)).contains("1.0km"));
        assertTrue(texts(row(list, 9)).contains("金陵车友汽修"));
    }
}
