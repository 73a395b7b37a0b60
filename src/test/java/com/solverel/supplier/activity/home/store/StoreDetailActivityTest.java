/*
 * Opens the supplier's own storefront from the main screen's preview button and checks it. The
 * collapsing toolbar shows the store name, and all ten goods are listed with view counts. The
 * newest tab reorders them, a row opens its product preview, and the right toolbar item shows the
 * share dialog. The categories screen lists categories with totals. The goods list is found by
 * searching the view tree under the recyclerview container, which also works when that id is a
 * wrapper rather than the list itself.
 */
package com.solverel.supplier.activity.home.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.SignedInHarness;
import com.solverel.supplier.activity.home.product.FirstProductCategoryActivity;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;

import org.junit.Test;

/** The supplier's own store as buyers see it: all goods, the newest, its categories, and sharing it. */
public class StoreDetailActivityTest extends SignedInHarness {

    /**
     * Depth-first search returning the first RecyclerView at or below view; a view that is neither
     * a RecyclerView nor a ViewGroup returns null at once, since the loop condition fails.
     */
    private static RecyclerView recyclerIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String firstGood(RecyclerView goods) {
        return ((TextView) row(goods, 0).findViewById(R.id.tv_good_name)).getText().toString();
    }

    @Test
    public void theStoreShowsItsGoodsNewestFirstItsCategoriesAndCanBeShared() throws Exception {
        MainActivity main = open(MainActivity.class, new android.content.Intent());
        main.findViewById(R.id.homepage_preview).performClick();
        StoreDetailActivity store = next(main, StoreDetailActivity.class);
        CollapsingToolbarLayout bar = store.findViewById(R.id.collapsingbar);
        // The title may be null before loading; String.valueOf turns that into "null", so the
        // comparison is just false instead of throwing.
        waitUntil("the store's name", () -> "示例汽配商行".contentEquals(String.valueOf(bar.getTitle())));

        RecyclerView goods = recyclerIn(store.findViewById(R.id.recyclerview));
        // The adapter may not be attached yet, hence the null check before counting.
        waitUntil("the goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 10);
        assertEquals("曼牌机油滤清器 W719/30", firstGood(goods));
        assertTrue(texts(row(goods, 0)).contains("6次浏览量"));

        // The newest tab reorders the same ten goods rather than filtering them, so the count
        // stays 10.
        store.findViewById(R.id.dianpu_zuixin_ll).performClick();
        waitUntil("the newest first", () -> "飞利浦 LED 示宽灯 T10".equals(firstGood(goods)));
        assertEquals(10, goods.getAdapter().getItemCount());
        row(goods, 0).findViewById(R.id.shop_detail_new_ll_item).performClick();
        // Tapping the first row after reordering opens the preview with that product's id.
        assertEquals("3010", next(store, ProductDetailActivityV2.class).getIntent().getStringExtra("id"));

        store.findViewById(R.id.toolbar_rightTv).performClick();
        idleFor(100);
        assertNotNull(store.getSupportFragmentManager().findFragmentByTag("shareDialogFragment"));

        store.findViewById(R.id.dianpu_fenlei_ll).performClick();
        FirstProductCategoryActivity categories = next(store, FirstProductCategoryActivity.class);
        RecyclerView list = categories.findViewById(R.id.shop_data_cate_list);
        // The category rows are laid out before their texts are read; the wait is for the total
        // line to appear.
        waitUntil("the categories", () -> texts(laidOut(list)).contains("共14件商品"));
        assertTrue(texts(list).contains("机油保养"));
    }
}
