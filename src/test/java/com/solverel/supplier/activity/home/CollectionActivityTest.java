/*
 * Starts from the product manager's on-sale list and taps one product's favourites button. The
 * intent that tap starts must carry the product id, and the collection screen is opened with that
 * same intent. The test then checks the product header, the first page of stores, the load-more
 * footer and the chat button of a row.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.ProductManagerActivity;
import com.solverel.supplier.activity.home.product.ProductScreens;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** CollectionActivity: the buyer stores that keep a product among their favourites. */
public class CollectionActivityTest extends ProductScreens {

    /**
     * Reads the store name of each row that rows() counts, in list order, so the first entries can
     * be compared to a fixed sequence.
     */
    private static List<String> stores(RecyclerView list) {
        List<String> stores = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            stores.add(text(row(list, i), R.id.collcetion_storename));
        }
        return stores;
    }

    @Test
    public void theStoresKeepingAProductAreListedPageByPageAndCanBeChattedWith() throws Exception {
        login();
        ProductManagerActivity manager = open(ProductManagerActivity.class, new Intent());
        // The manager's first fragment holds the products on sale, ten of them once loaded.
        RecyclerView up = list(manager.getSupportFragmentManager().getFragments().get(0));
        waitUntil("the products on sale", () -> rows(up) == 10);
        rowOf(up, "曼牌机油滤清器 W719/30").findViewById(R.id.product_collect_view).performClick();
        Intent intent = nextStarted(manager);
        assertEquals("3006", intent.getStringExtra("id"));
        // Opening the collection screen with the started intent hands it the id 3006, which
        // selects whose favourites are listed.
        CollectionActivity screen = open(CollectionActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.collection_recycle);
        // A full first page is ten rows, and only a full page makes the list ask for another when
        // scrolled to its end.
        waitUntil("the first page of stores", () -> rows(list) == 10);

        View page = screen.getWindow().getDecorView();
        assertEquals("产品收藏", text(page, R.id.top_title));
        assertEquals("曼牌机油滤清器 W719/30", text(page, R.id.item_shopdata_manage_title));
        assertEquals("28", text(page, R.id.item_shopdata_manage_price_partone));
        assertEquals("500", text(page, R.id.item_shopdata_manage_stock));
        assertEquals("10", text(page, R.id.item_shopdata_manage_selectnum));
        assertEquals(Arrays.asList("鑫源汽配店", "萧山路路通汽修", "金陵车友汽修"), stores(list).subList(0, 3));

        // at the end of a full page the list asks for the next one, which holds nobody more
        scrollToEnd(list);
        // Scrolling to the end adds exactly one footer, the loading row for the next page.
        assertEquals(1, ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getFooterViewsCount());
        // The footer returning to Normal marks that the second page's answer has been handled.
        waitUntil("the second page", () -> RecyclerViewStateUtils.getFooterViewState(list) == LoadingFooter.State.Normal);
        // Ten distinct names in ten rows show that the second page added no stores and repeated
        // none.
        assertEquals(10, new HashSet<>(stores(list)).size());
        assertEquals(10, rows(list));

        // The reset clears earlier toasts, so any toast counted below comes from the chat tap.
        ShadowToast.reset();
        row(list, 1).findViewById(R.id.collection_chat).performClick();
        idleFor(100);
        // the chat itself is Util.loginEaseChat's: it answers on screen with a toast or a chat screen
        assertTrue(ShadowToast.shownToastCount() > 0 || nextStarted(screen) != null);
    }
}
