/*
 * Wraps one text string, null until assigned, behind a getter.
 */
package com.solverel.supplier.mvp.service.response.user;

public class GoodsBrand {

    private String text;

    public String getText() {
        return text;
    }

}
