/*
 * Walks through editing a product from its row in the on-sale list. A row under home-page review
 * is refused. Another row opens AddNewProductActivity filled with that product's data. The test
 * swaps one picture and sets one SKU price through EditProductSkuActivity, then saves and checks
 * the list's top row and the preview. A second test opens the edit screen directly by product id
 * and submits three min/max/freight combinations that do not fit, expecting one toast for each.
 * The class runs under a 360dp by 4000dp configuration.
 */
package com.solverel.supplier.activity.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solverel.supplier.R;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.views.productdetailviews.ShopViewPager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Editing a product from its row: one SKU's price and a picture change, and the list and the preview show it. */
@Config(qualifiers = "w360dp-h4000dp")
public class EditProductTest extends ProductScreens {

    @Test
    public void anEditedPriceAndPictureShowInTheListAndThePreview() throws Exception {
        login();
        ProductManagerActivity manager = managerFromTheStart();
        // Fragment 0 of the manager is the on-sale tab. Waiting for exactly 10 rows means its
        // first page has arrived.
        RecyclerView up = list(manager.getSupportFragmentManager().getFragments().get(0));
        waitUntil("the products on sale", () -> rows(up) == 10);

        // under review for the home page: may not be edited
        rowOf(up, "壳牌喜力HX7 5W-40 半合成机油 4L").findViewById(R.id.ll_item_shopdatalist).performClick();
        // The refusal is only a toast. No screen is started, so nextStarted has nothing to return.
        waitUntil("the refusal", () -> "该商品不能编辑".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(manager));

        rowOf(up, "博世刹车片 陶瓷配方（大众朗逸/速腾）").findViewById(R.id.ll_item_shopdatalist).performClick();
        // A one-element array lets the lambda store the intent it found, since a captured local
        // must be effectively final.
        Intent[] started = new Intent[1];
        waitUntil("the edit screen", () -> (started[0] = nextStarted(manager)) != null);
        AddNewProductActivity edit = open(AddNewProductActivity.class, started[0]);
        View form = edit.getWindow().getDecorView();
        // The form fills after the screen opens, so a non-empty name field is what shows the
        // product's data is in.
        waitUntil("the product's data", () -> text(form, R.id.input_name_edit_text).length() > 0);
        // The title, category path, brand and store category must all come from the product being
        // edited.
        assertEquals(Arrays.asList("编辑商品", "制动系统>刹车片", "博世", "刹车系统"), Arrays.asList(text(form, R.id.top_title),
                text(form, R.id.product_category_text), text(form, R.id.product_brand_text), text(form, R.id.product_shop_category_text)));

        // the third picture goes, a new one comes
        RecyclerView pictures = edit.findViewById(R.id.add_new_product_recycler);
        // The grid's item count is checked before any change. The preview later counts 3 pictures.
        assertEquals(4, pictures.getAdapter().getItemCount());
        // The grid is measured and laid out by hand so that view holders exist. Without this,
        // findViewHolderForAdapterPosition(2) has no holder to return.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
        pictures.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.del_item_grida_image).performClick();
        // Tapping position 2 again opens the picture source dialog, whose photograph option starts
        // the picker.
        AddNewProductTest.tap(pictures, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph).performClick();
        // The picker's request is answered with ImagePicker's result code and a single item.
        shadowOf(edit).receiveResult(nextStarted(edit), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, AddNewProductTest.items(AddNewProductTest.photo("pads", 11))));

        // the rear pads' price
        waitUntil("the specs of the category", () -> {
            edit.findViewById(R.id.add_product_sku_view).performClick();
            return (started[0] = nextStarted(edit)) != null;
        });
        EditProductSkuActivity prices = open(EditProductSkuActivity.class, started[0]);
        ViewGroup rows = prices.findViewById(R.id.add_sku_price_view);
        // Row 1 of the price table is the rear variant. That is the only price changed, to 138.
        assertEquals("“后轮”", text(rows.getChildAt(1), R.id.third_sku_name_text));
        ((EditText) rows.getChildAt(1).findViewById(R.id.product_sku_priceM)).setText("138");
        prices.findViewById(R.id.sku_third_make_sure).performClick();
        // The SKU screen finishing is the sign that the prices were accepted.
        waitUntil("the prices taken", prices::isFinishing);

        edit.findViewById(R.id.add_new_product_up).performClick();
        waitUntil("the save", edit::isFinishing);

        // edited last, it heads the list
        waitUntil("the new price in the list", () -> rows(up) == 10 && texts(row(up, 0)).contains("138"));
        assertEquals("博世刹车片 陶瓷配方（大众朗逸/速腾）", text(row(up, 0), R.id.item_shopdata_manage_title));
        row(up, 0).findViewById(R.id.item_shopdata_manage_yulan).performClick();
        ProductDetailActivityV2 preview = open(ProductDetailActivityV2.class, nextStarted(manager));
        View page = preview.getWindow().getDecorView();
        waitUntil("the preview", () -> text(page, R.id.text_name_title).length() > 0);
        // The preview formats the price to two decimals, so 138 shows as "138.00".
        assertEquals("138.00", text(page, R.id.text_shop_vip_trade_price));
        assertEquals(3, ((ShopViewPager) preview.findViewById(R.id.shopViewPager)).getAdapter().getItemCount());
    }

    @Test
    public void theFormRefusesLimitsAndFreightThatDoNotFit() throws Exception {
        login();
        // Opening with the "shopdataid" extra goes straight to editing product 3004, without
        // passing through the list.
        AddNewProductActivity edit = open(AddNewProductActivity.class, new Intent().putExtra("shopdataid", "3004"));
        View form = edit.getWindow().getDecorView();
        waitUntil("the product's data", () -> text(form, R.id.input_name_edit_text).length() > 0);
        // Each case holds min, max, fee and the expected toast. Min 5 with max 5 fails because min
        // must be below max. Min 200 is above the stock. The freight box with a fee of 0 is
        // refused.
        String[][] cases = {{"5", "5", "", "最小购买量应小于最大购买量"}, {"200", "300", "", "最小购买量不能大于库存"},
                {"2", "", "0", "选择运费时，运费不能为零"}};
        for (String[] fit : cases) {
            ((EditText) edit.findViewById(R.id.input_add_product_min_sale)).setText(fit[0]);
            ((EditText) edit.findViewById(R.id.input_add_product_max_sale)).setText(fit[1]);
            // An empty fee leaves the freight box alone, so only the third case ticks it. The
            // first two run with it unticked.
            if (!fit[2].isEmpty()) {
                edit.findViewById(R.id.with_fee_check_box).performClick();
                ((EditText) edit.findViewById(R.id.edit_text_fee)).setText(fit[2]);
            }
            edit.findViewById(R.id.add_new_product_up).performClick();
            // The toast is read straight after the click, with no wait.
            assertEquals(fit[3], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }
}
