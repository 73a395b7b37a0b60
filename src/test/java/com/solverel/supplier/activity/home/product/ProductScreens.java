package com.solverel.supplier.activity.home.product;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.ShopAppHarness;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.StartActivity;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Logs in as the seeded supplier of store 1001 and reads and works the product screens. */
public abstract class ProductScreens extends ShopAppHarness {

    /** The add screen keeps its pictures and video in static lists, which a screen left open would hand on. */
    @Before
    public void noPicturesLeft() {
        AddNewProductActivity.selImageList.clear();
        AddNewProductActivity.videoList.clear();
    }

    protected static void login() {
        logIn("supplier01", "pass1234");
    }

    /** From the app's start: the splash, the main screen, and its 商品管理 menu item. */
    protected static ProductManagerActivity managerFromTheStart() throws InterruptedException {
        StartActivity start = open(StartActivity.class, new Intent());
        idleFor(2500);
        Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> (next[0] = nextStarted(start)) != null);
        MainActivity main = open(MainActivity.class, next[0]);
        RecyclerView menu = main.findViewById(R.id.homepage_recycle);
        View[] item = new View[1];
        waitUntil("the menu", () -> {
            for (int i = 0; i < rows(menu) && item[0] == null; i++) {
                View cell = row(menu, i);
                if (cell.findViewById(R.id.tv_name) != null && text(cell, R.id.tv_name).equals("商品管理")) {
                    item[0] = cell.findViewById(R.id.rel_item);
                }
            }
            return item[0] != null;
        });
        item[0].performClick();
        return open(ProductManagerActivity.class, nextStarted(main));
    }

    /** The texts of the shown TextViews under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The product list of a list fragment (ProductUPFragmentV2, ProductDownFragmentV2). */
    protected static RecyclerView list(Fragment fragment) {
        return ((SwipeRecyclerViewWithStatusView) fragment.getView().findViewById(R.id.product_mange_list)).getRecyclerView();
    }

    /** Rows of the list, without its header and footer views. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof HeaderAndFooterRecyclerViewAdapter
                ? ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerItemCount() : adapter.getItemCount();
    }

    /** The row at the position as the list lays it out on screen, scrolled to. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        int at = position + (adapter instanceof HeaderAndFooterRecyclerViewAdapter
                ? ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount() : 0);
        list.scrollToPosition(at);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The product names the product list shows, top to bottom. */
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            names.add(text(row(list, i), R.id.item_shopdata_manage_title));
        }
        return names;
    }

    /** The row showing the product of that name. */
    protected static View rowOf(RecyclerView list, String name) {
        int at = names(list).indexOf(name);
        if (at < 0) {
            throw new AssertionError(name + " is not in " + names(list));
        }
        return row(list, at);
    }

    /** The message of the dialog on top. */
    protected static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The products of one store category, opened from the category list the way a user does. */
    protected static SecondCateProductActivity openCategory(String name) throws InterruptedException {
        FirstProductCategoryActivity categories = open(FirstProductCategoryActivity.class, new Intent());
        RecyclerView list = categories.findViewById(R.id.shop_data_cate_list);
        waitUntil("the categories", () -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (text(row, R.id.item_cate).equals(name)) {
                row.findViewById(R.id.ll_item_cate).performClick();
                SecondCateProductActivity products = open(SecondCateProductActivity.class, nextStarted(categories));
                // the screen loads its first page twice (created, then started): a late answer would clear a selection
                waitUntilAnswered();
                return products;
            }
        }
        throw new AssertionError("no category " + name);
    }

    protected static RecyclerView list(SecondCateProductActivity products) {
        return ((SwipeRecyclerViewWithStatusView) products.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
    }

    /** Types into the text box of the dialog on top (AlertDialogUtil.showEdit) and confirms. */
    protected static void typeAndConfirm(String text) {
        EditText box = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        box.setText(text);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses a button of the dialog on top, e.g. DialogInterface.BUTTON_POSITIVE. */
    protected static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        idleFor(100);
    }
}
