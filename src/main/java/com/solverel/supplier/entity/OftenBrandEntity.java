/*
 * Holds a response envelope of login and success flags, message text, code and sceneId, plus a
 * list of brand records in the inner Result class. Both levels build their toString the same way,
 * using reflection to join every public field as name=value.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Json实体类
 */
public class OftenBrandEntity implements Serializable {
    public Boolean login;
    public Boolean success;
    public String msg;   // 消息描述
    public String code;   // 消息代码
    public String sceneId;
    public List<Result> result;

    /**
     * Non-static inner class, so each Result instance belongs to an enclosing OftenBrandEntity
     * instance.
     */
    public class Result implements Serializable {
        public String status; // 品牌 状态 1：未审核 2：已审核 3：未通过 4：禁用
        public String type; // 品牌 类型 1：非常用品牌 2：常用品牌
        public String storeid;  // 店铺Id
        public String utime;   // 修改时间
        public String ctime;   // 创建时间
        public String equcode;  // 品牌 Code码
        public String keyword;   // 品牌 名称
        public String id;   // 品牌 Id
        @Override
        public String toString() {
            String d = "";
            // getFields returns public fields in no guaranteed order, so the printed order may
            // differ from the declaration order.
            for (Field f : getClass().getFields()) {
                try {
                    // Each entry ends with a newline and then a comma; a field whose get throws is
                    // skipped silently.
                    d += f.getName()+"="+f.get(this)+"\n"+ ",";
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
        // Strips only the trailing comma, so fields login=true and msg=ok alone would print as
        // [login=true\n,msg=ok\n] after the class name.
        return getClass().getSimpleName()+"["+(getClass().getFields().length==0?d:d.substring(0, d.length()-1))+"]";
    }
}
