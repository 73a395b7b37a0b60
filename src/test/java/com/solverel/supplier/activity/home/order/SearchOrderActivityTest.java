/*
 * Tests 搜索订单, opened from the top-right button of 我的订单, through one scripted session. A malformed
 * order number only brings a toast, a full number finds exactly one order, choosing another search
 * type from the popup clears the field, a product name finds two orders without the earlier one,
 * and a name with no match shows the no-result view. Every query goes through searchFor, which
 * works on the screen held in the search field.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solverel.supplier.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 搜索订单: by order number, or by the name of a product in the order. */
@Config(qualifiers = "w360dp-h4000dp")
public class SearchOrderActivityTest extends OrderScreens {

    /**
     * Set by the test once it follows into the search screen; searchFor reads its views.
     */
    private SearchOrderActivity search;

    /**
     * Types the text and taps the search icon, as a user would.
     */
    private void searchFor(String text) {
        EditText field = search.findViewById(R.id.edt_search_store);
        field.requestFocus();
        // Robolectric keeps the activity's focus apart from the window's
        shadowOf(search).setCurrentFocus(field);
        // Focus is set before the text, so the field holds focus when the search is tapped.
        field.setText(text);
        search.findViewById(R.id.image_search_store).performClick();
    }

    @Test
    public void anOrderIsFoundByItsNumberOrByAProductName() throws Exception {
        // "getallorder" with page 0 opens the all-orders tab.
        OrderGuanliActivity orders = openOrders("getallorder", 0);
        orders.findViewById(R.id.top_rel_right).performClick();
        search = follow(orders, SearchOrderActivity.class);
        RecyclerView found = search.findViewById(R.id.recycle_order_search_item);

        // A number in this form only yields the toast asking for a correct order number; no search
        // result is checked.
        searchFor("SO5004");
        assertEquals("请输入正确的订单编号", ShadowToast.getTextOfLatestToast());

        searchFor("10015004");
        waitUntil("the order", () -> found.getChildCount() > 0);
        // beanResultList holds the answer; exactly one order matches 10015004.
        assertEquals(1, search.beanResultList.size());
        assertNotNull(row(found, "10015004"));

        search.findViewById(R.id.tv_search_type_name).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = types.getContentView().findViewById(R.id.lvGroup);
        // Picks entry 1 of the type list; the next assertion shows that changing the type empties
        // the field.
        list.performItemClick(null, 1, 1);
        assertEquals("", ((EditText) search.findViewById(R.id.edt_search_store)).getText().toString());

        searchFor("博世刹车片");
        // Waits on beanResultList reaching 2 rather than on laid-out rows, which can still hold
        // the previous result.
        waitUntil("the orders with the product", () -> search.beanResultList.size() == 2);
        assertNotNull(row(found, "10015002"));
        // The order found by number must no longer be among the laid-out rows.
        assertNull(row(found, "10015004"));

        searchFor("雨刮");
        // An empty answer is seen through ss_noresult turning visible.
        waitUntil("no result", () -> search.findViewById(R.id.ss_noresult).getVisibility() == View.VISIBLE);
    }
}
