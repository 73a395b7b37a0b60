/*
 * Empty event type with no fields, so its class is all it conveys.
 */
package com.solverel.supplier.mvp.base.eventbus;

public class NoneEvent {
}
