/*
 * Parses one ranked web-series entry of a collection from a JSONObject and carries it as a
 * Parcelable. createItem turns the nested "entityInfo" object into the episodes entity and returns
 * null if that fails. Otherwise it copies the body text, the type string, both ranks and the body
 * parameter list. The six fields are parcelled in one fixed order that writeToParcel and the
 * Parcel constructor must share.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CollectionWebseriesListItem implements Parcelable {


    /**
     * Gson maps this field to "entity", whereas createItem reads the episode data from
     * "entityInfo".
     */
    @SerializedName
            ("entity")
    WebSeriesEpisodes entity;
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
     * A null object or an entity that cannot be built gives null. The "entityType" value is stored
     * only and never picks a different parser.
     */
    public static CollectionWebseriesListItem createItem(JSONObject jObj) {

        if (jObj == null) return null;
        CollectionWebseriesListItem item = new CollectionWebseriesListItem();
        String type = AppUtils.trimOrEmpty(JsonUtils.getString(jObj, "entityType"));
        WebSeriesEpisodes entity;
        entity = WebSeriesEpisodes.createWebSeriesEpisodes(JsonUtils.getJSONObject(jObj, "entityInfo"));
        // Callers must expect null here and skip the entry, because the item created above is not
        // returned.
        if(entity == null) return null;

        item.setEntity(entity);
        item.setBody(JsonUtils.getString(jObj, "body"));
        // Keeps the trimOrEmpty result rather than the raw JSON string.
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

    public WebSeriesEpisodes getEntity() {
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

    public void setEntity(WebSeriesEpisodes entity) {
        this.entity = entity;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOldRank(int oldRank) {
        this.oldRank = oldRank;
    }

    public static final Creator<CollectionWebseriesListItem> CREATOR = new Creator<CollectionWebseriesListItem>() {
        @Override
        public CollectionWebseriesListItem createFromParcel(Parcel source) {
            return new CollectionWebseriesListItem(source);
        }

        @Override
        public CollectionWebseriesListItem[] newArray(int size) {
            return new CollectionWebseriesListItem[size];
        }
    };

    public CollectionWebseriesListItem() {

    }
    /**
     * Reads entity, body, entityType, oldRank, bestRank and bodyParams in the same order
     * writeToParcel writes them. Inserting a field on one side only would shift every read after
     * it.
     */
    protected CollectionWebseriesListItem(Parcel in){
        entity = in.readParcelable(WebSeriesEpisodes.class.getClassLoader());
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
        // A null entity or a null bodyParams list is parcelled as a null marker and restored as
        // null.
        dest.writeParcelable(entity,flags);
        dest.writeString(body);
        dest.writeString(entityType);
        dest.writeInt(oldRank);
        dest.writeInt(bestRank);
        dest.writeTypedList(bodyParams);
    }

}
