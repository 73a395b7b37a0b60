/*
 * Covers the store-category screen, reached from ProductManagerActivity. It lists five categories
 * with product counts, refuses a duplicate name, and adds one category. In edit mode it moves one
 * up, renames one and deletes one. Each list change is checked against the server through
 * stored(). Reopening at the end shows the deleted category's products counted under the default
 * one.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The store's own categories in FirstProductCategoryActivity. */
public class FirstProductCategoryTest extends ProductScreens {

    /** "name 共n件商品" of each row the list shows. */
    private static List<String> shown(RecyclerView list) {
        // Each row gives its name and count hint joined by a space, e.g. "机油保养 共3件商品".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            rows.add(text(row, R.id.item_cate) + " " + text(row, R.id.item_cate_hint));
        }
        return rows;
    }

    /**
     * Finds the first row whose name matches exactly, and fails the test if none does.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < rows(list); i++) {
            if (text(row(list, i), R.id.item_cate).equals(name)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Reads the categories straight from the API. That list starts with a "全部商品" entry that the
     * screen does not show as a row.
     */
    private static List<String> stored() {
        return Api.getInstanceGson().loadFirstCategories().blockingFirst().getResult().stream()
                .map(FirstCategoryBean::getName).collect(Collectors.toList());
    }

    @Test
    public void categoriesAreListedAddedRenamedMovedUpAndDeleted() throws Exception {
        login();
        ProductManagerActivity manager = open(ProductManagerActivity.class, new Intent());
        manager.findViewById(R.id.shopdata_cate_ll).performClick();
        FirstProductCategoryActivity screen = open(FirstProductCategoryActivity.class, nextStarted(manager));
        RecyclerView list = screen.findViewById(R.id.shop_data_cate_list);
        waitUntil("the categories", () -> rows(list) == 5);
        // The total is the sum of the five rows: 2+3+2+3+4 = 14.
        assertEquals("共14件商品", text(screen.getWindow().getDecorView(), R.id.all_cate_hint));
        assertEquals(Arrays.asList("默认分类 共2件商品", "机油保养 共3件商品", "刹车系统 共2件商品", "滤清器 共3件商品", "电器灯具 共4件商品"), shown(list));

        screen.findViewById(R.id.add_new_cate).performClick();
        // A name already in use is refused with a toast, and no row is added.
        typeAndConfirm("机油保养");
        assertEquals("名称不能重复", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.add_new_cate).performClick();
        typeAndConfirm("轮胎");
        waitUntil("the new category", () -> rows(list) == 6);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // The new category goes to the end with no products.
        assertEquals("轮胎 共0件商品", shown(list).get(5));

        screen.findViewById(R.id.edit_info_cate).performClick();
        idleFor(100);
        // In edit mode the default category in row 0 offers no delete icon.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.item_cate_icon_delete).getVisibility());
        // Moving 滤清器 up swaps it with 刹车系统 above it, taking it from position 3 to position 2.
        rowNamed(list, "滤清器").findViewById(R.id.item_cate_icon_sort).performClick();
        waitUntil("滤清器 moved up", () -> text(row(list, 2), R.id.item_cate).equals("滤清器"));
        // The server order matches the move, with the unshown "全部商品" entry still first.
        assertEquals(Arrays.asList("全部商品", "默认分类", "机油保养", "滤清器", "刹车系统", "电器灯具", "轮胎"), stored());

        rowNamed(list, "电器灯具").findViewById(R.id.item_cate_icon_edit).performClick();
        typeAndConfirm("灯具电器");
        waitUntil("the new name", () -> shown(list).contains("灯具电器 共4件商品"));

        // Deleting asks for confirmation. Only the positive button goes ahead.
        rowNamed(list, "刹车系统").findViewById(R.id.item_cate_icon_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil("刹车系统 gone", () -> rows(list) == 5);
        assertEquals(Arrays.asList("全部商品", "默认分类", "机油保养", "滤清器", "灯具电器", "轮胎"), stored());
        // the products of a deleted category go to the default one
        FirstProductCategoryActivity reopened = open(FirstProductCategoryActivity.class, new Intent());
        RecyclerView again = reopened.findViewById(R.id.shop_data_cate_list);
        waitUntil("the categories again", () -> rows(again) == 5);
        // The default category had 2 products and takes the 2 from 刹车系统, giving 4.
        assertEquals("默认分类 共4件商品", shown(again).get(0));
    }
}
