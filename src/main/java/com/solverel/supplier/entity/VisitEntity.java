/*
 * Holds a response envelope whose Result carries platform totals, a size and a list of
 * StoreCountDtos entries with store name, count, image path, last time and owner ids. Each level
 * prints its public fields through the same reflective toString, nesting inner objects via their
 * own toString.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Json实体类
 */
public class VisitEntity implements Serializable {
    public Boolean login;
    public Boolean success;
    public String msg;   // 消息描述
    public String code;   // 消息code
    public String sceneId; // sceneId 不要管他
    public Result result;


    public class Result implements Serializable {
        public String totalGoodsNum;   // 全平台SKU统计

        /**
         * Declared inside Result between its fields; a nested class is not a field, so Result's
         * toString lists only totalGoodsNum, size, storeCountDtos and totalnum.
         */
        public class StoreCountDtos implements Serializable {
            public String name;   // 名称
            public String num;     //  数量
            public String path;    //  图片地址
            public String lasttime;   // 时间：当当潜拜访
            public String species;
            public String storeId;   // 店铺Id
            public String storeOwnerId;   // 店铺主人Id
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
        /**
         * Primitive int, 0 until set, and kept apart from the list's length.
         */
        public int size;
        public List<StoreCountDtos> storeCountDtos;   // 客户端集合
        public String totalnum;   // 当日全平台发展数量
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

    @Override
    public String toString() {
        String d="";
        for (Field f : getClass().getFields()) {
            try {
                d+=f.getName()+"="+f.get(this)+"\n"+",";
            } catch (Exception e) {
            }
        }
        // Only the final comma is cut, so the output ends with a newline before the closing
        // bracket.
        return getClass().getSimpleName()+"["+(getClass().getFields().length==0?d:d.substring(0, d.length()-1))+"]";
    }
}
