/*
 * Holds the interests returned by the API as InterestModel objects. The converter reads the body
 * as a JSON object, sets the status from "status", and turns each element of the top-level "data"
 * array into a model with InterestModel.fromJson. When that array is missing or empty, the
 * interest list is set to null rather than to an empty list. A JSONException anywhere in parsing,
 * even from a single element, makes convert return null, so no partial result reaches the caller.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Result for interest list
 */
public class GetInterestResult extends BaseResult {

    /**
     * interest list
     */
    private ArrayList<InterestModel> mInterestModels;

    /**
     * constructor
     */
    public GetInterestResult() {
    }

    /**
     * @return interest list
     */
    public ArrayList<InterestModel> getInterestModels() {
        // The value may be null: the constructor never initializes it, and the converter sets it
        // to null for an empty payload.
        return mInterestModels;
    }

    /**
     * set interest list
     *
     * @param interestModels interest list
     */
    public void setInterestModels(ArrayList<InterestModel> interestModels) {
        mInterestModels = interestModels;
    }

    /**
     * JSON serialized as instance of GetInterestResult
     */
    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody, GetInterestResult> {

        @Override
        public GetInterestResult convert(ResponseBody responseBody) throws IOException {

            JSONObject jsonObject;
            GetInterestResult getInterestResult;
            try {
                jsonObject = new JSONObject(responseBody.string());
                getInterestResult = new GetInterestResult();
                getInterestResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                        "status")));
                JSONArray data = JsonUtils.getJSONArray(jsonObject, "data");
                // Example: "data": [{...}] gives a one-element list, and "data": [] gives null,
                // the same as a missing key.
                if (data != null && data.length() != 0) {
                    ArrayList<InterestModel> list = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        // fromJson's result is added without a null check. Each element must be a
                        // JSON object, or getJSONObject throws and control jumps to the catch.
                        list.add(InterestModel.fromJson(data.getJSONObject(i)));
                    }
                    getInterestResult.setInterestModels(list);
                } else {
                    getInterestResult.setInterestModels(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return getInterestResult;
        }
    }
}
