/*
 * Decodes several kinds of people-activity feeds into one paged list of PeopleActivity. The
 * payload under data carries its items under one of several keys. The converter picks the first
 * key present in a fixed order and decodes each element with either the review factory or the
 * general one. It then records nextPage and total. Invalid JSON returns null; a missing data
 * object leaves an empty list and zero counters.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.PeopleActivity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class PeopleActivitiesResult extends ListApiResult<PeopleActivity> {

    public static class ResultConvertor implements Converter<ResponseBody, PeopleActivitiesResult> {

        @Override
        public PeopleActivitiesResult convert(ResponseBody response) throws IOException {

            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            PeopleActivitiesResult result = new PeopleActivitiesResult();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
            JSONObject data = JsonUtils.getJSONObject(jObj, "data");
            ArrayList<PeopleActivity> list = new ArrayList<PeopleActivity>();
            result.setList(list);

            if (data != null) {

                JSONArray entArray = JsonUtils.getJSONArray(data, "items");
                // Only the reviews key switches to createReviewActivity; every other key uses
                // createActivity.
                boolean isReview = false;

                // get the JSON from the data
                if (data.has("reviews")) {
                    entArray = JsonUtils.getJSONArray(data, "reviews");
                    isReview = true;
                } else if (data.has("shares")) {
                    entArray = JsonUtils.getJSONArray(data, "shares");
                } else if (data.has("guests")) {
                    entArray = JsonUtils.getJSONArray(data, "guests");
                } else if (data.has("follow")) {
                    entArray = JsonUtils.getJSONArray(data, "follow");
                } else if (data.has("items")) {
                    entArray = JsonUtils.getJSONArray(data, "items");
                } else if (data.has("activities")) {
                    entArray = JsonUtils.getJSONArray(data, "activities");
                }
                if (entArray != null) {
                    for (int i = 0; i < entArray.length(); i++) {

                        PeopleActivity activity;

                        JSONObject obj = JsonUtils.getJSONObjectAt(entArray, i);

                        if (isReview) {
                            activity = PeopleActivity.createReviewActivity(obj);
                        } else {
                            activity = PeopleActivity.createActivity(obj);
                        }

                        // Null activities are skipped, so the list can be shorter than the array.
                        if (activity != null) {
                            list.add(activity);
                        }
                    }
                }

                result.setNextPage(JsonUtils.getInt(data, "nextPage"));
                // Unlike the other list converters, this one records total as well as nextPage;
                // limit is not set.
                result.setTotal(JsonUtils.getInt(data, "total"));
            }

            return result;
        }

    }

}
