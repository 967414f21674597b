/*
 * Parses one ranked restaurant entry of a collection feed from a JSONObject and lets it travel
 * between Android components as a Parcelable. createItem is the JSON entry point: it rejects a
 * null object and builds the entity from the nested "entityInfo" object. Only when that entity
 * exists does it copy the body text, the type string, the two ranks and the body parameter list.
 * Parcelling moves the same six fields in one fixed order, so writeToParcel and the Parcel
 * constructor have to change together.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CollectionRestaurantListItem implements Parcelable {


    /**
     * These Gson names apply only when Gson maps this class; createItem reads the entity from the
     * "entityInfo" key, not from "entity".
     */
    @SerializedName
            ("entity")
    WhatshotNewEntities entity;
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
     * Returns null for a null input or when no entity can be built, so callers never receive an
     * item without an entity. The entityType string is stored but does not choose the parser,
     * which is always createRestaurantType.
     */
    public static CollectionRestaurantListItem createItem(JSONObject jObj) {

        if (jObj == null) return null;
        CollectionRestaurantListItem item = new CollectionRestaurantListItem();
        String type = AppUtils.trimOrEmpty(JsonUtils.getString(jObj, "entityType"));
        WhatshotNewEntities entity;
        entity = WhatshotNewEntities.createRestaurantType(JsonUtils.getJSONObject(jObj, "entityInfo"));
        // The item allocated above is discarded here, so callers must treat null as an entry to
        // skip.
        if(entity == null) return null;

        item.setEntity(entity);
        item.setBody(JsonUtils.getString(jObj, "body"));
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

    public static final Creator<CollectionRestaurantListItem> CREATOR = new Creator<CollectionRestaurantListItem>() {
        @Override
        public CollectionRestaurantListItem createFromParcel(Parcel source) {
            return new CollectionRestaurantListItem(source);
        }

        @Override
        public CollectionRestaurantListItem[] newArray(int size) {
            return new CollectionRestaurantListItem[size];
        }
    };

    public CollectionRestaurantListItem() {

    }
    /**
     * Reads in exactly the order writeToParcel writes: entity, body, entityType, oldRank,
     * bestRank, bodyParams. One mismatch shifts every later read, for example putting the body
     * text into entityType. The class loader lets readParcelable locate the entity's class.
     */
    protected CollectionRestaurantListItem(Parcel in){
        entity = in.readParcelable(WhatshotNewEntities.class.getClassLoader());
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
        // A null entity or a null bodyParams list is written as a null marker and read back as
        // null.
        dest.writeParcelable(entity,flags);
        dest.writeString(body);
        dest.writeString(entityType);
        dest.writeInt(oldRank);
        dest.writeInt(bestRank);
        dest.writeTypedList(bodyParams);
    }

}
