/*
 * Fetches the index data by enqueueing getIndex on the JSON client, which takes no parameters. It
 * reports the tagged response body, or the failure throwable, to the caller's ViewInterFace.
 */
package com.solverel.supplier.https.model;

import android.app.Activity;

import com.solverel.supplier.Api;
import com.solverel.supplier.https.intefaces.ViewInterFace;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainNewModel {
    Activity context;

    public MainNewModel(Activity context) {
        this.context = context;
    }


    public void getIndex(final String tag, final ViewInterFace viewInterFace){
        Api.getInstanceJson().getIndex().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Also runs for error statuses, when body() returns null.
                viewInterFace.onDataSuccess(tag,response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }

}
