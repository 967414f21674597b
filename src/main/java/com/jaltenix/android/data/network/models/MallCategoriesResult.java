/*
 * Decodes the mall category list returned under response, and lets the result travel between
 * Android components as a Parcelable. The converter builds one MallCategoriesDataType per element
 * of the response array. writeToParcel and the private Parcel constructor must keep the same field
 * order. A body that is not valid JSON, or an array element that is not an object, makes convert
 * return null.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.MallCategoriesDataType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Mall category list.
 */
public class MallCategoriesResult extends BaseResult implements Parcelable {

    /**
     * Typed as this same class; the converter never sets it, so after convert it stays null unless
     * setResponse is called.
     */
    MallCategoriesResult response;
    /**
     * Starts empty, but convert replaces it with null when the response array is missing or empty,
     * so callers of getMallCategories must handle null.
     */
    private ArrayList<MallCategoriesDataType> mallCategories = new ArrayList<>();

    MallCategoriesResult() {
    }

    public MallCategoriesResult getResponse() {
        return response;
    }

    public void setResponse(MallCategoriesResult response) {
        this.response = response;
    }

    public ArrayList<MallCategoriesDataType> getMallCategories() {
        return mallCategories;
    }

    public void setMallCategories(ArrayList<MallCategoriesDataType> mallCategories) {
        this.mallCategories = mallCategories;
    }

    public static class ResultConverter implements Converter<ResponseBody, MallCategoriesResult> {

        @Override
        public MallCategoriesResult convert(ResponseBody body) throws IOException {
            MallCategoriesResult result = null;
            try {
                JSONObject jObj = null;
                jObj = new JSONObject(body.string());
                result = new MallCategoriesResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
                JSONArray data = JsonUtils.getJSONArray(jObj, "response");
                //Json Array is missing or empty
                if(data == null || data.length() == 0){
                    result.setMallCategories(null);
                }
                //Response is Json Array
                else if(data != null && data.length() != 0){
                    ArrayList<MallCategoriesDataType> mallCategoryTypes = new ArrayList<>();
                    for(int i=0;i<data.length();i++){
                        // getJSONObject(i) throws JSONException when element i is not an object,
                        // which turns the whole result into null, not just that element; three
                        // objects give a list of size three.
                        mallCategoryTypes.add(MallCategoriesDataType.createMallCategoriesDataType(data.getJSONObject(i)));
                    }
                    result.setMallCategories(mallCategoryTypes);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
            return result;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.response, flags);
        // writeTypedList accepts a null list and createTypedArrayList reads it back as null, so
        // categories set to null by convert survive the round trip.
        dest.writeTypedList(this.mallCategories);
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private MallCategoriesResult(Parcel in) {
        super(in);
        this.response = in.readParcelable(MallCategoriesResult.class.getClassLoader());
        this.mallCategories = in.createTypedArrayList(MallCategoriesDataType.CREATOR);
    }

    public static final Creator<MallCategoriesResult> CREATOR = new Creator<MallCategoriesResult>() {
        @Override
        public MallCategoriesResult createFromParcel(Parcel source) {
            return new MallCategoriesResult(source);
        }

        @Override
        public MallCategoriesResult[] newArray(int size) {
            return new MallCategoriesResult[size];
        }
    };
}
