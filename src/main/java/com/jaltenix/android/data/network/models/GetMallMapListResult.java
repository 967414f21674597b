/*
 * Holds the mall guide entries of a response and can travel between Android components as a
 * Parcelable. The converter parses the body, copies "status", and builds one WhatshotMallGuideType
 * per element of "response.items"; it reads no nextPage. CREATOR rebuilds instances from a parcel
 * through the private constructor. Any JSONException during parsing returns null in place of a
 * result.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Parsed items go into mallMapList, not the inherited list.
 */
public class GetMallMapListResult extends ListApiResult<WhatshotMallGuideType> implements Parcelable {


    /**
     * This is a nested result of the same type. convert leaves it null, and it is written and read
     * as a nullable Parcelable.
     */
    GetMallMapListResult response;
    /**
     * The list starts empty, but the converter may set it to null, so getMallMapList can return
     * null.
     */
    private ArrayList<WhatshotMallGuideType> mallMapList = new ArrayList<>();

    GetMallMapListResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private GetMallMapListResult(Parcel in) {
        setStatus((ApiStatus) in.readParcelable(ApiStatus.class.getClassLoader()));
        response = in.readParcelable(GetMallMapListResult.class.getClassLoader());
        // A null list written by writeTypedList reads back as null, so a result built from an
        // empty payload is still null after a parcel round trip.
        mallMapList = in.createTypedArrayList(WhatshotMallGuideType.CREATOR);
    }

    public static final Creator<GetMallMapListResult> CREATOR = new Creator<GetMallMapListResult>() {
        @Override
        public GetMallMapListResult createFromParcel(Parcel source) {
            return new GetMallMapListResult(source);
        }

        @Override
        public GetMallMapListResult[] newArray(int size) {
            return new GetMallMapListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public GetMallMapListResult getResponse() {
        return response;
    }

    public void setResponse(GetMallMapListResult response) {
        this.response = response;
    }

    public ArrayList<WhatshotMallGuideType> getMallMapList() {
        return mallMapList;
    }

    public void setMallMapList(ArrayList<WhatshotMallGuideType> mallMapList) {
        this.mallMapList = mallMapList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(response, flags);
        dest.writeTypedList(mallMapList);
    }

    /**
     * JSON serialized as instance of GetMallMapListResult
     */
    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody, GetMallMapListResult> {

        @Override
        public GetMallMapListResult convert(ResponseBody responseBody) throws IOException {

            JSONObject jsonObject;
            GetMallMapListResult mallMapListResult;
            try {
                jsonObject = new JSONObject(responseBody.string());
                mallMapListResult = new GetMallMapListResult();
                mallMapListResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                        "status")));
                // items is looked up inside the "response" object, and only a non-empty array
                // there produces a list.
                JSONObject response = JsonUtils.getJSONObject(jsonObject, "response");
                JSONArray items = JsonUtils.getJSONArray(response, "items");
                // Example: "items": [] or a missing key sets mallMapList to null, while three
                // objects give a three-element list.
                if (items != null && items.length() != 0) {
                    ArrayList<WhatshotMallGuideType> list = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        // An element that is not an object throws JSONException and discards the
                        // result; null results from the factory are kept in the list.
                        list.add(WhatshotMallGuideType.createWhatshotMallGuideType(items.getJSONObject(i)));
                    }
                    mallMapListResult.setMallMapList(list);
                } else {
                    mallMapListResult.setMallMapList(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return mallMapListResult;
        }
    }
}
