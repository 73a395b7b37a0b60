/*
 * Carries one product detail bean in a public field; the constructor sets it, and receivers can
 * read or replace it directly.
 */
package com.solverel.supplier.events;

import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;

public class BuyHelpEvent {
    public ProductDetailBean productDetailBean;

    public BuyHelpEvent(ProductDetailBean productDetailBean) {
        this.productDetailBean = productDetailBean;
    }
}
