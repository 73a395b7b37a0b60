package com.solverel.supplier.events;

/**
 * The outcome of a SKU action for the product screen's toast: the tag picks the message
 * ("1" added, "0" incomplete, "2" failed, "5" the value as given, others arrival notice); the
 * value is the optional text, null when none is given.
 */
public class ShopSkuEvent {
    private String tag;
    private String value;

    public ShopSkuEvent(String tag) {
        this.tag = tag;
    }

    public ShopSkuEvent(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
