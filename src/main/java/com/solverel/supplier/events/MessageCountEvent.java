/*
 * Carries a message count read through a getter; the constructor always overwrites the field's
 * initial 0.
 */
package com.solverel.supplier.events;

public class MessageCountEvent {
    int messageCount = 0;

    public MessageCountEvent(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
