/*
 * Contract for order analysis, order lists, search, edit, evaluation replies, shipping and status.
 * Model declares seven calls that return Observables. Presenter declares those seven under its own
 * names and adds more, such as loadDetail, confirmOrder, loadOrderListByType, editOrder,
 * confirmOrderPost and loadExpresses, which have no Model counterpart here. Each Presenter method
 * returns nothing and reports through a success and an error Consumer.
 */
package com.solverel.supplier.mvp.presentation;

import com.solverel.supplier.mvp.base.BasePresenterView;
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
import io.reactivex.functions.Consumer;

import java.util.List;

/** Contract for the order, evaluation and delivery screens. */
public interface OrderPresentation {

    interface View extends BasePresenterView {

    }

    interface Model {
        /**
         * page is an int here, while the evaluation calls below take pageNum and pageSize as
         * strings.
         */
        Observable<BaseResponse<AnalysePageResponse>> loadAnalysePage(String type, int page);

        /**
         * Adds a storeId to the analysis type and page to narrow the detail to one store.
         */
        Observable<BaseResponse<AnalyseDetailResponse>> loadAnalyseDetail(String type, String storeId, int page);

        Observable<BaseResponse<EvaluateOrderListBean>> getEvaluateOrderList(String pageNum, String pageSize);

        /**
         * Same paging strings as getEvaluateOrderList, plus an id.
         */
        Observable<BaseResponse<EvaluateOrderListBean>> getEvaluateProductList(String id, String pageNum, String pageSize);

        /**
         * Six strings in a fixed order. The reply is untyped, so only the envelope is available.
         */
        Observable<BaseResponse> replyEvaluateOrder(String commentsid, String goodsid, String orderId, String parentid, String reMemo, String skuname);

        /**
         * type is a String here, but Presenter.searchOrder takes an int, so the presenter has to
         * turn the number into text.
         */
        Observable<BaseResponse<OrderListPageResponse>> searchOrder(String type, int page, String orderCode, String goodsName);

        Observable<BaseResponse<OrderStatusBean>> orderStatus(String orderId);
    }

    interface Presenter {
        /**
         * Wraps Model.loadAnalysePage with the same type and page arguments.
         */
        void loadOrderAnalyse(String type, int page, Consumer<BaseResponse<AnalysePageResponse>> next, Consumer<Throwable> error);

        void loadOrderAnalyseDetail(String type, String storeId, int page, Consumer<BaseResponse<AnalyseDetailResponse>> next, Consumer<Throwable> error);

        void evaluateOrderList(String pageNum, String pageSize, Consumer<BaseResponse<EvaluateOrderListBean>> next, Consumer<Throwable> error);

        void evaluateProductList(String id, String pageNum, String pageSize, Consumer<BaseResponse<EvaluateOrderListBean>> next, Consumer<Throwable> error);

        void replyEvaluateOrder(String commentsid, String goodsid, String orderId, String parentid, String reMemo, String skuname, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        /**
         * Takes only an orderId. OrderDetailResponse is produced by no Model method declared here.
         */
        void loadDetail(String orderId, Consumer<BaseResponse<OrderDetailResponse>> next, Consumer<Throwable> error);

        /**
         * opt, reason and time are strings, and the reply is a ConfirmOrderResponse.
         */
        void confirmOrder(String id, String opt, String reason, String time, Consumer<BaseResponse<ConfirmOrderResponse>> next, Consumer<Throwable> error);

        /**
         * Takes a pageStart int and a code string instead of the page and search fields used by
         * searchOrder.
         */
        void loadOrderListByType(String typeDataValue, int pageStart, String code, Consumer<BaseResponse<OrderListPageResponse>> next, Consumer<Throwable> error);

        /**
         * type is an int here, unlike the String of Model.searchOrder.
         */
        void searchOrder(int type, int page, String orderCode, String goodsName, Consumer<BaseResponse<OrderListPageResponse>> next, Consumer<Throwable> error);

        /**
         * changeMoney and totalFee are strings, and the reply carries a String payload.
         */
        void editOrder(String orderId, String changeMoney, String totalFee, String message, Consumer<BaseResponse<String>> next, Consumer<Throwable> error);

        /**
         * Seven shipping fields, including imagePath, all strings and in fixed order. The reply
         * carries a String payload.
         */
        void confirmOrderPost(String orderId, String name, String code, String number, String tel,
                              String type, String imagePath, Consumer<BaseResponse<String>> next, Consumer<Throwable> error);

        /**
         * Takes no input; the list of ExpressResponse entries arrives through next.
         */
        void loadExpresses(Consumer<BaseResponse<List<ExpressResponse>>> next, Consumer<Throwable> error);

        /**
         * Same orderId and OrderStatusBean reply as Model.orderStatus.
         */
        void orderStatus(String orderId, Consumer<BaseResponse<OrderStatusBean>> next, Consumer<Throwable> error);
    }
}
