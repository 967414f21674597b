/*
 * Declares one Retrofit call that POSTs a JSONObject body to entities/saveVoting, with the
 * response read as a String.
 */
package com.jaltenix.android.data.network;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIInterface {

    @POST("entities/saveVoting")
    Call<String> updateData(@Body JSONObject parameters);


}
