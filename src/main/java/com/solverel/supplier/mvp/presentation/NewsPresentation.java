/*
 * Contract for news lists. Model and View add no methods, so each request goes through a Presenter
 * call that reports to onLoad or onError.
 */
package com.solverel.supplier.mvp.presentation;

import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.NewsResponse;
import com.solverel.supplier.mvp.service.response.user.OrderNewsResponse;

import io.reactivex.functions.Consumer;

/** Contract for the news lists; NewsModel implements no Model, so Model is empty. */
public interface NewsPresentation {

    interface View extends BasePresenterView {

    }

    interface Model {

    }

    interface Presenter {
        /**
         * The list type, page number and page size are all strings.
         */
        void loadNews(String listType, String pageNum, String pageSize, Consumer<BaseResponse<NewsResponse>> onLoad, Consumer<Throwable> onError);

        /**
         * Same arguments as loadNews, but the reply is an OrderNewsResponse.
         */
        void loadOrderNews(String listType, String pageNum, String pageSize, Consumer<BaseResponse<OrderNewsResponse>> onLoad, Consumer<Throwable> onError);
    }
}
