/*
 * Links the store activity screens to their presenter. View adds nothing to BasePresenterView, so
 * only Presenter carries calls. Each Presenter method returns nothing and instead delivers the
 * server reply to a success Consumer and any failure to a Throwable Consumer.
 */
package com.solverel.supplier.mvp.presentation;

import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.user.ActivitiesPage;
import com.solverel.supplier.mvp.service.response.user.ActivityDetailResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Contract for the store activity screens; ActivityModel implements no Model, so Model is empty. */
public interface ActivityPresentation {

    interface View extends BasePresenterView {

    }

    interface Model {

    }

    interface Presenter {
        void loadActivity(Consumer<BaseResponse<List<ActivitiesPage>>> onLoad, Consumer<Throwable> onError);

        /**
         * orderNum and reduceNum are strings, like every other field, so numeric input must be
         * turned into text first.
         */
        void editActivity(String id, String type, String visitcontent, String orderNum, String reduceNum, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        /**
         * Only the activity id is needed; the callback receives an untyped BaseResponse.
         */
        void deleteActivity(String id, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void loadActivityDetail(String id, Consumer<BaseResponse<ActivityDetailResponse>> onLoad, Consumer<Throwable> onError);

        /**
         * The success callback gets a BaseResponse<String>, unlike edit and delete, whose
         * callbacks get the untyped envelope.
         */
        void requestApply(String id, String linkman, String tell, String message, Consumer<BaseResponse<String>> next, Consumer<Throwable> error);
    }
}
