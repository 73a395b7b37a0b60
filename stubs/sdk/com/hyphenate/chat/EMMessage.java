// Stand-in for the Hyphenate chat SDK's message (the SDK is not served by any registry): a plain
// holder whose getters return what the setters stored; createTxtSendMessage makes a text message.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final Map<String, String> attributes = new HashMap<>();
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private String from;
    private String msgId;
    private boolean acked;
    private String to;
    private EMTextMessageBody body;
    private long msgTime;

    /** A text message to the user, to be sent with chatManager().sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        message.msgId = String.valueOf(NEXT_ID.getAndIncrement());
        message.to = to;
        message.body = new EMTextMessageBody(content);
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    public String getTo() {
        return to;
    }

    /**
     * Returns the text body type itself, whereas the SDK's getBody returns the general
     * EMMessageBody, which callers cast to the text body.
     */
    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    /**
     * Only string values can be stored here, whereas the SDK also has setAttribute overloads for
     * boolean, int, long and JSON values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** Like the SDK, a missing attribute throws. */
    public String getStringAttribute(String key) throws HyphenateException {
        if (!attributes.containsKey(key)) {
            throw new HyphenateException("attribute " + key + " not found");
        }
        return attributes.get(key);
    }
}
