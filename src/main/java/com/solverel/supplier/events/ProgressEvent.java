/*
 * Carries progress counts and a message, and formats completion as a string.
 */
package com.solverel.supplier.events;

public class ProgressEvent {
    public int current;
    public int count;
    public String message;

    /**
     * Parameter order is count before current, the reverse of the field declarations.
     */
    public ProgressEvent(int count, int current, String message) {
        this.count = count;
        this.current = current;
        this.message = message;
    }

    /**
     * Gives "100%" when count is 0 or current has reached count; otherwise it gives the raw float
     * percentage with no % sign, e.g. current 1 of count 4 gives "25.0".
     */
    public String getProgress() {
        String result = "100%";
        if (count == 0) {
            result = "100%";
        } else if (current < count) {
            result = String.valueOf(((float) current) / count * 100f);
        } else {
            result = "100%";
        }
        return result;
    }

}
