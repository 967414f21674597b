/*
 * Parses a mall-guide detail response. The status is read first, then the object under response
 * becomes a WhatshotMallGuideType, which is stored and passed to the application cache. A
 * JSONException anywhere in that sequence returns null and skips the caching step.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class MallMapDetailResult extends BaseResult {
    private WhatshotMallGuideType data;

    public WhatshotMallGuideType getData() {
        return data;
    }

    public void setData(WhatshotMallGuideType data) {
        this.data = data;
    }

 public static class ResultConverter implements Converter<ResponseBody, MallMapDetailResult> {
		
		@Override
		public MallMapDetailResult convert(ResponseBody body) throws IOException {
            MallMapDetailResult result = null;
			try {
				JSONObject jObj = new JSONObject(body.string());
				result = new MallMapDetailResult();
				result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
				JSONObject data = JsonUtils.getJSONObject(jObj, "response");
				// parsing response and dumping into the object
				result.setData(WhatshotMallGuideType.createWhatshotMallGuideType(data));
				// The value is read back through getData, so the cache gets exactly the object
				// stored in the result, whatever createWhatshotMallGuideType returned.
				WhatsHotApplication.cacheMallGuide(result.getData());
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
