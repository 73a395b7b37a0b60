// Stand-in for the Hyphenate chat SDK's conversation (the SDK is not served by any registry): the
// messages exchanged with one user, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** The newest message, null if there is none. */
    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
