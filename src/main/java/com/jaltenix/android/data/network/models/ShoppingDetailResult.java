/*
 * Converts a server reply into one ShoppingType detail plus its status, and as a side effect of
 * parsing it places that detail in the application-wide shopping cache. The body is read as JSON.
 * "status" becomes the ApiStatus, and the whole "response" object is handed to
 * ShoppingType.createShoppingType.
 */
package com.jaltenix.android.data.network.models;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ShoppingDetailResult extends BaseResult {

    private ShoppingType data;

    public ShoppingType getData() {
        return data;
    }

    public void setData(ShoppingType data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, ShoppingDetailResult> {

        @Override
        public ShoppingDetailResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject;
            ShoppingDetailResult shoppingDetailResult;

            try {
                jsonObject = new JSONObject(value.string());
                shoppingDetailResult = new ShoppingDetailResult();
                final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
                shoppingDetailResult.setStatus(apiStatus);

                JSONObject jsonResponse = JsonUtils.getJSONObject(jsonObject, "response");
                // The whole "response" object is the detail; unlike the list results, no "data"
                // array is read here.
                shoppingDetailResult.setData(ShoppingType.createShoppingType(jsonResponse));
                // Caching happens inside convert, so every successful parse updates
                // WhatsHotApplication before the caller sees the result; a JSONException thrown
                // earlier in the try block skips the cache and returns null.
                WhatsHotApplication.cacheShopping(shoppingDetailResult.getData());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return shoppingDetailResult;
        }

        @Override
        public String toString() {
            return "ResultConverter{}";
        }
    }

}
