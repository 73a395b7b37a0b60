/*
 * Holds a response envelope whose single Result describes one store's current grade and the
 * order-count and deal criteria, each kept as a value, status and type string. Both classes print
 * every public field as name=value through the same reflective toString.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Json实体类
 */
public class OldClienteleSetDataEntity implements Serializable {
    public Boolean login;
    public Boolean success;
    public String msg;   // 消息描述
    public String code;   // 消息code
    public String sceneId; // sceneId 不要管他
    public Result result;

    /**
     * Every field is a String, so no number parsing happens here.
     */
    public class Result implements Serializable {
        public String defaultValue;  //默认值
        public String grade;     // 目前等级
        public String dealStatus;     //  交易额 : 状态
        public String dealType;         // 总交易额 类型:
        public String orderNum; //下单量 值：
        public String orderNumStatus; // 下单量 状态
        public String orderNumType;  // 下单量 类型：
        public String storeId;     //  店铺Id
        public String deal;     //  总交易额 值:
        public String gradeName;       // 目前等级名称
        @Override
        public String toString() {
            // An unset field prints as null, e.g. grade left unset appears as grade=null.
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
        // The length check guards the substring; when fields exist it removes only the last comma.
        return getClass().getSimpleName()+"["+(getClass().getFields().length==0?d:d.substring(0, d.length()-1))+"]";
    }

}
