/*
 * Fetches the supplier home page data and its banner list from apiService, each as an Observable
 * of BaseResponse.
 */
package com.solverel.supplier.mvp.model;

import com.solverel.supplier.mvp.base.BasePresenterModel;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.HomePageBannerBean;
import com.solverel.supplier.mvp.service.response.HomePageDataBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Neither call takes parameters, so there is no paging or id to pass.
 */
public class HomePageModel extends BasePresenterModel {


    /**
     * 供应商首页数据
     */
    public Observable<BaseResponse<HomePageDataBean>> homePageData() {
        return apiService.homePageData();
    }

    /**
     * 供应商首页banner
     */
    public Observable<BaseResponse<List<HomePageBannerBean>>> homePageBanner() {
        return apiService.homePageBanner();
    }
}
