/*
 * Field-less marker object; the type itself is the whole message, with no payload.
 */
package com.solverel.supplier.events;

public class ChatReLoginEvent {
    public ChatReLoginEvent() {
    }
}
