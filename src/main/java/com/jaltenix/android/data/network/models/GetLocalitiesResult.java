/*
 * Converts a JSON localities response into a GetLocalitiesResult that holds LocalityInfo objects.
 * After parsing, the converter copies "status" and builds one locality per element of the
 * top-level "data" array with LocalityInfo.create. It stores the list only when the array has at
 * least one element. An empty or absent array leaves the stored list null, and a JSONException at
 * any step returns null in place of a result.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.LocalityInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * To fetch the localities
 */
public class GetLocalitiesResult extends BaseResult {

    /**
     * list of localities
     */
    private ArrayList<LocalityInfo> mLocalityInfoArrayList;

    /**
     * constructor
     */
    public GetLocalitiesResult() {
    }

    /**
     * @return list of localities
     */
    public ArrayList<LocalityInfo> getLocalityInfoArrayList() {
        // This returns null both before conversion and when the payload had no localities, so
        // callers cannot tell those two cases apart from this value.
        return mLocalityInfoArrayList;
    }

    /**
     * @param localityInfoArrayList list of localities
     */
    public void setLocalityInfoArrayList(ArrayList<LocalityInfo> localityInfoArrayList) {
        mLocalityInfoArrayList = localityInfoArrayList;
    }

    /**
     * JSON serialized as instance of GetLocalitiesResult
     */
    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody, GetLocalitiesResult> {

        @Override
        public GetLocalitiesResult convert(ResponseBody responseBody) throws IOException {

            JSONObject jsonObject;
            GetLocalitiesResult getLocalitiesResult;
            try {
                jsonObject = new JSONObject(responseBody.string());
                getLocalitiesResult = new GetLocalitiesResult();
                getLocalitiesResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                        "status")));
                JSONArray data = JsonUtils.getJSONArray(jsonObject, "data");
                // The length check sends [] to the null branch, so a list that is set always has
                // at least one element.
                if (data != null && data.length() != 0) {
                    ArrayList<LocalityInfo> list = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        // Localities are added one per array element, in array order; an element
                        // that is not an object throws to the catch, and the whole result is lost.
                        list.add(LocalityInfo.create(data.getJSONObject(i)));
                    }
                    getLocalitiesResult.setLocalityInfoArrayList(list);
                } else {
                    getLocalitiesResult.setLocalityInfoArrayList(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return getLocalitiesResult;
        }
    }
}
