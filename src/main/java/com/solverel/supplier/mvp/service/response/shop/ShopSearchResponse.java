/*
 * Nests the search result in two parts: Cat1ListBean wraps an int size and a list of ListBean
 * goods rows, while cat2List is a flat list of Cat2ListBean rows. Every field is reached only
 * through getters; lists and nested objects are null when not assigned, and size is then 0.
 */
package com.solverel.supplier.mvp.service.response.shop;

import java.util.List;

/** Goods search inside a store: cat1List holds the goods page, cat2List the category rows. */
public class ShopSearchResponse {

    private Cat1ListBean cat1List;
    private List<Cat2ListBean> cat2List;

    public Cat1ListBean getCat1List() {
        return cat1List;
    }

    public List<Cat2ListBean> getCat2List() {
        return cat2List;
    }

    public static class Cat1ListBean {

        /**
         * An int here, unlike the String size of ProductListBean, so an unset value reads as 0
         * rather than null.
         */
        private int size;
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            /**
             * The three price fields and viewCount are text; parse them before comparing or
             * adding.
             */
            private String price;
            private String priceV;
            private String priceM;
            private String viewCount;
            private String path;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public String getViewCount() {
                return viewCount;
            }

            public String getPath() {
                return path;
            }
        }
    }

    /** A category row of the store home page: its name and banner picture. */
    public static class Cat2ListBean {

        private String id;
        private String name;
        private String path;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }

}
