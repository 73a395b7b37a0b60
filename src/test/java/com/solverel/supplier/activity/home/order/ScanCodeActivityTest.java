/*
 * Tests confirming receipt by scanning, from the 待发货 tab of 我的订单. scan clicks the order row's
 * state button, picks scanning in the dialog, follows into ScanCodeActivity and hands the code
 * straight to its CaptureFragment through handOn. It then waits for the scan screen to finish,
 * after which the test reads the latest toast and asks the API for the order's status. A code from
 * another order leaves the status at 待发货; the matching code sets it to 已完成 and adds a shipping
 * description that mentions scanning.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 扫码确认: the buyer's code confirms receipt of the order it belongs to. */
@Config(qualifiers = "w360dp-h4000dp")
public class ScanCodeActivityTest extends OrderScreens {

    /** Scans the code for the order from its row on the 待发货 tab and waits for the answer. */
    private ScanCodeActivity scan(OrderGuanliActivity orders, String ordercode, String code) throws InterruptedException {
        // Page 3 is the tab openOrders waits on; row searches only laid-out rows, so the order
        // must already be shown.
        row(page(orders, 3).mRecyclerView, ordercode).findViewById(R.id.btn_order_store_state1).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.ll_scan).performClick();
        ScanCodeActivity scan = follow(orders, ScanCodeActivity.class);
        // Clears earlier toasts so the assertion reads the toast from this scan and not from the
        // one before.
        ShadowToast.reset();
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).handOn(code);
        // Both answers end with the scan screen finishing, so isFinishing marks the reply.
        waitUntil("the answer", scan::isFinishing);
        return scan;
    }

    @Test
    public void theBuyersCodeCompletesTheOrderAndAnotherOneDoesNot() throws Exception {
        OrderGuanliActivity orders = openOrders("getsendorder", 3);

        // Order 10015007 is scanned with the code that belongs to 10015006.
        ScanCodeActivity scan = scan(orders, "10015007", "QR-10015006");
        assertEquals("二维码与订单不符", ShadowToast.getTextOfLatestToast());
        assertEquals("待发货", status("10015007"));

        scan = scan(orders, "10015007", "QR-10015007");
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // A matching scan also sets RESULT_OK on the scan screen.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(scan).getResultCode());
        assertEquals("已完成", status("10015007"));
        // The tracking record is looked up by id 5007, while the list and status use code
        // 10015007.
        assertTrue(Api.getInstanceGson().orderStatus("5007").blockingFirst().getResult().getGoodsOrderShipDto()
                .getDescription().contains("扫码"));
    }
}
