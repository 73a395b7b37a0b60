package com.solverel.supplier.mvp.service.response.shop;

/** One first-level store category; element 0 of the list is the all-products entry. */
public class FirstCategoryBean {

    private String id;
    private String name;
    private String goodsCnt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsCnt() {
        return goodsCnt;
    }

}
