/*
 * Holds the token fields as Strings, a hasTel flag, and two nested beans: MyinfoBean with a
 * storeId and AuthoritiesBean with an employ flag. Everything is read through getters; expires_in
 * stays text, and the booleans read false when unset.
 */
package com.solverel.supplier.mvp.service.response.user;

/** Result of the login and login-check calls. */
public class LoginResponse {

    private String access_token;
    private String token_type;
    private String expires_in;
    private String scope;
    private String tel;
    private boolean hasTel;
    /**
     * Nested objects may be null, so reading getMyinfo().getStoreId() needs a null check first.
     */
    private MyinfoBean myinfo;
    private AuthoritiesBean authorities;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }

    public String getTel() {
        return tel;
    }

    public boolean isHasTel() {
        return hasTel;
    }

    public MyinfoBean getMyinfo() {
        return myinfo;
    }

    public AuthoritiesBean getAuthorities() {
        return authorities;
    }

    public static class MyinfoBean {

        private String storeId;

        public String getStoreId() {
            return storeId;
        }
    }

    public static class AuthoritiesBean {

        private boolean employ;

        public boolean isEmploy() {
            return employ;
        }
    }

}
