/*
 * Plugs one Gson instance into Retrofit so that every response body, whatever its declared type,
 * is decoded by MyGsonResponseBodyConverter with a Gson adapter for that type.
 */
package com.solverel.supplier.mvp.service.adapters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to MyGsonResponseBodyConverter; request bodies are form fields, so
 * no request converter is needed.
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson caches adapters by type, so repeated calls for the same response type reuse one
        // adapter.
        return new MyGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
