/*
 * Implements OrderPresentation.Model by forwarding order, analysis, evaluation, shipping and
 * express requests to apiService. No method keeps state; each returns the service Observable
 * directly, and results, errors and threading are left to the subscriber. Page size for the
 * analysis and order lists is fixed at 10. The evaluation lists take page number and size from the
 * caller as strings. Order listing and order search call the same service endpoint and differ only
 * in the goods name they send.
 */
package com.solverel.supplier.mvp.model;

import com.solverel.supplier.mvp.base.BasePresenterModel;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.express.ExpressResponse;
import com.solverel.supplier.mvp.service.response.order.AnalyseDetailResponse;
import com.solverel.supplier.mvp.service.response.order.AnalysePageResponse;
import com.solverel.supplier.mvp.service.response.order.ConfirmOrderResponse;
import com.solverel.supplier.mvp.service.response.order.EvaluateOrderListBean;
import com.solverel.supplier.mvp.service.response.order.OrderDetailResponse;
import com.solverel.supplier.mvp.service.response.order.OrderListPageResponse;
import com.solverel.supplier.mvp.service.response.order.OrderStatusBean;

import io.reactivex.Observable;

import java.util.List;

public class OrderModel extends BasePresenterModel implements OrderPresentation.Model {

    @Override
    public Observable<BaseResponse<AnalysePageResponse>> loadAnalysePage(String type, int page) {
        // Page size is fixed at 10; for example, page 3 is sent as (type, 3, 10).
        return apiService.loadOrderAnalyse(type, page, 10);
    }

    @Override
    public Observable<BaseResponse<AnalyseDetailResponse>> loadAnalyseDetail(String type, String storeId, int page) {
        // Uses the same fixed page size of 10 as the analysis page, narrowed to one storeId.
        return  apiService.loadOrderAnalyseDetail(type, storeId, page, 10);
    }
    @Override
    public Observable<BaseResponse<EvaluateOrderListBean>> getEvaluateOrderList(String pageNum, String pageSize) {
        // Unlike the analysis lists, the page size here comes from the caller.
        return  apiService.getEvaluateOrderList(pageNum, pageSize);

    }

    @Override
    public Observable<BaseResponse<EvaluateOrderListBean>> getEvaluateProductList(String id, String pageNum, String pageSize) {
        return  apiService.getEvaluateProductList(id,pageNum, pageSize);

    }

    @Override
    public Observable<BaseResponse> replyEvaluateOrder(String commentsid, String goodsid, String orderId, String parentid, String reMemo, String skuname) {
        // All six values are passed in this order to the service with no validation here.
        return apiService.replyEvaluateOrder(commentsid,goodsid,orderId,parentid,reMemo,skuname);
    }

    public Observable<BaseResponse<OrderDetailResponse>> loadDetail(String orderId) {
        return apiService.loadOrderDetail(orderId);
    }

    public Observable<BaseResponse<ConfirmOrderResponse>> confirmOrder(String id, String opt, String reason, String time) {
        return apiService.confirmOrder(id, opt, reason, time);
    }

    public Observable<BaseResponse<OrderListPageResponse>> loadOrderList(String type, int page, String orderCode) {
        // Passes an empty string as the goods name; searchOrder sends the same request with a
        // goods name supplied by the caller.
        return apiService.loadOrderByType(type, page, 10, orderCode,"");
    }

    @Override
    public Observable<BaseResponse<OrderListPageResponse>> searchOrder(String type, int page, String orderCode, String goodsName) {
        // Shares the loadOrderByType endpoint and the fixed page size of 10 with loadOrderList.
        return apiService.loadOrderByType(type,page,10,orderCode,goodsName);
    }

    public Observable<BaseResponse<String>> edit(String orderId, String changeMoney, String totalFee, String message) {
        return apiService.editOrder(orderId, changeMoney, totalFee, message);
    }

    public Observable<BaseResponse<String>> confirmPost(String orderId, String name, String code, String number
    ,String tel,String type, String images) {
        // Seven strings are forwarded by position, images included as a single string, so the
        // argument order must match confirmPost on the service.
        return apiService.confirmPost(orderId, name, code, number, tel, type, images);
    }

    public Observable<BaseResponse<List<ExpressResponse>>> loadExpresses() {
        return apiService.loadExpresses();
    }

    @Override
    public Observable<BaseResponse<OrderStatusBean>> orderStatus(String orderId) {
        return apiService.orderStatus(orderId);
    }
}
