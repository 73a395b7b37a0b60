/*
 * Decodes one page of trade records into a list of ListBean, every field a String filled by Gson
 * from the matching key.
 */
package com.solverel.supplier.mvp.service.response;

import java.util.List;

/** One page of trade records; size is the page count as a string. */
public class TradeCashResponse {

    /**
     * Unlike AfterSalResponse this is a String, so a missing key gives null, not 0, and it must be
     * parsed before any numeric comparison.
     */
    private String size;
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String type;
        private String money;
        private String orderId;
        private String name;
        private String storeImg;
        private String ctime;

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public String getCtime() {
            return ctime;
        }
    }

}
