/*
 * Holds nine String fields, each returned unchanged by its getter, covering the product, its
 * category and brand, and the selling store's name, phone and address; nothing is parsed, so
 * uptime and inventory stay text and any field may be null.
 */
package com.solverel.supplier.mvp.service.response.shop;

/** Specification sheet of one product. */
public class SpecificationsBean {

    private String name;
    private String categoryName;
    private String uptime;
    private String inventory;
    private String placeOrigin;
    private String storeName;
    private String storeTel;
    private String storeAddr;
    private String brandName;

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getUptime() {
        return uptime;
    }

    public String getInventory() {
        return inventory;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public String getBrandName() {
        return brandName;
    }

}
