package com.solverel.supplier.mvp.service.response.shop;

/** Price, stock and picture of one SKU; inventory and price are numeric strings. */
public class ProductSkuBean {

    private String name;
    private String skupic;
    private String inventory;
    private String price;

    public String getName() {
        return name;
    }

    public String getSkupic() {
        return skupic;
    }

    public String getInventory() {
        return inventory;
    }

    public String getPrice() {
        return price;
    }

}
