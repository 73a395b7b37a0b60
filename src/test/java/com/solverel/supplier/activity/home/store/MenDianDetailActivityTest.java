/*
 * Checks the page of a buyer store opened by id: its name, region and address, its description,
 * its business scope screen, its map screen with navigation, and the call and chat actions. Calls
 * and chats are verified through a counter map read by reflection from the harness's ShopBackend,
 * keyed as 1001/buyer/type. With the phone permissions granted, a call starts a dial intent and a
 * chat opens ChatActivity. Without them, the chat asks for a permission and nothing is counted. An
 * unknown id shows the server's message as a toast.
 */
package com.solverel.supplier.activity.home.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hyphenate.easeui.EaseConstant;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.ManageScopeActivity;
import com.solverel.supplier.activity.home.SignedInHarness;
import com.solverel.supplier.chat.ChatActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopbackend.ShopBackend;

/** A buyer store's page: its scope, its address and map, and calling or chatting with it, each counted. */
public class MenDianDetailActivityTest extends SignedInHarness {

    /** How often store 1001 called ("1") or chatted with ("2") the buyer store, as the stand-in counted. */
    @SuppressWarnings("unchecked")
    private int counted(String buyer, String type) {
        try {
            // The counts are private, so reflection walks from the backend's clients field to that
            // object's contacts map; a renamed field fails the test through the AssertionError
            // rather than reading as zero.
            Field clients = ShopBackend.class.getDeclaredField("clients");
            clients.setAccessible(true);
            Object calls = clients.get(backend);
            Field contacts = calls.getClass().getDeclaredField("contacts");
            contacts.setAccessible(true);
            // A key that was never recorded reads as 0; for example, counted("2002", "2") stays 0
            // when no chat was made.
            return ((Map<String, Integer>) contacts.get(calls)).getOrDefault("1001/" + buyer + "/" + type, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the store page for an id and returns only once the name view is filled, meaning the
     * store has loaded.
     */
    private static MenDianDetailActivity store(String id) throws InterruptedException {
        MenDianDetailActivity store = open(MenDianDetailActivity.class, new Intent().putExtra("id", id));
        waitUntil("the store", () -> ((TextView) store.findViewById(R.id.mendian_name)).getText().length() > 0);
        return store;
    }

    @Test
    public void theStoreShowsItsScopeAndAddressAndIsCalledAndChattedWith() throws Exception {
        // Both permissions are granted up front so the call and chat actions go ahead instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        MenDianDetailActivity store = store("2001");
        assertEquals("城东汽修厂", ((TextView) store.findViewById(R.id.mendian_name)).getText().toString());
        assertEquals("广东省广州市天河区", ((TextView) store.findViewById(R.id.suoshuquyu_text)).getText().toString());
        assertEquals("中山大道西218号", ((TextView) store.findViewById(R.id.map_address)).getText().toString());
        store.findViewById(R.id.dianpujianjie_view).performClick();
        assertTrue(texts(store.findViewById(R.id.dianpujianjie_text)).contains("一类维修资质"));

        store.findViewById(R.id.jinyingfanwei_view).performClick();
        // The scope screen gets from set to 26 and shows the store's scopes in a grid, which is
        // laid out before its texts are read; its top-right action is hidden.
        ManageScopeActivity scope = next(store, ManageScopeActivity.class);
        assertEquals("26", scope.getIntent().getStringExtra("from"));
        String scopes = texts(laidOut((GridView) scope.findViewById(R.id.gv_manage_scope)));
        assertTrue(scopes, scopes.contains("汽车维修") && scopes.contains("机油保养"));
        assertEquals(View.GONE, scope.findViewById(R.id.tv_whitetop_right).getVisibility());

        store.findViewById(R.id.map_view).performClick();
        MenDianAddressMapActivity map = next(store, MenDianAddressMapActivity.class);
        assertEquals("广东省广州市天河区中山大道西218号", ((TextView) map.findViewById(R.id.map_store_address)).getText().toString());
        // Only part of the location text is checked, not the full coordinate string.
        assertTrue(((TextView) map.findViewById(R.id.map_store_location)).getText().toString().contains("113.3601"));
        map.findViewById(R.id.map_navigate).performClick();
        idleFor(100);
        // Choosing a map app that is not installed shows a dialog saying so rather than leaving
        // the app.
        map.getSupportFragmentManager().findFragmentByTag("ChooseMapDialogFragment").getView()
                .findViewById(R.id.map_baidu).performClick();
        idleFor(100);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("没有安装百度地图"));

        // Calling first shows a dialog with the number; confirming starts an ACTION_DIAL intent
        // for it, and the call is counted with type 1.
        store.findViewById(R.id.bodadianhua).performClick();
        assertEquals("13611110001", ((TextView) inDialog(R.id.tv_tel)).getText().toString());
        inDialog(R.id.ll_yes).performClick();
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13611110001", dial.getDataString());
        waitUntil("the call counted", () -> counted("2001", "1") == 1);

        store.findViewById(R.id.liaoyiliao).performClick();
        // The chat is counted with type 2 and opens ChatActivity for the store id with an im-
        // prefix.
        waitUntil("the chat counted", () -> counted("2001", "2") == 1);
        Intent chat = nextStarted(store);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im-2001", chat.getStringExtra(EaseConstant.EXTRA_USER_ID));
    }

    @Test
    public void withoutThePhonePermissionsTheyAreAskedForAndNothingIsCounted() throws Exception {
        MenDianDetailActivity store = store("2002");
        // Without the permissions, the chat click requests READ_PHONE_STATE first.
        store.findViewById(R.id.liaoyiliao).performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(store).getLastRequestedPermission().requestedPermissions[0]);
        // Half a second is left for any count to arrive before checking that none was made.
        idleFor(500);
        assertEquals(0, counted("2002", "2"));
    }

    @Test
    public void anUnknownStoreShowsTheServersMessage() throws Exception {
        open(MenDianDetailActivity.class, new Intent().putExtra("id", "9999"));
        // 9999 matches no store, so the page shows the server's error text as a toast.
        waitForToast("门店不存在");
    }
}
