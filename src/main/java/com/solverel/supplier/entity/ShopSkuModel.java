/*
 * Collects one SKU's price variants, inventory, an optional image and its list of SkuItem specs;
 * imageItem starts null while skuItemList starts empty, so items can be added without a null
 * check.
 */
package com.solverel.supplier.entity;

import com.solverel.supplier.photo.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺提交sku的数据结构
 */
public class ShopSkuModel implements Serializable{

    public String price;
    public String priceS;
    public String priceM;
    public String priceV1;
    public String priceV2;
    public String priceV3;
    public String inventory;
    public ImageItem imageItem = null;
    public List<SkuItem> skuItemList = new ArrayList<>();

}
