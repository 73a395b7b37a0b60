/*
 * Forwards home page data and banner requests from a view to HomePageModel. It runs each request
 * on the io scheduler, delivers results to the caller's callbacks on the Android main thread, and
 * registers each Disposable with the view so the subscription is not left unreferenced.
 */
package com.solverel.supplier.mvp.presenter;

import com.solverel.supplier.mvp.base.BasePresenter;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.model.HomePageModel;
import com.solverel.supplier.mvp.presentation.HomePagePresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.HomePageBannerBean;
import com.solverel.supplier.mvp.service.response.HomePageDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePagePresenter extends BasePresenter implements HomePagePresentation.Presenter {
    private HomePageModel model;

    public HomePagePresenter(BasePresenterView view) {
        super(view);
        model = new HomePageModel();
    }


    @Override
    public void loadHomePageData(Consumer<BaseResponse<HomePageDataBean>> next, Consumer<Throwable> error) {

        Disposable subscribe = model.homePageData().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
        view.addDisposable(subscribe);
    }

    @Override
    public void loadHomePageBanner(Consumer<BaseResponse<List<HomePageBannerBean>>> onLoad, Consumer<Throwable> onError) {
        // observeOn sits before subscribeOn here, but since subscribeOn applies to the whole
        // upstream wherever it appears, the banner request still runs on io and onLoad and onError
        // still fire on the main thread.
        Disposable subscribe = model.homePageBanner().observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(onLoad, onError);
        view.addDisposable(subscribe);
    }
}
