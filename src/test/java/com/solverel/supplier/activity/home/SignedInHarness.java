package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.ShopAppHarness;
import com.solverel.supplier.activity.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The client and store screens, reached by supplier01 (store 1001), logged in before each test. */
public abstract class SignedInHarness extends ShopAppHarness {

    @Before
    public void logIn() {
        logIn("supplier01", "pass1234");
    }

    /** The main screen on the home tab, once the store's figures and menu have come. */
    protected static MainActivity home() throws InterruptedException {
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView grid = main.findViewById(R.id.homepage_recycle);
        waitUntil("the index", () -> laidOut(grid).getChildCount() > 1);
        return main;
    }

    /** Taps a menu item of the home tab and opens the screen it starts. */
    protected static <T extends Activity> T fromHome(String menuName, Class<T> screen) throws InterruptedException {
        MainActivity main = home();
        View[] item = new View[1];
        waitUntil("the home menu", () -> (item[0] = withText(laidOut(main.findViewById(R.id.homepage_recycle)), menuName)) != null);
        ((View) item[0].getParent().getParent()).performClick();
        return next(main, screen);
    }

    /** The screen the activity started, opened; it must be of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent[] intent = new Intent[1];
        waitUntil("the next screen", () -> (intent[0] = nextStarted(from)) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return open(screen, intent[0]);
    }

    /** The first shown TextView under the view whose text is the given one, or null. */
    protected static TextView withText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the view out on a tall screen, so that a list shows its rows. */
    protected static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** Drags the view up, as to see what is below the end of a list (a load-more, the month before). */
    protected static void dragUp(View view) {
        laidOut(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 1300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 500, 1000, 0));
        idleFor(900);
    }

    /** The row of a list shown at that position (after a layout pass). */
    protected static View row(RecyclerView list, int position) {
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row of a list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (withText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + texts(list));
    }

    /** Taps the item of a list (a ListView, a GridView) at that position. */
    protected static void pick(AdapterView<?> list, int position) {
        laidOut(list);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** A view of the pop-up window shown last. */
    protected static <V extends View> V inPopup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** A view of the dialog shown last. */
    protected static <V extends View> V inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Waits for the toast with that text. */
    protected static void waitForToast(String text) throws InterruptedException {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
