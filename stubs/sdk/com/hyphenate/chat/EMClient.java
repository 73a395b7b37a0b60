// Stand-in for the Hyphenate chat SDK's client (the SDK is not served by any registry). There is
// no chat server here: login accepts any named user, and the chat manager keeps that user's
// conversations in memory on this machine.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Hyphenate's EMError.INVALID_USER_NAME. */
    public static final int INVALID_USER_NAME = 101;

    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The logged-in user, null before login. */
    public String getCurrentUser() {
        return currentUser;
    }

    /** An empty user name fails with INVALID_USER_NAME; any other logs in at once. */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(INVALID_USER_NAME, "user name is empty");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }
}
