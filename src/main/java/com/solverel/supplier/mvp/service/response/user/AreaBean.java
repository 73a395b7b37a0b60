/*
 * Pairs an int id, 0 when unset, with a name string.
 */
package com.solverel.supplier.mvp.service.response.user;

public class AreaBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
