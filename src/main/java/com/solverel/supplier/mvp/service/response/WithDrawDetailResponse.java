/*
 * Decodes the detail of one withdrawal into plain String fields, which Gson fills by key name;
 * there is no nested data.
 */
package com.solverel.supplier.mvp.service.response;

/** Detail of one withdrawal: target account and the times of each step. */
public class WithDrawDetailResponse {

    private String bank;
    private String name;
    private String cardno;
    private String applyTime;
    /**
     * Each step time is its own field; whichever keys the reply omits stay null.
     */
    private String successTime;
    private String acceptTime;
    private String withDrawMoney;

    public String getBank() {
        return bank;
    }

    public String getName() {
        return name;
    }

    public String getCardno() {
        return cardno;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getWithDrawMoney() {
        return withDrawMoney;
    }

}
