/*
 * Holds one decoded page of after-sale records; Gson fills the private fields directly by matching
 * JSON keys to field names, and the getters only read them back.
 */
package com.solverel.supplier.mvp.service.response;

import java.util.List;

/** One page of after-sale records; size is the page count. */
public class AfterSalResponse {

    /**
     * A primitive int, so a reply without this key gives 0 rather than null.
     */
    private int size;
    /**
     * Null when the reply has no list key; an empty JSON array gives an empty list.
     */
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One after-sale request: the order, the goods, the refund and its state. */
    public static class ListBean {

        /**
         * Keys missing from an entry leave the matching String null; Gson accepts quoted or bare
         * numbers into these String fields as text.
         */
        private String orderNo;
        private String createtime;
        private String goodsName;
        private String path;
        private String skuCfg;
        private String money;
        private String reason;
        private String statusDesc;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPath() {
            return path;
        }

        public String getSkuCfg() {
            return skuCfg;
        }

        public String getMoney() {
            return money;
        }

        public String getReason() {
            return reason;
        }

        public String getStatusDesc() {
            return statusDesc;
        }
    }

}
