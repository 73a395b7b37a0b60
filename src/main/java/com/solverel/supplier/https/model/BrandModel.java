/*
 * Issues four asynchronous requests through the JSON client from Api.getInstanceJson() and relays
 * each result to a caller-supplied ViewInterFace. getBrand and getOftenBrand send no parameters,
 * while searchBrand and addBrand pass a string map unchanged to the API call. In every case the
 * callback returns the caller's tag with the response body for any HTTP reply, or passes the
 * throwable to onFailture when the call fails. Calls are enqueued, so each method returns before
 * its listener is invoked.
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

public class BrandModel {
    ViewInterFace viewInterFace;
    BasePresenterActivity context;

    public BrandModel(BasePresenterActivity context) {
        this.context=context;
    }

    public void getBrand(final String tag, final ViewInterFace viewInterFace){
        Api.getInstanceJson().getBrand().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // When the server answers with a non-2xx status the body is null, yet it still
                // goes to onDataSuccess.
                viewInterFace.onDataSuccess(tag,response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }

    public void getOftenBrand(final String tag, final ViewInterFace viewInterFace){
        Api.getInstanceJson().getOftenBrand().enqueue(new Callback<JSONObject>() {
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

    /**
     * The search terms are whatever keys the caller put in params; nothing is added or checked
     * here.
     */
    public void searchBrand(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params){
        Api.getInstanceJson().searchBrand(params).enqueue(new Callback<JSONObject>() {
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

    public void addBrand(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params){
        Api.getInstanceJson().addBrand(params).enqueue(new Callback<JSONObject>() {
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
