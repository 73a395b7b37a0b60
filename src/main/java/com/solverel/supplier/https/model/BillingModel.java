/*
 * Sends three asynchronous requests through the shared JSON client from Api.getInstanceJson(),
 * each built from a caller-supplied string map, and hands the outcome to the given ViewInterFace.
 * Every method has the same shape: it enqueues the call and returns at once. The callback then
 * passes the caller's tag and the parsed body to onDataSuccess for any HTTP reply, or passes the
 * throwable to onFailture when the call fails, such as on a network error or a body that cannot be
 * converted. The tag comes back untouched, so one listener can route the results of several
 * requests.
 */
package com.solverel.supplier.https.model;

import com.solverel.supplier.Api;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.mvp.base.BasePresenterActivity;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingModel {
    ViewInterFace viewInterFace;
    BasePresenterActivity context;

    /**
     * Keeps the activity reference; each request method takes its listener as an argument instead.
     */
    public BillingModel(BasePresenterActivity context) {
        this.context=context;
    }


    public void getBillingDetails(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params){
        Api.getInstanceJson().getBillingDetails(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit reaches onResponse for non-2xx statuses too, and there body() is null,
                // so listeners must handle a null payload.
                viewInterFace.onDataSuccess(tag,response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }

    public void getVisit(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params){
        Api.getInstanceJson().getVisit(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                viewInterFace.onDataSuccess(tag,response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }

    public void consult(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params){
        Api.getInstanceJson().consult(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                viewInterFace.onDataSuccess(tag,response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }


}
