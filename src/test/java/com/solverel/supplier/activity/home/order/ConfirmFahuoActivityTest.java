/*
 * Drives the 确认发货 screen from a row of the 待发货 tab and checks the shipment the server records
 * afterwards. shipByHand opens the order list on that tab, picks the row's ship button and the
 * hand-entry option in the dialog, and stores the new screen in the ship field. The type helper
 * and the test steps then work on that screen through the field. shipment reads the recorded
 * shipment straight from the API by order id, which is a shorter id than the order code shown in
 * the rows. The logistics test also feeds a picked photo file into the screen and reads the
 * uploaded copy back from the object store.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.order.OrderStatusBean;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.ImageGridActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 确认发货: by express with a company from the list, or by logistics with a receipt photo. */
@Config(qualifiers = "w360dp-h4000dp")
public class ConfirmFahuoActivityTest extends OrderScreens {

    /**
     * Set by shipByHand; type and the test bodies act on it, so shipByHand must run first.
     */
    private ConfirmFahuoActivity ship;

    /** From the 待发货 tab: the row's 确认发货, then 手动输入 in the dialog. */
    private OrderGuanliActivity shipByHand(String ordercode) throws InterruptedException {
        // Opens the order list with the "getsendorder" query on tab position 3, the 待发货 page.
        OrderGuanliActivity orders = openOrders("getsendorder", 3);
        row(page(orders, 3).mRecyclerView, ordercode).findViewById(R.id.btn_order_store_state1).performClick();
        // The latest dialog is the one the row's ship button just opened.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.ll_hand).performClick();
        ship = follow(orders, ConfirmFahuoActivity.class);
        return orders;
    }

    /**
     * Replaces the text of a field on the ship screen, so shipByHand must have run.
     */
    private void type(int id, String text) {
        ((EditText) ship.findViewById(id)).setText(text);
    }

    private OrderStatusBean.GoodsOrderShipDto shipment(String orderId) {
        // Blocks on the API call and unwraps the result down to its shipment part.
        return Api.getInstanceGson().orderStatus(orderId).blockingFirst().getResult().getGoodsOrderShipDto();
    }

    @Test
    public void byExpressTheOrderGoesToWaitingForReceipt() throws Exception {
        OrderGuanliActivity orders = shipByHand("10015008");
        Spinner companies = ship.findViewById(R.id.spinner_kuaidi);
        waitUntil("the express companies", () -> companies.getAdapter() != null);
        // The first company in the spinner is 顺丰速运; index 1 picks the next one, which the saved
        // shipment later names as 中通快递.
        assertEquals("顺丰速运", companies.getAdapter().getItem(0));
        companies.setSelection(1);
        // The short idle lets the spinner's selection reach the screen before the save.
        idleFor(100);

        ship.findViewById(R.id.btn_querenfahuo_kuaidi).performClick();
        // The missing number is caught on the screen itself, so the toast is there at once without
        // waiting.
        assertEquals("快递单号不能为空", ShadowToast.getTextOfLatestToast());

        type(R.id.edt_kuaidinum, "ZT7788990011");
        ship.findViewById(R.id.btn_querenfahuo_kuaidi).performClick();
        waitUntil("the shipment", ship::isFinishing);
        // Order code 10015008 is order id 5008 on the API.
        assertEquals("中通快递", shipment("5008").getName());
        assertEquals("ZT7788990011", shipment("5008").getNumber());

        RecyclerView toShip = page(orders, 3).mRecyclerView;
        // The 待发货 page held 3 orders; once this one ships, the page reloads to 2.
        waitUntil("the shipped order to leave 待发货", () -> page(orders, 3).beanResultList.size() == 2);
        assertNull(row(toShip, "10015008"));
        // The 待收货 tab is created on first click, so the wait allows page 4 to be null at first.
        orders.findViewById(R.id.rel_order_daiqian).performClick();
        waitUntil("the order under 待收货", () -> page(orders, 4) != null && row(page(orders, 4).mRecyclerView, "10015008") != null);
        assertTrue(texts(row(page(orders, 4).mRecyclerView, "10015008")).contains("待收货"));
    }

    @Test
    public void byLogisticsTheReceiptPhotoGoesToTheObjectStore() throws Exception {
        shipByHand("10015006");
        type(R.id.et_wuliugongsi, "广州华通物流");
        ship.findViewById(R.id.btn_querenfahuo_wuliu).performClick();
        // A company alone is not enough; the logistics number is checked first.
        assertEquals("物流单号不能为空", ShadowToast.getTextOfLatestToast());

        ship.findViewById(R.id.iv_wuliu_image).performClick();
        idleFor(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_photograph).performClick();
        idleFor(100);
        // Tapping 拍照 in the sheet starts the image picker, and the test catches that intent
        // instead of running it.
        Intent picker = nextStarted(ship);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File photo = File.createTempFile("receipt", ".png");
        // Seven bytes are written, so the stored copy can later be matched by its length.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ImageItem picked = new ImageItem();
        picked.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(picked);
        // Hands the picker's result back to the screen as if a photo had been chosen.
        shadowOf(ship).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));

        type(R.id.et_wuliudanhao, "HT20240601");
        type(R.id.et_wuliudianhua, "020-66668888");
        ship.findViewById(R.id.btn_querenfahuo_wuliu).performClick();
        // Saving by logistics uploads the photo before the screen finishes.
        waitUntil("the shipment", ship::isFinishing);

        OrderStatusBean.GoodsOrderShipDto shipped = shipment("5006");
        assertEquals("广州华通物流", shipped.getName());
        assertEquals("HT20240601", shipped.getNumber());
        // The saved path of the photo lies under post/.
        assertTrue(shipped.getPath().startsWith("post/"));
        // The object URL is the endpoint from the app's resources, then supplier/, then the saved
        // path.
        try (InputStream stored = new URL(RuntimeEnvironment.getApplication().getString(R.string.oss_endpoint) + "supplier/" + shipped.getPath()).openStream()) {
            // The uploaded object has the same seven bytes as the file that was picked.
            assertEquals(7, stored.readAllBytes().length);
        }
    }
}
