// Stand-in for the Hyphenate chat SDK's chat manager (the SDK is not served by any registry).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMChatManager {

    EMChatManager() {
    }

    /** No chat server is reachable, so a read receipt cannot be sent. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        throw new HyphenateException("Chat is not available here: read receipt for " + messageId + " not sent");
    }
}
