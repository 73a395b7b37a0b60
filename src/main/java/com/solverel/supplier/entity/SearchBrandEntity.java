/*
 * Holds a response envelope whose result lists brand records with a level and parentid, store,
 * logo, name, memo and timestamps. Both classes render all public fields as name=value via
 * reflection in toString.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Json实体类
 */
public class SearchBrandEntity implements Serializable {
    public Boolean login;
    public Boolean success;
    public String msg;   // 消息描述
    public String code;   // 消息代码
    public String sceneId;
    public List<Result> result;

    /**
     * Non-static inner class tied to an enclosing SearchBrandEntity instance; nothing here links
     * records by parentid.
     */
    public class Result implements Serializable {
        public String level; // 品牌层级
        public String id;   // 品牌Id
        public String namespell;  //  品牌 名称的首拼
        public String parentid; // 父类Id
        public String utime;   // 最后修改时间
        public String logo; //   品牌Logo
        public String storeid;  // 门店Id
        public String memo;   // 备注
        public String ctime;    // 创建时间
        public String name;    // 品牌名称
        @Override
        public String toString() {
            String d = "";
            for (Field f : getClass().getFields()) {
                try {
                    // Reflection errors are swallowed, so an unreadable field is simply left out
                    // of the text.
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
        // Strips only the trailing comma; the list field prints through the list's own toString.
        return getClass().getSimpleName()+"["+(getClass().getFields().length==0?d:d.substring(0, d.length()-1))+"]";
    }
}
