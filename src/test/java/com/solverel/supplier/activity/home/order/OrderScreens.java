package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.ShopAppHarness;
import com.solverel.supplier.fragment.TabFragment;

import java.util.ArrayList;
import java.util.List;

/** What the order screens' tests share: a logged-in supplier01 and a look at what a screen shows. */
public abstract class OrderScreens extends ShopAppHarness {

    protected void logIn() {
        logIn("supplier01", "pass1234");
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view under root whose text is the text, or null. */
    protected static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown row of the list whose texts hold the text, or null. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The page of 我的订单 at the position, once it is made. */
    protected static TabFragment page(OrderGuanliActivity orders, int position) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabFragment && ((TabFragment) fragment).positionFlag == position) {
                return (TabFragment) fragment;
            }
        }
        return null;
    }

    /** Opens 我的订单 as the home screen does, on the tab the extra names, and waits for its rows. */
    protected OrderGuanliActivity openOrders(String tab, int position) throws InterruptedException {
        logIn();
        OrderGuanliActivity orders = open(OrderGuanliActivity.class, new Intent().putExtra("homepagetoorderpagestatus", tab));
        waitUntil("the orders", () -> page(orders, position) != null && page(orders, position).mRecyclerView.getChildCount() > 1);
        return orders;
    }

    /** The status the stand-in now gives the order with the code. */
    protected static String status(String ordercode) {
        return Api.getInstanceGson().loadOrderByType("", 1, 10, ordercode, "").blockingFirst().getResult().getList().get(0).getStatusName();
    }

    /** Waits for the next screen the activity starts and opens it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = nextStarted(from)) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return open(type, next[0]);
    }
}
