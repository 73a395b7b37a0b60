/*
 * Drives the 修改订单 screen for an unpaid order and checks how freight and discount change the
 * buyer's total, both on screen and in the saved order. The text and type helpers read and replace
 * fields on the screen held in the edit field. waitForTheOrder waits until the total shows, so the
 * loaded values are in place. The test opens the screen from the 待付款 tab first and reopens it
 * directly later, so the later checks rest on the earlier save.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.order.OrderDetailResponse;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 修改订单: freight, an extra discount and a remark on an order not yet paid. */
@Config(qualifiers = "w360dp-h4000dp")
public class EditOrderActivityV2Test extends OrderScreens {

    /**
     * The screen under test; the helpers read and write through it, so it must be set before they
     * are called.
     */
    private EditOrderActivityV2 edit;

    /**
     * The total stays empty until the order has loaded, so a non-empty total marks the loaded
     * screen.
     */
    private void waitForTheOrder() throws InterruptedException {
        waitUntil("the order", () -> text(R.id.tv_user_payment_total).length() > 0);
    }

    private String text(int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        EditText field = edit.findViewById(id);
        // Clearing first means the screen sees a change even when the new text equals the old one.
        field.setText("");
        field.setText(text);
    }

    @Test
    public void aNewFreightAndADiscountChangeTheTotalTheBuyerPays() throws Exception {
        // Opens the order list with the "getpayorder" query on tab position 2, the 待付款 page.
        OrderGuanliActivity orders = openOrders("getpayorder", 2);
        RecyclerView toPay = page(orders, 2).mRecyclerView;
        row(toPay, "10015004").findViewById(R.id.btn_order_store_state2).performClick();
        edit = follow(orders, EditOrderActivityV2.class);
        waitForTheOrder();
        assertTrue(text(R.id.tv_order_number).startsWith("10015004"));
        // The loaded order's total is 504.00.
        assertEquals("504.00", text(R.id.tv_user_payment_total));

        type(R.id.et_discount_fee, "504");
        // A discount equal to the total is refused on the spot; 504 is not below 504.0.
        assertEquals("优惠金额不能大于或等于504.0", ShadowToast.getTextOfLatestToast());
        // The refused discount is wiped from the field.
        assertEquals("", text(R.id.et_discount_fee));

        // The freight box must be ticked before freight can be entered.
        edit.findViewById(R.id.cb_express_fee_view).performClick();
        type(R.id.et_express_fee, "12");
        type(R.id.et_discount_fee, "20");
        type(R.id.edt_item_order_edit_remark, "周五前发货");
        // 504.00 + 12 freight - 20 discount = 496.00.
        assertEquals("496.00", text(R.id.tv_user_payment_total));

        edit.findViewById(R.id.btn_submit).performClick();
        waitUntil("the order to be saved", edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Reads the order straight from the API to check what was stored.
        OrderDetailResponse saved = Api.getInstanceGson().loadOrderDetail("5004").blockingFirst().getResult();
        assertEquals("12.00", saved.getTotalfee());
        assertEquals(20.0, saved.getDiscount(), 0.001);
        assertEquals("周五前发货", saved.getSellMsg());

        // The row in the already open 待付款 list shows the new total.
        assertTrue(texts(row(toPay, "10015004")).contains("496.00"));
        // Reopened, the screen shows the saved total and remark.
        edit = open(EditOrderActivityV2.class, new Intent().putExtra("ORDERID", "5004"));
        waitForTheOrder();
        assertEquals("496.00", text(R.id.tv_user_payment_total));
        assertEquals("周五前发货", text(R.id.edt_item_order_edit_remark));

        // 30 more on top of the 20 given, saved again after a refused save
        type(R.id.et_discount_fee, "30");
        // Builds 101 copies of one character, one over the 100-character limit for remarks.
        type(R.id.edt_item_order_edit_remark, new String(new char[101]).replace('\0', '货'));
        edit.findViewById(R.id.btn_submit).performClick();
        // The refusal comes as a toast after the tap, so the test waits for it.
        waitUntil("the refusal", () -> "备注不能超过100字".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.edt_item_order_edit_remark, "周五前发货");
        edit.findViewById(R.id.btn_submit).performClick();
        waitUntil("the order to be saved", edit::isFinishing);
        // The 30 entered here is added to the 20 saved before, so the order now stores a discount
        // of 50.
        assertEquals(50.0, Api.getInstanceGson().loadOrderDetail("5004").blockingFirst().getResult().getDiscount(), 0.001);
    }
}
