/*
 * Exercises the product list of one store category in SecondCateProductActivity. It enters manage
 * mode, moves selected products to an existing category or to one created from the move dialog,
 * and deletes the last one. After each action the test waits for the row count to drop and then
 * checks through Api directly where the products ended up. All steps share one opened category, so
 * each relies on the rows left by the one before: four, then three, one and zero.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The products of one store category in SecondCateProductActivity: deleting and moving them. */
public class SecondCateProductTest extends ProductScreens {

    /**
     * Fetches the first page of up to 20 products of a category straight from Api, blocking on the
     * first emission, and keeps only their names.
     */
    private static List<String> productsOf(String categoryId) {
        return Api.getInstanceGson().loadProductLists(categoryId, "1", "20").blockingFirst().getResult().getList().stream()
                .map(ProductListBean.ListBean::getName).collect(Collectors.toList());
    }

    /**
     * Taps the selector inside the row with this product name; the selectors only appear once
     * manage mode is on.
     */
    private static void select(RecyclerView list, String name) {
        rowOf(list, name).findViewById(R.id.item_shopdata_manage_select_view).performClick();
    }

    /** Opens the move dialog for the selected products and picks the category at that place. */
    private static void moveTo(SecondCateProductActivity screen, int place) {
        screen.findViewById(R.id.secondcate_changecate).performClick();
        idleFor(100);
        // The move dialog is taken as the latest dialog, so any dialog shown after the click would
        // be picked instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner categories = dialog.getWindow().findViewById(R.id.sp_order_fhsj);
        // place indexes the dialog's category spinner; in the test, 4 is the category being viewed
        // and 5 leads to naming a new category.
        categories.setSelection(place);
        idleFor(100);
    }

    @Test
    public void productsOfACategoryAreMovedElsewhereOrToANewCategoryAndDeleted() throws Exception {
        login();
        SecondCateProductActivity lights = openCategory("电器灯具");
        RecyclerView list = list(lights);
        assertEquals("电器灯具", text(lights.getWindow().getDecorView(), R.id.top_title));
        assertEquals(Arrays.asList("飞利浦 LED 示宽灯 T10", "欧司朗夜行者卤素大灯灯泡", "瓦尔塔蓄电池 60Ah 免维护", "NGK 铱金火花塞"), names(list));

        // Manage mode adds a selector to each row, checked here on row 0.
        lights.findViewById(R.id.manage_shopdata).performClick();
        idleFor(100);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_shopdata_manage_select).getVisibility());
        lights.findViewById(R.id.secondcate_changecate).performClick();
        // Moving with nothing selected is refused with a toast.
        assertEquals("请至少选择一个商品", ShadowToast.getTextOfLatestToast());

        select(list, "欧司朗夜行者卤素大灯灯泡");
        moveTo(lights, 4);
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.ll_order_yes).performClick();
        // Choosing the category being viewed is refused, so the same dialog's spinner is set to
        // position 2 and confirmed again.
        assertEquals("不能移至本分类", ShadowToast.getTextOfLatestToast());
        Spinner categories = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.sp_order_fhsj);
        assertEquals("刹车系统", categories.getItemAtPosition(2));
        categories.setSelection(2);
        idleFor(100);
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.ll_order_yes).performClick();
        waitUntil("欧司朗 moved", () -> rows(list) == 3);
        // The moved product is looked up under category id 1103 through Api, not on screen.
        assertTrue(productsOf("1103").contains("欧司朗夜行者卤素大灯灯泡"));

        select(list, "瓦尔塔蓄电池 60Ah 免维护");
        select(list, "NGK 铱金火花塞");
        moveTo(lights, 5);
        // Position 5 asks for a name; typing it and confirming creates the category and moves both
        // selected products into it.
        typeAndConfirm("点火电源");
        waitUntil("both moved", () -> rows(list) == 1);
        // The new category's id is not known in advance, so it is found by name among the
        // first-level categories; get() fails the test if none was created.
        String created = Api.getInstanceGson().loadFirstCategories().blockingFirst().getResult().stream()
                .filter(c -> c.getName().equals("点火电源")).map(FirstCategoryBean::getId).findFirst().get();
        assertEquals(Arrays.asList("瓦尔塔蓄电池 60Ah 免维护", "NGK 铱金火花塞"), productsOf(created));

        select(list, "飞利浦 LED 示宽灯 T10");
        lights.findViewById(R.id.secondcate_delete).performClick();
        // Deleting goes through a confirmation dialog and needs its positive button.
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the category empty", () -> rows(list) == 0);
        // Once the category is empty, the screen shows its no-data text.
        assertTrue(texts(lights.getWindow().getDecorView()).contains("没有数据"));
        assertTrue(productsOf("").stream().noneMatch(name -> name.startsWith("飞利浦")));
    }
}
