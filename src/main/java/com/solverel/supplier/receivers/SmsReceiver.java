package com.solverel.supplier.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.solverel.supplier.events.SMSReceiverEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码自动填写: reads incoming SMS while a screen has it registered and posts the first
 * run of 4 to 6 digits as an SMSReceiverEvent.
 */
public class SmsReceiver extends BroadcastReceiver {

    public static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    public static void registerSMSReceiver(SmsReceiver receiver, Activity activity) {
        IntentFilter filter = new IntentFilter(SMS_RECEIVED);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        activity.registerReceiver(receiver, filter);
    }

    /**
     * Safe to call when registration never happened (the permission answer had not come yet).
     */
    public static void unregister(SmsReceiver receiver, Activity activity) {
        try {
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = findCode(readBody(intent));
        if (code != null) {
            EventBus.getDefault().post(new SMSReceiverEvent(code));
        }
    }

    /**
     * The message text, the parts of a long message joined in order.
     */
    private static String readBody(Intent intent) {
        Bundle extras = intent.getExtras();
        Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
        if (pdus == null) {
            return "";
        }
        String format = intent.getStringExtra("format");
        StringBuilder body = new StringBuilder();
        for (Object pdu : pdus) {
            SmsMessage message;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                message = SmsMessage.createFromPdu((byte[]) pdu, format);
            } else {
                message = SmsMessage.createFromPdu((byte[]) pdu);
            }
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        return body.toString();
    }

    /**
     * The first run of 4 to 6 digits not inside a longer number, or null.
     */
    static String findCode(String body) {
        Matcher matcher = CODE.matcher(body);
        return matcher.find() ? matcher.group() : null;
    }
}
