/*
 * Four String fields read through getters and never changed here; each is null until assigned, so
 * mobile and the rest need null checks.
 */
package com.solverel.supplier.mvp.service.response.user;

/** Profile of the logged-in user. */
public class UserResponse {

    private String emchat;
    private String mobile;
    private String name;
    private String path;

    public String getEmchat() {
        return emchat;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

}
