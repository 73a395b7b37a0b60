/*
 * Carries one searchUp string, set at construction and read through its getter.
 */
package com.solverel.supplier.events;

public class SearchUp {

    private String searchUp;

    public String getSearchUp() {
        return searchUp;
    }

    public SearchUp(String searchUp) {
        this.searchUp = searchUp;
    }
}
