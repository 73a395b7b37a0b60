/*
 * Forwards order, evaluation, search, shipping and express requests from a view to OrderModel.
 * Each method runs its Observable on the io scheduler, delivers the outcome to the caller's
 * success and error callbacks on the Android main thread, and registers the Disposable with the
 * view. Most methods pass their arguments straight through. searchOrder chooses which field to
 * search by from an int type. confirmOrderPost may first upload an image synchronously, posting a
 * progress event on EventBus, and then submits using the uploaded object key. Apart from the model
 * instance, nothing is shared between calls.
 */
package com.solverel.supplier.mvp.presenter;

import android.text.TextUtils;

import com.solverel.supplier.events.ProgressEvent;
import com.solverel.supplier.mvp.base.BasePresenter;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.model.OrderModel;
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
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.OssFileUploadUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderPresenter extends BasePresenter implements OrderPresentation.Presenter {
    /**
     * Created once in the constructor; every request method goes through this single instance.
     */
    private OrderModel model;

    public OrderPresenter(BasePresenterView view) {
        super(view);
        model = new OrderModel();
    }

    @Override
    public void loadOrderAnalyse(String type, int page, Consumer<BaseResponse<AnalysePageResponse>> next, Consumer<Throwable> error) {
        Disposable subscribe = model.loadAnalysePage(type, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void loadOrderAnalyseDetail(String type, String storeId, int page, Consumer<BaseResponse<AnalyseDetailResponse>> next, Consumer<Throwable> error) {
        Disposable subscribe = model.loadAnalyseDetail(type, storeId, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void evaluateOrderList(String pageNum, String pageSize, Consumer<BaseResponse<EvaluateOrderListBean>> next, Consumer<Throwable> error) {
        Disposable subscribe = model.getEvaluateOrderList(pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void evaluateProductList(String id, String pageNum, String pageSize, Consumer<BaseResponse<EvaluateOrderListBean>> next, Consumer<Throwable> error) {
        Disposable subscribe = model.getEvaluateProductList(id, pageNum,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void replyEvaluateOrder(String commentsid, String goodsid, String orderId, String parentid, String reMemo, String skuname, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        // The six string arguments are forwarded in the order received, so a swapped pair such as
        // goodsid and orderId would reach the model unnoticed.
        Disposable subscribe = model.replyEvaluateOrder(commentsid,goodsid,orderId,parentid,reMemo,skuname).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad,onError);
        view.addDisposable(subscribe);
    }

    @Override
    public void loadDetail(String orderId, Consumer<BaseResponse<OrderDetailResponse>> next, Consumer<Throwable> error) {
        Disposable subscribe = model.loadDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void confirmOrder(String id, String opt, String reason, String time,
                             Consumer<BaseResponse<ConfirmOrderResponse>> next, Consumer<Throwable> error) {
        Disposable subscribe = model.confirmOrder(id, opt,reason,time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void loadOrderListByType(String typeDataValue, int pageStart, String code, Consumer<BaseResponse<OrderListPageResponse>> next, Consumer<Throwable> error) {
        // pageStart is an int while code stays a string; both go to loadOrderList unchanged, after
        // typeDataValue.
        Disposable subscribe = model.loadOrderList(typeDataValue, pageStart,code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void searchOrder(int type, int page, String orderCode, String goodsName, Consumer<BaseResponse<OrderListPageResponse>> next, Consumer<Throwable> error) {
        // Built from one of two model calls, then subscribed once below, so both branches share
        // the same threading and disposal.
        Observable<BaseResponse<OrderListPageResponse>> response;
        // type 1 searches by orderCode and leaves the goods-name slot empty. Any other value, for
        // example 2, searches by goodsName and ignores orderCode. The first model argument is an
        // empty string in both cases.
        if(type == 1){
            response = model.searchOrder("",page,orderCode,"");
        }else{
            response = model.searchOrder("",page,"",goodsName);
        }
        Disposable subscribe = response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void editOrder(String orderId, String changeMoney, String totalFee, String message, Consumer<BaseResponse<String>> next, Consumer<Throwable> error) {
        Disposable subscribe = model.edit(orderId,changeMoney,totalFee,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void confirmOrderPost(String orderId, String name, String code, String number, String tel,
                                 String type, String imagePath, Consumer<BaseResponse<String>> next, Consumer<Throwable> error) {
        // The log shows imagePath, which may be null or empty; that case takes the no-image branch.
        Log.d(TAG,"path : "+imagePath);
        // Holds either the direct submit or the upload-then-submit chain; nothing runs until it is
        // subscribed below.
        Observable<BaseResponse<String>> observable;
        // TextUtils.isEmpty is true for both null and "", so either value skips the upload and
        // submits with an empty image key.
        if(TextUtils.isEmpty(imagePath)){
            observable = model.confirmPost(orderId, name,  code,number, tel, type, "");

        }else{
            // Upload the image first, then submit with its object key
            observable = Observable.just(imagePath).map(s -> {

                // Only one path is ever uploaded here, so the progress counts are fixed at 1 of 1.
                // The event is posted from the io thread, because subscribeOn covers this map.
                ProgressEvent progressEvent = new ProgressEvent(1
                        ,1,"正在上传第1张图片/共1张图片");
                EventBus.getDefault().post(progressEvent);
                // uploadSync blocks the io thread until the upload ends. If it throws, map turns
                // the exception into an error, flatMap never calls confirmPost, and the error
                // callback receives it.
                return OssFileUploadUtil.uploadSync(s, OssFileUploadUtil.NameSpace.POST);

            }).flatMap(ossRequest ->
                model.confirmPost(orderId, name,  code,number, tel, type, ossRequest.getObjectKey())
            );
        }


        // Both branches are subscribed here, so in the image case the upload itself, not just the
        // submit, happens only once this subscription is made.
        Disposable subscribe = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void loadExpresses(Consumer<BaseResponse<List<ExpressResponse>>> next, Consumer<Throwable> error) {
        // Takes no arguments; the full express list arrives as one BaseResponse on the main
        // thread.
        Disposable subscribe = model.loadExpresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void orderStatus(String orderId, Consumer<BaseResponse<OrderStatusBean>> next, Consumer<Throwable> error) {
        // orderId is forwarded unchanged, and the OrderStatusBean result is delivered on the main
        // thread.
        Disposable subscribe = model.orderStatus(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }
}
