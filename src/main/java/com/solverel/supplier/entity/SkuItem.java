/*
 * Describes one spec: a name, a valName and the list of SpecValsBean values it offers, each with
 * ids, display text, sort key, timestamps and a selection flag. Callers set the list through
 * setSpecVals and read or mark values through the bean accessors.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.util.List;

public class SkuItem implements Serializable{

    private String name;

    private String valName;

    /**
     * Null until setSpecVals is called.
     */
    private List<SpecValsBean> specVals;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValName(String valName) {
        this.valName = valName;
    }

    public String getValName() {
        return valName;
    }

    public List<SpecValsBean> getSpecVals() {
        return specVals;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here, and getSpecVals
     * returns that same object.
     */
    public void setSpecVals(List<SpecValsBean> specVals) {
        this.specVals = specVals;
    }

    /**
     * Static nested class, so values can be created without a SkuItem instance.
     */
    public static class SpecValsBean implements Serializable {

        private String ctime;
        private String id;
        private String showval;
        private String sort;
        private String specid;
        private String utime;
        private String val;


        /**
         * Not transient, so the selection state is serialized along with the value data; it
         * defaults to false.
         */
        private boolean isSelected;

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isSelected(){
            return isSelected;
        }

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
}
