/*
 * Forwards bill list and bill detail requests from a view to BillModel. It runs each request on
 * the io scheduler, delivers results on the Android main thread, and registers each Disposable
 * with the view.
 */
package com.solverel.supplier.mvp.presenter;

import android.support.annotation.Nullable;

import com.solverel.supplier.mvp.base.BasePresenter;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.model.BillModel;
import com.solverel.supplier.mvp.presentation.BillPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.user.BillDetailResponse;
import com.solverel.supplier.mvp.service.response.user.BillResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BillPresenter extends BasePresenter implements BillPresentation.Presenter {
    private BillModel model;

    public BillPresenter(BasePresenterView view) {
        super(view);
        model = new BillModel();
    }

    @Override
    public void loadBill(int page, @Nullable String status, Consumer<BaseResponse<BillResponse>> next, Consumer<Throwable> error) {
        // status is @Nullable and goes to the model unchanged. Listing observeOn before
        // subscribeOn still gives io work and main-thread callbacks, the same as loadDetail.
        Disposable subscribe = model.loadBill(page,status).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(next,error);
        view.addDisposable(subscribe);
    }

    @Override
    public void loadDetail(String warrantCode, Consumer<BaseResponse<BillDetailResponse>> next, Consumer<Throwable> error) {
        Disposable subscribe = model.loadDetail(warrantCode).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(next,error);
        view.addDisposable(subscribe);
    }
}
