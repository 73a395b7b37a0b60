/*
 * Decodes one order: header text fields, amounts, discounts and the goods lines, all set by Gson
 * from keys of the same name.
 */
package com.solverel.supplier.mvp.service.response.order;

import java.util.List;

/** Detail of one order as shown on the edit screen; totalfee and totalgoods are numeric strings. */
public class OrderDetailResponse {

    private String orderNo;
    private String createTime;
    /**
     * Text, so arithmetic with discount or couponMoney requires parsing it first; a missing key
     * leaves null and parsing would then fail.
     */
    private String totalfee;
    private String totalgoods;
    private String recName;
    private String recTel;
    private String sellMsg;
    /**
     * Primitive doubles default to 0.0 when the key is absent, so no discount and a missing
     * discount look the same.
     */
    private double discount;
    private double couponMoney;
    /**
     * Boxed Double, unlike the two fields above: an absent key gives null, so unboxing it without
     * a check throws NullPointerException.
     */
    private Double intergalDiscount;
    private String totalcount;
    /**
     * Maps the key goodsOrderGoodss, double s included.
     */
    private List<GoodsOrderGoodssBean> goodsOrderGoodss;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTotalfee() {
        return totalfee;
    }

    public String getTotalgoods() {
        return totalgoods;
    }

    public String getRecName() {
        return recName;
    }

    public String getRecTel() {
        return recTel;
    }

    public String getSellMsg() {
        return sellMsg;
    }

    public double getDiscount() {
        return discount;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public Double getIntergalDiscount() {
        return intergalDiscount;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public List<GoodsOrderGoodssBean> getGoodsOrderGoodss() {
        return goodsOrderGoodss;
    }

    public static class GoodsOrderGoodssBean {

        /**
         * One goods line, all text; price and count must be parsed before any arithmetic.
         */
        private String feeType;
        private String feeTypeDesc;
        private String fee;
        private String path;
        private String name;
        private String skuCfg;
        private String price;
        private String count;

        public String getFeeType() {
            return feeType;
        }

        public String getFeeTypeDesc() {
            return feeTypeDesc;
        }

        public String getFee() {
            return fee;
        }

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }

        public String getSkuCfg() {
            return skuCfg;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }
    }

}
