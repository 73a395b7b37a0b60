/*
 * Thin wrapper that forwards activity list, detail, edit, delete and apply requests to apiService
 * and returns each service Observable unchanged. Subscription, threading and error handling are
 * left to the caller.
 */
package com.solverel.supplier.mvp.model;

import com.solverel.supplier.mvp.base.BasePresenterModel;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.user.ActivitiesPage;
import com.solverel.supplier.mvp.service.response.user.ActivityDetailResponse;

import io.reactivex.Observable;

import java.util.List;

public class ActivityModel extends BasePresenterModel  {


    public Observable<BaseResponse<List<ActivitiesPage>>> loadActivity() {
        return apiService.loadActivities();
    }

    /**
     * All five fields go through as strings in the given order; numeric-looking values such as
     * orderNum and reduceNum are not parsed or checked here.
     */
    public Observable<BaseResponse> editActivity(String id, String type, String visitcontent, String orderNum, String reduceNum) {
        return apiService.editActivity(id, type, visitcontent, orderNum, reduceNum);
}

    public Observable<BaseResponse> deleteActivity(String id) {
        return apiService.deleteActivity(id);
    }

    public Observable<BaseResponse<ActivityDetailResponse>> loadActivityDetail(String id) {
        return apiService.loadActivityDetail(id);
    }

    /**
     * The apply call carries a String payload inside BaseResponse, unlike edit and delete, which
     * return a raw BaseResponse.
     */
    public Observable<BaseResponse<String>> requestApply(String activityId, String name, String tel, String memo) {
        return apiService.requestActivityApply(activityId,name,tel,memo);
    }
}
