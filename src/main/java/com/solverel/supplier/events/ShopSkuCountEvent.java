package com.solverel.supplier.events;

/**
 * Posted when a spec chip is picked or dropped, so the SKU sheet looks up the chosen SKU again.
 */
public class ShopSkuCountEvent {
    private String value;

    public ShopSkuCountEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
