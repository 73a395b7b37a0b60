/*
 * Models a response envelope whose single Result carries three initial-level values and a
 * StoreVipApplyDtos page of Shop records. Result, StoreVipApplyDtos and Shop are nested non-static
 * inner classes, so each instance needs an enclosing instance of the level above it. Every level
 * prints itself with the same reflective name=value toString, and a nested object's value is
 * rendered through its own toString.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Json实体类
 */
public class OldClienteleEntity implements Serializable {
    public Boolean login;
    public Boolean success;
    public String msg;   // 消息描述
    public String code;   // 消息code
    public String sceneId; // sceneId 不要管他
    public Result result;

    public class Result implements Serializable {
        public String vipThree;    // 高级别客户初始条件：三级会员 初始等级
        public String vipTwo;      // 高级别客户初始条件：二级会员 初始等级
        public String vipOne;     // 高级别客户初始条件：一级会员 初始等级
        public StoreVipApplyDtos storeVipApplyDtos;
        /**
         * Nothing in this class ties size to the length of list; the two are filled separately.
         */
        public class StoreVipApplyDtos implements Serializable {
            public int size;
            public List<Shop> list;
            public class Shop implements Serializable {
                public String path;   // 图片路径
                /**
                 * Primitive int, so it reads 0 rather than null when never set;
                 * UncheckOldClienteleEntity's Shop keeps grade as a String instead.
                 */
                public int grade;   // 目前级别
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
                    // Lists only Shop's public fields; the hidden reference to the enclosing
                    // StoreVipApplyDtos is not public, so it is not printed.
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
            // Strips the trailing comma only when public fields exist; a Result with only vipOne
            // set still lists every field, with null for each unset one.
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
