/*
 * Parses a place detail response into a PlaceType, stores it with the status, and caches it
 * through the application class. The whole sequence sits in one try block, so a JSONException
 * discards the result and the caller receives null.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class PlaceDetailResult extends BaseResult {
	
	private PlaceType data;
	public PlaceType getData() {
		return data;
	}
	public void setData(PlaceType data) {
		this.data = data;
	}
	
 public static class ResultConverter implements Converter<ResponseBody, PlaceDetailResult> {
		
		@Override
		public PlaceDetailResult convert(ResponseBody body) throws IOException {
			PlaceDetailResult result = null;
			try {
				JSONObject jObj = new JSONObject(body.string());
				result = new PlaceDetailResult();
				result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
				JSONObject data = JsonUtils.getJSONObject(jObj, "response");
				// parsing response and dumping into the object
                result.setData(PlaceType.createPlace(data));
				// Cached only after setData, so the cache and the returned result hold the same
				// PlaceType object.
				WhatsHotApplication.cachePlace(result.getData());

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
