// Stand-in for the Hyphenate chat SDK's client (the SDK is not served by any registry). There is
// no chat server here: login reports an error through the callback.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Hyphenate's EMError.SERVER_NOT_REACHABLE. */
    public static final int SERVER_NOT_REACHABLE = 300;

    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Always fails at once: onError(SERVER_NOT_REACHABLE, explanation). */
    public void login(String userName, String password, EMCallBack callback) {
        callback.onError(SERVER_NOT_REACHABLE, "Chat is not available here: the Hyphenate SDK is not part of this build");
    }
}
