/*
 * Converts a JSON response body into one page of users for ListApiResult. It reads the status, the
 * "items" array inside "data" and the "nextPage" value from that same object.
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

public class UserListResult extends ListApiResult<UserInfo> {

    public static class ResultConvertor implements Converter<ResponseBody, UserListResult> {

        @Override
        public UserListResult convert(ResponseBody value) throws IOException {
            JSONObject baseResponse = null;
            try {
                baseResponse = new JSONObject(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            UserListResult result = new UserListResult();
            JSONObject statusObject = JsonUtils.getJSONObject(baseResponse, "status");
            result.setStatus(ApiStatus.createStatus(statusObject));

            JSONObject data = JsonUtils.getJSONObject(baseResponse, "data");

            ArrayList<UserInfo> users = new ArrayList<>();
            // The list is attached before it is filled, so the result holds a non-null list even
            // when "data" or "items" is null.
            result.setList(users);

            if (data != null) {
                JSONArray userArray = JsonUtils.getJSONArray(data, "items");
                if (userArray != null) {
                    for (int i = 0; i < userArray.length(); i++) {
                        UserInfo userInfo = UserInfo.createUser(JsonUtils.getJSONObjectAt(userArray, i));
                        // Entries for which createUser returns null are skipped: four items with
                        // one rejected give three users.
                        if (userInfo != null) users.add(userInfo);
                    }
                }
                // The next page is set only when "data" exists; otherwise it is left unset here.
                result.setNextPage(JsonUtils.getInt(data, "nextPage"));
            }

            return result;
        }
    }

}
