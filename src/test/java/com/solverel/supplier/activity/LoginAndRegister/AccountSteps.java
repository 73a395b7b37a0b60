package com.solverel.supplier.activity.LoginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.ShopAppHarness;
import com.solverel.supplier.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What a user does on the account screens: tap into the next screen, type, pick, come back. */
abstract class AccountSteps extends ShopAppHarness {

    /** Taps the view and opens the screen it started, which must be of the type. */
    static <T extends Activity> T tapInto(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        Intent started = nextStarted(from);
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** The main screen on its "mine" tab. */
    static MainActivity mineTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        ((RadioGroup) main.findViewById(R.id.rg_main_tab)).check(R.id.rb_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Hands the result of a screen that has finished back to the screen that started it. */
    static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    static void type(Activity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** Waits for a list to show an entry with the text, then taps it. */
    static void pick(Activity activity, int listId, String entry) throws InterruptedException {
        AdapterView<?> list = activity.findViewById(listId);
        int[] at = {-1};
        waitUntil(entry + " in the list", () -> (at[0] = position(list, entry)) >= 0);
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
    }

    private static int position(AdapterView<?> list, String entry) {
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (contains(list.getAdapter().getView(i, null, list), entry)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the screen shows the text anywhere, a snackbar's included. */
    static boolean shows(Activity activity, String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What the stand-in serves at the address, e.g. an uploaded object or a web page. */
    static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(address, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The phone network delivering a text message to the app. */
    static void receiveSms(String from, String body) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{smsDeliverPdu(from, body)});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }

    /** A GSM SMS-DELIVER message in UCS-2, as a modem hands it over. */
    private static byte[] smsDeliverPdu(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre
        pdu.write(0x04); // SMS-DELIVER, no more messages
        pdu.write(from.length());
        pdu.write(0x81); // number of unknown type
        for (int i = 0; i < from.length(); i += 2) {
            int low = from.charAt(i) - '0';
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0x0F;
            pdu.write(high << 4 | low);
        }
        pdu.write(0x00); // protocol
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[]{0x52, 0x10, (byte) 0x81, 0x21, 0x43, 0x65, 0x00}, 0, 7); // time stamp
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
