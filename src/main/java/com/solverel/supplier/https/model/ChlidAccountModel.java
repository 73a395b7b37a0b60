/*
 * Sends account requests through the JSON client from Api.getInstanceJson(). getEmploy takes a
 * string map, while addEmploy, delEmploy and notifyEmploy take maps with Object values, so callers
 * can pass fields that are not strings. Each call is enqueued. Its callback gives the listener the
 * caller's tag with the response body for any HTTP reply, or the throwable through onFailture when
 * the request fails. The class keeps no state for each request, so several calls can be in flight
 * at once, told apart by their tags.
 */
package com.solverel.supplier.https.model;

import android.app.Activity;

import com.solverel.supplier.Api;
import com.solverel.supplier.https.intefaces.ViewInterFace;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChlidAccountModel {
    Activity context;

    /**
     * Only stores the activity; listeners are supplied with each call.
     */
    public ChlidAccountModel(Activity context) {
        this.context = context;
    }


    public void getEmploy(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params) {
        Api.getInstanceJson().getEmploy(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                viewInterFace.onDataSuccess(tag, response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }


    /**
     * The map goes unchanged to the API method, so its keys and value types must match what that
     * endpoint declares.
     */
    public void addEmploy(final String tag, final ViewInterFace viewInterFace, HashMap<String, Object> params) {
        Api.getInstanceJson().addEmploy(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                viewInterFace.onDataSuccess(tag, response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }

    public void delEmploy(final String tag, final ViewInterFace viewInterFace, HashMap<String, Object> params) {
        Api.getInstanceJson().delEmploy(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A delete that the server rejects with a non-2xx status still lands here, with a
                // null body.
                viewInterFace.onDataSuccess(tag, response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }

    public void notifyEmploy(final String tag, final ViewInterFace viewInterFace, HashMap<String, Object> params) {
        Api.getInstanceJson().notifyEmploy(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                viewInterFace.onDataSuccess(tag, response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }

}
