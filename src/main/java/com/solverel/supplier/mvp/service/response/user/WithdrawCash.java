/*
 * Holds two String fields, cardno and cardid, each null until assigned.
 */
package com.solverel.supplier.mvp.service.response.user;

public class WithdrawCash {

    private String cardno;
    private String cardid;

    public String getCardno() {
        return cardno;
    }

    public String getCardid() {
        return cardid;
    }

}
