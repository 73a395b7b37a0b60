/*
 * Wraps one public string tag for receivers to inspect; the constructor accepts null unchecked.
 */
package com.solverel.supplier.events;

public class FinishEvent {
    public String tag;

    public FinishEvent(String tag) {
        this.tag = tag;
    }
}
