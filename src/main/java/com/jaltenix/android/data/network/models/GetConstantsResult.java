/*
 * Holds the constants response: the city list, interest tags, a random quote, privacy, terms and
 * about texts, and a master update time. The nested ResultConvertor fills it by hand from the
 * parsed JSON, reading most values from the "response" object. The @SerializedName annotations
 * name the same keys for Gson. As a Parcelable it writes only the cities, interest tags and master
 * update time. After unparceling, the quote and the three texts are null.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.RandomQuote;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * holds result of getConstants API Call
 */

public class GetConstantsResult extends BaseResult implements Parcelable {

    @SerializedName("cities")
    private ArrayList<CityModel> cities = new ArrayList<>();

    @SerializedName("interestTags")
    private ArrayList<InterestModel> interestTags = new ArrayList<>();

    @SerializedName("randomQuote")
    private RandomQuote randomQuote;

    @SerializedName("privacy")
    private String privacy;

    @SerializedName("terms")
    private String terms;

    @SerializedName("about")
    private String about;

    private long masterUpdateTime;

    public GetConstantsResult() {
    }

    /**
     * Reads in the same order writeToParcel writes: cities, then interest tags, then the long.
     * Changing one side without the other would misread the parcel. Fields not read here keep
     * their defaults, so the quote and the texts stay null.
     */
    protected GetConstantsResult(Parcel in) {
        cities = in.createTypedArrayList(CityModel.CREATOR);
        interestTags = in.createTypedArrayList(InterestModel.CREATOR);
        masterUpdateTime = in.readLong();
    }

    public String getAbout() {
        return about;
    }

    public ArrayList<CityModel> getCityList() {
        return cities;
    }

    public ArrayList<InterestModel> getInterestList() {
        return interestTags;
    }

    public long getMasterUpdateTime() {
        return masterUpdateTime;
    }

    public String getPrivacy() {
        return privacy;
    }

    public RandomQuote getRandomQuote() {
        return randomQuote;
    }


    public String getTerms() {
        return terms;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCityList(ArrayList<CityModel> newCityList) {
        this.cities = newCityList;
    }

    public void setInterestList(ArrayList<InterestModel> interestList) {
        this.interestTags = interestList;
    }

    public void setMasterUpdateTime(long masterUpdateTime) {
        this.masterUpdateTime = masterUpdateTime;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setRandomQuote(RandomQuote randomQuote) {
        this.randomQuote = randomQuote;
    }


    public void setTerms(String terms) {
        this.terms = terms;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeTypedList(cities);
        dest.writeTypedList(interestTags);
        dest.writeLong(masterUpdateTime);
    }

    public static final Creator<GetConstantsResult> CREATOR = new Creator<GetConstantsResult>() {
        @Override
        public GetConstantsResult createFromParcel(Parcel in) {
            return new GetConstantsResult(in);
        }

        @Override
        public GetConstantsResult[] newArray(int size) {
            // The array's slots all start as null. The parceling framework fills them.
            return new GetConstantsResult[size];
        }
    };

    public static class ResultConvertor implements Converter<ResponseBody, GetConstantsResult> {

        /**
         * Convert an HTTP response body to a custom object.
         */

        @Override
        public GetConstantsResult convert(ResponseBody responseBody) throws IOException {
            JSONObject json;
            try {
                // A body that is not valid JSON gives null, not a result with an error status. An
                // IOException from reading the body still propagates.
                json = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            GetConstantsResult result = new GetConstantsResult();
            JSONObject obj = JsonUtils.getJSONObject(json, "status");
            ApiStatus status = ApiStatus.createStatus(obj);
            result.setStatus(status);

            /*
             * Now create other objects and manage the arraylist
             */
            JSONObject jsonResponse = JsonUtils.getJSONObject(json, "response");

            // Without a "response" object the result keeps its empty lists, null quote and texts,
            // and zero update time, and carries only the status.
            if (jsonResponse != null) {

                JSONArray cityArray = JsonUtils.getJSONArray(jsonResponse, "cities");
                // The city and interest lists are built from whatever arrays are found under these
                // keys and replace the initial empty lists.
                ArrayList<CityModel> citiesList = CityModel.listFromJson(cityArray);
                result.setCityList(citiesList);

                JSONArray interestArray = JsonUtils.getJSONArray(jsonResponse, "interestTags");
                ArrayList<InterestModel> interestList = InterestModel.listFromJson(interestArray);
                result.setInterestList(interestList);

                JSONObject quoteObject = JsonUtils.getJSONObject(jsonResponse, "randomQuote");
                result.setRandomQuote(RandomQuote.create(quoteObject));

                String privacy = JsonUtils.getString(jsonResponse, "privacy");
                result.setPrivacy(privacy);

                String terms = JsonUtils.getString(jsonResponse, "terms");
                result.setTerms(terms);

                String about = JsonUtils.getString(jsonResponse, "about");
                result.setAbout(about);

                // Read from the top-level json, not from jsonResponse, even though it sits inside
                // the check on "response".
                long masterUpdateTime = JsonUtils.getLong(json, "masterUpdateTime");
                result.setMasterUpdateTime(masterUpdateTime);
            }

            return result;
        }
    }
}
