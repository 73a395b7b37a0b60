/*
 * Wraps a single list of ListBean rows, each with nine String fields read through getters; unlike
 * ProductListBean and OrderNewsResponse it carries no size or page count, so nothing here tells a
 * caller whether more pages exist.
 */
package com.solverel.supplier.mvp.service.response.shop;

import java.util.List;

/** A page of buyer stores. */
public class StoreListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String mgrscope;
        /**
         * distance is text with no unit fixed by this class; parse it before sorting or comparing
         * rows.
         */
        private String distance;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String addr;
        private String path;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMgrscope() {
            return mgrscope;
        }

        public String getDistance() {
            return distance;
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
    }

}
