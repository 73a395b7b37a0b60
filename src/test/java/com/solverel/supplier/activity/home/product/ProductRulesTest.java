/*
 * Checks rules the product screens enforce, through what the screens show and what the API then
 * returns. A batch put on sale with one zero-stock product is refused as a whole. A product taken
 * off and put back loses its home-page request and showcase slot. Previewing a deleted product
 * shows an alert and no title. Category names that are empty, duplicated or contain special
 * characters are refused.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ProductDownFragmentV2;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the product screens rest on, as they show them. */
public class ProductRulesTest extends ProductScreens {

    @Test
    public void aProductWithoutStockKeepsTheWholeBatchOffTheShelf() throws Exception {
        login();
        ProductManagerActivity manager = open(ProductManagerActivity.class, new Intent());
        ProductDownFragmentV2 downTab = (ProductDownFragmentV2) manager.getSupportFragmentManager().getFragments().get(1);
        RecyclerView down = list(downTab);
        manager.findViewById(R.id.ll_is_soldout).performClick();
        // The off-the-shelf tab is shown first, and its 4 rows are awaited before selecting.
        waitUntil("the products off the shelf", () -> rows(down) == 4);

        rowOf(down, "NGK 铱金火花塞").findViewById(R.id.item_shopdata_manage_select_view).performClick();
        rowOf(down, "瓦尔塔蓄电池 60Ah 免维护").findViewById(R.id.item_shopdata_manage_select_view).performClick();
        downTab.getView().findViewById(R.id.shop_data_noactive).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The toast names the product with no stock. The other selected product is not put on sale
        // either.
        waitUntil("the refusal", () -> "商品“瓦尔塔蓄电池 60Ah 免维护”库存为0，不能上架".equals(ShadowToast.getTextOfLatestToast()));
        // The off-the-shelf list still holds all 4 rows.
        assertEquals(4, rows(down));
        // On the server, product 3011 keeps status "1" after the refusal.
        assertEquals("1", Api.getInstanceGson().loadProductLists("", "1", "20").blockingFirst().getResult().getList().stream()
                .filter(p -> p.getId().equals("3011")).findFirst().get().getStatus());
    }

    @Test
    public void takingAProductOffTheShelfEndsItsHomePageDisplayAndShowcaseSlot() throws Exception {
        login();
        // Taking 3001 off and putting it straight back leaves it on sale but clears its earlier
        // states.
        Api.getInstanceGson().soldOutProduct("3001").blockingFirst();
        Api.getInstanceGson().putAwayProduct("3001").blockingFirst();

        ProductManagerActivity manager = open(ProductManagerActivity.class, new Intent());
        RecyclerView up = list(manager.getSupportFragmentManager().getFragments().get(0));
        waitUntil("the products on sale", () -> rows(up) == 10);
        // The home-page button is back to its request label.
        assertEquals("申请上首页", text(rowOf(up, "美孚速霸2000 5W-30 全合成机油"), R.id.apply_in_mall_button));

        SecondCateProductActivity oils = openCategory("机油保养");
        // The showcase button shows the cc_shang background, the state of a product not in the
        // showcase.
        assertEquals(R.drawable.cc_shang, shadowOf(rowOf(list(oils), "美孚速霸2000 5W-30 全合成机油")
                .findViewById(R.id.apply_in_mall_button).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aProductDeletedMeanwhilePreviewsAsGone() throws Exception {
        login();
        // The product is deleted before its preview opens, so the detail request finds nothing.
        Api.getInstanceGson().deleteProduct("3005").blockingFirst();
        ProductDetailActivityV2 preview = open(ProductDetailActivityV2.class, new Intent().putExtra("id", "3005"));
        // the alert, since the screen's status view is shared with the recommended products, whose answer may come later
        waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("商品已下架", dialogMessage());
        // No product data is filled in, so the title stays empty.
        assertEquals("", text(preview.getWindow().getDecorView(), R.id.text_name_title));
    }

    @Test
    public void newCategoryNamesMustBeFilledInNewAndPlain() throws Exception {
        login();
        FirstProductCategoryActivity categories = open(FirstProductCategoryActivity.class, new Intent());
        RecyclerView list = categories.findViewById(R.id.shop_data_cate_list);
        waitUntil("the categories", () -> rows(list) == 5);
        categories.findViewById(R.id.add_new_cate).performClick();
        // An empty name is refused with a toast.
        typeAndConfirm("");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        categories.findViewById(R.id.edit_info_cate).performClick();
        idleFor(100);
        // the second category cannot move up past the default one
        assertFalse(row(list, 1).findViewById(R.id.item_cate_icon_sort).isShown());
        row(list, 2).findViewById(R.id.item_cate_icon_edit).performClick();
        // Renaming to a name another category already has is refused like a duplicate when adding.
        typeAndConfirm("滤清器");
        assertEquals("名称不能重复", ShadowToast.getTextOfLatestToast());

        SecondCateProductActivity lights = openCategory("电器灯具");
        lights.findViewById(R.id.manage_shopdata).performClick();
        rowOf(list(lights), "NGK 铱金火花塞").findViewById(R.id.item_shopdata_manage_select_view).performClick();
        // Selecting a product and choosing change-category opens a dialog whose spinner lists the
        // target categories.
        lights.findViewById(R.id.secondcate_changecate).performClick();
        idleFor(100);
        Spinner targets = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.sp_order_fhsj);
        // The last spinner entry leads to typing a new category name, which is what typeAndConfirm
        // fills in next.
        targets.setSelection(targets.getCount() - 1);
        idleFor(100);
        typeAndConfirm("火花塞&电池");
        // A name containing '&' is refused with a toast.
        assertEquals("不能包含特殊字符！", ShadowToast.getTextOfLatestToast());
        // No category whose name starts with "火花塞" may reach the server after the refusal.
        assertTrue(Api.getInstanceGson().loadFirstCategories().blockingFirst().getResult().stream()
                .map(FirstCategoryBean::getName).noneMatch(name -> name.startsWith("火花塞")));
    }
}
