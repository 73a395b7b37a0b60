/*
 * Retrofit converter that reads the whole response body into memory and rewrites every pair of
 * adjacent double quotes to the bare word null. It then parses the result with the supplied Gson
 * TypeAdapter, so a field like "name":"" is read as null.
 */
package com.solverel.supplier.mvp.service.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.solverel.supplier.utils.Log;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(prepareStr(value.charStream()));
        try {
            // The body is closed in finally, whether the adapter returns or throws.
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }

    // reads the whole body and turns empty strings into null
    private StringReader prepareStr(Reader reader) throws IOException {

        // Copies the reader in 100-character chunks until read returns a count of 0 or less.
        char[] buf = new char[100];
        StringBuilder sb = new StringBuilder();
        int size;
        while ((size = reader.read(buf)) > 0) {

            for (int i = 0; i < size; i++) {
                sb.append(buf[i]);
            }

        }
        // This is a plain text replacement over the whole body, not one that parses JSON.
        String preparedString = sb.toString().replace("\"\"", "null");
        // Logs the entire rewritten body for every response.
        Log.d("Replaced", preparedString);

        return new StringReader(preparedString);
    }
}
