/*
 * Wraps one ranked entry of a collection whose entity is a WhatshotNewEntities, together with body
 * text, HtmlJson body parameters, an entity type and old and best ranks. createItem parses the
 * entity from the entityInfo object through WhatshotNewEntities.createRestaurantType and gives
 * back null if that yields null. Parceling uses one field order shared by the protected
 * constructor and writeToParcel. The Gson annotations name the entity key entity, while the
 * hand-written parser reads entityInfo, so the two routes take the entity from different JSON
 * keys.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CollectionPlacesListItem implements Parcelable {
    @SerializedName("entity")
    WhatshotNewEntities entity;

    @SerializedName("body")
    String body;

    @SerializedName("entityType")
    String entityType;

    @SerializedName("oldRank")
    int oldRank;

    @SerializedName("bestRank")
    int bestRank;

    @SerializedName("bodyParams")
    ArrayList<HtmlJson> bodyParams;


    public CollectionPlacesListItem() {
        super();
    }

    /**
     * The nested entity comes first and uses WhatshotNewEntities' class loader, followed by body,
     * entityType, the two ranks and the HtmlJson list. This matches writeToParcel position for
     * position, and a change on one side alone shifts every later field.
     */
    protected CollectionPlacesListItem(Parcel in) {
        entity = in.readParcelable(WhatshotNewEntities.class.getClassLoader());
        body = in.readString();
        entityType = in.readString();
        oldRank = in.readInt();
        bestRank = in.readInt();
        bodyParams = in.createTypedArrayList(HtmlJson.CREATOR);
    }

    /**
     * For non-null json an item is created, but it is thrown away and null is returned when no
     * entity can be built from entityInfo. The remaining fields are filled only when an entity is
     * present.
     */
    public static  CollectionPlacesListItem createItem(final JSONObject json){
        WhatshotNewEntities entity = null;
        CollectionPlacesListItem item = null;
        if( json != null ) {
            item = new CollectionPlacesListItem();
            // The entityType is passed through AppUtils.trimOrEmpty up front but is set on the
            // item only after the entity check passes.
            final String type = AppUtils.trimOrEmpty(JsonUtils.getString(json, "entityType"));
            entity = WhatshotNewEntities.createRestaurantType(JsonUtils.getJSONObject(json, "entityInfo"));
            if (entity != null ) {
                item.setEntity(entity);
                item.setBody(JsonUtils.getString(json, "body"));
                item.setEntityType(type);
                item.setOldRank(JsonUtils.getInt(json, "oldRank"));
                item.setBestRank(JsonUtils.getInt(json, "bestRank"));
                item.setBodyParams(HtmlJson.create(JsonUtils.getJSONArray(json, "bodyParams")));
            }else{
                item = null;
            }
        }
        return item;
    }


    public static final Creator<CollectionPlacesListItem> CREATOR = new Creator<CollectionPlacesListItem>() {
        @Override
        public CollectionPlacesListItem createFromParcel(Parcel in) {
            return new CollectionPlacesListItem(in);
        }

        @Override
        public CollectionPlacesListItem[] newArray(int size) {
            return new CollectionPlacesListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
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

    public WhatshotNewEntities getEntity() {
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

    public void setEntity(WhatshotNewEntities entity) {
        this.entity = entity;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOldRank(int oldRank) {
        this.oldRank = oldRank;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entity, flags);
        dest.writeString(body);
        dest.writeString(entityType);
        dest.writeInt(oldRank);
        dest.writeInt(bestRank);
        dest.writeTypedList(bodyParams);
    }
}
