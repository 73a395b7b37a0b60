/*
 * Sends analytics events through the Umeng MobclickAgent and keeps the event ids it accepts as
 * string constants in nested interfaces. Callers get the shared instance from getInstance and pass
 * either a Context or a Fragment. The Fragment form reports through the activity that hosts the
 * fragment. Ids are sent exactly as written.
 */
package com.solverel.supplier.analytics;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public class UmengDelegate {

    private static final String TAG = "UmengDelegate";

    private static UmengDelegate delegate;

    /**
     * Event ids for account actions. The string value is what gets reported, so editing a value
     * changes the data sent, not just a name.
     */
    public interface User {

        String USER_REGISTER = "user_register";
        String USER_LOGIN = "user_login";
        String USER_SMS_LOGIN = "user_sms_login";
    }

    /**
     * Page and feature event ids, grouped by area in nested interfaces. Interface fields are
     * implicitly public static final, so callers write them as, for example, Page.Menu.WALLET.
     */
    public interface Page {

        interface Push {
            String GT_PUSH = "gt_push";
            String FLYME_PUSH = "flyme_push";
            String XIAOMI_PUSH = "xiaomi_push";
            String HUAWEI_PUSH = "huawei_push";
        }

        interface Order {
            String ALL_ORDER = "page_index_orders";
            String WAITING_PAYMENT = "page_index_waiting_payment";
            String WAITING_SHIPPING = "page_index_waiting_shipping";
            String WAITING_RECEIVE = "page_index_waiting_receive";
            String WAITING_ACCEPT = "page_index_waiting_accept";
            String CHANGE_RETURN = "page_index_change_return";
        }

        interface Index {
            String PAGE_INDEX = "page_index";
            String PAGE_SHOP = "page_index_tab_shop";
            String PAGE_DISCOVERY = "page_index_tab_discovery";
            String PAGE_MINE = "page_index_tab_mine";

            String MESSAGE = "page_index_message";
        }

        interface Menu {
            String MANAGE_GOODS = "page_index_manage_goods";
            String PREVIEW_SHOP = "page_index_preview_shop";
            String STATISTIC_ORDERS = "page_index_statistic_orders";
            String BILL = "page_index_bill";
            String WALLET = "page_index_wallet";
            String COUNT_VISITOR = "page_index_count_visitor";
            String MANAGE_VIP = "page_index_manage_vip";
            String SUPPORT_SERVICE = "page_index_support_service";
            String INTERVIEWS = "page_index_interviews";
            String ACTIVITY_REGISTRATION = "page_index_activity_registration";
        }

        /**
         * Ids for the app-update flow. Their values use a different prefix from the page_index ids
         * around them.
         */
        interface UpdateApp{
            String INSTALL_APP = "aa_storeSupply_install";
            String DOWNLOAD_APP = "aa_storeSupply_noInstall";
        }
    }

    /**
     * Builds the instance the first time delegate is null and returns the stored one after that.
     * The object holds no state of its own, so every caller shares the same pass-through to
     * MobclickAgent.
     */
    public static UmengDelegate getInstance() {
        if (delegate == null) {
            synchronized (UmengDelegate.class) {
                delegate = new UmengDelegate();
            }
        }
        return delegate;
    }

    private UmengDelegate() {
    }

    public void postEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Does nothing when the fragment is null or getActivity() returns null, as it does after the
     * fragment detaches. A late call therefore never hands onEvent a missing context.
     */
    public void postEvent(Fragment fragment, String eventId) {
        if (fragment != null && fragment.getActivity() != null) {
            MobclickAgent.onEvent(fragment.getActivity(), eventId);
        }
    }
}
