package com.solverel.supplier.mvp.presentation;

import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.HomePageBannerBean;
import com.solverel.supplier.mvp.service.response.HomePageDataBean;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Contract for the home page data and banners; HomePageModel implements no Model, so Model is empty. */
public interface HomePagePresentation {

    interface View extends BasePresenterView {

    }

    interface Model {

    }

    interface Presenter {
        void loadHomePageData(Consumer<BaseResponse<HomePageDataBean>> next, Consumer<Throwable> error);

        void loadHomePageBanner(Consumer<BaseResponse<List<HomePageBannerBean>>> onLoad, Consumer<Throwable> onError);
    }
}
