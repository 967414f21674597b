/*
 * Parses one ranked video entry of a collection from a JSONObject and carries it as a Parcelable.
 * createItem returns null for a null object or when the video entity cannot be built from
 * "entityInfo". Otherwise it copies the body, the entity type string, the old and best ranks and
 * the body parameter list. writeToParcel and the Parcel constructor share one field order that
 * must stay aligned.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CollectionVideoListItem implements Parcelable {


    /**
     * Gson would use the key "entity" for this field, while createItem reads the video data from
     * "entityInfo".
     */
    @SerializedName
            ("entity")
    WhatshotVideosEntity entity;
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
     * The entity parser is fixed to createWhatshotVideosEntity whatever "entityType" says; the
     * type text is only stored.
     */
    public static CollectionVideoListItem createItem(JSONObject jObj) {

        if (jObj == null) return null;
        CollectionVideoListItem item = new CollectionVideoListItem();
        String type = AppUtils.trimOrEmpty(JsonUtils.getString(jObj, "entityType"));
        WhatshotVideosEntity entity;
        entity = WhatshotVideosEntity.createWhatshotVideosEntity(JsonUtils.getJSONObject(jObj, "entityInfo"));
        // An entry without a buildable entity yields null rather than a half-filled item, so list
        // builders should drop null results.
        if(entity == null) return null;

        item.setEntity(entity);
        item.setBody(JsonUtils.getString(jObj, "body"));
        // The stored type is the trimOrEmpty result, not the raw JSON string.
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

    public WhatshotVideosEntity getEntity() {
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

    public void setEntity(WhatshotVideosEntity entity) {
        this.entity = entity;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOldRank(int oldRank) {
        this.oldRank = oldRank;
    }

    public static final Creator<CollectionVideoListItem> CREATOR = new Creator<CollectionVideoListItem>() {
        @Override
        public CollectionVideoListItem createFromParcel(Parcel source) {
            return new CollectionVideoListItem(source);
        }

        @Override
        public CollectionVideoListItem[] newArray(int size) {
            return new CollectionVideoListItem[size];
        }
    };

    public CollectionVideoListItem() {

    }
    /**
     * Mirrors writeToParcel field for field: entity, body, entityType, oldRank, bestRank,
     * bodyParams. Any change to one side must be repeated on the other in the same position.
     */
    protected CollectionVideoListItem(Parcel in){
        entity = in.readParcelable(WhatshotVideosEntity.class.getClassLoader());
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
        // A null entity or a null list is written as a null marker, so those fields can come back
        // null after unparcelling.
        dest.writeParcelable(entity,flags);
        dest.writeString(body);
        dest.writeString(entityType);
        dest.writeInt(oldRank);
        dest.writeInt(bestRank);
        dest.writeTypedList(bodyParams);
    }

}
