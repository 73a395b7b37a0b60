/*
 * Goes from the home page's withdrawal button to the account screen, where the payee account is
 * set. The first test sets a personal card: the bank comes from the bank chooser, the letter photo
 * and two ID photos come from a stubbed picker, and the saved values are read back from the
 * reopened screen and from storage. The second test sets a company account after three rejected
 * entries. The bank chooser's result is passed back to the account screen by hand in both tests.
 */
package com.solverel.supplier.activity.home.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.SignedInHarness;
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

/** 天天钱包: the account withdrawals go to, set from the withdrawal screen. */
@Config(qualifiers = "w360dp-h4000dp")
public class CashBankActivityTest extends SignedInHarness {

    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The withdrawal screen shows 尾号 in tixian_zhanghao only once the bound card has loaded, so
     * that text is what it waits for.
     */
    private static CashWithDrawActivity withdrawScreen() throws InterruptedException {
        MainActivity main = home();
        main.findViewById(R.id.bt_tixian).performClick();
        CashWithDrawActivity withdraw = next(main, CashWithDrawActivity.class);
        waitUntil("the bound card", () -> shown(withdraw, R.id.tixian_zhanghao).contains("尾号"));
        return withdraw;
    }

    /**
     * A filled name field marks that the saved account has been loaded into the form.
     */
    private static CashBankActivity bankScreen(CashWithDrawActivity withdraw) throws InterruptedException {
        withdraw.findViewById(R.id.ll_tixian_zhanghao).performClick();
        CashBankActivity bank = next(withdraw, CashBankActivity.class);
        waitUntil("the account", () -> shown(bank, R.id.et_fill_companyname).length() > 0);
        return bank;
    }

    /** Taps the list's add slot, then 拍照 in the sheet, and hands the photos to the screen. */
    private static void addPhotos(CashBankActivity bank, int listId, int count) throws Exception {
        // The last item of each photo list is the add slot, so its index is the item count minus
        // one.
        View slot = row(bank.findViewById(listId), ((RecyclerView) bank.findViewById(listId)).getAdapter().getItemCount() - 1);
        slot.findViewById(R.id.crash_add_attorney_image).performClick();
        idleFor(100);
        // The photo-source sheet is the latest dialog, and 拍照 starts the image grid picker checked
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph).performClick();
        idleFor(100);
        Intent picker = nextStarted(bank);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each photo is a temporary five-byte file whose last byte is its index, so files made
            // in one call differ.
            File photo = File.createTempFile("card", ".png");
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            ImageItem item = new ImageItem();
            item.path = photo.getPath();
            items.add(item);
        }
        // The picker never runs. Its result is delivered straight to the account screen with
        // RESULT_CODE_ITEMS and the item list.
        shadowOf(bank).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void aPersonalCardWithItsLetterAndIdPhotosBecomesThePayee() throws Exception {
        CashWithDrawActivity withdraw = withdrawScreen();
        CashBankActivity bank = bankScreen(withdraw);
        assertEquals("招商银行", shown(bank, R.id.tv_bank_choose));
        assertEquals("示例汽配商行", shown(bank, R.id.et_fill_companyname));

        // Choosing the personal ID card option shows show_personal_view, which holds the letter
        // and ID photo lists.
        bank.findViewById(R.id.ll_person_IDCard).performClick();
        assertEquals(View.VISIBLE, bank.findViewById(R.id.show_personal_view).getVisibility());
        bank.findViewById(R.id.ll_bankaccount_select).performClick();
        CashChooseBankActivity banks = next(bank, CashChooseBankActivity.class);
        RecyclerView list = banks.findViewById(R.id.choose_bank_list);
        // The chooser lists 14 banks, and the query pa narrows them to 平安银行 alone.
        waitUntil("the banks", () -> list.getAdapter().getItemCount() == 14);
        ((EditText) banks.findViewById(R.id.choose_bank_edittext)).setText("pa");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, "平安银行").findViewById(R.id.ll_choose_bank).performClick();
        // Picking a bank finishes the chooser. Its result code and intent are then handed to the
        // account screen, which shows the new bank.
        assertTrue(banks.isFinishing());
        shadowOf(bank).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("平安银行", shown(bank, R.id.tv_bank_choose));

        ((EditText) bank.findViewById(R.id.et_fill_banknumber)).setText("6230580000123456789");
        ((EditText) bank.findViewById(R.id.et_fill_companyname)).setText("李明");
        // Without a letter photo the save stops with a toast and the screen stays open.
        bank.findViewById(R.id.tixian_sure_btn).performClick();
        waitForToast("请添加委托书照片");

        // One letter photo and two ID photos are added, which is what the reopened screen must
        // count.
        addPhotos(bank, R.id.crash_add_attorney_recyclerview, 1);
        addPhotos(bank, R.id.crash_add_IDCard_reccyclerview, 2);
        bank.findViewById(R.id.tixian_sure_btn).performClick();
        waitUntil("the saved account", bank::isFinishing);
        // The withdrawal screen shows the bank and the last four digits of 6230580000123456789,
        // giving 平安银行(尾号6789).
        waitUntil("the new card on the withdrawal screen", () -> shown(withdraw, R.id.tixian_zhanghao).equals("平安银行(尾号6789)"));

        CashBankActivity reopened = bankScreen(withdraw);
        assertEquals("平安银行", shown(reopened, R.id.tv_bank_choose));
        assertEquals("6230580000123456789", shown(reopened, R.id.et_fill_banknumber));
        assertEquals("李明", shown(reopened, R.id.et_fill_companyname));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.show_personal_view).getVisibility());
        assertEquals(1, reopened.selAuthImageList.size());
        assertEquals(2, reopened.selIDImageList.size());
        for (ImageItem stored : reopened.selIDImageList) {
            // Each stored ID photo is fetched from oss_endpoint plus supplier/ and its stored
            // path. It must hold the five bytes written in addPhotos.
            try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.oss_endpoint) + "supplier/" + stored.path).openStream()) {
                assertEquals(5, in.readAllBytes().length);
            }
        }
    }

    @Test
    public void aCompanyAccountIsCheckedOnTheScreenAndAtTheServerBeforeItIsSaved() throws Exception {
        CashWithDrawActivity withdraw = withdrawScreen();
        CashBankActivity bank = bankScreen(withdraw);
        EditText number = bank.findViewById(R.id.et_fill_banknumber);
        EditText name = bank.findViewById(R.id.et_fill_companyname);
        // Each entry is an account number, a name and the toast expected: eight digits is too
        // short, # in the name is refused, and twenty digits is a bad card format.
        Object[][] mistakes = {
                {"62148302", "示例汽配商行", "请输入正确银行账号"},
                {"6214830200005678", "示例汽配#商行", "户名不能包含特殊字符！"},
                {"62148302000056781234", "示例汽配商行", "银行卡号格式不正确"}};
        for (Object[] mistake : mistakes) {
            number.setText((String) mistake[0]);
            name.setText((String) mistake[1]);
            bank.findViewById(R.id.tixian_sure_btn).performClick();
            waitForToast((String) mistake[2]);
        }
        // None of the three entries saved, so the screen is still open.
        assertFalse(bank.isFinishing());

        bank.findViewById(R.id.ll_bankaccount_select).performClick();
        CashChooseBankActivity banks = next(bank, CashChooseBankActivity.class);
        RecyclerView list = banks.findViewById(R.id.choose_bank_list);
        waitUntil("the banks", () -> list.getAdapter().getItemCount() == 14);
        EditText query = banks.findViewById(R.id.choose_bank_edittext);
        // 花旗 matches no bank and shows bank_noresult, while 工商 finds 中国工商银行.
        query.setText("花旗");
        assertEquals(View.VISIBLE, banks.findViewById(R.id.bank_noresult).getVisibility());
        query.setText("工商");
        row(list, "中国工商银行").findViewById(R.id.ll_choose_bank).performClick();
        shadowOf(bank).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        // A 19-digit company account under the company name saves and shows 尾号2345 on the
        // withdrawal screen.
        number.setText("1202020409000012345");
        name.setText("示例汽配商行");
        bank.findViewById(R.id.tixian_sure_btn).performClick();
        waitUntil("the saved account", bank::isFinishing);
        waitUntil("the new card on the withdrawal screen", () -> shown(withdraw, R.id.tixian_zhanghao).equals("中国工商银行(尾号2345)"));
        CashBankActivity reopened = bankScreen(withdraw);
        assertEquals("中国工商银行", shown(reopened, R.id.tv_bank_choose));
        // The company account reopens with show_personal_view GONE, since no personal ID option
        // was chosen.
        assertEquals(View.GONE, reopened.findViewById(R.id.show_personal_view).getVisibility());
    }
}
