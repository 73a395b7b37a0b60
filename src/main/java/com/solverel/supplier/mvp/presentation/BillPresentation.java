/*
 * Contract for bills. The Model returns Observables for the bill page and the bill detail. The
 * Presenter takes the same inputs with next and error Consumers and returns nothing.
 */
package com.solverel.supplier.mvp.presentation;

import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.user.BillDetailResponse;
import com.solverel.supplier.mvp.service.response.user.BillResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/** Contract for the bill list and bill detail screens. */
public interface BillPresentation {

    interface View extends BasePresenterView {

    }

    interface Model {
        /**
         * page is an int, and type picks which bills are listed.
         */
        Observable<BaseResponse<BillResponse>> loadBill(int page, String type);

        Observable<BaseResponse<BillDetailResponse>> loadDetail(String id);
    }

    interface Presenter {
        /**
         * The filter is named status here and type in Model.loadBill.
         */
        void loadBill(int page, String status, Consumer<BaseResponse<BillResponse>> next, Consumer<Throwable> error);

        /**
         * Takes a warrantCode where Model.loadDetail takes an id.
         */
        void loadDetail(String warrantCode, Consumer<BaseResponse<BillDetailResponse>> next, Consumer<Throwable> error);
    }
}
