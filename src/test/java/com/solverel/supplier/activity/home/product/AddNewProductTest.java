/*
 * Fills in every part of the add-product form reached from the product manager, then checks the
 * save twice: in the manager's off-shelf list, and through the API and the object store. Each
 * sub-screen is started by a click, its intent read with nextStarted and opened separately. Its
 * result is handed back to the form with receiveResult under the intent that started it. Pictures
 * and the recorded video are zero-filled files of distinct byte counts, so stored can tell each
 * upload by its size. The helpers lay grids out at a fixed width, tap cells with touch events and
 * build picker results.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solverel.supplier.Api;
import com.solverel.supplier.MediaRows;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.SearchBrandEntity;
import com.solverel.supplier.fragment.ProductDownFragmentV2;
import com.solverel.supplier.mvp.service.response.shop.ProductInfoBean;
import com.iflytek.cloud.SpeechRecognizer;
import com.solverel.supplier.utils.SortModel;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.ui.ImagePreviewDelActivity;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.ImageGridActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** 添加商品 from the product manager: every part of the form, saved off the shelf. */
@Config(qualifiers = "w360dp-h4000dp")
public class AddNewProductTest extends ProductScreens {

    @Test
    public void aNewProductIsSavedWithAllItsPartsAndStandsInItsList() throws Exception {
        // The API reads at the end need the logged-in session.
        login();
        ProductManagerActivity manager = managerFromTheStart();
        manager.findViewById(R.id.top_rel_right).performClick();
        // setup creates, starts and resumes the form with the intent the manager started; the
        // controller is kept so the form can later be paused and resumed.
        ActivityController<AddNewProductActivity> screen = Robolectric.buildActivity(AddNewProductActivity.class, nextStarted(manager)).setup();
        AddNewProductActivity add = screen.get();
        idleFor(100);
        assertEquals("添加商品", text(add.getWindow().getDecorView(), R.id.top_title));

        // Saving before a name is typed only shows the empty-name toast.
        add.findViewById(R.id.add_new_product_down).performClick();
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.input_name_edit_text)).setText("龟牌硬壳蜡 镀膜车蜡");

        // two pictures from the picker; the second is made the main one
        RecyclerView pictures = add.findViewById(R.id.add_new_product_recycler);
        // Tapping the add cell opens the photo dialog, and tv_photograph starts the image picker.
        tap(pictures, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph).performClick();
        Intent picker = nextStarted(add);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer carries ImageItems under EXTRA_RESULT_ITEMS: front has 5 bytes, back
        // has 9.
        shadowOf(add).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items(photo("front", 5), photo("back", 9))));
        idleFor(100);
        // Two pictures plus the add cell make three cells.
        assertEquals(3, pictures.getAdapter().getItemCount());
        // With two pictures shown, the add cell sits at position 2.
        tap(pictures, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph).performClick();
        shadowOf(add).receiveResult(nextStarted(add), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items(photo("side", 7))));
        idleFor(100);
        // After side is added the cells are front, back, side and the add cell; deleting cell 2
        // drops side.
        laidOut(pictures);
        cell(pictures, 2).findViewById(R.id.del_item_grida_image).performClick();
        laidOut(pictures);
        // Setting cell 1, back, as the main picture moves it to the front, which the hint on cell
        // 0 and the saved sizes 9 then 5 confirm.
        cell(pictures, 1).findViewById(R.id.set_first_pic).performClick();
        laidOut(pictures);
        assertEquals(View.VISIBLE, cell(pictures, 0).findViewById(R.id.main_pic_hint).getVisibility());
        // Tapping a picture cell opens the preview-and-delete screen.
        cell(pictures, 1).findViewById(R.id.add_item_grida_image).performClick();
        assertEquals(ImagePreviewDelActivity.class.getName(), nextStarted(add).getComponent().getClassName());

        // a video recorded by the camera, then played
        RecyclerView video = add.findViewById(R.id.add_new_video_recycler);
        tap(video, 0);
        // Registers an activity with an ACTION_VIDEO_CAPTURE filter in the default category, so
        // the package manager has one to resolve the recorder's capture request to.
        shadowOf(add.getPackageManager()).addActivityIfNotPresent(new ComponentName("camera", "camera.Record"));
        IntentFilter records = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        records.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(add.getPackageManager()).addIntentFilterForActivity(new ComponentName("camera", "camera.Record"), records);
        YWRecordVideoActivity recorder = open(YWRecordVideoActivity.class, nextStarted(add));
        File clip = new File(add.getCacheDir(), "clip.mp4");
        // 12 bytes, the size stored later expects for the video.
        Files.write(clip.toPath(), new byte[12]);
        // the media store's answer for the recording the camera hands back: 8 seconds long
        MediaRows.columns = new String[]{"_data", "duration"};
        // 8000 ms, which the saved product reports as a duration of "8".
        MediaRows.row = new Object[]{clip.getPath(), 8000L};
        MediaRows.type = "video/mp4";
        // Registers MediaRows under the "recordings" authority, matching the content URI handed
        // back below.
        Robolectric.setupContentProvider(MediaRows.class, "recordings");
        // Answers the recorder's capture request with RESULT_OK and that URI; the recorder then
        // finishes.
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://recordings/video/1")));
        assertTrue(recorder.isFinishing());
        // The form is paused and resumed before the video grid is laid out and read.
        screen.pause().resume();
        laidOut(video);
        // Tapping the video cell starts PlayMp4Activity.
        cell(video, 0).findViewById(R.id.add_item_video_image).performClick();
        Intent play = nextStarted(add);
        assertEquals(PlayMp4Activity.class.getName(), play.getComponent().getClassName());
        open(PlayMp4Activity.class, play);

        // the category, searched
        add.findViewById(R.id.product_category_view).performClick();
        // The started intent is kept so returnTo can answer that same request.
        Intent started = nextStarted(add);
        ProductClassifyActivity classify = open(ProductClassifyActivity.class, started);
        ((EditText) classify.findViewById(R.id.et_categorysearch)).setText("车蜡");
        classify.findViewById(R.id.rel_product_search).performClick();
        RecyclerView found = classify.findViewById(R.id.product_recyclerview);
        // Exactly one category matches the search.
        waitUntil("the categories found", () -> rows(found) == 1);
        // The list numbers its rows; the form shows the path without the number.
        assertEquals("1、汽车美容>车蜡", text(row(found, 0), R.id.tv_item_product));
        row(found, 0).findViewById(R.id.ll_item).performClick();
        // returnTo asserts the sub-screen is finishing and passes its result code and intent back
        // to the form.
        returnTo(add, started, classify);
        assertEquals("汽车美容>车蜡", text(add.getWindow().getDecorView(), R.id.product_category_text));

        // the brand, picked from the A-Z list
        add.findViewById(R.id.product_brand_view).performClick();
        started = nextStarted(add);
        BrandActivity brands = open(BrandActivity.class, started);
        ListView az = brands.findViewById(R.id.lv_brand);
        // More than 30 entries means the A-Z list has loaded.
        waitUntil("the brands", () -> az.getAdapter() != null && az.getAdapter().getCount() > 30);
        // The search starts at index 1 and keeps the last entry with the brand's name; turtle
        // stays -1 if none matches.
        int turtle = -1;
        for (int i = 1; i < az.getAdapter().getCount(); i++) {
            if (((SortModel) az.getAdapter().getItem(i)).getName().equals("龟牌")) {
                turtle = i;
            }
        }
        az.performItemClick(null, turtle, turtle);
        returnTo(add, started, brands);
        assertEquals("龟牌", text(add.getWindow().getDecorView(), R.id.product_brand_text));

        // a new store category on the spot
        add.findViewById(R.id.product_shop_category_view).performClick();
        // popupList stays null until a popup window has been shown.
        waitUntil("the store categories", () -> popupList() != null);
        // The first entry is 新建分类, which asks for a new category name.
        assertEquals("新建分类", popupList().getAdapter().getItem(0));
        popupList().performItemClick(null, 0, 0);
        typeAndConfirm("美容养护");
        // The form's label changes once the new category exists.
        waitUntil("the new category", () -> text(add.getWindow().getDecorView(), R.id.product_shop_category_text).equals("美容养护"));

        // SKUs: both sizes, their combinations, prices set together, one picture
        add.findViewById(R.id.add_product_sku_view).performClick();
        AddProductSkuActivity specs = open(AddProductSkuActivity.class, nextStarted(add));
        // Picking the first two values of the first spec group gives the two sizes, 300g and 500g,
        // seen in the saved SKUs.
        View spec = ((android.view.ViewGroup) specs.findViewById(R.id.add_item_sku)).getChildAt(0);
        RecyclerView values = laidOut(spec.findViewById(R.id.system_item_list));
        for (int i = 0; i < 2; i++) {
            row(values, i).findViewById(R.id.item_system_sku_text).performClick();
        }
        specs.findViewById(R.id.make_sure_sku_btn).performClick();
        SecondProductSkuActivity combinations = open(SecondProductSkuActivity.class, nextStarted(specs));
        // Selects every combination of the picked values.
        combinations.findViewById(R.id.second_sku_select_all).performClick();
        combinations.findViewById(R.id.sku_second_make_sure).performClick();
        EditProductSkuActivity prices = open(EditProductSkuActivity.class, nextStarted(combinations));
        // The batch dialog sets price 58, sell price 78 and inventory 40 on every row.
        prices.findViewById(R.id.sku_total_setting).performClick();
        android.app.Dialog together = ShadowDialog.getLatestDialog();
        ((EditText) together.findViewById(R.id.together_priceM)).setText("58");
        ((EditText) together.findViewById(R.id.together_priceS)).setText("78");
        ((EditText) together.findViewById(R.id.together_inventory)).setText("40");
        together.findViewById(R.id.together_make_sure).performClick();
        android.view.ViewGroup rowsOfPrices = prices.findViewById(R.id.add_sku_price_view);
        ((EditText) rowsOfPrices.getChildAt(1).findViewById(R.id.product_sku_priceM)).setText("68");
        // Row 1's picture is 4 bytes, later read back through its skupic key.
        rowsOfPrices.getChildAt(1).findViewById(R.id.add_sku_pic_view).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph).performClick();
        shadowOf(prices).receiveResult(nextStarted(prices), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items(photo("sku500", 4))));
        prices.findViewById(R.id.sku_third_make_sure).performClick();
        idleFor(100);
        // Confirming the price screen closes all three SKU screens.
        assertTrue(prices.isFinishing() && combinations.isFinishing() && specs.isFinishing());

        // the description: a text, dictated through the speech recogniser, and a picture
        add.findViewById(R.id.add_product_describe_view).performClick();
        started = nextStarted(add);
        ProductDescribeActivityV2 describe = open(ProductDescribeActivityV2.class, started);
        RecyclerView parts = describe.findViewById(R.id.list);
        ((EditText) row(parts, 0).findViewById(R.id.et_describe)).setText("进口巴西棕榈蜡，");
        View speak = describe.findViewById(R.id.bt_press_speak);
        long down = SystemClock.uptimeMillis();
        // A press on the speak button, the recogniser hearing the phrase, then a release 800 ms
        // later appends the phrase to the text, giving the description checked at the end.
        speak.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        SpeechRecognizer.hear("持久光亮");
        speak.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, 5, 5, 0));
        describe.findViewById(R.id.ll_add_pic).performClick();
        // Here the photo choice sits in a popup window rather than a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photograph).performClick();
        shadowOf(describe).receiveResult(nextStarted(describe), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items(photo("desc", 6))));
        describe.findViewById(R.id.top_right).performClick();
        returnTo(add, started, describe);

        // freight, purchase limits, saved off the shelf
        add.findViewById(R.id.with_fee_check_box).performClick();
        ((EditText) add.findViewById(R.id.edit_text_fee)).setText("12");
        ((EditText) add.findViewById(R.id.input_add_product_min_sale)).setText("2");
        ((EditText) add.findViewById(R.id.input_add_product_max_sale)).setText("20");
        // The save takes the fee of 12 and the limits 2 and 20 typed above and finishes the form.
        add.findViewById(R.id.add_new_product_down).performClick();
        waitUntil("the save", add::isFinishing);

        // Fragment 1 of the manager is the off-shelf tab; ll_is_soldout switches to it.
        ProductDownFragmentV2 downTab = (ProductDownFragmentV2) manager.getSupportFragmentManager().getFragments().get(1);
        manager.findViewById(R.id.ll_is_soldout).performClick();
        waitUntil("the new product off the shelf", () -> names(list(downTab)).contains("龟牌硬壳蜡 镀膜车蜡"));
        View row = rowOf(list(downTab), "龟牌硬壳蜡 镀膜车蜡");
        // Inventory 80 is the two SKUs' 40 each added up; subList(1, 10) skips the row's first
        // text.
        assertEquals(Arrays.asList("龟牌硬壳蜡 镀膜车蜡", "价格 ¥", "58", ".00", "市场价 ¥", "78", ".00", "库存", "80"),
                texts(row).subList(1, 10));

        // Finds the new product's id by name among the first 30 products.
        String id = Api.getInstanceGson().loadProductLists("", "1", "30").blockingFirst().getResult().getList().stream()
                .filter(p -> p.getName().equals("龟牌硬壳蜡 镀膜车蜡")).findFirst().get().getId();
        ProductInfoBean saved = Api.getInstanceGson().loadProductInfo(id).blockingFirst().getResult();
        // Sizes 9 then 5: back became the main picture, and the deleted side picture is absent.
        assertEquals(Arrays.asList(9, 5), stored(saved.getPictures().get(0).getPath(), saved.getPictures().get(1).getPath()));
        assertEquals(Arrays.asList(12), stored(saved.getVideo()));
        assertEquals("8", saved.getVideoDuration());
        // Fee type "1" follows from checking the fee box.
        assertEquals(Arrays.asList("汽车美容>车蜡", "龟牌", "美容养护", "1", "12", "2", "20"), Arrays.asList(saved.getGroupName(),
                saved.getBrandName(), saved.getStoreCategoryName(), saved.getFeeType(), saved.getFee(), saved.getMinNum(), saved.getMaxNum()));
        JSONArray skus = new JSONObject(saved.getStandardcfg().toString()).getJSONArray("list");
        // Each SKU reads as value name, price, sell price and inventory.
        assertEquals("300g 58.00 78.00 40 | 500g 68 78.00 40", sku(skus.getJSONObject(0)) + " | " + sku(skus.getJSONObject(1)));
        assertEquals(Arrays.asList(4), stored(skus.getJSONObject(1).getString("skupic")));
        JSONArray description = new JSONArray(saved.getDescription().toString());
        assertEquals("进口巴西棕榈蜡，持久光亮", description.getJSONObject(0).getString("value"));
        String picture = description.getJSONObject(1).getString("value");
        // The description picture is stored as a full URL; cutting the files host leaves the store
        // key.
        assertEquals(Arrays.asList(6), stored(picture.substring("http://files.shop.example/".length())));
    }

    /** The sizes of the objects the object store keeps under the keys. */
    private static List<Integer> stored(String... keys) throws Exception {
        List<Integer> sizes = new ArrayList<>();
        for (String key : keys) {
            // Reads each object from oss_endpoint plus "supplier/" and the key; the sizes come
            // back in key order.
            try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.oss_endpoint) + "supplier/" + key).openStream()) {
                sizes.add(in.readAllBytes().length);
            }
        }
        return sizes;
    }

    private static String sku(JSONObject sku) throws Exception {
        // Reads only the first value of each SKU's skus array.
        return sku.getJSONArray("skus").getJSONObject(0).getString("valName") + " " + sku.getString("price") + " "
                + sku.getString("pricesell") + " " + sku.getString("inventory");
    }

    private static void returnTo(Activity to, Intent started, Activity from) {
        assertTrue(from.isFinishing());
        // Answers the request the form made with the started intent, using the sub-screen's own
        // result.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idleFor(100);
    }

    private static ListView popupList() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The list sits inside the latest popup, if one has been shown.
        return popup == null ? null : popup.getContentView().findViewById(R.id.lv_population);
    }

    /**
     * Measures at exactly 1080 wide and at most 4000 high, then lays out, so a RecyclerView
     * creates its view holders; returns the view so calls can be chained.
     */
    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    private static View cell(RecyclerView grid, int position) {
        // Works only for positions already laid out; findViewHolderForAdapterPosition gives null
        // otherwise.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the cell of a grid that listens through OnRecyclerItemClickListener. */
    static void tap(RecyclerView grid, int position) {
        // Lays the grid out first so findViewByPosition finds the cell.
        laidOut(grid);
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // Touches the centre of the cell.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap that a touch listener sees,
        // which performClick on the grid would not reach.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(100);
    }

    /** A small picture file of that many bytes in the app's cache, as the picker hands it on. */
    static ImageItem photo(String name, int bytes) throws Exception {
        // The file is zero-filled; only its size matters to stored.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Files.write(file.toPath(), new byte[bytes]);
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        item.status = "newgoodsphoto";
        return item;
    }

    static ArrayList<ImageItem> items(ImageItem... items) {
        ArrayList<ImageItem> list = new ArrayList<>();
        for (ImageItem item : items) {
            list.add(item);
        }
        return list;
    }

    @Test
    public void aBrandSearchThatFindsNothingLeavesNoRowToPick() throws Exception {
        login();
        // BrandActivity is opened directly with an empty intent.
        BrandActivity brands = open(BrandActivity.class, new Intent());
        EditText search = brands.findViewById(R.id.et_search);
        ListView found = brands.findViewById(R.id.lv_search_result);
        search.setText("龟牌");
        // The first search leaves one row in the results list, so a row is still laid out when the
        // next search finds nothing.
        waitUntil("the brand found", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        search.setText("无此品牌");
        // Waits on the private searchBrandEntity field, read by reflection, until its result is
        // empty.
        waitUntil("the empty answer", () -> ReflectionHelpers.<SearchBrandEntity>getField(brands, "searchBrandEntity").result.isEmpty());
        // Clicking where the old row was picks nothing, so the screen stays open.
        found.performItemClick(null, 0, 0);
        assertFalse("no brand is picked", brands.isFinishing());
    }
}
