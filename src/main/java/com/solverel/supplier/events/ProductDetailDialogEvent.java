/*
 * Carries one skuname string, set at construction and read through getSkuname.
 */
package com.solverel.supplier.events;

public class ProductDetailDialogEvent {
    private String skuname;

    public ProductDetailDialogEvent(String skuname) {
        this.skuname = skuname;
    }

    public String getSkuname() {
        return skuname;
    }
}
