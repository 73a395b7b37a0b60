/*
 * Implements BillPresentation.Model by forwarding bill list and bill detail requests to
 * apiService.
 */
package com.solverel.supplier.mvp.model;

import com.solverel.supplier.mvp.base.BasePresenterModel;
import com.solverel.supplier.mvp.presentation.BillPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.user.BillDetailResponse;
import com.solverel.supplier.mvp.service.response.user.BillResponse;

import io.reactivex.Observable;

public class BillModel extends BasePresenterModel implements BillPresentation.Model {
    @Override
    public Observable<BaseResponse<BillResponse>> loadBill(int page, String type) {
        // Page size is fixed at 50, so callers only choose page and type; for example, page 2 with
        // type "x" is sent as (2, 50, "x").
        return apiService.loadBill(page, 50, type);
    }

    @Override
    public Observable<BaseResponse<BillDetailResponse>> loadDetail(String id) {
        return apiService.loadBillDetail(id);
    }
}
