/*
 * Converts an event detail body into a NewEventType and caches it through the application class as
 * a side effect of conversion. Parsing, storing and caching share one try block, so a
 * JSONException at any step yields null and nothing is cached.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class NewEventDetailResult extends BaseResult {


	private NewEventType data;

    public NewEventType getData() {
		return data;
	}

	public void setData(NewEventType data) {
		this.data = data;
	}

    public static class ResultConverter implements Converter<ResponseBody, NewEventDetailResult> {

		@Override
		public NewEventDetailResult convert(ResponseBody body) throws IOException {
			NewEventDetailResult result = null;
			try {
				JSONObject jObj = new JSONObject(body.string());
				result = new NewEventDetailResult();
				result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
				JSONObject data = JsonUtils.getJSONObject(jObj, "response");
				// parsing response and dumping into the object
				result.setData(NewEventType.createNewEventType(data));
				// Because this runs inside convert, each successful parse updates the cache before
				// the caller sees the result.
				WhatsHotApplication.cacheNewEvent(result.getData());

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
