/*
 * Drives the store-profile screen end to end: each test logs in, opens the profile from the mine
 * tab through loaded, edits it, taps save and reads the toast. A sub-screen is entered with
 * tapInto from the profile and left with returnTo, so the profile gets each sub-screen's result
 * before the next edit starts. The first test then reopens the profile and also reads the shop
 * detail through the Api to check what the save stored. The second test checks the validation
 * messages, then a save made after the session has ended.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.mine.StoreDescriptionActivity;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailBean;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.ImagePreviewDelActivity;
import com.solverel.supplier.photo.ui.PublishedActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the store profile from the "mine" tab; reopening shows what was saved. */
public class StoreDataActivityTest extends AccountSteps {

    /**
     * Opens the profile from the given screen and waits until the name, description and discount
     * fields are all non-empty, because the assertions that follow read them at once and would see
     * blanks while the profile is still loading.
     */
    private static StoreDataActivity loaded(Activity from) throws InterruptedException {
        StoreDataActivity data = tapInto(from, R.id.ll_my_sjzl, StoreDataActivity.class);
        waitUntil("the profile", () -> !text(data, R.id.et_shop_name).isEmpty()
                && !text(data, R.id.tv_shuoming).isEmpty() && !text(data, R.id.tv_youhui).isEmpty());
        return data;
    }

    /** The save button takes one tap in two seconds. */
    private static void save(StoreDataActivity data) throws InterruptedException {
        // The wait of just over two seconds keeps this tap out of the window of the previous save,
        // so both saves in the first test are taken; the toast is cleared after the wait so the
        // next assertion reads only this save's message.
        Thread.sleep(2100);
        ShadowToast.reset();
        data.findViewById(R.id.btn_update).performClick();
    }

    /**
     * Opens a list sub-screen from the given row, picks each entry in order, confirms with the
     * title bar's right button and returns to the profile; the scope and brand screens share one
     * grid id, as do the two introduction screens.
     */
    private static void editInList(StoreDataActivity data, int row, Class<? extends Activity> type, int listId,
                                   String... entries) throws InterruptedException {
        Activity screen = tapInto(data, row, type);
        for (String entry : entries) {
            pick(screen, listId, entry);
        }
        screen.findViewById(R.id.tv_whitetop_right).performClick();
        returnTo(data, screen);
    }

    /**
     * Deletes the first photo in the preview, which the title then counts as the first of two, and
     * adds a new JPEG by answering the photo screen's picker request with a one-item result.
     */
    private static void replaceFirstPhoto(StoreDataActivity data) throws Exception {
        PublishedActivity published = tapInto(data, R.id.lin_storephoto, PublishedActivity.class);
        GridView grid = published.findViewById(R.id.gv_published);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.add_item_grida_image).performClick();
        ImagePreviewDelActivity preview = open(ImagePreviewDelActivity.class, nextStarted(published));
        // Deleting asks for confirmation in an AlertDialog whose positive button is clicked next;
        // idling the main looper lets the deletion update the title before it is read.
        preview.findViewById(R.id.tv_preview_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", text(preview, R.id.tv_preview_title));
        preview.findViewById(R.id.tv_preview_back).performClick();
        returnTo(published, preview);

        // With two photos left, the cell at position 2 comes after them; tapping it starts the
        // activity whose result is delivered below.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.add_item_grida_image).performClick();
        // The file holds a known text so the first test can fetch the uploaded object back and
        // compare it as a string.
        File photo = File.createTempFile("counter", ".jpg");
        Files.write(photo.toPath(), "picture of the counter".getBytes(StandardCharsets.UTF_8));
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        item.status = "newgoodsphoto";
        // The result answers the intent the photo screen started, with RESULT_CODE_ITEMS and the
        // one item under EXTRA_RESULT_ITEMS, as if the file had been picked.
        shadowOf(published).receiveResult(nextStarted(published), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));
        published.findViewById(R.id.tv_published_confirm).performClick();
        returnTo(data, published);
    }

    @Test
    public void theEditedProfileIsSavedAndShownAgain() throws Exception {
        logIn("supplier01", "pass1234");
        MainActivity main = mineTab();
        StoreDataActivity data = loaded(main);
        assertEquals("示例汽配商行", text(data, R.id.et_shop_name));
        assertEquals("正品保障,七天退换,当日发货", text(data, R.id.tv_shuoming));
        // Blanking the name first checks that save refuses an empty name with a toast and leaves
        // the screen open for the edits that follow.
        type(data, R.id.et_shop_name, "");
        save(data);
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());

        type(data, R.id.et_shop_name, "示例汽配总汇");
        StoreAddressActivity address = tapInto(data, R.id.lin_storeaddress, StoreAddressActivity.class);
        assertEquals("天河路100号汽配城A区12号", text(address, R.id.et_store_address_detail));
        AddressSelectorActivity selector = tapInto(address, R.id.tv_store_address_area, AddressSelectorActivity.class);
        // All three picks go to the same list, which shows provinces, then cities, then districts,
        // so the order is province, city, district; the profile later shows them joined with '>'.
        pick(selector, R.id.lv_address_province, "广东省");
        pick(selector, R.id.lv_address_province, "深圳市");
        pick(selector, R.id.lv_address_province, "南山区");
        returnTo(address, selector);
        type(address, R.id.et_store_address_detail, "科技园南路8号");
        address.findViewById(R.id.btn_store_address_save).performClick();
        returnTo(data, address);

        StoreDescriptionActivity description = tapInto(data, R.id.ll_miaoshu, StoreDescriptionActivity.class);
        type(description, R.id.et_store_description, "深圳分店，主营轮胎和美容用品。");
        description.findViewById(R.id.btn_store_description_save).performClick();
        returnTo(data, description);
        editInList(data, R.id.ll_manage_scope, ManageScopeActivity.class, R.id.gv_manage_scope, "汽车美容");
        editInList(data, R.id.ll_manage_brand, ManageBrandActivity.class, R.id.gv_manage_scope, "曼牌");
        editInList(data, R.id.ll_dianneishuoming, StoreIntroductionActivity.class, R.id.list_shopshuoming, "支持开票");
        editInList(data, R.id.ll_youhui, StoreIntroductionActivity.class, R.id.list_shopshuoming, "满500元包邮");
        replaceFirstPhoto(data);
        // The staff-size choices come from the application's latest PopupWindow; clicking its row
        // at index 3 sets the value the reopened profile shows as 30-40人.
        data.findViewById(R.id.tv_shop_population_register).performClick();
        ListView staff = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_population);
        staff.performItemClick(staff.getAdapter().getView(3, null, staff), 3, 3);

        // This save must succeed: the profile closes itself, which waitUntil polls through
        // isFinishing, before the success toast is read.
        save(data);
        waitUntil("the save", data::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Reopening from the same main screen loads the profile again, so these checks see what
        // was stored rather than what was typed.
        StoreDataActivity again = loaded(main);
        assertEquals("示例汽配总汇", text(again, R.id.et_shop_name));
        assertEquals("广东省>深圳市>南山区", text(again, R.id.tv_address));
        assertEquals("深圳分店，主营轮胎和美容用品。", text(again, R.id.tv_miaoshu));
        assertEquals("汽车配件,机油保养,汽车美容", text(again, R.id.tv_manage_scope));
        // The brands are compared after sorting so the order they come back in does not matter.
        assertEquals(Arrays.asList("博世", "壳牌", "美孚"), sorted(text(again, R.id.tv_manage_pinpai)));
        assertEquals("正品保障,七天退换,当日发货,支持开票", text(again, R.id.tv_shuoming));
        assertEquals("老客户九五折", text(again, R.id.tv_youhui));
        assertEquals("30-40人", text(again, R.id.tv_shop_population_register));
        // onResume is called by hand so the photo count line is refreshed before it is read; three
        // photos are expected, two kept and one added.
        again.onResume();
        assertEquals("已选择3张照片", text(again, R.id.tv_pic_two));

        // The stored detail is read straight from the Api: the new street address, the untouched
        // first photo path, and the third photo's content fetched from the OSS endpoint plus
        // "supplier/" and its path, which must equal the text written to the temp file.
        ShopDetailBean store = Api.getInstanceGson().shopDetail().blockingFirst().getResult();
        assertEquals("科技园南路8号", store.getAddr());
        assertEquals("store/1001/inside.jpg", store.getPictures().get(0).getPath());
        assertEquals("picture of the counter", fetch(RuntimeEnvironment.getApplication().getString(R.string.oss_endpoint)
                + "supplier/" + store.getPictures().get(2).getPath()));
    }

    @Test
    public void theScreenChecksTheFieldsAndAnEndedSessionIsRefused() throws Exception {
        logIn("supplier01", "pass1234");
        StoreDataActivity data = loaded(mineTab());
        // Each rule is broken alone and the field is set right in the next step, so only one
        // validation fails at a time: a special character in the name, then an empty phone number.
        type(data, R.id.et_shop_name, "汽配@店");
        save(data);
        assertEquals("企业名称不能包含特殊字符！", ShadowToast.getTextOfLatestToast());
        type(data, R.id.et_shop_name, "示例汽配商行");
        type(data, R.id.et_tel, "");
        save(data);
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());

        type(data, R.id.et_tel, "020-88886666");
        // the password changed on another phone ends the session
        Api.getInstanceGson().changePassword("secure88", "pass1234").blockingFirst();
        // With the session over, the save is refused with the re-login toast and the screen stays
        // open; the refusal arrives later, hence the wait for a non-null toast.
        save(data);
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(data.isFinishing());
    }

    /**
     * Splits on commas into a sorted copy; an empty string gives a one-item list holding the empty
     * string.
     */
    private static List<String> sorted(String commaList) {
        List<String> items = new ArrayList<>(Arrays.asList(commaList.split(",")));
        Collections.sort(items);
        return items;
    }
}
