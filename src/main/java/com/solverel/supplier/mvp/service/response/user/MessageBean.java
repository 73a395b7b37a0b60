/*
 * Six fields behind getters; the boolean getter is named isIsNew and reads false when unset, while
 * the other fields are Strings that may be null.
 */
package com.solverel.supplier.mvp.service.response.user;

/** Entry of the message list. */
public class MessageBean {

    private String value;
    private String path;
    private String valuename;
    private String msg;
    private String date;
    private boolean isNew;

    public String getValue() {
        return value;
    }

    public String getPath() {
        return path;
    }

    public String getValuename() {
        return valuename;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public boolean isIsNew() {
        return isNew;
    }

}
