/*
 * Tests the store's promotion list reached from the mine tab, and the add and edit form it opens.
 * The list runs in an ActivityController so the test can pause and resume it after the form
 * finishes. Rows are read by laying the ListView out at a fixed size and joining each row's type
 * and content. The form is driven like a user would drive it: picking a type through its dialog
 * menu, checking validation toasts, then saving. The last test calls Api's edit method directly to
 * check the backend's own refusals.
 */
package com.solverel.supplier.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.MainScreenHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.fragment.ActivityTypeDialogFragment;
import com.solverel.supplier.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The store's own promotions, from the mine tab: list, delete, add and change. */
public class MineActivityListActivityTest extends MainScreenHarness {

    /**
     * Logs in, opens the mine tab, follows its promotions entry and builds the list activity from
     * the started intent with setup(), which runs it through create, start and resume; it returns
     * only once at least one row shows.
     */
    private ActivityController<MineActivityListActivity> openList() throws InterruptedException {
        logIn("supplier01", "pass1234");
        MainActivity main = openMain();
        tab(main, R.id.rb_mine, MyFragment.class);
        main.findViewById(R.id.lin_my_hd).performClick();
        Intent next = waitForNext(main);
        // Checking the target class first makes a wrong destination fail here rather than when the
        // activity is built.
        assertEquals(MineActivityListActivity.class.getName(), screen(next));
        ActivityController<MineActivityListActivity> list = Robolectric.buildActivity(MineActivityListActivity.class, next).setup();
        waitUntil("the promotions", () -> rows(list.get()).size() > 0);
        return list;
    }

    /** The rows on screen: "type content". */
    private static List<String> rows(MineActivityListActivity list) {
        ListView view = list.findViewById(R.id.lv_mine_activity);
        // A ListView has no children until it is measured and laid out, so it is given a fixed 720
        // by 1200 area each time; only rows fitting that area are returned.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1200);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            rows.add(((TextView) view.getChildAt(i).findViewById(R.id.tv_mine_activity_type)).getText() + " "
                    + ((TextView) view.getChildAt(i).findViewById(R.id.tv_mine_activity_content)).getText());
        }
        return rows;
    }

    private static View row(MineActivityListActivity list, int position, int id) {
        // rows is called for its layout, so the child at position exists before it is read;
        // position counts the on-screen children.
        rows(list);
        return ((ListView) list.findViewById(R.id.lv_mine_activity)).getChildAt(position).findViewById(id);
    }

    /** Picks the promotion form in the type menu, as the user does. */
    private static void pickType(AddNewActivityActivity form, int item) {
        form.findViewById(R.id.tv_exercise_type_view).performClick();
        idleFor(100);
        // The type picker is a dialog fragment tagged optionMenuDialog; item is the id of the
        // entry to tap in its dialog.
        ActivityTypeDialogFragment menu = (ActivityTypeDialogFragment) form.getSupportFragmentManager().findFragmentByTag("optionMenuDialog");
        menu.getDialog().findViewById(item).performClick();
        idleFor(100);
    }

    /** Back on the list from the form: it reads the promotions again and shows these rows. */
    private static void backTo(ActivityController<MineActivityListActivity> list, List<String> rows) throws InterruptedException {
        list.pause().resume();
        // The whole row list is compared, order included, so an added or reordered row fails the
        // wait.
        waitUntil("the promotions " + rows, () -> rows(list.get()).equals(rows));
    }

    @Test
    public void promotionsAreListedDeletedAndAdded() throws Exception {
        ActivityController<MineActivityListActivity> controller = openList();
        MineActivityListActivity list = controller.get();
        assertEquals(List.of("满赠 单笔订单满1000元赠送精洗车券一张", "满减 满500元减30元"), rows(list));

        // Deleting the first row needs no confirmation and leaves one row.
        row(list, 0, R.id.tv_mine_activity_delete).performClick();
        waitUntil("the deletion", () -> rows(list).size() == 1);
        assertEquals(List.of("满减 满500元减30元"), rows(list));

        list.findViewById(R.id.btn_mine_activity_add).performClick();
        Intent next = nextStarted(list);
        assertEquals(AddNewActivityActivity.class.getName(), screen(next));
        AddNewActivityActivity form = open(AddNewActivityActivity.class, next);
        // A new promotion starts on the first type.
        assertEquals("满赠", ((TextView) form.findViewById(R.id.tv_exercise_type)).getText().toString());
        form.findViewById(R.id.btn_exercise_submit).performClick();
        // Submitting with no content is refused with a toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_count)).setText("满800元送机油滤芯一个");
        // The counter shows the length of the typed content: the text just entered has 12
        // characters.
        assertEquals("12", ((TextView) form.findViewById(R.id.edit_count_num)).getText().toString());
        form.findViewById(R.id.btn_exercise_submit).performClick();
        waitUntil("the saving", form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The new promotion is listed first, ahead of the existing one.
        backTo(controller, List.of("满赠 满800元送机油滤芯一个", "满减 满500元减30元"));
    }

    @Test
    public void aPromotionChangedToAnotherFormIsShownChangedNotAdded() throws Exception {
        ActivityController<MineActivityListActivity> controller = openList();
        MineActivityListActivity list = controller.get();
        row(list, 1, R.id.tv_mine_activity_edit).performClick();
        AddNewActivityActivity form = open(AddNewActivityActivity.class, nextStarted(list));
        // Editing the second row fills the amount fields with its order amount of 500 and its
        // reduction of 30.
        assertEquals("500", ((EditText) form.findViewById(R.id.input_order_num)).getText().toString());
        assertEquals("30", ((EditText) form.findViewById(R.id.input_reduce_num)).getText().toString());

        pickType(form, R.id.activity_type_give);
        assertEquals(View.VISIBLE, form.findViewById(R.id.type_give_view).getVisibility());
        // Switching type clears the amount fields, so after switching back they must be typed
        // again.
        assertEquals("", ((EditText) form.findViewById(R.id.input_order_num)).getText().toString());
        pickType(form, R.id.activity_type_reduce);
        assertEquals("满减", ((TextView) form.findViewById(R.id.tv_exercise_type)).getText().toString());
        ((EditText) form.findViewById(R.id.input_order_num)).setText("300");
        ((EditText) form.findViewById(R.id.input_reduce_num)).setText("300");
        form.findViewById(R.id.btn_exercise_submit).performClick();
        // A reduction equal to the order amount is refused: 300 against 300 fails the check.
        assertEquals("满减额度不能大于订单额度", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.input_order_num)).setText(".");
        // A lone dot is refused as an amount.
        form.findViewById(R.id.btn_exercise_submit).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.input_order_num)).setText("300");
        ((EditText) form.findViewById(R.id.input_reduce_num)).setText("25");
        form.findViewById(R.id.btn_exercise_submit).performClick();
        waitUntil("the saving", form::isFinishing);

        // The changed promotion keeps its place as the second row with the new amounts, and the
        // list still holds two rows.
        backTo(controller, List.of("满赠 单笔订单满1000元赠送精洗车券一张", "满减 满300元减25元"));
    }

    @Test
    public void theStandInRefusesAReductionNotBelowTheOrderAmount() {
        logIn("supplier01", "pass1234");
        // These calls go straight to Api, not through the form's checks: an equal reduction of 100
        // against 100 comes back refused with a message.
        assertEquals("减免金额须小于订单金额", Api.getInstanceGson().editActivity("", "2", null, "100", "100").blockingFirst().getMsg());
        // A call with content but no amounts is refused with the type-selection message.
        assertEquals("请选择活动类型", Api.getInstanceGson().editActivity("", "", "送券", null, null).blockingFirst().getMsg());
        // The list still holds its two promotions, so neither refused call added one.
        assertTrue(Api.getInstanceGson().loadActivities().blockingFirst().getResult().size() == 2);
    }
}
