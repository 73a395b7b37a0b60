/*
 * Opens ProductDetailActivityV2 from a row's preview button and checks the product as buyers see
 * it. That covers its title, pictures, price, video length, freight, promotions, services,
 * reviews, store counts and recommendations. It then opens, in turn, the specifications, services,
 * promotion and SKU picker dialogs, found by fragment tag through dialog(). It checks that picking
 * two chip values selects one SKU with its own stock and price. Last, the reviews, the store link
 * and the video player started from the page are checked.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.store.StoreDetailActivity;
import com.solverel.supplier.fragment.EvaluateFragment;
import com.solverel.supplier.views.productdetailviews.ShopViewPager;

import java.util.List;

import org.junit.Test;

/** ProductDetailActivityV2: a product of the store as buyers see it, and its video. */
public class ProductPreviewTest extends ProductScreens {

    /**
     * Idles so that the dialog fragment is attached before it is looked up by tag. An unshown tag
     * gives null here, and the test then fails on getView.
     */
    private static View dialog(ProductDetailActivityV2 screen, String tag) {
        idleFor(100);
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getView();
    }

    /** The SKU picker's chip of that value. */
    private static View chip(View picker, String value) {
        // Scans every spec group's chips and returns the first chip showing the value anywhere
        // among its texts.
        ViewGroup specs = picker.findViewById(R.id.recycle_sku);
        for (int i = 0; i < specs.getChildCount(); i++) {
            ViewGroup chips = specs.getChildAt(i).findViewById(R.id.myviewgroup);
            for (int j = 0; j < chips.getChildCount(); j++) {
                if (texts(chips.getChildAt(j)).contains(value)) {
                    return chips.getChildAt(j);
                }
            }
        }
        throw new AssertionError("no chip " + value);
    }

    @Test
    public void thePreviewShowsTheProductAsBuyersSeeIt() throws Exception {
        login();
        ProductManagerActivity manager = open(ProductManagerActivity.class, new Intent());
        RecyclerView up = list(manager.getSupportFragmentManager().getFragments().get(0));
        waitUntil("the products on sale", () -> rows(up) == 10);
        rowOf(up, "美孚速霸2000 5W-30 全合成机油").findViewById(R.id.item_shopdata_manage_yulan).performClick();
        ProductDetailActivityV2 screen = open(ProductDetailActivityV2.class, nextStarted(manager));
        View page = screen.getWindow().getDecorView();
        RecyclerView recommended = screen.findViewById(R.id.recommend_product_list);
        // The page and the recommendations answer separately, so the test waits for both a title
        // and more than one recommended item.
        waitUntil("the product and its recommendations", () -> text(page, R.id.text_name_title).length() > 0 && recommended.getAdapter().getItemCount() > 1);

        assertEquals("美孚速霸2000 5W-30 全合成机油", text(page, R.id.text_name_title));
        assertEquals(3, ((ShopViewPager) screen.findViewById(R.id.shopViewPager)).getAdapter().getItemCount());
        assertEquals("72.00", text(page, R.id.text_shop_vip_trade_price));
        // The video length is shown in minutes and seconds.
        assertEquals("00′45″", text(page, R.id.text_ijk_play));
        assertEquals("包邮", text(page, R.id.text_shop_freight));
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("满赠", "单笔订单满1000元赠送精洗车券一张", "满500元包邮", "老客户九五折",
                "正品保障", "七天退换", "当日发货", "商品评价 (1)", "城东汽修厂", "机油是正品，发货很快，下次还来。", "示例汽配商行")));
        // on-sale products of the store: 10; buyers keeping any of them: 10; new this week: 1
        assertEquals("10", text(page, R.id.tv_product_store_qbsp));
        // Of the store's figures, the count of products new this week is 1.
        assertEquals("1", text(page, R.id.tv_product_store_bzsx));
        // Recommendations show a full 10 rows.
        assertEquals(10, rows(recommended));

        screen.findViewById(R.id.image_product_sz).performClick();
        RecyclerView specifications = dialog(screen, "specificationsDialog").findViewById(R.id.recy_shop_Specifications);
        waitUntil("the specifications", () -> rows(specifications) > 0);
        List<String> specs = texts(specifications);
        assertTrue(specs.toString(), specs.containsAll(List.of("产品名称", "库存", "420", "产地", "中国天津", "经销商名称", "示例汽配商行")));

        screen.findViewById(R.id.imageView22).performClick();
        assertTrue(texts(dialog(screen, "PdserviceDialog")).containsAll(List.of("商品服务", "正品保障", "七天退换", "当日发货")));
        screen.findViewById(R.id.rel_shop_give).performClick();
        assertTrue(texts(dialog(screen, "promotionDialog")).contains("单笔订单满1000元赠送精洗车券一张"));

        screen.findViewById(R.id.rel_shop_cart_m).performClick();
        View picker = dialog(screen, "shopSkuDialog");
        assertEquals("库存420件", text(picker, R.id.shopSkuStock));
        chip(picker, "4L").performClick();
        // One chip alone does not settle a SKU, so the total stock of 420 stays.
        assertEquals("库存420件", text(picker, R.id.shopSkuStock));
        chip(picker, "5W-30").performClick();
        // With both 4L and 5W-30 picked, a single SKU is chosen and its stock of 120 and price of
        // 268.00 replace the totals.
        waitUntil("the 4L SKU", () -> text(picker, R.id.shopSkuStock).equals("库存120件"));
        assertEquals("268.00", text(picker, R.id.text_shop_skuPrice));
        picker.findViewById(R.id.btn_break).performClick();
        idleFor(500);
        String chosen = text(page, R.id.shop_Sku_Name);
        // Closing the picker writes both chosen values into the page's "已选:" label.
        assertTrue(chosen, chosen.startsWith("已选:") && chosen.contains("“4L”") && chosen.contains("“5W-30”"));

        screen.findViewById(R.id.lin_evaluate_see).performClick();
        idleFor(100);
        EvaluateFragment reviews = (EvaluateFragment) screen.getSupportFragmentManager().findFragmentById(R.id.product_evaluate);
        RecyclerView reviewList = reviews.getView().findViewById(R.id.recyclerview);
        // The review fragment loads its list on its own, and exactly one review is expected.
        waitUntil("the reviews", () -> rows(reviewList) == 1);
        assertTrue(texts(row(reviewList, 0)).contains("机油是正品，发货很快，下次还来。"));

        screen.findViewById(R.id.rel_shopData_work).performClick();
        Intent store = nextStarted(screen);
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store link starts StoreDetailActivity for store 1001.
        assertEquals("1001", store.getStringExtra("storeId"));

        screen.findViewById(R.id.text_ijk_play_rel).performClick();
        Intent video = nextStarted(screen);
        // The video screen gets the file's URL in its "path" extra.
        assertEquals("http://files.shop.example/video/3001/intro.mp4", video.getStringExtra("path"));
        PlayMp4Activity player = open(PlayMp4Activity.class, video);
        SimpleExoPlayer playing = ((SimpleExoPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // The player must be set to play when ready and be in the ready state once the screen
        // opens.
        assertTrue(playing.getPlayWhenReady());
        assertEquals(ExoPlayer.STATE_READY, playing.getPlaybackState());
    }
}
