package com.solverel.supplier.events;

/**
 * The promotion form picked in ActivityTypeDialogFragment: 1 gives goods, 2 takes money off.
 */
public class ActivityTypeEvent {
    private int type;

    public ActivityTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
