/*
 * Holds a user's account data with plain accessors and no logic: earned and withdrawable balances,
 * contact numbers, manager details and other strings, plus one boolean hasTel.
 */
package com.solverel.supplier.mvp.service.response.user;

/**
 *  用户账户信息：包括余额等信息
 */

public class UserInfoResponse {

    /**
     * Balances are text, so any sum or comparison needs parsing, and parsing fails on null or
     * non-numeric values.
     */
    private String earnedBalance;
    private String withdrawBalance;
    private String name;
    private String customMgr;
    private String mgrTel;
    private String mobile;
    private String path;
    private String emchat;
    private String tel;

    /**
     * Returns the stored flag only; it is not derived from tel, so the two can disagree unless
     * both are set from the same source.
     */
    public boolean isHasTel() {
        return hasTel;
    }

    public void setHasTel(boolean hasTel) {
        this.hasTel = hasTel;
    }

    /**
     * A primitive boolean, so it stays false when never set, while the String fields stay null.
     */
    private boolean hasTel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEarnedBalance() {
        return earnedBalance;
    }

    public void setEarnedBalance(String earnedBalance) {
        this.earnedBalance = earnedBalance;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setWithdrawBalance(String withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomMgr() {
        return customMgr;
    }

    public void setCustomMgr(String customMgr) {
        this.customMgr = customMgr;
    }

    public String getMgrTel() {
        return mgrTel;
    }

    public void setMgrTel(String mgrTel) {
        this.mgrTel = mgrTel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEmchat() {
        return emchat;
    }

    public void setEmchat(String emchat) {
        this.emchat = emchat;
    }

}
