/*
 * Decodes one product's data for editing into flat String fields plus a list of picture paths, all
 * set by Gson from keys of the same name.
 */
package com.solverel.supplier.mvp.service.response.shop;

import java.util.List;

/** Product data for the edit screen; standardcfg and description hold JSON text. */
public class ProductInfoBean {

    private String id;
    private String keyWords;
    private String placeOrigin;
    private String fee;
    private String feeType;
    /**
     * categoryId and the storeCategoryId with its storeCategoryName are distinct keys and decode
     * independently.
     */
    private String categoryId;
    private String groupName;
    private String storeCategoryId;
    private String storeCategoryName;
    private String video;
    private String videoDuration;
    private String name;
    private String brandId;
    private String brandName;
    /**
     * maxNum and minNum are text, so checking a quantity between them needs both parsed; either is
     * null when its key is absent.
     */
    private String maxNum;
    private String minNum;
    /**
     * A String here, so Gson expects a JSON string under this key; a JSON object would fail to
     * decode, unlike the standardcfg of ProductDetailBean.
     */
    private String standardcfg;
    private String description;
    private List<PicturesBean> pictures;

    public String getId() {
        return id;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getStoreCategoryId() {
        return storeCategoryId;
    }

    public String getStoreCategoryName() {
        return storeCategoryName;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getName() {
        return name;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public String getMinNum() {
        return minNum;
    }

    public String getStandardcfg() {
        return standardcfg;
    }

    public String getDescription() {
        return description;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    /**
     * A separate class from ProductDetailBean.PicturesBean with the same single path field, so the
     * two do not share code.
     */
    public static class PicturesBean {

        private String path;

        public String getPath() {
            return path;
        }
    }

}
