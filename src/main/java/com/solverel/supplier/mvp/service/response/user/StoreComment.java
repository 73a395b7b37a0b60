package com.solverel.supplier.mvp.service.response.user;

/** No members are read by the app. */
public class StoreComment {
}
