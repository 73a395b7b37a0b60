/*
 * Carries the store data fields, each a String read through a getter, plus a list of PicturesBean
 * whose only field is a picture path. Location appears twice over: province, city and area as both
 * names and ids, and the point as latitude and longitude strings. No field is validated or
 * converted here, so numeric values such as the ids, coordinates and personnum stay text, and any
 * field may be null.
 */
package com.solverel.supplier.mvp.service.response.shop;

import java.util.List;

/** The own store's data as edited on the store data screen. */
public class ShopDetailBean {

    private String name;
    private String username;
    private String worktel;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String mgrscope;
    private String mgrbrands;
    private String comment;
    private String preferential;
    private String memo;
    /**
     * Coordinates stay as strings; a caller that needs numbers must parse them and handle null or
     * empty text.
     */
    private String latitude;
    private String longitude;
    private String provinceid;
    private String cityid;
    private String areaid;
    private String addr;
    private String personnum;
    /**
     * Null until assigned; getPictures returns this reference itself, not a copy.
     */
    private List<PicturesBean> pictures;

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getWorktel() {
        return worktel;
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

    public String getMgrscope() {
        return mgrscope;
    }

    public String getMgrbrands() {
        return mgrbrands;
    }

    public String getComment() {
        return comment;
    }

    public String getPreferential() {
        return preferential;
    }

    public String getMemo() {
        return memo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getAddr() {
        return addr;
    }

    public String getPersonnum() {
        return personnum;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public static class PicturesBean {

        private String path;

        public String getPath() {
            return path;
        }
    }

}
