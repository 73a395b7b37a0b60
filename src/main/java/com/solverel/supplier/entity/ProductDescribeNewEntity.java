package com.solverel.supplier.entity;

import java.io.Serializable;

/**
 * Json实体类
 */
public class ProductDescribeNewEntity implements Serializable {
    /**
     * Every field starts as "" rather than null, so unset values serialize as empty strings.
     */
    public String type = "";//1、文字 2、图片 3、视频
    public String value = "";//图片和视频的路径 文字的内容|文字的格式
    public String status = "";//状态 0为正常，1为删除
}
