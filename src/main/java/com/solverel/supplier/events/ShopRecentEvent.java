/*
 * Carries a single boolean flag set at construction and read through isRecent.
 */
package com.solverel.supplier.events;

public class ShopRecentEvent {
    private boolean isRecent;

    public boolean isRecent() {
        return isRecent;
    }

    public ShopRecentEvent(boolean isRecent) {
        this.isRecent = isRecent;
    }
}
