/*
 * Builds a Retrofit client for AppConfig.baseUrl that converts bodies with Gson.
 */
package com.jaltenix.android.data.network;

import com.jaltenix.android.utils.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit = null;

    public static Retrofit buildRetrofit() {
            // Runs on every call and replaces the static field, so each caller gets a fresh
            // instance.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        return retrofit;
    }

}
