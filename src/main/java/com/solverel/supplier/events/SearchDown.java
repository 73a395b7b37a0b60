/*
 * Carries one searchDown string, set at construction and read through its getter.
 */
package com.solverel.supplier.events;

public class SearchDown {

    private String searchDown;

    public String getSearchDown() {
        return searchDown;
    }

    public SearchDown(String searchDown) {
        this.searchDown = searchDown;
    }
}
