/*
 * Holds one locality entry, a WhatsHotEntity, built from a server JSON object by create or from a
 * JSON array by createHubs, and passed between Android components as a Parcelable. create copies
 * each JSON key into a field through the setters, and some keys map to differently named fields:
 * "cover" to thumb, "shortBio" to body, "following" to followingStatus and "bestFor" to tags. The
 * Parcel constructor reads the ten fields in exactly the order writeToParcel writes them, so the
 * two must change together. isSelected is never read from JSON and starts false; in this code it
 * changes only through setSelected or a parcel round trip.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalityInfo extends WhatsHotEntity implements Parcelable {
    private String    id;
    private String    name;
    private int       followerCount;
    private String    url;
    private String    highlight;
    private String    body;
    private MediaType thumb;
    private boolean   isSelected;
    private int       followingStatus;
    /**
     * Starts as an empty list, but create and setTags store whatever reference they are given, so
     * a list passed in is shared with the caller and a null passed in stays null.
     */
    ArrayList<InterestModel> tags = new ArrayList<>();

    public static final Creator<LocalityInfo> CREATOR = new Creator<LocalityInfo>() {
        @Override
        public LocalityInfo createFromParcel(Parcel in) {
            return new LocalityInfo(in);
        }

        @Override
        public LocalityInfo[] newArray(int size) {
            return new LocalityInfo[size];
        }
    };

    public LocalityInfo() {

    }

    /**
     * Any change to a field's position or type here must be matched in writeToParcel; one read out
     * of order shifts every later read.
     */
    protected LocalityInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        followerCount = in.readInt();
        url = in.readString();
        highlight = in.readString();
        body = in.readString();
        thumb = in.readParcelable(MediaType.class.getClassLoader());
        // Any non-zero byte reads back as true, so the 1 written for true round-trips to true and
        // 0 to false.
        isSelected = in.readByte() != 0;
        followingStatus = in.readInt();
        tags = in.createTypedArrayList(InterestModel.CREATOR);
    }

    /**
     * Returns null only for a null object; otherwise it always returns an instance, each field
     * holding whatever JsonUtils returns for its key.
     */
    public static LocalityInfo create(JSONObject object) {
        if (null == object) {
            return null;
        }

        LocalityInfo hub = new LocalityInfo();
        hub.setId(JsonUtils.getString(object, "id"));
        hub.setName(JsonUtils.getString(object, "name"));
        hub.setFollowerCount(JsonUtils.getInt(object, "followerCount"));
        hub.setUrl(JsonUtils.getString(object, "url"));
        hub.setHighlight(JsonUtils.getString(object, "highlight"));
        hub.setThumb(MediaType.createMediaType(JsonUtils.getJSONObject(object, "cover")));
        hub.setBody(JsonUtils.getString(object, "shortBio"));
        hub.setFollowingStatus(JsonUtils.getInt(object, "following"));
        hub.setTags(InterestModel.listFromJson(JsonUtils.getJSONArray(object, "bestFor")));
        return hub;
    }

    /**
     * A null array yields an empty list, never null. Entries for which create returns null are
     * dropped, so an array of 3 entries with one such entry yields a list of 2, with the rest kept
     * in order.
     */
    public static ArrayList<LocalityInfo> createHubs(JSONArray hubArray) {
        if (null == hubArray) {
            return new ArrayList<>();
        }
        ArrayList<LocalityInfo> hubs = new ArrayList<>();
        for (int i = 0; i < hubArray.length(); ++i) {
            LocalityInfo hub = create(JsonUtils.getJSONObjectAt(hubArray, i));
            if (null != hub) {
                hubs.add(hub);
            }
        }
        return hubs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ArrayList<InterestModel> getTags() {
        return tags;
    }

    @Override
    public void setTags(ArrayList<InterestModel> tags) {
        this.tags = tags;
    }

    public String getBody() {
        return body;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingStatus() {
        return followingStatus;
    }

    public String getHighlight() {
        return highlight;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public MediaType getThumb() {
        return thumb;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowingStatus(int followingStatus) {
        this.followingStatus = followingStatus;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThumb(MediaType thumb) {
        this.thumb = thumb;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(followerCount);
        dest.writeString(url);
        dest.writeString(highlight);
        dest.writeString(body);
        // The nested MediaType is written with its class name, which is why the Parcel constructor
        // passes MediaType's class loader to readParcelable.
        dest.writeParcelable(thumb, flags);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(followingStatus);
        // Paired with createTypedArrayList(InterestModel.CREATOR) in the Parcel constructor.
        dest.writeTypedList(tags);
    }
}
