/*
 * Holds one bill's eight String fields behind getters; money and createTime are kept as text, so
 * totals or date ordering need parsing by the caller, and any field may be null.
 */
package com.solverel.supplier.mvp.service.response.user;

public class BillDetailResponse {

    private String type;
    private String payType;
    private String orderCode;
    private String fromName;
    private String cardEnd;
    private String path;
    private String money;
    private String createTime;

    public String getType() {
        return type;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getFromName() {
        return fromName;
    }

    public String getCardEnd() {
        return cardEnd;
    }

    public String getPath() {
        return path;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

}
