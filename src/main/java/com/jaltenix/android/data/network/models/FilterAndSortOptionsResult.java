/*
 * Turns a JSON response body into a result that holds an API status and a SearchFilters object.
 * The nested converter parses the body text, reads the "status" object into an ApiStatus and the
 * "data" object into SearchFilters, and stores both on a new result. A body that is not valid JSON
 * yields null instead of a result.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.SearchFilters;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class FilterAndSortOptionsResult extends BaseResult {

    /**
     * Filled by the converter with whatever SearchFilters.createFilters returns for the "data"
     * object; otherwise it changes only through setFilters.
     */
    SearchFilters filters;



    public static class ResultConverter implements Converter<ResponseBody, FilterAndSortOptionsResult> {

        @Override
        public FilterAndSortOptionsResult convert(ResponseBody responseBody) throws IOException {

            JSONObject json = null;
            try {
                // string() reads the whole body into memory. An IOException from that read leaves
                // the method, while a JSONException from the parse is caught and turned into a
                // null return.
                json = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            FilterAndSortOptionsResult result = new FilterAndSortOptionsResult();
            JSONObject obj = JsonUtils.getJSONObject(json, "status");
            ApiStatus status = ApiStatus.createStatus(obj);
            result.setStatus(status);

            obj = JsonUtils.getJSONObject(json, "data");
            SearchFilters filters = SearchFilters.createFilters(obj);
            result.setFilters(filters);
            return result;
        }
    }

    public SearchFilters getFilters() {
        return filters;
    }

    public void setFilters(SearchFilters filters) {
        this.filters = filters;
    }
}
