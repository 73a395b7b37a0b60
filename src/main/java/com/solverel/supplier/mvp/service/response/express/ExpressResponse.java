package com.solverel.supplier.mvp.service.response.express;

/** One express company: memo is the display name, value the code sent back. */
public class ExpressResponse {

    private String memo;
    private String value;

    public String getMemo() {
        return memo;
    }

    public String getValue() {
        return value;
    }

}
