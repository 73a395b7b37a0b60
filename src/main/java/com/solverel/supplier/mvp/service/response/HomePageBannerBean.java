package com.solverel.supplier.mvp.service.response;

/** One home page banner; no members are read by the app. */
public class HomePageBannerBean {
}
