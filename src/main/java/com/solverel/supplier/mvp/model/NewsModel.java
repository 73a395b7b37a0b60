/*
 * Chooses a news endpoint from a string tag and forwards the paging strings to it unchanged.
 */
package com.solverel.supplier.mvp.model;

import com.solverel.supplier.mvp.base.BasePresenterModel;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.NewsResponse;
import com.solverel.supplier.mvp.service.response.user.OrderNewsResponse;

import io.reactivex.Observable;

public class NewsModel extends BasePresenterModel {

    public Observable<BaseResponse<NewsResponse>> loadNewsList(String TAG, String pageNum, String pageSize) {
        // "systemnewslist" routes to loadSystenNewsList and "tticarnewslist" routes to
        // loadSolveRelNewsList. Any other tag, including null, returns null instead of an
        // Observable, so callers must check before subscribing.
        return "systemnewslist".equals(TAG) ? apiService.loadSystenNewsList(pageNum, pageSize) :
                "tticarnewslist".equals(TAG) ? apiService.loadSolveRelNewsList(pageNum, pageSize) : null;
    }

    public Observable<BaseResponse<OrderNewsResponse>> loadOrderNewsList(String TAG, String pageNum, String pageSize) {
        // Only "ordernewslist" is accepted; every other tag returns null.
        return "ordernewslist".equals(TAG) ? apiService.loadOrderNewsList(pageNum, pageSize) : null;
    }
}
