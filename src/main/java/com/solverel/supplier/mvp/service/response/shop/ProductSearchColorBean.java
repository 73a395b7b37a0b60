/*
 * Holds one color filter entry as seven strings with plain getters and setters and no logic. val
 * and showval are separate fields and may hold different text. specid refers to another record by
 * id, and ctime and utime are unparsed strings.
 */
package com.solverel.supplier.mvp.service.response.shop;

/**
 * 型号颜色筛选
 */

public class ProductSearchColorBean {

    private String ctime;
    private String id;
    private String showval;
    /**
     * sort is text, so ordering by it puts "10" before "2" unless the values are parsed as
     * numbers.
     */
    private String sort;
    private String specid;
    private String utime;
    private String val;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowval() {
        return showval;
    }

    public void setShowval(String showval) {
        this.showval = showval;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSpecid() {
        return specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
