/*
 * Covers sharing a product. The share icon on an on-sale row of the product manager and the action
 * menu of the product preview both show ShareDialogFragment, and picking a platform there ends in
 * a failure toast in these tests. A product taken off the shelf gets a dialog saying it cannot be
 * shared instead, with no share fragment and no toast.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a product through ShareDialogFragment; the Umeng stand-in can reach no platform. */
public class ShareProductTest extends ProductScreens {

    @Test
    public void aProductOnSaleIsSharedFromItsRowAndFromItsPreview() throws Exception {
        login();
        ProductManagerActivity manager = open(ProductManagerActivity.class, new Intent());
        RecyclerView up = list(manager.getSupportFragmentManager().getFragments().get(0));
        waitUntil("the products on sale", () -> rows(up) == 10);

        rowOf(up, "飞利浦 LED 示宽灯 T10").findViewById(R.id.item_shopdata_manage_fenxiang).performClick();
        idleFor(100);
        // The row's share icon adds the dialog under the tag shareDialogFragment on the activity's
        // fragment manager.
        ShareDialogFragment share = (ShareDialogFragment) manager.getSupportFragmentManager().findFragmentByTag("shareDialogFragment");
        assertNotNull(share);
        share.getView().findViewById(R.id.ll_wechat).performClick();
        idleFor(100);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Picking a platform removes the fragment even though sharing failed.
        assertNull(manager.getSupportFragmentManager().findFragmentByTag("shareDialogFragment"));

        // The preview is opened directly by product id; its title text stays empty until the
        // product has loaded.
        ProductDetailActivityV2 preview = open(ProductDetailActivityV2.class, new Intent().putExtra("id", "3001"));
        waitUntil("the product", () -> text(preview.getWindow().getDecorView(), R.id.text_name_title).length() > 0);
        preview.findViewById(R.id.shop_more).findViewById(R.id.iv_message).performClick();
        idleFor(100);
        // The more button opens a menu fragment whose first child is the share item.
        DialogFragment menu = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("ActionMenuDialogFragment");
        ViewGroup items = (ViewGroup) menu.getView();
        assertEquals("分享", texts(items.getChildAt(0)).get(0));
        items.getChildAt(0).performClick();
        idleFor(100);
        // From the preview the share dialog uses the tag shareDialog, not shareDialogFragment.
        ShareDialogFragment fromPreview = (ShareDialogFragment) preview.getSupportFragmentManager().findFragmentByTag("shareDialog");
        fromPreview.getView().findViewById(R.id.ll_qq).performClick();
        idleFor(100);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductOffTheShelfCannotBeShared() throws Exception {
        login();
        SecondCateProductActivity others = openCategory("默认分类");
        rowOf(list(others), "博世风翼无骨雨刮片").findViewById(R.id.item_shopdata_manage_fenxiang).performClick();
        idleFor(100);
        // The refusal is a plain dialog whose first text holds the message.
        assertEquals("该商品已下架无法分享", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        assertNull(others.getSupportFragmentManager().findFragmentByTag("shareDialogFragment"));
        // This checks the total toast count, so any toast shown during the test fails it, not only
        // a failure toast.
        assertFalse(ShadowToast.shownToastCount() > 0);
    }
}
