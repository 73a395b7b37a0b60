/*
 * Read-only product summary: price fields, sales, inventory, name, collection count and picture
 * path, all kept as strings, plus the stores listed under tels. It has getters only, so its values
 * can only be set by field access from whatever fills it.
 */
package com.solverel.supplier.entity;

import java.util.List;

/** Product summary with the stores that collected it (tels.list). */
public class CollectionBean {

    private String price;
    private String priceV;
    private String priceM;
    private String sales;
    private String inventory;
    private String name;
    private String collections;
    private String path;
    /**
     * May be null, as may its list; getTels returns the field as it is.
     */
    private TelsBean tels;

    public String getPrice() {
        return price;
    }

    public String getPriceV() {
        return priceV;
    }

    public String getPriceM() {
        return priceM;
    }

    public String getSales() {
        return sales;
    }

    public String getInventory() {
        return inventory;
    }

    public String getName() {
        return name;
    }

    public String getCollections() {
        return collections;
    }

    public String getPath() {
        return path;
    }

    public TelsBean getTels() {
        return tels;
    }

    public static class TelsBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One pair of store name and phone.
         */
        public static class ListBean {

            private String storeName;
            private String tel;

            public String getStoreName() {
                return storeName;
            }

            public String getTel() {
                return tel;
            }
        }
    }

}
