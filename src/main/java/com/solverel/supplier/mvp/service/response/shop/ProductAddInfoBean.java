/*
 * Holds one product's data as plain fields with getters and setters and no logic: a top-level bean
 * with brand name, colors, group name and a list of pictures, plus a nested GoodBean that carries
 * the product record itself. Every value is kept as a String, including ids, prices, counts and
 * times, so any parsing or formatting falls to callers. No setter validates or copies its
 * argument. Null is stored and returned as given, and the pictures list is kept by reference.
 */
package com.solverel.supplier.mvp.service.response.shop;

import java.util.List;

/**
 * 我的商品信息
 */

public class ProductAddInfoBean {


    /**
     * Brand name as text; nothing ties it to GoodBean.brandid, so the two can disagree if they are
     * set separately.
     */
    private String brandName;
    /**
     * All colors sit in one String; any splitting into separate values is left to callers.
     */
    private String colors;
    /**
     * Nested product record; it stays null until setGood is called, and getGood never creates one.
     */
    private GoodBean good;
    private String groupName;
    /**
     * The element type comes from ProductInfoBean, so picture entries here share that bean's
     * shape; the list is stored by reference and may be null.
     */
    private List<ProductInfoBean.PicturesBean> pictures;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public GoodBean getGood() {
        return good;
    }

    public void setGood(GoodBean good) {
        this.good = good;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored list itself, so a caller's edits to it change this bean's pictures.
     */
    public List<ProductInfoBean.PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<ProductInfoBean.PicturesBean> pictures) {
        this.pictures = pictures;
    }

    /**
     * Static, so an instance can be built without an enclosing ProductAddInfoBean.
     */
    public static class GoodBean {

        /**
         * The id fields (brandid, categoryid, id, refgoodsid, storeid, storecategoryid) are
         * Strings, so compare them with equals, not ==.
         */
        private String brandid;
        private String categoryid;
        /**
         * createtime, modifytime, uptime and downtime are raw strings; no format is parsed or
         * enforced, so comparing them as text gives time order only if every value uses the same
         * sortable layout.
         */
        private String createtime;
        private String description;
        private String downtime;
        /**
         * fee and the price fields below hold numbers as text; arithmetic needs parsing first, and
         * parsing fails on null or non-numeric values.
         */
        private String fee;
        private String id;
        private String inventory;
        private String isolder;
        private String keywords;
        /**
         * maxnum and minnum are independent strings; nothing checks that minnum is not greater
         * than maxnum.
         */
        private String maxnum;
        /**
         * Prices come in four pairs by name: price with maxprice, pricemember with maxpricemember,
         * pricesell with maxpricesell, and pricevip with maxpricevip. Each value is stored
         * separately, and no relation between the two values of a pair is checked.
         */
        private String maxprice;
        private String maxpricemember;
        private String maxpricesell;
        private String maxpricevip;
        private String memo;
        private String minnum;
        private String modifytime;
        private String name;
        private String namespell;
        private String placeorigin;
        private String price;
        private String pricemember;
        private String pricesell;
        private String pricevip;
        private String refgoodsid;
        /**
         * sort is a String, so sorting on it compares text: "10" comes before "9" unless the
         * values are parsed as numbers first.
         */
        private String sort;
        private String standardcfg;
        /**
         * status is free text here; no set of allowed values is enforced.
         */
        private String status;
        private String storecategoryid;
        private String storeid;
        private String uptime;

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDowntime() {
            return downtime;
        }

        public void setDowntime(String downtime) {
            this.downtime = downtime;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getIsolder() {
            return isolder;
        }

        public void setIsolder(String isolder) {
            this.isolder = isolder;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getMaxnum() {
            return maxnum;
        }

        public void setMaxnum(String maxnum) {
            this.maxnum = maxnum;
        }

        public String getMaxprice() {
            return maxprice;
        }

        public void setMaxprice(String maxprice) {
            this.maxprice = maxprice;
        }

        public String getMaxpricemember() {
            return maxpricemember;
        }

        public void setMaxpricemember(String maxpricemember) {
            this.maxpricemember = maxpricemember;
        }

        public String getMaxpricesell() {
            return maxpricesell;
        }

        public void setMaxpricesell(String maxpricesell) {
            this.maxpricesell = maxpricesell;
        }

        public String getMaxpricevip() {
            return maxpricevip;
        }

        public void setMaxpricevip(String maxpricevip) {
            this.maxpricevip = maxpricevip;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMinnum() {
            return minnum;
        }

        public void setMinnum(String minnum) {
            this.minnum = minnum;
        }

        public String getModifytime() {
            return modifytime;
        }

        public void setModifytime(String modifytime) {
            this.modifytime = modifytime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNamespell() {
            return namespell;
        }

        public void setNamespell(String namespell) {
            this.namespell = namespell;
        }

        public String getPlaceorigin() {
            return placeorigin;
        }

        public void setPlaceorigin(String placeorigin) {
            this.placeorigin = placeorigin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPricemember() {
            return pricemember;
        }

        public void setPricemember(String pricemember) {
            this.pricemember = pricemember;
        }

        public String getPricesell() {
            return pricesell;
        }

        public void setPricesell(String pricesell) {
            this.pricesell = pricesell;
        }

        public String getPricevip() {
            return pricevip;
        }

        public void setPricevip(String pricevip) {
            this.pricevip = pricevip;
        }

        public String getRefgoodsid() {
            return refgoodsid;
        }

        public void setRefgoodsid(String refgoodsid) {
            this.refgoodsid = refgoodsid;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getStandardcfg() {
            return standardcfg;
        }

        public void setStandardcfg(String standardcfg) {
            this.standardcfg = standardcfg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStorecategoryid() {
            return storecategoryid;
        }

        public void setStorecategoryid(String storecategoryid) {
            this.storecategoryid = storecategoryid;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }
    }
}
