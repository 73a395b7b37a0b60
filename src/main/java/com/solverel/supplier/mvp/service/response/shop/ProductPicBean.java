/*
 * Carries three string fields, help, picdetail and detail, each with a plain getter and setter;
 * nothing is checked or converted, so null or empty values pass through unchanged.
 */
package com.solverel.supplier.mvp.service.response.shop;

public class ProductPicBean {

    private String help;
    private String picdetail;
    private String detail;

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getPicdetail() {
        return picdetail;
    }

    public void setPicdetail(String picdetail) {
        this.picdetail = picdetail;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
