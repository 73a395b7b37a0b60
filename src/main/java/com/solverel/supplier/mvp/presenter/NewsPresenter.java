/*
 * Forwards news list requests from a view to NewsModel. It runs each request on the io scheduler,
 * delivers results on the Android main thread, and hands each Disposable to the view. Paging
 * values arrive and leave as strings, with no parsing or checking here.
 */
package com.solverel.supplier.mvp.presenter;

import com.solverel.supplier.mvp.base.BasePresenter;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.model.NewsModel;
import com.solverel.supplier.mvp.presentation.NewsPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.NewsResponse;
import com.solverel.supplier.mvp.service.response.user.OrderNewsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NewsPresenter extends BasePresenter implements NewsPresentation.Presenter {

    /**
     * Built once in the constructor and shared by both loading methods.
     */
    private NewsModel newsModel;

    public NewsPresenter(BasePresenterView view) {
        super(view);
        newsModel = new NewsModel();
    }

    /**
     * listType, pageNum and pageSize go to the model in the order they are received.
     */
    @Override
    public void loadNews(String listType, String pageNum, String pageSize, Consumer<BaseResponse<NewsResponse>> onLoad, Consumer<Throwable> onError) {
        Disposable subscribe = newsModel.loadNewsList(listType, pageNum, pageSize).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError);
        view.addDisposable(subscribe);
    }

    @Override
    public void loadOrderNews(String listType, String pageNum, String pageSize, Consumer<BaseResponse<OrderNewsResponse>> onLoad, Consumer<Throwable> onError) {
        // Same chain as loadNews but calls loadOrderNewsList, which yields an OrderNewsResponse;
        // paging stays as strings and is forwarded unchanged.
        Disposable subscribe = newsModel.loadOrderNewsList(listType, pageNum, pageSize).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError);
        view.addDisposable(subscribe);
    }
}
