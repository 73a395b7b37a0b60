/*
 * Field-less marker object whose type alone is the signal, with no payload.
 */
package com.solverel.supplier.events;

//接受信息提醒
public class EaseNotifierEvent {
    public EaseNotifierEvent() {
    }
}
