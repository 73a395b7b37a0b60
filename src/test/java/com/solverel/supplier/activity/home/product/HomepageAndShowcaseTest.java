/*
 * Tests two per-row actions. From the manager's on-sale list, a product is put forward for the
 * platform home page, and another is withdrawn after a cancelled first attempt. From one store
 * category, the showcase button adds one product and removes another. Each step is confirmed in a
 * dialog, then checked both on the row (button text, enabled state or background) and on the
 * server through product(id).
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;

import org.junit.Test;

/** Asking for a product on the platform's home page, taking it back, and the store's showcase slots. */
public class HomepageAndShowcaseTest extends ProductScreens {

    /**
     * Looks the product up in the first API page of 20. get() throws if the id is not on that
     * page.
     */
    private static ProductListBean.ListBean product(String id) {
        return Api.getInstanceGson().loadProductLists("", "1", "20").blockingFirst().getResult().getList().stream()
                .filter(p -> p.getId().equals(id)).findFirst().get();
    }

    @Test
    public void anOnSaleProductIsAskedForTheHomePageAndTakenBack() throws Exception {
        login();
        ProductManagerActivity manager = open(ProductManagerActivity.class, new Intent());
        RecyclerView up = list(manager.getSupportFragmentManager().getFragments().get(0));
        waitUntil("the products on sale", () -> rows(up) == 10);

        View castrol = rowOf(up, "嘉实多极护 0W-20 全合成机油 4L");
        assertEquals("申请上首页", text(castrol, R.id.apply_in_mall_button));
        castrol.findViewById(R.id.apply_in_mall_button).performClick();
        // The request is only sent after the confirmation dialog's positive button.
        assertEquals("确定申请该商品上首页么？", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the request under review", () -> text(rowOf(up, "嘉实多极护 0W-20 全合成机油 4L"), R.id.apply_in_mall_button).equals("审核中"));
        // While under review, the button is disabled as well as relabelled.
        assertFalse(rowOf(up, "嘉实多极护 0W-20 全合成机油 4L").findViewById(R.id.apply_in_mall_button).isEnabled());
        // After the request the server reports isNew "0". Product 3001 on the home page reports
        // "1", and "-1" once withdrawn.
        assertEquals("0", product("3003").isNew());

        View mobil = rowOf(up, "美孚速霸2000 5W-30 全合成机油");
        assertEquals("撤销", text(mobil, R.id.apply_in_mall_button));
        mobil.findViewById(R.id.apply_in_mall_button).performClick();
        // Cancelling the dialog must leave the home-page state untouched.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", product("3001").isNew());
        mobil.findViewById(R.id.apply_in_mall_button).performClick();
        assertEquals("撤销后，您的商品将不在首页进行展示，确认撤销么？", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the product off the home page", () -> text(rowOf(up, "美孚速霸2000 5W-30 全合成机油"), R.id.apply_in_mall_button).equals("申请上首页"));
        assertEquals("-1", product("3001").isNew());
    }

    @Test
    public void theShowcaseButtonPutsAProductInTheShowcaseAndTakesItOut() throws Exception {
        login();
        SecondCateProductActivity oils = openCategory("机油保养");
        RecyclerView list = list(oils);

        View shell = rowOf(list, "壳牌喜力HX7 5W-40 半合成机油 4L");
        // The button's state is read from the drawable it was built from: cc_shang before the
        // product enters the showcase, cc_xia after.
        assertEquals(R.drawable.cc_shang, shadowOf(shell.findViewById(R.id.apply_in_mall_button).getBackground()).getCreatedFromResId());
        shell.findViewById(R.id.apply_in_mall_button).performClick();
        assertEquals("确定申请该商品进橱窗位置？", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // The server flag is awaited first, then the row, which redraws later.
        waitUntil("the product in the showcase", () -> "1".equals(product("3002").getShowcase()));
        waitUntil("the button showing it", () -> shadowOf(rowOf(list, "壳牌喜力HX7 5W-40 半合成机油 4L")
                .findViewById(R.id.apply_in_mall_button).getBackground()).getCreatedFromResId() == R.drawable.cc_xia);

        rowOf(list, "美孚速霸2000 5W-30 全合成机油").findViewById(R.id.apply_in_mall_button).performClick();
        assertEquals("确定取消该商品的橱窗位置？", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // Taking a product out turns its server showcase flag to "0".
        waitUntil("the product out of the showcase", () -> "0".equals(product("3001").getShowcase()));
    }
}
