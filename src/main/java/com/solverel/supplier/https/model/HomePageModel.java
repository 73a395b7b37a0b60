/*
 * Requests the banner and index data while holding a Fragment. Each method enqueues a request with
 * no parameters on the JSON client and reports back through the caller's ViewInterFace, pairing
 * the tag with the response body or handing over the throwable on failure.
 */
package com.solverel.supplier.https.model;

import android.support.v4.app.Fragment;

import com.solverel.supplier.Api;
import com.solverel.supplier.https.intefaces.ViewInterFace;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageModel {
    Fragment context;

    public HomePageModel(Fragment context) {
        this.context=context;
    }


    public void getBanner(final String tag, final ViewInterFace viewInterFace){
        Api.getInstanceJson().getBanner().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Non-2xx replies also arrive here, with a null body.
                viewInterFace.onDataSuccess(tag,response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }

    /**
     * Makes the same request as MainNewModel.getIndex; this class holds a Fragment where that one
     * holds an Activity.
     */
    public void getIndex(final String tag, final ViewInterFace viewInterFace){
        Api.getInstanceJson().getIndex().enqueue(new Callback<JSONObject>() {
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
