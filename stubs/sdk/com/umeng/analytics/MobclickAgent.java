// Stand-in for Umeng analytics (not served by any registry): there is no analytics service here,
// so events are accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** Does nothing: no event is recorded or sent. */
    public static void onEvent(Context context, String eventId) {
    }
}
