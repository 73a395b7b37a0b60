package com.solverel.supplier.mvp.service.response.order;

/** Reply to accepting or refusing an order; no members are read by the app. */
public class ConfirmOrderResponse {
}
