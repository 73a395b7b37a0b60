/*
 * Carries one valuename string behind a getter; null until assigned.
 */
package com.solverel.supplier.mvp.service.response.user;

public class MgrScopeBean {

    private String valuename;

    public String getValuename() {
        return valuename;
    }

}
