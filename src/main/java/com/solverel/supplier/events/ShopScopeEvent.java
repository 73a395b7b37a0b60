/*
 * Carries one scope string, set at construction and read through getScope.
 */
package com.solverel.supplier.events;

//商品发布经营范围
public class ShopScopeEvent {
    private String scope;

    public ShopScopeEvent(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }
}
