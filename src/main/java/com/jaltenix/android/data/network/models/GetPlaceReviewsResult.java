/*
 * Converts a place reviews response into a GetPlaceReviewsResult whose data holds one page of
 * ReviewType items and the next page value. ResultConverter reads the status from the top level,
 * then hands the "data" object to PlaceReviewDataType.createReview. That method builds the reviews
 * list and reads nextPage, or yields null when there is no data object.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.ReviewType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetPlaceReviewsResult extends BaseResult {
    /**
     * Simple class name, exposed through the static getTAG.
     */
    private static final String TAG = GetPlaceReviewsResult.class.getSimpleName();

    /**
     * Stays null when the response has no data object, because createReview returns null in that
     * case.
     */
    PlaceReviewDataType data;

    public static String getTAG() {
        return TAG;
    }

    public PlaceReviewDataType getData() {
        return data;
    }

    public void setData(PlaceReviewDataType data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, GetPlaceReviewsResult> {
        @Override
        public GetPlaceReviewsResult convert(final ResponseBody response) throws IOException {
            JSONObject jsonObject;
            try {
                // A body that is not a JSON object ends the conversion here with a null result.
                jsonObject = new JSONObject(response.string());
            } catch (JSONException jse) {
                jse.printStackTrace();
                return null;
            }
            GetPlaceReviewsResult getPlaceReviewsResult = new GetPlaceReviewsResult();
            getPlaceReviewsResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));
            // The review list and paging come from createReview; the status is set before it
            // regardless of whether data exists.
            getPlaceReviewsResult.setData(PlaceReviewDataType.createReview(JsonUtils.getJSONObject(jsonObject, "data")));
            return getPlaceReviewsResult;
        }
    }

    /**
     * Holds one page of reviews and the page number to request next, both taken from the data
     * object.
     */
    public static class PlaceReviewDataType {

        ArrayList<ReviewType> reviews = new ArrayList<>();
        int nextPage;

        public static PlaceReviewDataType createReview(JSONObject jsonObject) {
            PlaceReviewDataType data = new PlaceReviewDataType();
            // A null input discards the fresh instance and returns null, so callers of getData
            // must check for null.
            if (jsonObject == null) {
                data = null;
            } else {
                ArrayList<ReviewType> list = new ArrayList<>();
                JSONArray array = JsonUtils.getJSONArray(jsonObject, "reviews");
                // A missing reviews array still gives a non-null, empty list.
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ReviewType review = ReviewType.createReviews(JsonUtils.getJSONObjectAt(array, i));
                        // Reviews for which createReviews returns null are dropped, so the list
                        // can be shorter than the array.
                        if (review != null) {
                            list.add(review);
                        }
                    }
                }
                data.setReviews(list);
                // nextPage is read from the same data object as the reviews.
                data.setNextPage(JsonUtils.getInt(jsonObject, "nextPage"));
            }
            return data;
        }

        public int getNextPage() {
            return nextPage;
        }

        public ArrayList<ReviewType> getReviews() {
            return reviews;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setReviews(ArrayList<ReviewType> reviews) {
            this.reviews = reviews;
        }
    }

}
