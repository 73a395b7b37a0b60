// Stand-in for Umeng share's UMShareAPI (the Umeng share SDK is not served by any registry).
// No share screen is ever opened, so there are no results to hand on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    /** Does nothing: no platform activity was started by this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
