/*
 * Parses a profile update response into an ApiStatus and the UserInfo returned under "data". The
 * status is set first, then the user object is built and stored; nothing is cached.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class EditProfileResult extends BaseResult {
    UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class ResultConverter implements Converter<ResponseBody, EditProfileResult> {
        @Override
        public EditProfileResult convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());
                EditProfileResult editProfileResult = new EditProfileResult();
                editProfileResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));

                // Built from "data" regardless of the status, so on an error response getUserInfo
                // holds whatever UserInfo.createUser makes from that key.
                UserInfo userInfo = UserInfo.createUser(JsonUtils.getJSONObject(responseStr, "data"));
                editProfileResult.setUserInfo(userInfo);

                return editProfileResult;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // Malformed JSON gives a null result; failures while reading the body surface as
                // IOException.
                return null;
            }
        }

        @Override
        public String toString() {
            return "ResultConverter{}";
        }
    }
}
