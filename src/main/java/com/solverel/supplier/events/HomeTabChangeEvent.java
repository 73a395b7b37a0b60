/*
 * Carries one int index in a public field, stored with no range check.
 */
package com.solverel.supplier.events;

public class HomeTabChangeEvent {
    public int index;

    public HomeTabChangeEvent(int index) {
        this.index = index;
    }
}
