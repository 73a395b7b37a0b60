/*
 * Carries a list of ShopSkuModel in a public field; the constructor stores the reference as given,
 * not a copy.
 */
package com.solverel.supplier.events;

import com.solverel.supplier.entity.ShopSkuModel;

import java.util.List;

//商品发布创建model规格选项
public class ShopModelListEvent {
    public List<ShopSkuModel> list;

    public ShopModelListEvent(List<ShopSkuModel> list) {
        this.list = list;
    }
}
