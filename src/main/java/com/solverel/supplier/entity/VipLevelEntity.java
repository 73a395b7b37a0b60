/*
 * Holds a response envelope whose single Result carries three membership level names. Both classes
 * print all public fields as name=value via reflection.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Json实体类
 */
public class VipLevelEntity implements Serializable {
    public Boolean login;
    public Boolean success;
    public String msg;   // 消息描述
    public String code;   // 消息代码
    public String sceneId;
    public Result result;

    /**
     * Non-static inner class, so a Result exists only with an enclosing VipLevelEntity.
     */
    public class Result implements Serializable {
        public String vipFirst;   // 一级会员名称
        public String vipSecond;   // 二级会员名称
        public String vipThird; // 三级会员名称
        @Override
        public String toString() {
            String d = "";
            for (Field f : getClass().getFields()) {
                try {
                    d += f.getName() + "=" + f.get(this) + "\n" + ",";
                } catch (Exception e) {
                }
            }
            // With all three names set, the brackets hold three name=value entries, each ending in
            // a newline, with only the last comma removed.
            return getClass().getSimpleName() + "["
                    + (getClass().getFields().length == 0 ? d : d.substring(0, d.length() - 1)) + "]";
        }
    }

    @Override
    public String toString() {
        String d = "";
        for (Field f : getClass().getFields()) {
            try {
                d += f.getName() + "=" + f.get(this) + "\n" + ",";
            } catch (Exception e) {
            }
        }
        // A null result prints as result=null; otherwise Result's own toString is embedded.
        return getClass().getSimpleName() + "["
                + (getClass().getFields().length == 0 ? d : d.substring(0, d.length() - 1)) + "]";
    }
}
