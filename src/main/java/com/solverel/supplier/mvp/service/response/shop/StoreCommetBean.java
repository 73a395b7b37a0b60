package com.solverel.supplier.mvp.service.response.shop;

import java.io.Serializable;

/** One selectable store note or preferential option: value is the code, valuename the label. */
public class StoreCommetBean implements Serializable {

    private String value;
    private String valuename;

    public String getValue() {
        return value;
    }

    public String getValuename() {
        return valuename;
    }

}
