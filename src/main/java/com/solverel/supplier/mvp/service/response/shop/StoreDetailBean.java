/*
 * Twelve String fields exposed only through getters describe one store: its name, contact fields,
 * scope, location names, address, picture path and coordinates. No value is checked or converted,
 * and each field is null until assigned.
 */
package com.solverel.supplier.mvp.service.response.shop;

/** Public detail of one store. */
public class StoreDetailBean {

    private String name;
    private String im;
    private String tel;
    private String memo;
    private String mgrscope;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String addr;
    private String path;
    /**
     * Longitude is declared before latitude here, the reverse of ShopDetailBean; both are text and
     * need parsing before use as numbers.
     */
    private String longitude;
    private String latitude;

    public String getName() {
        return name;
    }

    public String getIm() {
        return im;
    }

    public String getTel() {
        return tel;
    }

    public String getMemo() {
        return memo;
    }

    public String getMgrscope() {
        return mgrscope;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddr() {
        return addr;
    }

    public String getPath() {
        return path;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

}
