/*
 * Holds one interest with slug, label, id, type and two MediaType values for image and icon, built
 * from JSON or restored from a Parcel. fromJson fills it from an object's keys of the same names,
 * listFromJson applies that to each array element, and the Parcel constructor and writeToParcel
 * move it between Android components; InterestModelDao stores the same six fields.
 */
package com.jaltenix.android.data.db.daomodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterestModel implements Parcelable {
    private String slug;
    private String label;
    private MediaType image;
    private MediaType icon;
    private String entityType;
    private String id;

    public InterestModel(String slug, String label, MediaType image, MediaType icon, String entityType, String id) {
        this.slug = slug;
        this.label = label;
        this.image = image;
        this.icon = icon;
        this.entityType = entityType;
        this.id = id;
    }

    /**
     * Used by fromJson, which fills fields through the setters.
     */
    public InterestModel() {
    }

    /**
     * Field order here must match writeToParcel exactly: slug, label, image, icon, entityType, id.
     */
    protected InterestModel(Parcel in) {
        slug = in.readString();
        label = in.readString();
        // MediaType's class loader lets readParcelable rebuild each nested value; a null written
        // by writeToParcel reads back as null.
        image = in.readParcelable(MediaType.class.getClassLoader());
        icon = in.readParcelable(MediaType.class.getClassLoader());
        entityType = in.readString();
        id = in.readString();
    }

    public static final Creator<InterestModel> CREATOR = new Creator<InterestModel>() {
        @Override
        public InterestModel createFromParcel(Parcel in) {
            return new InterestModel(in);
        }

        @Override
        public InterestModel[] newArray(int size) {
            return new InterestModel[size];
        }
    };

    public void setImage(MediaType image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setIcon(MediaType icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Unlike CityModel.fromJson, a null object does not give null: the result is an InterestModel
     * whose fields are all null.
     */
    public static InterestModel fromJson(JSONObject jsonObject) {
        InterestModel interestModel = new InterestModel();
        if (jsonObject != null) {
            interestModel.setSlug(JsonUtils.getString(jsonObject, "slug"));
            interestModel.setLabel(JsonUtils.getString(jsonObject, "label"));
            interestModel.setId(JsonUtils.getString(jsonObject, "id"));
            // image and icon are both nested objects converted by MediaType.createMediaType.
            interestModel.setImage(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "image")));
            interestModel.setIcon(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "icon")));
            interestModel.setEntityType(JsonUtils.getString(jsonObject, "entityType"));
        }
        return interestModel;
    }

    /**
     * Returns an empty list for a null array. Because fromJson never returns null, every index
     * yields one element, so the list always has the same length as the array.
     */
    public static ArrayList<InterestModel> listFromJson(JSONArray jsonArray) {
        ArrayList<InterestModel> interestModelList = new ArrayList<>();
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                InterestModel interestModel = fromJson(JsonUtils.getJSONObjectAt(jsonArray, i));
                if (interestModel != null) {
                    interestModelList.add(interestModel);
                }
            }
        }
        return interestModelList;
    }

    public String getSlug() {
        return slug;
    }

    public String getLabel() {
        return label;
    }

    public MediaType getImage() {
        return image;
    }

    public MediaType getIcon() {
        return icon;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slug);
        dest.writeString(label);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(icon, flags);
        dest.writeString(entityType);
        dest.writeString(id);
    }
}
