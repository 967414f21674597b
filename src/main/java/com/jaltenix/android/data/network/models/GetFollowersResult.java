/*
 * Converts a JSON followers payload into a GetFollowersResult that lists UserInfo objects. The
 * converter copies "status" and attaches an empty list. It then reads "data.followers", builds
 * each entry with UserInfo.createUser, and keeps the non-null users; "data.nextPage" is stored for
 * paging. Nothing is cached here, and a body that is not a JSON object makes convert return null.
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

/**
 * fetch the followers list from API
 */
public class GetFollowersResult extends ListApiResult<UserInfo> {
    /**
     * fetch the followers list
     */
    public static class ResultConvertor implements Converter<ResponseBody, GetFollowersResult> {

        @Override
        public GetFollowersResult convert(ResponseBody responseBody) throws IOException {


            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetFollowersResult getFollowersResult = new GetFollowersResult();
            getFollowersResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                    "status")));
            // The variable is named response but holds the top-level "data" object; followers and
            // nextPage are both read from it.
            JSONObject response = JsonUtils.getJSONObject(jsonObject, "data");
            ArrayList<UserInfo> list = new ArrayList<>();
            getFollowersResult.setList(list);
            if (response != null) {
                JSONArray jsonArray = JsonUtils.getJSONArray(response, "followers");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObj = JsonUtils.getJSONObjectAt(jsonArray, i);
                        // Each element goes to UserInfo.createUser exactly as getJSONObjectAt
                        // returns it; only a null user is left out of the list.
                        UserInfo userInfo = UserInfo.createUser(jsonObj);

                        if (userInfo != null) {
                            list.add(userInfo);
                        }
                    }
                }

                int nextpage = JsonUtils.getInt(response, "nextPage");
                getFollowersResult.setNextPage(nextpage);
            }
            return getFollowersResult;
        }
    }
}
