/*
 * Holds one product page as plain fields read through getters: the outer object carries the page
 * size and a list of ListBean rows, and each row nests a ShareBean with its share data. Nothing
 * here computes or checks a value, so every String field reads null and goodsNew reads false until
 * something assigns them.
 */
package com.solverel.supplier.mvp.service.response.shop;

import java.util.List;

/** One page of products; size is the page count as a string. */
public class ProductListBean {

    /**
     * Kept as a String, unlike the int size in ShopSearchResponse.Cat1ListBean, so a caller must
     * parse it before any arithmetic and handle null or empty text.
     */
    private String size;
    /**
     * May be null when never assigned; getList hands back this same list reference, so changes a
     * caller makes to it show through this object.
     */
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String path;
        /**
         * All three price fields are text and need parsing before they are compared or added.
         */
        private String price;
        private String priceV;
        private String priceM;
        private String sales;
        private String inventory;
        private String collections;
        private String status;
        private String showcase;
        private String storeType;
        /**
         * goodsNew and isNew are two separate fields; isNew() returns the String isNew, not a
         * boolean, so callers compare its text, and setNew is its only setter.
         */
        private boolean goodsNew;
        private String isNew;
        private ShareBean share;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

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

        public String getCollections() {
            return collections;
        }

        public String getStatus() {
            return status;
        }

        public String getShowcase() {
            return showcase;
        }

        /**
         * One of only two setters in the class; setNew is the other, and every remaining field can
         * only be read.
         */
        public void setShowcase(String showcase) {
            this.showcase = showcase;
        }

        public String getStoreType() {
            return storeType;
        }

        public boolean isGoodsNew() {
            return goodsNew;
        }

        public String isNew() {
            return isNew;
        }

        public void setNew(String isNew) {
            this.isNew = isNew;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class ShareBean {

            private String url;
            private String title;
            private String memo;
            private String path;

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getMemo() {
                return memo;
            }

            public String getPath() {
                return path;
            }
        }
    }

}
