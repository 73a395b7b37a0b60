// Stand-in for Getui's push SDK (a push service, not served by any registry): binding and
// unbinding an alias are accepted so that the app's calls run; nothing is pushed.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return true;
    }
}
