/*
 * Models one review: its reviewer, text, rating, time, type, attached media and a count of other
 * comments. createReviews maps a JSON object onto these fields, building the reviewer through
 * UserInfo.createUser and each media item through MediaType.createMediaType. The class is a
 * Parcelable, and the Parcel constructor must read the fields in the same order writeToParcel
 * writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewType implements Parcelable {

    int id;
    UserInfo reviewer;
    String review;
    /**
     * Starts as an empty list so a bare new ReviewType() never returns null from getMedias;
     * createReviews and the Parcel constructor both replace it.
     */
    ArrayList<MediaType> medias = new ArrayList<MediaType>();
    double rating;
    String reviewType;
    long time;
    int otherCommentCount;

    public ReviewType() {

    }

    protected ReviewType(Parcel in) {
        id = in.readInt();
        reviewer = in.readParcelable(UserInfo.class.getClassLoader());
        review = in.readString();
        // createTypedArrayList pairs with writeTypedList below and rebuilds each element with
        // MediaType.CREATOR.
        medias = in.createTypedArrayList(MediaType.CREATOR);
        rating = in.readDouble();
        reviewType = in.readString();
        time = in.readLong();
        otherCommentCount = in.readInt();
    }

    public static final Creator<ReviewType> CREATOR = new Creator<ReviewType>() {
        @Override
        public ReviewType createFromParcel(Parcel in) {
            return new ReviewType(in);
        }

        @Override
        public ReviewType[] newArray(int size) {
            return new ReviewType[size];
        }
    };

    /**
     * Returns null for a null argument. The JSON key names differ from several setters: "body"
     * fills review, "userInfo" fills reviewer and "otherCommentsCount" fills otherCommentCount.
     */
    public static ReviewType createReviews(JSONObject jsonObject) {
        ReviewType reviewType = null;

        if (jsonObject != null) {
            reviewType = new ReviewType();
            reviewType.setId(JsonUtils.getInt(jsonObject, "id"));
            reviewType.setReviewer(
                    UserInfo.createUser(JsonUtils.getJSONObject(jsonObject, "userInfo")));
            reviewType.setReview(JsonUtils.getString(jsonObject, "body"));
            reviewType.setRating(JsonUtils.getDouble(jsonObject, "rating"));
            reviewType.setTime(JsonUtils.getLong(jsonObject, "time"));
            reviewType.setReviewType(JsonUtils.getString(jsonObject, "reviewType"));
            // A fresh list is always set, so a missing "media" array yields an empty list rather
            // than null.
            ArrayList<MediaType> mediaList = new ArrayList<MediaType>();
            JSONArray array = JsonUtils.getJSONArray(jsonObject, "media");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    MediaType media = MediaType.createMediaType(JsonUtils.getJSONObjectAt(array,
                            i));
                    // Elements for which createMediaType returns null are dropped, so three array
                    // entries with one null result give a list of two.
                    if (media != null) {
                        mediaList.add(media);
                    }
                }
            }
            reviewType.setMedias(mediaList);
            reviewType.setOtherCommentCount(JsonUtils.getInt(jsonObject, "otherCommentsCount"));
        }
        return reviewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public ArrayList<MediaType> getMedias() {
        return medias;
    }

    public int getOtherCommentCount() {
        return otherCommentCount;
    }

    public double getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getReviewType() {
        return reviewType;
    }

    public UserInfo getReviewer() {
        return reviewer;
    }

    public long getTime() {
        return time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedias(ArrayList<MediaType> medias) {
        this.medias = medias;
    }

    public void setOtherCommentCount(int otherCommentCount) {
        this.otherCommentCount = otherCommentCount;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setReviewer(UserInfo reviewer) {
        this.reviewer = reviewer;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // The reviewer is written with its class name, which is why the reader passes UserInfo's
        // class loader to readParcelable.
        dest.writeParcelable(reviewer, flags);
        dest.writeString(review);
        dest.writeTypedList(medias);
        dest.writeDouble(rating);
        dest.writeString(reviewType);
        dest.writeLong(time);
        dest.writeInt(otherCommentCount);
    }
}
