/*
 * Three String fields behind getters; memo is text, so the off test is a string comparison against
 * "1".
 */
package com.solverel.supplier.mvp.service.response.user;

/** One notification switch; memo "1" means off. */
public class NotifyMessage {

    private String value;
    private String memo;
    private String valuename;

    public String getValue() {
        return value;
    }

    public String getMemo() {
        return memo;
    }

    public String getValuename() {
        return valuename;
    }

}
