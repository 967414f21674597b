/*
 * Builds a list of shopping sub-categories and the reply status from a server reply, and makes
 * that result parcelable so it can be passed between Android components. ResultConverter reads
 * "status" into an ApiStatus and turns each object in response.data into a ShoppingSubCategory.
 * Parcelling writes and reads the base status, then the nested response, then the typed list, and
 * both sides must keep that order.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.datatypes.ShoppingSubCategory;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ShoppingSubCategoryResult extends BaseResult implements Parcelable {

    /**
     * Used by Android to recreate instances from a Parcel; newArray just allocates an array of the
     * requested size with null slots.
     */
    public static final Creator<ShoppingSubCategoryResult> CREATOR = new Creator<ShoppingSubCategoryResult>() {
        @Override
        public ShoppingSubCategoryResult createFromParcel(Parcel in) {
            return new ShoppingSubCategoryResult(in);
        }

        @Override
        public ShoppingSubCategoryResult[] newArray(int size) {
            return new ShoppingSubCategoryResult[size];
        }
    };
    /**
     * Nested result of the same type that only parcelling and its accessors touch; convert leaves
     * it null.
     */
    ShoppingSubCategoryResult response;
    /**
     * Initialised empty, but convert sets it to null when the reply carries no data items, so
     * readers must check for null as well as for an empty list.
     */
    private ArrayList<ShoppingSubCategory> shoppingSubCategories = new ArrayList<>();

    /**
     * Leaves response null and the list empty until a setter or the converter fills them.
     */
    ShoppingSubCategoryResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private ShoppingSubCategoryResult(Parcel in) {
        super(in);
        response = in.readParcelable(ShoppingSubCategoryResult.class.getClassLoader());
        shoppingSubCategories = in.createTypedArrayList(ShoppingSubCategory.CREATOR);
    }

    public ShoppingSubCategoryResult getResponse() {
        return response;
    }

    public void setResponse(ShoppingSubCategoryResult response) {
        this.response = response;
    }

    public ArrayList<ShoppingSubCategory> getShoppingSubCategories() {
        return shoppingSubCategories;
    }

    public void setShoppingSubCategories(ArrayList<ShoppingSubCategory> shoppingSubCategories) {
        this.shoppingSubCategories = shoppingSubCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // readParcelable on the other side needs the class name that writeParcelable stores here;
        // a null response round-trips as null.
        dest.writeParcelable(response, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // result without data stays null after unparcelling.
        dest.writeTypedList(shoppingSubCategories);
    }

    public static class ResultConverter implements Converter<ResponseBody, ShoppingSubCategoryResult> {

        @Override
        public ShoppingSubCategoryResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject;
            ShoppingSubCategoryResult subCategoryResult;

            try {
                // Reading value.string() consumes and closes the body; text that is not JSON
                // throws JSONException and convert returns null.
                jsonObject = new JSONObject(value.string());
                subCategoryResult = new ShoppingSubCategoryResult();
                final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
                subCategoryResult.setStatus(apiStatus);

                JSONObject jsonResponse = JsonUtils.getJSONObject(jsonObject, "response");
                final JSONArray dataArray = JsonUtils.getJSONArray(jsonResponse, "data");
                // An absent "data" array and an empty one are treated alike: for example
                // {"response":{"data":[]}} makes getShoppingSubCategories() return null, not an
                // empty list.
                if (dataArray != null && dataArray.length() != 0) {
                    ArrayList<ShoppingSubCategory> subCategories = new ArrayList<>();
                    for (int iterator = 0; iterator < dataArray.length(); iterator++) {
                        // A non-object element, such as a number, throws JSONException here and
                        // fails the whole conversion instead of being skipped.
                        final JSONObject jsonObjectAt = dataArray.getJSONObject(iterator);
                        final ShoppingSubCategory subCategory = ShoppingSubCategory.createSubCategoryShopping(jsonObjectAt);
                        subCategories.add(subCategory);
                    }
                    subCategoryResult.setShoppingSubCategories(subCategories);
                } else {
                    subCategoryResult.setShoppingSubCategories(null);
                }

            } catch (JSONException e) {
                // Any JSON error discards the status already set, and the caller receives null.
                e.printStackTrace();
                return null;
            }
            return subCategoryResult;
        }

    }
}
