/*
 * Converts a hub response into a LocalityInfo held alongside the status. Malformed JSON gives
 * null. Otherwise a result is built even when data is absent, because LocalityInfo.create receives
 * whatever was found under data, with no null check here.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.LocalityInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class HubDetailResult extends BaseResult {

    /**
     * Package-private, so code in the same package can assign it directly instead of calling
     * setHubDetail.
     */
    LocalityInfo hubDetail;

    public HubDetailResult () {

    }

    public LocalityInfo getHubDetail() {
        return hubDetail;
    }

    public void setHubDetail(LocalityInfo hubDetail) {
        this.hubDetail = hubDetail;
    }


    public static class ResultConverter implements Converter<ResponseBody, HubDetailResult> {

        @Override
        public HubDetailResult convert (ResponseBody response) throws IOException {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            HubDetailResult result = new HubDetailResult();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
            JSONObject data = JsonUtils.getJSONObject(jObj, "data");
            result.setHubDetail(LocalityInfo.create(data));
            return result;
        }
    }
}
