/*
 * Activity that adds nothing to the library callback activity it extends.
 */
package com.solverel.supplier.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
