/*
 * Mutable holder for a list of order records plus a size value. The nested ListBean carries one
 * order's amounts, status text, code, creation time, count and goods list. Getters return the
 * stored references themselves, so a caller who changes a returned list changes this object.
 */
package com.solverel.supplier.mvp.service.response;

import java.util.List;

public class MonthOrderDetailResponse {

    /**
     * Stored as a string and set independently of list, so nothing here keeps it equal to
     * list.size().
     */
    private String size;
    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so records can be created without an outer instance.
     */
    public static class ListBean {

        /**
         * The money values and totalcount are text; parse them before comparing or summing.
         */
        private String actualmoney;
        private String totalMoney;
        private String statusMsg;
        private String ordercode;
        private String createtime;
        private String totalcount;
        /**
         * The element type is the nested bean of TradeCashDetailResponse, reused here rather than
         * declared again.
         */
        private List<TradeCashDetailResponse.GoodsOrderGoodsBean> goodsOrderGoodsResponseList;

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getActualmoney() {
            return actualmoney;
        }

        public void setActualmoney(String actualmoney) {
            this.actualmoney = actualmoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public List<TradeCashDetailResponse.GoodsOrderGoodsBean> getGoodsOrderGoodsResponseList() {
            return goodsOrderGoodsResponseList;
        }

        public void setGoodsOrderGoodsResponseList(List<TradeCashDetailResponse.GoodsOrderGoodsBean> goodsOrderGoodsResponseList) {
            this.goodsOrderGoodsResponseList = goodsOrderGoodsResponseList;
        }
    }
}
