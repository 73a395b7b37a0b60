/*
 * Holds one path string behind a getter; nothing in the class changes it after construction.
 */
package com.solverel.supplier.events;

public class HeadImagePathEvent {
    private String path;
    public HeadImagePathEvent(String path){
        this.path=path;
    }

    public String getPath() {
        return path;
    }
}
