/*
 * Decodes one page of orders together with four status counters; each order row carries its own
 * goods lines, and Gson fills every field from the JSON key with the same name.
 */
package com.solverel.supplier.mvp.service.response.order;

import java.util.List;

/** One page of orders with the per-status counts; size is the page count as a string. */
public class OrderListPageResponse {

    /**
     * The four counters are Strings; each is null when its key is absent and must be parsed before
     * numeric use.
     */
    private String acceptNum;
    private String payNum;
    private String sendNum;
    private String sendedNum;
    private String size;
    private List<ListBean> list;

    public String getAcceptNum() {
        return acceptNum;
    }

    public String getPayNum() {
        return payNum;
    }

    public String getSendNum() {
        return sendNum;
    }

    public String getSendedNum() {
        return sendedNum;
    }

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order row; unlike its other fields, totalfee and totalmoney have setters, so callers can
     * overwrite the decoded values afterwards.
     */
    public static class ListBean {

        private String id;
        private String path;
        private String storeName;
        private String ordercode;
        private String statusName;
        private String totalfee;
        private String totalmoney;
        private String totalcount;
        private String sendType;
        private String payType;
        /**
         * Bound to goodsOrderGoodss like the detail reply; null when absent, empty when the array
         * is empty.
         */
        private List<GoodsOrderGoodssBean> goodsOrderGoodss;

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTotalfee() {
            return totalfee;
        }

        /**
         * Gson does not call setters, it writes the field directly, so this only affects values
         * changed after decoding.
         */
        public void setTotalfee(String totalfee) {
            this.totalfee = totalfee;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public String getSendType() {
            return sendType;
        }

        public String getPayType() {
            return payType;
        }

        public List<GoodsOrderGoodssBean> getGoodsOrderGoodss() {
            return goodsOrderGoodss;
        }

        /**
         * Same keys as OrderDetailResponse.GoodsOrderGoodssBean but a separate class, so a change
         * to one does not reach the other.
         */
        public static class GoodsOrderGoodssBean {

            private String path;
            private String name;
            private String skuCfg;
            /**
             * fee and feeType stay as raw strings next to the readable feeTypeDesc; nothing here
             * converts one to the other.
             */
            private String fee;
            private String feeType;
            private String feeTypeDesc;
            /**
             * price and count are text; a line amount needs both parsed first.
             */
            private String price;
            private String count;

            public String getPath() {
                return path;
            }

            public String getName() {
                return name;
            }

            public String getSkuCfg() {
                return skuCfg;
            }

            public String getFee() {
                return fee;
            }

            public String getFeeType() {
                return feeType;
            }

            public String getFeeTypeDesc() {
                return feeTypeDesc;
            }

            public String getPrice() {
                return price;
            }

            public String getCount() {
                return count;
            }
        }
    }

}
