package com.solverel.supplier.mvp.service.response.shop;

import java.util.List;

/** One node of the area tree (province, then its cities in childs). */
public class AreaTreeBean {

    private String id;
    private String name;
    private List<AreaTreeBean> childs;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaTreeBean> getChilds() {
        return childs;
    }

}
