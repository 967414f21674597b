/*
 * Turns a places detail page body into WhatshotNewEntities through createRestaurantType, the same
 * decoding the hotel and restaurant detail converters apply to their response object. Status,
 * payload and caching run in one try block, so a JSONException leaves nothing cached and returns
 * null.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class PlacesDetailPageResult extends BaseResult {
	
	private WhatshotNewEntities data;
	public WhatshotNewEntities getData() {
		return data;
	}
	public void setData(WhatshotNewEntities data) {
		this.data = data;
	}
	
 public static class ResultConverter implements Converter<ResponseBody, PlacesDetailPageResult> {
		
		@Override
		public PlacesDetailPageResult convert(ResponseBody body) throws IOException {
			PlacesDetailPageResult result = null;
			try {
				JSONObject jObj = new JSONObject(body.string());
				result = new PlacesDetailPageResult();
				result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
				JSONObject data = JsonUtils.getJSONObject(jObj, "response");
				// parsing response and dumping into the object
				result.setData(WhatshotNewEntities.createRestaurantType(data));
				// This is the same cacheNewEntities call the hotel and restaurant detail
				// converters make, and it runs on each successful parse of this page.
				WhatsHotApplication.cacheNewEntities(result.getData());
			} catch (JSONException e) {
				e.printStackTrace();
				result = null;
			}
			return result;
		}

		@Override
		public String toString() {
			return "ResultConverter{}";
		}
		
	}

}
