/*
 * Parses one ranked voting entry of a collection from a JSONObject and carries it between
 * components as a Parcelable. createItem checks for a null object, then builds the voting data
 * from the nested "entityInfo" object. Only if that succeeds does it fill the body, type, ranks
 * and body parameter list. Parcelling writes and reads those six fields in one shared order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CollectionVotingDataListItem implements Parcelable {


    /**
     * The Gson key for this field is "entity", but createItem takes the voting data from
     * "entityInfo".
     */
    @SerializedName
            ("entity")
    VotingDataType entity;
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
     * Yields null for a null input or when createVotingDataType returns null. The entity type
     * string is read but does not affect which parser runs.
     */
    public static CollectionVotingDataListItem createItem(JSONObject jObj) {

        if (jObj == null) return null;
        CollectionVotingDataListItem item = new CollectionVotingDataListItem();
        String type = AppUtils.trimOrEmpty(JsonUtils.getString(jObj, "entityType"));
        VotingDataType entity;
        entity = VotingDataType.createVotingDataType(JsonUtils.getJSONObject(jObj, "entityInfo"));

        // The already allocated item is abandoned here, so a null result means the entry should be
        // skipped.
        if(entity == null) return null;

        item.setEntity(entity);
        item.setBody(JsonUtils.getString(jObj, "body"));
        // The saved type is the trimOrEmpty output, which may differ from the raw JSON text.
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

    public VotingDataType getEntity() {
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

    public void setEntity(VotingDataType entity) {
        this.entity = entity;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOldRank(int oldRank) {
        this.oldRank = oldRank;
    }

    public static final Creator<CollectionVotingDataListItem> CREATOR = new Creator<CollectionVotingDataListItem>() {
        @Override
        public CollectionVotingDataListItem createFromParcel(Parcel source) {
            return new CollectionVotingDataListItem(source);
        }

        @Override
        public CollectionVotingDataListItem[] newArray(int size) {
            return new CollectionVotingDataListItem[size];
        }
    };

    public CollectionVotingDataListItem() {

    }
    /**
     * Must read in the exact order writeToParcel writes (entity, body, entityType, oldRank,
     * bestRank, bodyParams). Otherwise later fields pick up the wrong bytes, for example an int
     * rank read where a string was written.
     */
    protected CollectionVotingDataListItem(Parcel in){
        entity = in.readParcelable(VotingDataType.class.getClassLoader());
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
        // Null entity or list values survive the round trip as null through the null marker that
        // the Parcel methods write.
        dest.writeParcelable(entity,flags);
        dest.writeString(body);
        dest.writeString(entityType);
        dest.writeInt(oldRank);
        dest.writeInt(bestRank);
        dest.writeTypedList(bodyParams);
    }

}
