/*
 * Carries an order id string and optionally a shipping price and a total, all read through
 * getters.
 */
package com.solverel.supplier.events;

/**
 * 订单id消息
 */

public class OrderIDEventBus {

    private String id;
    private String shipPrice;
    private String total;

    /**
     * This constructor leaves shipPrice and total null, so receivers must check them before use.
     */
    public OrderIDEventBus(String id) {
        this.id = id;
    }

    public OrderIDEventBus(String id, String shipPrice, String total) {
        this.id = id;
        this.shipPrice = shipPrice;
        this.total = total;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public String getTotal() {
        return total;
    }

    public String getId() {
        return id;
    }
}
