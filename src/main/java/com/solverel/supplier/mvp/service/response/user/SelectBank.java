/*
 * Two String fields, valuename and path, each null until assigned.
 */
package com.solverel.supplier.mvp.service.response.user;

public class SelectBank {

    private String valuename;
    private String path;

    public String getValuename() {
        return valuename;
    }

    public String getPath() {
        return path;
    }

}
