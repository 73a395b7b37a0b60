/*
 * Sends one request built from the caller's string map and reports the tagged body or the failure
 * to a ViewInterFace. Note that params comes before the listener here, the reverse of
 * BillingModel's order.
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

public class ScanCodeModel {
    ViewInterFace viewInterFace;
    BasePresenterActivity context;

    public ScanCodeModel(BasePresenterActivity context) {
        this.context=context;
    }


    public void shouhuo(final String tag, HashMap<String, String> params, final ViewInterFace viewInterFace){
        Api.getInstanceJson().shouhuo(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Invoked for every HTTP reply, so error statuses reach onDataSuccess with a null
                // body.
                viewInterFace.onDataSuccess(tag,response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }
}
