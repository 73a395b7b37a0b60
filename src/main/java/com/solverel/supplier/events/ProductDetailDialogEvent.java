package com.solverel.supplier.events;

/**
 * The constructor argument is named index but is stored as the sku name.
 */
public class ProductDetailDialogEvent {
    private String skuname;

    public ProductDetailDialogEvent(String index) {
        this.skuname = index;
    }

    public String getSkuname() {
        return skuname;
    }
}
