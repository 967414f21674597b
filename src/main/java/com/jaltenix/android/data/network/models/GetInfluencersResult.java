/*
 * Carries the influencer list of an API response as UserInfo objects. Its converter parses the
 * body, copies "status", and maps each element of the top-level "data" array through
 * UserInfo.createUser. An absent or empty array stores null, and any JSONException returns null in
 * place of a result.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetInfluencersResult extends BaseResult {

    /**
     * The field is null until set, and it stays null after conversion when "data" is missing or
     * empty, so readers must check it before iterating.
     */
    private ArrayList<UserInfo> mUserInfos;

    public GetInfluencersResult() {
    }

    public ArrayList<UserInfo> getUserInfos() {
        return mUserInfos;
    }

    public void setUserInfos(ArrayList<UserInfo> userInfos) {
        mUserInfos = userInfos;
    }

    /**
     * JSON serialized as instance of GetInfluencersResult
     */
    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody, GetInfluencersResult> {

        @Override
        public GetInfluencersResult convert(ResponseBody responseBody) throws IOException {

            JSONObject jsonObject;
            GetInfluencersResult getInfluencersResult;
            try {
                jsonObject = new JSONObject(responseBody.string());
                getInfluencersResult = new GetInfluencersResult();
                getInfluencersResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                        "status")));
                JSONArray data = JsonUtils.getJSONArray(jsonObject, "data");
                // Example: "data": [] takes the else branch, just like a missing key, while
                // "data": [{...}] gives a one-element list.
                if (data != null && data.length() != 0) {
                    ArrayList<UserInfo> list = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        // data.getJSONObject throws for an element that is not an object, which
                        // fails the whole conversion; null users from createUser are kept in the
                        // list.
                        list.add(UserInfo.createUser(data.getJSONObject(i)));
                    }
                    getInfluencersResult.setUserInfos(list);
                } else {
                    getInfluencersResult.setUserInfos(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return getInfluencersResult;
        }
    }
}
