/*
 * Turns a mall places JSON body into a parcelable result that holds a list of restaurant-type
 * entities, so the result can be passed between Android components. ResultConverter parses the
 * body once. It reads the status from the top-level "status" object, then builds each element of
 * response.items through WhatshotNewEntities.createRestaurantType. The parcel round trip carries
 * the base status, a nested result of the same type and the list.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order,
 * so any new field goes into both.
 */
public class GetMallPlacesListResult extends BaseResult implements Parcelable{

    /**
     * Starts as an empty list, but the converter replaces it with null when the response has no
     * items, so readers of getMallMapList must handle null.
     */
    private ArrayList<WhatshotNewEntities> mallMapList = new ArrayList<>();

    /**
     * Nested result of the same type, written and read as a parcelable. It is filled only through
     * setResponse or by unparceling.
     */
    GetMallPlacesListResult response;

    /**
     * Package-private no-arg constructor that ResultConverter uses to build a fresh result before
     * filling it.
     */
    GetMallPlacesListResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private GetMallPlacesListResult(Parcel in) {
        super(in);
        response = in.readParcelable(GetMallPlacesListResult.class.getClassLoader());
        // When writeTypedList was given a null list, this returns null, so the no-items case
        // survives a parcel round trip unchanged.
        mallMapList = in.createTypedArrayList(WhatshotNewEntities.CREATOR);
    }

    /**
     * Rebuilds instances from a Parcel through the private constructor; newArray only allocates
     * arrays for typed-array reads.
     */
    public static final Creator<GetMallPlacesListResult> CREATOR = new Creator<GetMallPlacesListResult>() {
        @Override
        public GetMallPlacesListResult createFromParcel(Parcel in) {
            return new GetMallPlacesListResult(in);
        }

        @Override
        public GetMallPlacesListResult[] newArray(int size) {
            return new GetMallPlacesListResult[size];
        }
    };

    public ArrayList<WhatshotNewEntities> getMallMapList() {
        return mallMapList;
    }

    public void setMallMapList(final ArrayList<WhatshotNewEntities> mallMapList) {
        this.mallMapList = mallMapList;
    }

    public static class ResultConverter implements Converter<ResponseBody, GetMallPlacesListResult> {

        @Override
        public GetMallPlacesListResult convert(final ResponseBody response) throws IOException {
            try {
                // response.string() consumes the whole body. A malformed document throws
                // JSONException, which the catch below turns into a null return instead of an
                // exception to the caller.
                JSONObject jsonObject = new JSONObject(response.string());
                GetMallPlacesListResult mallPlacesListResult = new GetMallPlacesListResult();
                mallPlacesListResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));
                JSONObject jsonObjectTempResponse = JsonUtils.getJSONObject(jsonObject, "response");
                // Items are read from response.items, not from data as in the sibling list
                // converters.
                JSONArray jsonItemArray = JsonUtils.getJSONArray(jsonObjectTempResponse, "items");
                // A missing or zero-length items array sets the list to null, not to an empty
                // list. For example, {"response":{"items":[]}} gives getMallMapList() == null.
                if (jsonItemArray == null || jsonItemArray.length() == 0) {
                    mallPlacesListResult.setMallMapList(null);
                } else {
                    ArrayList<WhatshotNewEntities> productList = new ArrayList<>();
                    for (int iterator = 0; iterator < jsonItemArray.length(); iterator++) {
                        // getJSONObject throws if an element is not an object. That aborts the
                        // whole conversion through the outer catch, so the caller gets null rather
                        // than a partial list.
                        WhatshotNewEntities whatshotNewEntities = WhatshotNewEntities.createRestaurantType(jsonItemArray.getJSONObject(iterator));
                        productList.add(whatshotNewEntities);
                    }
                    mallPlacesListResult.setMallMapList(productList);
                }
                return mallPlacesListResult;
            } catch (JSONException jse) {
                jse.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(response, flags);
        dest.writeTypedList(mallMapList);
    }

    public GetMallPlacesListResult getResponse() {
        return response;
    }

    public void setResponse(GetMallPlacesListResult response) {
        this.response = response;
    }
}
