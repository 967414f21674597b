/*
 * Turns a JSON response body into a UserDetailResult holding the call's status and the single user
 * built from the "response" object.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class UserDetailResult extends BaseResult {

    UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public static class ResultConvertor implements Converter<ResponseBody, UserDetailResult> {

        @Override
        public UserDetailResult convert(ResponseBody value) throws IOException {
            JSONObject baseResponse = null;
            try {
                baseResponse = new JSONObject(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not a JSON object gives null instead of a result, so callers must
                // expect null here.
                return null;
            }

            UserDetailResult result = new UserDetailResult();
            JSONObject statusObject = JsonUtils.getJSONObject(baseResponse, "status");
            result.setStatus(ApiStatus.createStatus(statusObject));

            JSONObject responseObject = JsonUtils.getJSONObject(baseResponse, "response");
            // Whatever UserInfo.createUser returns for that object, null included, is stored
            // unchanged as the data.
            result.setData(UserInfo.createUser(responseObject));

            return result;
        }
    }
}
