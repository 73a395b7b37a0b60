/*
 * Holds the account fields as Strings read through getters, plus a nested ShareBean with url,
 * memo, path and title; nothing is parsed or checked, and every field is null until assigned.
 */
package com.solverel.supplier.mvp.service.response.user;

/** Receiving account of the store; type is "0" for company, "1" for personal. */
public class AccountNumber {

    private String cardno;
    private String bank;
    private String name;
    /**
     * Compared as text, so a caller matches the strings "0" and "1" rather than numbers, and null
     * or any other value falls under neither.
     */
    private String type;
    private String userAuth;
    private String userCardPath;
    private ShareBean share;

    public String getCardno() {
        return cardno;
    }

    public String getBank() {
        return bank;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public String getUserCardPath() {
        return userCardPath;
    }

    public ShareBean getShare() {
        return share;
    }

    public static class ShareBean {

        private String url;
        private String memo;
        private String path;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getMemo() {
            return memo;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }
    }

}
