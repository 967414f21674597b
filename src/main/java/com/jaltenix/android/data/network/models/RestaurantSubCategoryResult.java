/*
 * Turns a server reply into a list of restaurant sub-categories plus the reply status, and lets
 * that result move between Android components as a Parcel. ResultConverter reads the body once as
 * JSON, stores the ApiStatus built from "status", then builds one RestaurantSubCategory for each
 * object in response.data. The parcel constructor must read in the same order writeToParcel
 * writes: base status first, then the nested response, then the typed list.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.datatypes.RestaurantSubCategory;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class RestaurantSubCategoryResult extends BaseResult implements Parcelable {


    /**
     * Android calls this creator to rebuild instances from a Parcel; newArray only allocates an
     * array of the given size with null slots.
     */
    public static final Creator<RestaurantSubCategoryResult> CREATOR = new Creator<RestaurantSubCategoryResult>() {
        @Override
        public RestaurantSubCategoryResult createFromParcel(Parcel in) {
            return new RestaurantSubCategoryResult(in);
        }

        @Override
        public RestaurantSubCategoryResult[] newArray(int size) {
            return new RestaurantSubCategoryResult[size];
        }
    };

    /**
     * Nested result of the same type, carried only through parcelling and its getter and setter;
     * convert never sets it, so it stays null after conversion.
     */
    RestaurantSubCategoryResult response;

    /**
     * Starts empty, but convert replaces it with null when the reply has no data items, so callers
     * must handle both null and empty.
     */
    private ArrayList<RestaurantSubCategory> restaurantSubCategories = new ArrayList<>();

    /**
     * Leaves response null and the list empty until a setter or the converter fills them.
     */
    RestaurantSubCategoryResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private RestaurantSubCategoryResult(Parcel in) {
        super(in);
        response = in.readParcelable(RestaurantSubCategoryResult.class.getClassLoader());
        restaurantSubCategories = in.createTypedArrayList(RestaurantSubCategory.CREATOR);
    }

    public RestaurantSubCategoryResult getResponse() {
        return response;
    }

    public void setResponse(RestaurantSubCategoryResult response) {
        this.response = response;
    }

    public ArrayList<RestaurantSubCategory> getRestaurantSubCategories() {
        return restaurantSubCategories;
    }

    public void setRestaurantSubCategories(ArrayList<RestaurantSubCategory> restaurantSubCategories) {
        this.restaurantSubCategories = restaurantSubCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name before the object, which readParcelable needs
        // together with the class loader; a null response is written as a marker and read back as
        // null.
        dest.writeParcelable(response, flags);
        // writeTypedList writes the count and then each element; a null list is written as a
        // marker, so createTypedArrayList returns null and the null-for-no-data state survives the
        // round trip.
        dest.writeTypedList(restaurantSubCategories);
    }

    public static class ResultConverter implements Converter<ResponseBody, RestaurantSubCategoryResult> {

        @Override
        public RestaurantSubCategoryResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject = null;
            RestaurantSubCategoryResult subCategoryResult;

            try {
                // value.string() reads the whole body and closes it, so the body can be read only
                // once; malformed JSON throws JSONException and the method returns null.
                jsonObject = new JSONObject(value.string());
                subCategoryResult = new RestaurantSubCategoryResult();
                final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
                subCategoryResult.setStatus(apiStatus);

                JSONObject jsonResponse = JsonUtils.getJSONObject(jsonObject, "response");
                final JSONArray dataArray = JsonUtils.getJSONArray(jsonResponse, "data");
                // A missing array and an empty one both give a null list rather than an empty one;
                // for example {"response":{"data":[]}} leaves getRestaurantSubCategories()
                // returning null.
                if (dataArray != null && dataArray.length() != 0) {
                    ArrayList<RestaurantSubCategory> subCategories = new ArrayList<>();
                    for (int iterator = 0; iterator < dataArray.length(); iterator++) {
                        // getJSONObject throws JSONException when an element is not an object, for
                        // example a bare string, so one bad item aborts the whole conversion
                        // instead of being skipped.
                        final JSONObject jsonObjectAt = dataArray.getJSONObject(iterator);
                        final RestaurantSubCategory subCategory = RestaurantSubCategory.createRestaurantSubCategory(jsonObjectAt);
                        subCategories.add(subCategory);
                    }
                    subCategoryResult.setRestaurantSubCategories(subCategories);
                } else {
                    subCategoryResult.setRestaurantSubCategories(null);
                }

            } catch (JSONException e) {
                // Any JSON error drops the partly built result, so the caller gets null instead of
                // a result that carries only the status.
                e.printStackTrace();
                return null;
            }
            return subCategoryResult;
        }

    }

}
