/*
 * Field-less marker object; receivers react to its type alone, as no data travels with it.
 */
package com.solverel.supplier.events;

public class OrderEditEvent {
    public OrderEditEvent() {
    }
}
