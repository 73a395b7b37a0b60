// Stand-in for Umeng's WeChat callback activity (the Umeng share SDK is not served by any
// registry). WeChat never calls back into this build, so the activity closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
