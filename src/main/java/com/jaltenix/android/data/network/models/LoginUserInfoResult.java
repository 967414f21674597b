/*
 * Parses the login response into a LoginUserInfo plus its status. Unparsable JSON returns null
 * before any result exists. After that, the object under response goes to createLoginUserInfo
 * without a null check here, so a missing field still yields a result whose data depends on that
 * factory.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.LoginUserInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class LoginUserInfoResult extends BaseResult {

    LoginUserInfo data;

    public LoginUserInfo getData() {
        return data;
    }

    public void setData(LoginUserInfo data) {
        this.data = data;
    }

    public static class ResultConvertor implements Converter<ResponseBody, LoginUserInfoResult> {
        @Override
        public LoginUserInfoResult convert (ResponseBody response) throws IOException {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            LoginUserInfoResult result = new LoginUserInfoResult();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));

            // Unlike the list converters, which read data, this one reads the user from the
            // response key.
            JSONObject data = JsonUtils.getJSONObject(jObj, "response");
            // parsing response and dumping into the object
            result.setData(LoginUserInfo.createLoginUserInfo(data));
            return result;
        }
    }
}
