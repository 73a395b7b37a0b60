/*
 * Walks a new store through registration from the login screen and checks what the server keeps,
 * then checks the refusals that come from the form and from the server. fillAccount sets up the
 * account part. chooseAddress, choosePhotos and chooseInGrid each tap into a sub-screen, make
 * choices and use returnTo to hand the result back, which is how the register screen's summary
 * labels get filled. A synchronous refusal is read from the latest toast; otherwise shows is
 * polled, which also finds snackbar text.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.WebViewActivity;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailBean;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.PublishedActivity;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registering a store from the login screen, and the rules the registration rests on. */
public class RegisterActivityTest extends AccountSteps {

    /**
     * The code the server accepts for this number is its last six digits: PHONE.substring(5) gives
     * 000123.
     */
    private static final String PHONE = "13800000123";

    @Before
    public void allowSms() {
        // Granted before each test, so the SMS that receiveSms broadcasts reaches the app as it
        // would where the user allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
    }

    /**
     * Starts registration from the given login screen, so that screen is the one the finished
     * registration fills in. It waits for the snackbar confirming the code. A null code leaves the
     * code field empty for an SMS to fill, and both password fields get the same value.
     */
    private RegisterActivity fillAccount(LoginActivity login, String code) throws InterruptedException {
        RegisterActivity register = tapInto(login, R.id.tv_login_register, RegisterActivity.class);
        type(register, R.id.et_register_phone, PHONE);
        register.findViewById(R.id.btn_registeryzm).performClick();
        waitUntil("the code to be sent", () -> shows(register, "验证码发送成功"));
        if (code != null) {
            type(register, R.id.et_login_phone2, code);
        }
        type(register, R.id.et_login_phone3, "abc12345");
        type(register, R.id.et_login_phone4, "abc12345");
        type(register, R.id.et_login_phone5, "新城汽配");
        type(register, R.id.et_shop_user_name, "陈明");
        type(register, R.id.et_tel, "020-12345678");
        return register;
    }

    private void chooseAddress(RegisterActivity register) throws InterruptedException {
        StoreAddressActivity address = tapInto(register, R.id.lin_storeaddress, StoreAddressActivity.class);
        AddressSelectorActivity selector = tapInto(address, R.id.tv_store_address_area, AddressSelectorActivity.class);
        // All three levels use one list, refilled with the cities and then the areas of the entry
        // just picked; pick waits for each new entry to appear.
        pick(selector, R.id.lv_address_province, "广东省");
        pick(selector, R.id.lv_address_province, "广州市");
        pick(selector, R.id.lv_address_province, "天河区");
        // The selector has finished after the third pick, and handing its result back sets the
        // area label, joined without separators.
        returnTo(address, selector);
        assertEquals("广东省广州市天河区", text(address, R.id.tv_store_address_area));
        type(address, R.id.et_store_address_detail, "天河路1号");
        address.findViewById(R.id.btn_store_address_save).performClick();
        returnTo(register, address);
    }

    private void choosePhotos(RegisterActivity register, File... photos) {
        PublishedActivity published = tapInto(register, R.id.lin_storephoto, PublishedActivity.class);
        GridView grid = published.findViewById(R.id.gv_published);
        // The first cell of the grid holds the add button; clicking it starts the picker, whose
        // intent is kept so the result can be answered to it.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.add_item_grida_image).performClick();
        Intent picker = nextStarted(published);
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (File photo : photos) {
            ImageItem item = new ImageItem();
            item.path = photo.getPath();
            item.status = "newgoodsphoto";
            picked.add(item);
        }
        // Answers the picker with its result code and the chosen items.
        shadowOf(published).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        published.findViewById(R.id.tv_published_confirm).performClick();
        returnTo(register, published);
    }

    private <T extends android.app.Activity> void chooseInGrid(RegisterActivity register, int row, Class<T> type,
                                                             int listId, String... entries) throws InterruptedException {
        T screen = tapInto(register, row, type);
        for (String entry : entries) {
            pick(screen, listId, entry);
        }
        // The right-hand button in the top bar confirms the choices and finishes the screen, which
        // returnTo then checks.
        screen.findViewById(R.id.tv_whitetop_right).performClick();
        returnTo(register, screen);
    }

    private static File photo(String name) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        // Each file holds a short text, so the uploaded copy can later be fetched and compared as
        // a string.
        Files.write(file.toPath(), ("picture of " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void aNewStoreRegistersWithEverythingAndThenLogsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("from", "start"));
        RegisterActivity register = fillAccount(login, null);
        // the code arrives by SMS and fills itself in
        receiveSms("10690000", "【示例汽配】您的注册验证码是" + PHONE.substring(5) + "，5分钟内有效。");
        // The SMS body carries PHONE.substring(5); the screen takes the code from the message and
        // fills the field, so the test polls until it appears.
        waitUntil("the code from the SMS", () -> text(register, R.id.et_login_phone2).equals("000123"));

        chooseAddress(register);
        assertEquals("广东省广州市天河区天河路1号", text(register, R.id.tv_address));
        choosePhotos(register, photo("front"), photo("inside"));
        // returnTo only delivers the activity result and does not resume the screen, so onResume
        // is called directly to refresh the photo count.
        register.onResume();
        assertEquals("已选择2张照片", text(register, R.id.tv_pic_num));
        chooseInGrid(register, R.id.ll_manage_scope, ManageScopeActivity.class, R.id.gv_manage_scope, "汽车配件", "轮胎轮毂");
        assertEquals("汽车配件,轮胎轮毂", text(register, R.id.tv_scope));
        chooseInGrid(register, R.id.ll_manage_brand, ManageBrandActivity.class, R.id.gv_manage_scope, "美孚", "博世");
        chooseInGrid(register, R.id.ll_manage_dianneishuoming, StoreIntroductionActivity.class, R.id.list_shopshuoming, "支持开票", "当日发货");
        assertEquals("支持开票,当日发货", text(register, R.id.tv_dianneishuoming));
        chooseInGrid(register, R.id.ll_manage_youhuizhengce, StoreIntroductionActivity.class, R.id.list_shopshuoming, "满500元包邮");
        register.findViewById(R.id.tv_shop_population_register).performClick();
        // The staff-size choice is a popup rather than a screen, reached through the latest popup
        // window the app showed.
        PopupWindow staff = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pickIn((ListView) staff.getContentView().findViewById(R.id.lv_population), 2);
        assertEquals("20-30人", text(register, R.id.tv_shop_population_register));

        // the agreement, from this machine's stand-in, names the store
        WebViewActivity agreement = tapInto(register, R.id.tv_agree, WebViewActivity.class);
        String page = shadowOf((WebView) agreement.findViewById(R.id.WebView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(RuntimeEnvironment.getApplication().getString(R.string.web_base_url)));
        // The store name typed in fillAccount is replaced by its percent-encoded UTF-8 bytes
        // before the page is fetched, and the agreement text must name the store.
        assertTrue(fetch(URI.create(page.replace("新城汽配", "%E6%96%B0%E5%9F%8E%E6%B1%BD%E9%85%8D")).toString())
                .contains("甲方（供应商）：新城汽配"));

        register.findViewById(R.id.btn_register).performClick();
        // Registration is refused on the spot while the agreement is unticked; tapping the tick
        // icon then lets the request go out.
        assertEquals("您必须接受“用户服务协议”才能注册", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.iv_agree).performClick();
        register.findViewById(R.id.btn_register).performClick();
        waitUntil("the registration", register::isFinishing);

        // the login screen has the new account filled in, and it logs in
        assertEquals(PHONE, text(login, R.id.et_login_phone));
        assertEquals("abc12345", text(login, R.id.et_login_pwd));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // Reads the store back with a blocking request, to check each value the form sent.
        ShopDetailBean store = Api.getInstanceGson().shopDetail().blockingFirst().getResult();
        assertEquals("新城汽配", store.getName());
        assertEquals("陈明", store.getUsername());
        assertEquals("广东省广州市天河区", store.getProvinceName() + store.getCityName() + store.getAreaName());
        assertEquals("天河路1号", store.getAddr());
        assertEquals("汽车配件,轮胎轮毂", store.getMgrscope());
        // The brands are sorted before comparing, so the check does not depend on the order they
        // are stored in.
        assertEquals(Arrays.asList("博世", "美孚"), sorted(store.getMgrbrands()));
        assertEquals("2,4", store.getComment());
        assertEquals("1", store.getPreferential());
        assertEquals("20-30人", store.getPersonnum());
        assertEquals(2, store.getPictures().size());
        // The first picture's path, under the supplier folder of the configured storage endpoint,
        // serves the text of the front photo; trim drops surrounding whitespace.
        assertEquals("picture of front", fetch(RuntimeEnvironment.getApplication().getString(R.string.oss_endpoint)
                + "supplier/" + store.getPictures().get(0).getPath()).trim());
    }

    @Test
    public void theFormIsCheckedBeforeAnyCall() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        // With no number typed, asking for a code only shows a warning, which is read from the
        // screen's views with shows.
        register.findViewById(R.id.btn_registeryzm).performClick();
        waitUntil("the warning", () -> shows(register, "请输入手机号！"));
        type(register, R.id.et_register_phone, "1380000012");
        register.findViewById(R.id.btn_registeryzm).performClick();
        waitUntil("the warning", () -> shows(register, "请输入正确的手机号！"));

        type(register, R.id.et_register_phone, PHONE);
        register.findViewById(R.id.btn_register).performClick();
        // Each failure is fixed before the next click, so the refusals come one at a time: code,
        // password form, repeat, then store name.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_login_phone2, "000123");
        type(register, R.id.et_login_phone3, "12345678");
        // A password of digits only is refused by the rule that asks for digits and letters
        // together.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("密码为6-12位数字和字母组合", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_login_phone3, "abc12345");
        type(register, R.id.et_login_phone4, "abc12346");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // only letters and digits can be typed into the password
        type(register, R.id.et_login_phone4, "abc1234!");
        // The '!' is dropped as it is typed, leaving the seven allowed characters.
        assertEquals("abc1234", text(register, R.id.et_login_phone4));
        type(register, R.id.et_login_phone4, "abc12345");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        StoreAddressActivity address = tapInto(register, R.id.lin_storeaddress, StoreAddressActivity.class);
        type(address, R.id.et_store_address_detail, "天河路1号");
        address.findViewById(R.id.btn_store_address_save).performClick();
        // The address screen will not save without an area chosen, and it stays open.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
    }

    @Test
    public void theStandInRefusesAKnownPhoneAMissingAddressAndAWrongCode() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        type(register, R.id.et_register_phone, "13800000001");
        register.findViewById(R.id.btn_registeryzm).performClick();
        // This number is already registered, so the server refuses to send it a code.
        waitUntil("the refusal", () -> shows(register, "该手机号已注册"));

        // A fresh login screen with no extra gives fillAccount a screen to start the registration
        // from.
        LoginActivity login = open(LoginActivity.class, new Intent());
        RegisterActivity again = fillAccount(login, "000123");
        again.findViewById(R.id.iv_agree).performClick();
        again.findViewById(R.id.btn_register).performClick();
        // The full form with the agreement ticked but no address is refused, and the message shows
        // on the screen.
        waitUntil("the refusal", () -> shows(again, "请选择所在地区"));

        chooseAddress(again);
        type(again, R.id.et_login_phone2, "000321");
        again.findViewById(R.id.btn_register).performClick();
        waitUntil("the refusal", () -> shows(again, "验证码错误"));
        assertFalse(again.isFinishing());
        // the refused tries have not used the code up
        type(again, R.id.et_login_phone2, "000123");
        again.findViewById(R.id.btn_register).performClick();
        waitUntil("the registration", again::isFinishing);
        // logIn from the harness confirms that the account exists with the typed password.
        assertTrue(logIn(PHONE, "abc12345").isSuccess());
    }

    private static void pickIn(ListView list, int position) {
        // Clicks the row with a view built from the adapter, using the position as both the
        // position and the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static java.util.List<String> sorted(String commaList) {
        // Splits on commas without trimming and sorts the parts in natural string order.
        java.util.List<String> items = new ArrayList<>(Arrays.asList(commaList.split(",")));
        java.util.Collections.sort(items);
        return items;
    }
}
