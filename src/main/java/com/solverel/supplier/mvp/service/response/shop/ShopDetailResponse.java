/*
 * Holds three fields read through getters, the last a nested ShareBean with memo, url and title
 * strings; there are no setters, and any field left unassigned reads as null.
 */
package com.solverel.supplier.mvp.service.response.shop;

/** Store preview header: name, picture and share data. */
public class ShopDetailResponse {

    private String name;
    private String path;
    private ShareBean share;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public ShareBean getShare() {
        return share;
    }

    public static class ShareBean {

        private String memo;
        private String url;
        private String title;

        public String getMemo() {
            return memo;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

}
