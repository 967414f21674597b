/*
 * Parses a ranked collection entry whose entity kind varies and keeps it as a Parcelable.
 * createItem uses the "entityType" text to pick one of four entity parsers, all fed the same
 * "entityInfo" object. It passes the result to the application-wide entity cache and keeps only
 * entries whose entity was built. The six fields are then parcelled in one fixed order that the
 * Parcel constructor must mirror.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CollectionStoryListItem implements Parcelable {


    /**
     * Declared as WhatsHotEntity so that the event, place, story and new-event results can all be
     * stored in one field.
     */
    @SerializedName
            ("entity")
    WhatsHotEntity entity;
    @SerializedName
            ("body")
    String body;
    @SerializedName
            ("entityType")
    String entityType;
    @SerializedName
            ("oldRank")
    int oldRank;
    @SerializedName
            ("bestRank")
    int bestRank;
    @SerializedName("bodyParams")
    ArrayList<HtmlJson> bodyParams;



    /**
     * Returns null for a null input, an unrecognised type, or a parser that yields null.
     */
    public static CollectionStoryListItem createItem(JSONObject jObj) {

        if (jObj == null) return null;
        CollectionStoryListItem item = new CollectionStoryListItem();
        String type = AppUtils.trimOrEmpty(JsonUtils.getString(jObj, "entityType"));
        WhatsHotEntity entity = null;
        // Matching ignores case, so "PLACE" or "Place" both reach PlaceType.createPlace.
        // "newevent" has its own branch, separate from "event". Any other value, including an
        // empty one, matches no branch and leaves entity null.
        if (type.equalsIgnoreCase("event")) {
            entity = EventType.createEvent(JsonUtils.getJSONObject(jObj, "entityInfo"));
        } else if (type.equalsIgnoreCase("place")) {
            entity = PlaceType.createPlace(JsonUtils.getJSONObject(jObj, "entityInfo"));
        } else if (type.equalsIgnoreCase("content")) {
            entity = StoryType.createStoryType(JsonUtils.getJSONObject(jObj, "entityInfo"));
        } else if (type.equalsIgnoreCase("newevent")) {
            entity = NewEventType.createNewEventType(JsonUtils.getJSONObject(jObj, "entityInfo"));
        }

        // Runs before the null check, so the cache call happens for every non-null input,
        // receiving null when no branch matched or when a parser returned null.
        WhatsHotApplication.cacheEntity(entity);
        if(entity == null) return null;

        item.setEntity(entity);
        item.setBody(JsonUtils.getString(jObj, "body"));
        // Stores the value returned by trimOrEmpty, which is the same string the branches above
        // compared, not the raw JSON text.
        item.setEntityType(type);
        item.setOldRank(JsonUtils.getInt(jObj, "oldRank"));
        item.setBestRank(JsonUtils.getInt(jObj, "bestRank"));
        item.setBodyParams(HtmlJson.create(JsonUtils.getJSONArray(jObj,"bodyParams")));


        return item;
    }

    public int getBestRank() {
        return bestRank;
    }

    public String getBody() {
        return body;
    }

    public ArrayList<HtmlJson> getBodyParams() {
        return bodyParams;
    }

    public WhatsHotEntity getEntity() {
        return entity;
    }

    public String getEntityType() {
        return entityType;
    }

    public int getOldRank() {
        return oldRank;
    }

    public void setBestRank(int bestRank) {
        this.bestRank = bestRank;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyParams(ArrayList<HtmlJson> bodyParams) {
        this.bodyParams = bodyParams;
    }

    public void setEntity(WhatsHotEntity entity) {
        this.entity = entity;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOldRank(int oldRank) {
        this.oldRank = oldRank;
    }

    public static final Creator<CollectionStoryListItem> CREATOR = new Creator<CollectionStoryListItem>() {
        @Override
        public CollectionStoryListItem createFromParcel(Parcel source) {
            return new CollectionStoryListItem(source);
        }

        @Override
        public CollectionStoryListItem[] newArray(int size) {
            return new CollectionStoryListItem[size];
        }
    };

    public CollectionStoryListItem() {

    }
    /**
     * Fields are read in the order writeToParcel writes them; reordering either side corrupts
     * every field after the change.
     */
    protected CollectionStoryListItem(Parcel in){
        // readParcelable rebuilds whichever concrete class was recorded when the entity was
        // written, using WhatsHotEntity's class loader to find it.
        entity = in.readParcelable(WhatsHotEntity.class.getClassLoader());
        body = in.readString();
        entityType = in.readString();
        oldRank = in.readInt();
        bestRank = in.readInt();
        bodyParams = in.createTypedArrayList(HtmlJson.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null entity or a null bodyParams list is written as a null marker and restored as
        // null.
        dest.writeParcelable(entity,flags);
        dest.writeString(body);
        dest.writeString(entityType);
        dest.writeInt(oldRank);
        dest.writeInt(bestRank);
        dest.writeTypedList(bodyParams);
    }

}
