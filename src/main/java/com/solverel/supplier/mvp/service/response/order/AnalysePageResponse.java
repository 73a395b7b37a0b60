package com.solverel.supplier.mvp.service.response.order;

/** Order statistics page; no members are read by the app. */
public class AnalysePageResponse {
}
