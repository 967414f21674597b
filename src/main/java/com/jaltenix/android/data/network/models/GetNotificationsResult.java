/*
 * Converts a notifications response into a GetNotificationsResult holding Notification items and
 * paging values. The status is read first, then each entry of data.notifications goes through
 * Notification.create. Errors on a single entry are contained inside the loop, while a failure to
 * parse the body makes the whole conversion return null.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.Notification;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetNotificationsResult extends ListApiResult<Notification>{
    public static class ResultConverter implements Converter<ResponseBody, GetNotificationsResult> {
        @Override
        public GetNotificationsResult convert(final ResponseBody response) throws IOException {
            try {
                JSONObject jsonObject = new JSONObject(response.string());
                GetNotificationsResult getNotificationsResult = new GetNotificationsResult();
                getNotificationsResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));
                JSONObject dataJSON = JsonUtils.getJSONObject(jsonObject, "data");
                // Without a data object, no list and no paging values are set at all, unlike the
                // media converter, which always sets an empty list.
                if (dataJSON != null) {
                    ArrayList<Notification> list = new ArrayList();
                    JSONArray array = JsonUtils.getJSONArray(dataJSON, "notifications");

                    // A missing or empty notifications array still reaches setList below with an
                    // empty list.
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // The per-item catch logs and skips one malformed entry and keeps the
                            // rest. For example, three entries whose second is not an object give
                            // a two-item list.
                            try {
                                Notification item = Notification.create(array.getJSONObject(i));
                                if (item != null) {
                                    list.add(item);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getNotificationsResult.setList(list);
                    getNotificationsResult.setNextPage(JsonUtils.getInt(dataJSON, "nextPage"));
                    getNotificationsResult.setTotal(JsonUtils.getInt(dataJSON, "total"));
                }
                return getNotificationsResult;
            } catch (JSONException jse) {
                jse.printStackTrace();
                return null;
            }

        }
    }
}
