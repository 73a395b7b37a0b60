/*
 * Holds a response envelope whose result is a list of product records with price variants,
 * inventory, store and share details. The Gson SerializedName annotation maps the JSON key goodsId
 * onto the field id, and each level prints its public fields through the same reflective toString.
 */
package com.solverel.supplier.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Json实体类
 */
public class Product_RecommendEntity implements Serializable {
    /**
     * Primitive boolean, unlike the Boolean flags below, so it reads false, never null, when
     * unset.
     */
    public boolean login;
    public Boolean success;
    public String msg;   // 消息描述
    public String code;   // 消息代码
    public List<Result> result;

    public class Result implements Serializable {
        public Boolean isAct;
        public String priceV;
        public String name;
        public String priceM;
        public Boolean isVip;
        public String shareUrl;
        public String storeId;
        /**
         * Gson reads and writes this field under the JSON key goodsId, so the name id does not
         * appear in the JSON.
         */
        @SerializedName("goodsId")
        public String id;
        public String inventory;
        public String priceType;
        public String priceShowType;//1是区间2 单一价格 3手机价格
        public String path;
        public String im;
        public String price;
        public String storeName;
        public Boolean isLogin;

        @Override
        public String toString() {
            String d = "";
            for (Field f : getClass().getFields()) {
                try {
                    d += f.getName() + "=" + f.get(this) + "\n" + ",";
                } catch (Exception e) {
                }
            }
            return getClass().getSimpleName() + "["
                    + (getClass().getFields().length == 0 ? d : d.substring(0, d.length() - 1)) + "]";
        }
    }

    @Override
    public String toString() {
        String d="";
        for (Field f : getClass().getFields()) {
            try {
                d+=f.getName()+"="+f.get(this)+"\n"+",";
            } catch (Exception e) {
            }
        }
        return getClass().getSimpleName()+"["+(getClass().getFields().length==0?d:d.substring(0, d.length()-1))+"]";
    }
}
