/*
 * Wraps a single lookup by name: the caller's map goes to the JSON client, and the enqueued call
 * reports back through ViewInterFace with the caller's tag and the body, or with the throwable on
 * failure.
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

public class CategoryNameModel {
    Activity context;

    public CategoryNameModel(Activity context) {
        this.context=context;
    }


    public void getQueryCategoryByName(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params){
        Api.getInstanceJson().getQueryCategoryByName(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Also reached for error statuses, and then the body is null.
                viewInterFace.onDataSuccess(tag,response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }
}
