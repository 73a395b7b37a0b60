/*
 * Carries one int index, fixed at construction and read through getIndex.
 */
package com.solverel.supplier.events;

public class NewsBroadcastEvent {

    private int index;

    public NewsBroadcastEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
