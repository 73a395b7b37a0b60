/*
 * String constants used as the keys of stored settings, so that the code writing a value and the
 * code reading it use the same name.
 */
package com.solverel.supplier.utils;

/**
 * Keys of the values kept in FastData.
 */
public class SharedPreferencesCommon {
    /**
     * Changing one of these strings means values already saved under the old key are no longer
     * read through this constant.
     */
    public static final String PHONE = "phone";
    public static final String PWD = "pwd";
    public static final String REMEMBERPWD = "rememberPwd";
    public static final String TOKEN_TYPE = "token_type";
    public static final String EXPIRES_IN = "expires_in";
    public static final String SCOPE = "scope";
    public static final String STORE_ID = "store_id";
    public static final String EMPLOY = "employ";
    public static final String EMCHAT = "emchat";
    public static final String STOREIM = "storeIm";
    public static final String STORENAME = "storeName";
    public static final String STOREPATH = "storePath";
    public static final String CHATISLOGIN = "chatIsLogin";
}
