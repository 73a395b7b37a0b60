/*
 * Builds and caches two Retrofit implementations of ApiService that share one lazily created
 * OkHttpClient. That client runs an interceptor that reads the saved token as each request goes
 * out, so a login or logout applies to the next call without rebuilding anything.
 * getInstanceGson() serves the Observable methods through RxJava and a Gson-based converter.
 * getInstanceJson() serves the Call<JSONObject> methods, turning reply bodies into JSONObject and
 * Map bodies into forms. Callers must use the instance whose call adapter matches the method's
 * return type, because Retrofit rejects an Observable method on a service that has no Rx adapter.
 */
package com.solverel.supplier;

import android.os.Handler;
import android.os.Looper;

import com.solverel.supplier.base.FastData;
import com.solverel.supplier.mvp.service.adapters.MyGsonConverterFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The two Retrofit faces of ApiService on one client: getInstanceGson() answers Rx Observables of
 * Gson beans, getInstanceJson() answers Calls of org.json objects. The base URL is the
 * api_base_url setting; the saved token goes in the Authorization header.
 */
public class Api {

    /**
     * Each of these is built once, on first use, by its synchronized getter and then kept for the
     * life of the process, so the base URL read at build time stays in use.
     */
    private static ApiService gsonService;
    private static ApiService jsonService;
    private static OkHttpClient client;

    /**
     * The header value that carries the saved token, or "" when there is none.
     */
    public static String getAuthHeader() {
        String token = FastData.getToken();
        // With a saved token "abc" this returns "Bearer abc"; with an empty token it returns "",
        // which tells the interceptor to add no header.
        return token.isEmpty() ? "" : "Bearer " + token;
    }

    private static synchronized OkHttpClient client() {
        // Both getters reach this under the same class lock, so the two services share one client
        // and its connection pool even when first requested from different threads.
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // Read per request rather than when the client is built, so the header follows the
                // token as it is saved or cleared.
                String auth = getAuthHeader();
                Request request = chain.request();
                if (!auth.isEmpty()) {
                    // header() replaces any Authorization value already on the request instead of
                    // adding a second one.
                    request = request.newBuilder().header("Authorization", auth).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return client;
    }

    private static Retrofit.Builder builder() {
        // A fresh builder per service keeps their adapters and converters apart while they share
        // the client; relative paths such as api/login resolve against this base URL, which
        // Retrofit requires to end in '/'.
        return new Retrofit.Builder()
                .baseUrl(SolveRelApplication.getInstance().getString(R.string.api_base_url))
                .client(client());
    }

    public static synchronized ApiService getInstanceGson() {
        if (gsonService == null) {
            gsonService = builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .build().create(ApiService.class);
        }
        return gsonService;
    }

    public static synchronized ApiService getInstanceJson() {
        if (jsonService == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            jsonService = builder()
                    // the callbacks run on the main thread, as Retrofit does on a device
                    .callbackExecutor(mainThread::post)
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            // Offered for every declared response type without checking it, so the
                            // result is always a JSONObject; a body that is not a JSON object
                            // becomes an IOException, which Retrofit reports to onFailure.
                            return (Converter<ResponseBody, JSONObject>) body -> {
                                try {
                                    return new JSONObject(body.string());
                                } catch (JSONException e) {
                                    throw new java.io.IOException(e);
                                }
                            };
                        }

                        /** A map of fields goes as a form; a field whose value is null is left out. */
                        @Override
                        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                            // Only @Body parameters reach this converter, and the cast assumes a
                            // Map; values pass through String.valueOf, so {"page": 2, "name":
                            // null} is sent as the single field page=2.
                            return (Converter<Map<String, ?>, RequestBody>) fields -> {
                                FormBody.Builder form = new FormBody.Builder();
                                for (Map.Entry<String, ?> field : fields.entrySet()) {
                                    if (field.getValue() != null) {
                                        form.add(field.getKey(), String.valueOf(field.getValue()));
                                    }
                                }
                                return form.build();
                            };
                        }
                    })
                    .build().create(ApiService.class);
        }
        return jsonService;
    }
}
