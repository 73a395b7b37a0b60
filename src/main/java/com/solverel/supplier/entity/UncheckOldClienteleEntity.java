/*
 * Holds a response envelope with success, msg and code, whose Result is a page with a size and a
 * list of Shop records holding client store details and totals. Unlike OldClienteleEntity it has
 * no login or sceneId fields, and its Shop matches that class's Shop except that grade is a
 * String. Every level prints its public fields with the same reflective toString.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Json实体类
 */
public class UncheckOldClienteleEntity implements Serializable {
    public Boolean success;
    public String msg;   // 消息描述
    public String code;   // 消息code
    public Result result;

    public class Result implements Serializable {
        /**
         * Set separately from list; nothing here checks that it matches the list length.
         */
        public int size;
        public List<Shop> list;
        public class Shop implements Serializable {
            public String path;   // 图片路径
            /**
             * A missing value reads as null here rather than 0.
             */
            public String grade;   // 目前级别
            public String totalOrderNum;   // 总共下单量：  已付款
            /**
             * Primitive boolean, false until set.
             */
            public boolean check;
            public String storeName;   // 客户店铺名称
            public String totalDealMoney;   //  总共交易额： 已付款
            public String id;    // 申请会员Id
            public String sellStoreId;   // 卖方店铺Id
            public String storeId;  //零售商店铺Id
            public String sellStoreName;    // 卖方店铺名称
            public String sellStoreTel;   //联系方式
            public String addr;    //地址
            public String mgrScope; // 经营范围
            public String storeTel;  //零售商店铺 联系方式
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
            String d = "";
            // The list value goes through string concatenation, so a null list prints as null.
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
        // Only the last comma is removed, leaving each entry's newline in place.
        return getClass().getSimpleName()+"["+(getClass().getFields().length==0?d:d.substring(0, d.length()-1))+"]";
    }
}
