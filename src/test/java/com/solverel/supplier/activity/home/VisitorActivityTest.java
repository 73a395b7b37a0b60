/*
 * Opens the visitor screen from the home tab's visitor count and reads one month at a time by its
 * label. A drag on the refresh layout steps back one month, and the month dialog jumps to any
 * month. One visitor is opened to list the goods they looked at, each leading to the product or
 * the store. The second test goes back to the last month that can be loaded and checks that a
 * further drag only toasts.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The buyers who looked at the store's goods, month by month, and what each of them looked at. */
public class VisitorActivityTest extends SignedInHarness {

    /**
     * Builds the label of a month counted back from the current month on the test's clock, as
     * yyyy-MM followed by 月. The expected labels therefore follow the day the tests run.
     */
    private static String label(int monthsBefore) {
        return YearMonth.now().minusMonths(monthsBefore).format(DateTimeFormatter.ofPattern("yyyy-MM")) + "月";
    }

    private static String shown(VisitorActivity visitors, int id) {
        return ((TextView) visitors.findViewById(id)).getText().toString();
    }

    /** Waits for the month's answer, then the visitors it lists. */
    private static String month(VisitorActivity visitors, String label) throws InterruptedException {
        // The label can change before that month's answer arrives. Waiting also for the progress
        // view to be GONE makes sure the list holds the new month.
        waitUntil("the month " + label, () -> label.equals(shown(visitors, R.id.tv_year_month))
                && visitors.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        return texts(laidOut((ListView) visitors.findViewById(R.id.listview)));
    }

    /**
     * Searches depth-first and returns the view itself if it is a RecyclerView, otherwise the
     * first one among its descendants. It returns null when there is none.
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

    @Test
    public void visitorsOfThisMonthAndTheMonthBeforeAndWhatTheyLookedAt() throws Exception {
        MainActivity main = open(MainActivity.class, new android.content.Intent());
        View visitorCount = main.findViewById(R.id.lin_home_fktj);
        visitorCount.performClick();
        VisitorActivity visitors = next(main, VisitorActivity.class);
        String thisMonth = month(visitors, label(0));
        // texts ends each text with a line break, so "天河速修\n" matches a text that ends in the
        // name. The same goes for the check that it is absent from the month before.
        assertTrue(thisMonth, thisMonth.contains("天河速修\n") && thisMonth.contains("浏览次数 4") && thisMonth.contains("城东汽修厂"));

        // Dragging the refresh layout up loads the previous month, label(1).
        dragUp(visitors.findViewById(R.id.refreshLayout));
        String monthBefore = month(visitors, label(1));
        assertTrue(monthBefore, monthBefore.contains("城东汽修厂") && monthBefore.contains("车之家养护中心"));
        assertTrue(monthBefore, !monthBefore.contains("天河速修\n"));

        visitors.findViewById(R.id.ll_select_month).performClick();
        // The dialog's first item is the current month, so this goes back to label(0).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        month(visitors, label(0));
        ListView list = visitors.findViewById(R.id.listview);
        int row = 0;
        // The list was just laid out from its top, so child index and adapter position agree. The
        // same index therefore serves as position and id for the item click.
        while (!texts(list.getChildAt(row)).contains("天河速修")) {
            row++;
        }
        list.performItemClick(list.getChildAt(row), row, row);
        VisitorDetailActivity detail = next(visitors, VisitorDetailActivity.class);
        // The detail waits for 浏览4次, the same four views the month list showed for this visitor.
        waitUntil("the visitor's views", () -> "浏览4次".contentEquals(((TextView) detail.findViewById(R.id.visitor_count)).getText()));
        assertEquals("天河速修", ((TextView) detail.findViewById(R.id.visitor_dianpu_name)).getText().toString());
        RecyclerView goods = recyclerIn(detail.findViewById(R.id.swipe_recycler_view));
        waitUntil("the goods looked at", () -> goods.getAdapter().getItemCount() == 1);
        View good = row(goods, 0);
        assertTrue(texts(good).contains("飞利浦 LED 示宽灯 T10\n浏览了4次"));
        good.findViewById(R.id.ll_item_visitor_detial).performClick();
        // The good looked at opens product 3010, and the visitor's store row opens store 2010.
        assertEquals("3010", next(detail, ProductDetailActivityV2.class).getIntent().getStringExtra("id"));
        detail.findViewById(R.id.ll_vistion_dianpu).performClick();
        assertEquals("2010", next(detail, MenDianDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void theOldestMonthHasNoMonthBefore() throws Exception {
        VisitorActivity visitors = open(VisitorActivity.class, new android.content.Intent());
        month(visitors, label(0));
        visitors.findViewById(R.id.ll_select_month).performClick();
        // Item 10 of the dialog is ten months back.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
        month(visitors, label(10));
        // An empty month shows ll_no_result instead of rows, so the drag is given to that view.
        View empty = visitors.findViewById(R.id.ll_no_result);
        dragUp(empty);
        // One drag further reaches label(11), which is empty too and shows 0 people.
        month(visitors, label(11));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("0", shown(visitors, R.id.tv_people));
        // a tap after the swipe is no swipe
        ShadowToast.reset();
        // A down and an up at the same point, with no move between them, must not load a month or
        // show a toast.
        long now = SystemClock.uptimeMillis();
        empty.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        empty.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500, 1500, 0));
        assertNull(ShadowToast.getTextOfLatestToast());
        dragUp(empty);
        // Another drag past label(11) only toasts 加载到底了, and the label stays at label(11).
        waitForToast("加载到底了");
        assertEquals(label(11), shown(visitors, R.id.tv_year_month));
    }
}
