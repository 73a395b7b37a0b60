/*
 * Groups nine asynchronous requests through the JSON client from Api.getInstanceJson(). Seven take
 * a string map that is passed through unchanged, and getUnCheckedNumber and getVipLevelSet take
 * none. Each method enqueues its call and returns at once. The callback later delivers the
 * caller's tag with the body to onDataSuccess for any HTTP reply, or the throwable to onFailture
 * when the call fails. One ViewInterFace can serve all of them and tell the replies apart only by
 * tag. No call waits for another, so a request that needs an earlier result must be issued from
 * onDataSuccess.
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

public class OldClienteleSetModel {
    ViewInterFace viewInterFace;
    BasePresenterActivity context;

    /**
     * Stores the activity only; each request takes its listener as an argument.
     */
    public OldClienteleSetModel(BasePresenterActivity context) {
        this.context = context;
    }


    /**
     * Passes params straight to the endpoint. An empty map sends the request with no fields, and
     * nothing here checks for required keys.
     */
    public void getOldClienteleSetData(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params) {
        Api.getInstanceJson().getOldClienteleSetData(params).enqueue(new Callback<JSONObject>() {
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
     * The write is enqueued, so a read issued right after it may finish first and return the old
     * data. Start the read from onDataSuccess if it must see the change.
     */
    public void setOldClientele(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params) {
        Api.getInstanceJson().setOldClientele(params).enqueue(new Callback<JSONObject>() {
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

    public void getUnCheckedOldClientele(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params) {
        Api.getInstanceJson().getUnCheckedOldClientele(params).enqueue(new Callback<JSONObject>() {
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
     * Nothing here refreshes getUnCheckedOldClientele's data after this call completes; the caller
     * must request it again.
     */
    public void setUnCheckedOldClientele(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params) {
        Api.getInstanceJson().setUnCheckedOldClientele(params).enqueue(new Callback<JSONObject>() {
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
     * Adds no fields of its own, so anything the endpoint needs to pick its action must already be
     * in params.
     */
    public void oldClienteleOperate(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params) {
        Api.getInstanceJson().oldClienteleOperate(params).enqueue(new Callback<JSONObject>() {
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
     * The map holds only strings, so any list data must already be encoded as string values by the
     * caller.
     */
    public void addOldClienteleList(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params) {
        Api.getInstanceJson().addOldClienteleList(params).enqueue(new Callback<JSONObject>() {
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
     * Takes no parameters; the request carries only what the shared client adds itself, if
     * anything.
     */
    public void getUnCheckedNumber(final String tag, final ViewInterFace viewInterFace) {
        Api.getInstanceJson().getUnCheckedNumber().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // For a non-2xx status the body is null, so listeners reading fields from it must
                // check for null first.
                viewInterFace.onDataSuccess(tag, response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                viewInterFace.onFailture(t);
            }
        });
    }


    public void getVipLevelSet(final String tag, final ViewInterFace viewInterFace) {
        Api.getInstanceJson().getVipLevelSet().enqueue(new Callback<JSONObject>() {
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
     * As with the other writes here, a failure shows up only through onFailture or a null body;
     * nothing is retried.
     */
    public void updateLevel(final String tag, final ViewInterFace viewInterFace, HashMap<String, String> params) {
        Api.getInstanceJson().updateLevel(params).enqueue(new Callback<JSONObject>() {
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
