package com.solverel.supplier.events;

/**
 * Posted when the SKU sheet closes, so the product screen refreshes its "已选" label.
 */
public class ShopDataEvent {
    private String value;

    public ShopDataEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
