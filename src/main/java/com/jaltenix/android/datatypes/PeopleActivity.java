/*
 * Models one activity a user performed, such as a review, with its author, text, media, tags,
 * rating and the entity it refers to. createActivity builds it from a JSON object and picks the
 * parser for "entityInfo" from the "entityType" key. createReviewActivity reuses that method and
 * then forces the action to "review". Instances also travel between components as a Parcelable, so
 * writeToParcel and the Parcel constructor must list the twelve fields in the same order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeopleActivity implements Parcelable{
    String id;
    /**
     * Parsed from the nested "userInfo" object by UserInfo.createUser.
     */
    UserInfo userInfo;
    String action;
    long time;
    String text;
    int otherCommentCount;
    /**
     * Holds whichever concrete entity createActivity picked from "entityType"; it stays null when
     * that key is missing or has any other value.
     */
    WhatsHotEntity entityInfo;
    /**
     * Starts as an empty list so createActivity can append parsed tags without a null check;
     * setTags can replace the list object.
     */
    ArrayList<EventTag> tags = new ArrayList<>();
    MediaType cover;
    ArrayList<MediaType> media = new ArrayList<>();
    double rating;
    String label;


    public PeopleActivity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. In both methods rating comes
     * before media, unlike the field declarations.
     */
    protected PeopleActivity(Parcel in) {
        id = in.readString();
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        action = in.readString();
        time = in.readLong();
        text = in.readString();
        otherCommentCount = in.readInt();
        entityInfo = in.readParcelable(WhatsHotEntity.class.getClassLoader());
        tags = in.createTypedArrayList(EventTag.CREATOR);
        cover = in.readParcelable(MediaType.class.getClassLoader());
        rating = in.readDouble();
        media = in.createTypedArrayList(MediaType.CREATOR);
        label = in.readString();
    }

    public static final Creator<PeopleActivity> CREATOR = new Creator<PeopleActivity>() {
        @Override
        public PeopleActivity createFromParcel(Parcel in) {
            return new PeopleActivity(in);
        }

        @Override
        public PeopleActivity[] newArray(int size) {
            return new PeopleActivity[size];
        }
    };

    /**
     * @return  the type of activity the user performed
     */
    public String getAction() {
        return action;
    }

    /**
     * @return  the cover image of the activity
     */
    public MediaType getCover() {
        return cover;
    }

    /**
     * @return The Event/Place/Story/User/Hub the activity refers to
     */
    public WhatsHotEntity getEntityInfo() {
        return entityInfo;
    }

    /**
     * @return  Unique Id
     */
    public String getId() {
        return id;
    }

    /**
     * Copied from the JSON "label" key; nothing in this class interprets it.
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return  Images/Videos attached to the activity
     */
    public ArrayList<MediaType> getMedia() {
        return media;
    }

    public int getOtherCommentCount() {
        return otherCommentCount;
    }

    /**
     * @return  Rating which the user gave
     */
    public double getRating() {
        return rating;
    }

    /**
     * @return  Tags attached to the activity
     */
    public ArrayList<EventTag> getTags() {
        return tags;
    }

    /**
     * @return  The comment of the activity
     */
    public String getText() {
        return text;
    }

    /**
     * @return  time of the activity
     */
    public long getTime() {
        return time;
    }

    /**
     * @return  user who performed the activity
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCover(MediaType cover) {
        this.cover = cover;
    }

    public void setEntityInfo(WhatsHotEntity entityInfo) {
        this.entityInfo = entityInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMedia(ArrayList<MediaType> media) {
        this.media = media;
    }

    public void setOtherCommentCount(int otherCommentCount) {
        this.otherCommentCount = otherCommentCount;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setTags(ArrayList<EventTag> tags) {
        this.tags = tags;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns null for a null object. The media and tag lists are filled in place through the
     * getters, so they remain the ArrayList objects created with the instance. Array entries that
     * parse to null are skipped, so a media array of three entries with one that yields null gives
     * two items.
     */
    public static PeopleActivity createActivity(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        PeopleActivity activity = new PeopleActivity();
        activity.setAction(JsonUtils.getString(jsonObject, "action"));
        // Replaces a missing action with an empty string, so objects built here have a non-null
        // action unless setAction later stores null.
        activity.setAction(activity.getAction() != null ? activity.getAction() : "");
        activity.setId(JsonUtils.getString(jsonObject, "id"));
        activity.setTime(JsonUtils.getLong(jsonObject, "time"));
        activity.setUserInfo(UserInfo.createUser(JsonUtils.getJSONObject(jsonObject, "userInfo")));
        activity.setLabel(JsonUtils.getString(jsonObject, "label"));
        // The activity text comes from the "comment" key.
        activity.setText(JsonUtils.getString(jsonObject, "comment"));

        ArrayList<MediaType> activityMedia = activity.getMedia();
        JSONArray medias = JsonUtils.getJSONArray(jsonObject, "media");
        if (medias != null) {
            for (int i = 0; i < medias.length(); i++) {
                MediaType media = MediaType.createMediaType(JsonUtils.getJSONObjectAt(medias, i));
                if (media != null) {
                    activityMedia.add(media);
                }
            }
        }

        // The cover is parsed on its own and is not added to the media list.
        activity.setCover(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "cover")));
        activity.setOtherCommentCount(JsonUtils.getInt(jsonObject, "otherCommentCount"));


        ArrayList<EventTag> activityTags = activity.getTags();
        JSONArray activityTagJsons = JsonUtils.getJSONArray(jsonObject, "tags");
        if (activityTagJsons != null) {
            for (int i = 0; i < activityTagJsons.length(); i++) {
                EventTag eventTag = EventTag.createEventTag(JsonUtils.getJSONObjectAt(activityTagJsons, i));
                if (eventTag != null) {
                    activityTags.add(eventTag);
                }
            }
        }

        activity.setRating(JsonUtils.getDouble(jsonObject, "rating"));

        // The kind of entity in "entityInfo" depends on "entityType"
        String entityType = JsonUtils.getString(jsonObject, "entityType");
        // Each branch passes the same "entityInfo" object to a different factory, and every result
        // is stored as a WhatsHotEntity. For example, "hub" goes to LocalityInfo.create. A missing
        // or unlisted entityType leaves entityInfo null.
        if (entityType != null && entityType.equals("event")) {
            activity.setEntityInfo(EventType.createEvent(JsonUtils.getJSONObject(jsonObject, "entityInfo")));
        } else if (entityType != null && entityType.equals("place")) {
            activity.setEntityInfo(PlaceType.createPlace(JsonUtils.getJSONObject(jsonObject, "entityInfo")));
        } else if (entityType != null && entityType.equals("content")) {
            activity.setEntityInfo(StoryType.createStoryType(JsonUtils.getJSONObject(jsonObject, "entityInfo")));
        } else if (entityType != null && entityType.equals("user")) {
            activity.setEntityInfo(UserInfo.createUser(JsonUtils.getJSONObject(jsonObject, "entityInfo")));
        } else if (entityType != null && entityType.equals("hub")) {
            activity.setEntityInfo(LocalityInfo.create(JsonUtils.getJSONObject(jsonObject, "entityInfo")));
        }

        return activity;
    }

    /**
     * Delegates to createActivity, so it also returns null for null input. It then overwrites
     * whatever action the JSON gave with "review".
     */
    public static PeopleActivity createReviewActivity(JSONObject jsonObject) {
        PeopleActivity activity = createActivity(jsonObject);
        if (activity != null) {
            activity.setAction("review");
        }
        return activity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(userInfo, flags);
        dest.writeString(action);
        dest.writeLong(time);
        dest.writeString(text);
        dest.writeInt(otherCommentCount);
        dest.writeParcelable(entityInfo, flags);
        dest.writeTypedList(tags);
        dest.writeParcelable(cover, flags);
        dest.writeDouble(rating);
        dest.writeTypedList(media);
        dest.writeString(label);
    }
}
