/*
 * Holds one feed item and fills it from a server JSON object in setUpBaseData, which is protected
 * and so is called by subclasses or same-package code after construction. Getters then expose the
 * parsed values, and the is... predicates classify the item from its type string or its place-type
 * markers. writeToParcel and the Parcel constructor move the item between Android components, but
 * they carry only a subset of the fields. compareTo sorts items by time, the same field that
 * getLastFollowed and setLastFollowed use.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatsHotEntity implements Parcelable, Comparable<WhatsHotEntity> {

    /**
     * Gson maps the JSON key "entityType" onto this field; setUpBaseData reads the same key by
     * hand, but only when the object has no "placeType".
     */
    @SerializedName(value = "entityType")
    private String type;
    private String url;
    private String id;
    private String name;
    private MediaType coverImage;
    private int following;
    private int followingCount;
    private int followersCount;
    private long time;
    /**
     * Starts true for a new entity and travels through the Parcel as a single byte.
     */
    private boolean synced = true;
    private String shortBio;
    private MediaType wapCover;
    private MediaType webCover;
    private MediaType appCover;
    private MediaType wapVideo;
    private MediaType coverImage1, coverImage2;
    private String shareUrl;
    public String description;
    private ArrayList<HtmlJson> bodyParams;
    private String reactionCount;
    private ArrayList<InterestModel> tags;
    private UserInfo infoAuthor;
    /**
     * Marker strings set by setUpBaseData: "Shopping" and "Restaurant" for place objects, "text"
     * otherwise; null on an entity built from a Parcel.
     */
    private String shoppingType, restaurantType;
    /**
     * An int flag, not a boolean; it stays 1 unless the JSON carries "isPartialData".
     */
    private int isPartialData = 1;
    public PlaceTypeShopping placeTypeShopping;
    private InterestedData interestedData;
    private LinkedStories linkedStories;
    private Winner winner;

    public WhatsHotEntity() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together. Covers, tags, bodyParams, author, place data and the
     * shopping and restaurant markers are not carried, so they are null after unparcelling and
     * both place-type predicates return false.
     */
    protected WhatsHotEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        shortBio = in.readString();
        following = in.readInt();
        type = in.readString();
        followersCount = in.readInt();
        followingCount = in.readInt();
        shareUrl = in.readString();
        time = in.readLong();
        // Any nonzero byte reads as true; writeToParcel writes only 0 or 1.
        synced = in.readByte() != 0;
        isPartialData = in.readInt();
        reactionCount = in.readString();
        description = in.readString();
        // Each nested object is read with its own class's loader; a null written by
        // writeParcelable comes back as null.
        interestedData = in.readParcelable(InterestedData.class.getClassLoader());
        linkedStories = in.readParcelable(LinkedStories.class.getClassLoader());
        winner = in.readParcelable(Winner.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(shortBio);
        dest.writeInt(following);
        dest.writeString(type);
        dest.writeInt(followersCount);
        dest.writeInt(followingCount);
        dest.writeString(shareUrl);
        dest.writeLong(time);
        dest.writeByte((byte) (synced ? 1 : 0));
        dest.writeInt(isPartialData);
        dest.writeString(reactionCount);
        dest.writeString(description);
        dest.writeParcelable(interestedData, flags);
        dest.writeParcelable(linkedStories, flags);
        dest.writeParcelable(winner, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild entities from a Parcel; newArray supplies typed arrays for bulk
     * reads.
     */
    public static final Creator<WhatsHotEntity> CREATOR = new Creator<WhatsHotEntity>() {
        @Override
        public WhatsHotEntity createFromParcel(Parcel in) {
            return new WhatsHotEntity(in);
        }

        @Override
        public WhatsHotEntity[] newArray(int size) {
            return new WhatsHotEntity[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    // Newest first
    @Override
    public int compareTo(WhatsHotEntity another) {
        // Arguments are reversed so later times sort first: with this.time 100 and another.time
        // 200, the result is positive and this item goes after the other. Long.compare avoids the
        // overflow a subtraction cast to int could cause.
        return Long.compare(another.getTime(), this.getTime());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Fills fields in a fixed order, and some later steps overwrite earlier ones: "followedOn"
     * replaces "time", and optional keys leave fields unchanged when they are absent. Reading of
     * missing keys is left to JsonUtils.
     */
    protected void setUpBaseData(JSONObject jsonObject) {
        setId(JsonUtils.getString(jsonObject, "id"));
        setUrl(JsonUtils.getString(jsonObject, "url"));
        setShareUrl(JsonUtils.getString(jsonObject, "shareUrl"));
        // Place objects skip the "entityType" read, so type keeps whatever value it held before,
        // which is null on a fresh entity.
        if (!jsonObject.has("placeType")) {
            setType(JsonUtils.getString(jsonObject, "entityType"));
        }
        setFollowing(JsonUtils.getInt(jsonObject, "following"));
        setFollowersCount(JsonUtils.getInt(jsonObject, "followerCount"));
        setFollowingCount(JsonUtils.getInt(jsonObject, "followingCount"));
        setCoverImage(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "cover")));
        setCoverImage1(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "coverImage1")));
        setCoverImage2(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "coverImage2")));
        setWapCover(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "wapCover")));
        setWebCover(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "webCover")));
        setWapVideo(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "wapVideo")));
        setAppCover(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "appCover")));
        setInfoAuthor(UserInfo.createUser(JsonUtils.getJSONObject(jsonObject, "authorInfo")));
        setTime(JsonUtils.getLong(jsonObject, "time"));
        // A fresh list is built on every call, so tags from an earlier call are dropped. An
        // element that throws JSONException is logged and skipped while the rest are kept: with
        // three elements where the second is not an object, the list ends with two tags.
        ArrayList<InterestModel> tags = new ArrayList<InterestModel>();
        JSONArray tagArray = JsonUtils.getJSONArray(jsonObject, "tags");
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
                try {
                    JSONObject object = tagArray.getJSONObject(i);
                    if (object != null) {
                        InterestModel tag = InterestModel.fromJson(object);
                        tags.add(tag);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        setTags(tags);
        // name, shortBio and reactionCount go through AppUtils.trimOrEmpty; url, id and shareUrl
        // are stored as JsonUtils returns them.
        setName(AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "name")));
        setShortBio(AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject,
                "shortBio")));

        setBodyParams(HtmlJson.create(JsonUtils.getJSONArray(jsonObject, "bodyParams")));
        setReactionCount(AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "reactionCount")));
        // Overrides the "time" value read above, so for followed items compareTo and
        // getLastFollowed use the follow time.
        if (jsonObject.has("followedOn")) {
            setTime(JsonUtils.getLong(jsonObject, "followedOn"));
        }
        // Every object with "placeType" gets both markers, so isShoppingPlaceType and
        // isRestaurantPlaceType both return true for it. "description" is read only on this
        // branch.
        if (jsonObject.has("placeType")) {
            setShoppingType("Shopping");
            setRestaurantType("Restaurant");
            if (jsonObject.has("description"))
                setDescription(JsonUtils.getString(jsonObject, "description"));
            setPlaceTypeShopping(PlaceTypeShopping.createPlaceTypeShopping(JsonUtils.getJSONObject(jsonObject, "placeType")));
        } else {
            setShoppingType("text");
            setRestaurantType("text");
        }
        if (jsonObject.has("isPartialData")) {
            setIsPartialData(JsonUtils.getInt(jsonObject, "isPartialData"));
        }
        // These three nested objects are replaced only when their key is present; otherwise any
        // earlier value survives a repeated call.
        if (jsonObject.has("interested_data")) {
            InterestedData interestedData = InterestedData.createInterestedData(JsonUtils.getJSONObject(jsonObject, "interested_data"));
            setInterestedData(interestedData);
        }

        if (jsonObject.has("linkedStories")) {
            LinkedStories linkedStories = LinkedStories.createLinkedStories(JsonUtils.getJSONObject(jsonObject, "linkedStories"));
            setLinkedStories(linkedStories);
        }

        if (jsonObject.has("winner")) {
            Winner winner = Winner.createWinner(JsonUtils.getJSONObject(jsonObject, "winner"));
            setWinner(winner);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setType(String type) {
        this.type = type;
    }

    protected void setShortBio(String shortBio) {
        this.shortBio = shortBio;
    }

    /**
     * Private, so bodyParams is set only from the JSON in setUpBaseData.
     */
    private void setBodyParams(ArrayList<HtmlJson> bodyParams) {
        this.bodyParams = bodyParams;
    }

    public void setTags(ArrayList<InterestModel> tags) {
        this.tags = tags;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWebCover(MediaType webCover) {
        this.webCover = webCover;
    }

    public void setWapCover(MediaType wapCover) {
        this.wapCover = wapCover;
    }

    private void setAppCover(MediaType appCover) {
        this.appCover = appCover;
    }

    private void setWapVideo(MediaType wapVideo) {
        this.wapVideo = wapVideo;
    }

    private void setCoverImage1(MediaType coverImage1) {
        this.coverImage1 = coverImage1;
    }

    private void setCoverImage2(MediaType coverImage2) {
        this.coverImage2 = coverImage2;
    }

    public void setCoverImage(MediaType coverImage) {
        this.coverImage = coverImage;
    }

    public MediaType getWapCover() {
        return wapCover;
    }

    public MediaType getWebCover() {
        return webCover;
    }

    public MediaType getAppCover() {
        return appCover;
    }

    public MediaType getWapVideo() {
        return wapVideo;
    }

    public MediaType getCoverImage1() {
        return coverImage1;
    }

    public MediaType getCoverImage2() {
        return coverImage2;
    }

    public UserInfo getInfoAuthor() {
        return infoAuthor;
    }

    public void setInfoAuthor(UserInfo infoAuthor) {
        this.infoAuthor = infoAuthor;
    }

    private void setReactionCount(String reactionCount) {
        this.reactionCount = reactionCount;
    }

    public String getId() {
        return id;
    }

    public MediaType getCoverImage() {
        return coverImage;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value after AppUtils.trimOrEmpty, and each is... predicate calls
     * equalsIgnoreCase on that result, so case never affects the match: "Content" and "content"
     * both make isStory true.
     */
    public String getType() {
        return AppUtils.trimOrEmpty(type);
    }

    public String getShortBio() {
        return shortBio;
    }

    public ArrayList<InterestModel> getTags() {
        return tags;
    }

    public String getReactionCount() {
        return reactionCount;
    }

    public ArrayList<HtmlJson> getBodyParams() {
        return bodyParams;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getFollowing() {
        return following;
    }

    /**
     * The follow time and the item time share one field; this alias and setLastFollowed read and
     * write time directly.
     */
    public long getLastFollowed() {
        return getTime();
    }

    public void setLastFollowed(long time) {
        setTime(time);
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }

    /**
     * The server marks stories with the entity type "content".
     */
    public boolean isStory() {
        return getType().equalsIgnoreCase("content");
    }

    /**
     * "newevent" and "event" are separate types, so an item matches at most one of isNewEvent and
     * isEvent.
     */
    public boolean isNewEvent() {
        return getType().equalsIgnoreCase("newevent");
    }

    public boolean isEvent() {
        return getType().equalsIgnoreCase("event");
    }

    public boolean isCriticReview() {
        return getType().equalsIgnoreCase("criticReview");
    }

    public boolean isPlace() {
        return getType().equalsIgnoreCase("place");
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * Writes under the entity's own monitor; isSynced reads without it.
     */
    public synchronized void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void fill(WhatsHotEntity entity) {
    }

    /**
     * Compares against the marker that setUpBaseData sets from the presence of "placeType", not
     * against the contents of placeTypeShopping.
     */
    public boolean isShoppingPlaceType() {
        return "Shopping".equalsIgnoreCase(getShoppingType());
    }

    public boolean isRestaurantPlaceType() {
        return "Restaurant".equalsIgnoreCase(getRestaurantType());
    }

    public void setShoppingType(String shoppingType) {
        this.shoppingType = shoppingType;
    }

    public void setRestaurantType(String restaurantType) {
        this.restaurantType = restaurantType;
    }

    public String getShoppingType() {
        return shoppingType;
    }

    public String getRestaurantType() {
        return restaurantType;
    }

    public PlaceTypeShopping getPlaceTypeShopping() {
        return placeTypeShopping;
    }

    public void setPlaceTypeShopping(PlaceTypeShopping placeTypeShopping) {
        this.placeTypeShopping = placeTypeShopping;
    }

    /**
     * Returns the raw int from JSON, defaulting to 1, rather than a boolean.
     */
    public int isPartialData() {
        return isPartialData;
    }

    public void setIsPartialData(int isPartialData) {
        this.isPartialData = isPartialData;
    }

    public InterestedData getInterestedData() {
        return interestedData;
    }

    public void setInterestedData(InterestedData interestedData) {
        this.interestedData = interestedData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public LinkedStories getLinkedStories() {
        return linkedStories;
    }

    public void setLinkedStories(LinkedStories linkedStories) {
        this.linkedStories = linkedStories;
    }

    public Winner getWinner() {
        return winner;
    }

    public void setWinner(Winner winner) {
        this.winner = winner;
    }
}
