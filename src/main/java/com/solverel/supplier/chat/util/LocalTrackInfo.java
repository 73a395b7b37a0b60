/*
 * Mutable holder for one product card's fields, all strings except flag. ChatFragment turns an
 * instance into the card JSON through its getters.
 */
package com.solverel.supplier.chat.util;

/**
 * 聊天中待发送的商品卡片（存放在 ChatFragment.list 中，按 id 区分）。
 */
public class LocalTrackInfo {
    private String id;
    private String title;
    /**
     * Kept as text, so the card carries the price exactly as given.
     */
    private String price;
    /**
     * Sent in the card JSON under pic.
     */
    private String imageUrl;
    /**
     * Sent in the card JSON under url.
     */
    private String itemUrl;
    /** "1" 新商品，"0" 老商品 */
    private String isGoodsNew;
    /**
     * Passed into the card JSON unchanged, like isGoodsNew.
     */
    private String storeType;
    private boolean flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getIsGoodsNew() {
        return isGoodsNew;
    }

    public void setIsGoodsNew(String isGoodsNew) {
        this.isGoodsNew = isGoodsNew;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
