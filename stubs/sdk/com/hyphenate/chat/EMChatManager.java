// Stand-in for the Hyphenate chat SDK's chat manager (the SDK is not served by any registry): each
// user's conversations live in memory; a message sent is stored at once in its conversation.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    EMChatManager() {
    }

    /** The logged-in user's conversations by the other side's id. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations.computeIfAbsent(String.valueOf(EMClient.getInstance().getCurrentUser()), user -> new LinkedHashMap<>());
    }

    /** The conversation with that id, null if nothing was sent in it yet. */
    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    /** Stores the message in its conversation (status SUCCESS); without a login it fails (status FAIL). */
    public void sendMessage(EMMessage message) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setFrom(EMClient.getInstance().getCurrentUser());
        message.setStatus(EMMessage.Status.SUCCESS);
        getAllConversations().computeIfAbsent(message.getTo(), EMConversation::new).getAllMessages().add(message);
    }

    /** Marks a received message of that conversation read. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMConversation conversation = getConversation(to);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                if (message.getMsgId().equals(messageId)) {
                    message.setAcked(true);
                    return;
                }
            }
        }
        throw new HyphenateException("message " + messageId + " not found");
    }
}
