/*
 * Decodes one trade's detail: its goods lines, amounts and counts kept as text, and delivery
 * fields; Gson fills each field from the JSON key of the same name.
 */
package com.solverel.supplier.mvp.service.response;

import java.util.List;

/** Detail of one trade; status 12 is a refund, other codes a normal order. */
public class TradeCashDetailResponse {

    private List<GoodsOrderGoodsBean> goodsOrderGoods;
    /**
     * The only int field here; when the key is absent it stays 0, which is not 12, so such a reply
     * reads as a normal order.
     */
    private int status;
    private String reason;
    /**
     * Missing keys leave this and the other String fields null rather than empty.
     */
    private String returnId;
    private String payOrigin;
    private String totalMoney;
    private String allAmount;
    private String totalCount;
    private String recAddr;
    private String sendTypeName;
    private String shipName;

    public List<GoodsOrderGoodsBean> getGoodsOrderGoods() {
        return goodsOrderGoods;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getReturnId() {
        return returnId;
    }

    public String getPayOrigin() {
        return payOrigin;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getRecAddr() {
        return recAddr;
    }

    public String getSendTypeName() {
        return sendTypeName;
    }

    public String getShipName() {
        return shipName;
    }

    /**
     * One goods line of the trade; price and count stay as text, so a line total needs both parsed
     * first.
     */
    public static class GoodsOrderGoodsBean {

        private String imgPath;
        private String goodsName;
        private String standardName;
        private String price;
        private String count;

        public String getImgPath() {
            return imgPath;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStandardName() {
            return standardName;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }
    }

}
