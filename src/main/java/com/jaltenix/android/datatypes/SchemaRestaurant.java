/*
 * Carries a restaurant description shaped like a schema.org Restaurant object: its context, type,
 * name, address, area, location, hours, price range, star rating, telephone and URL.
 * createSchemaRestaurant copies each JSON key into its field through JsonUtils. The object moves
 * between components as a Parcelable: the Parcel constructor and writeToParcel share one fixed
 * order that differs from the field declaration order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class SchemaRestaurant implements Parcelable {

    private String address;
    private String areaServed;
    private String context;
    private String description;
    private String location;
    private String name;
    private String openingHours;
    private String priceRange;
    /**
     * The only non-string field; it is parsed with getDouble and parcelled with writeDouble or
     * readDouble, so it can never be null.
     */
    private double starRating;
    private String telephone;
    private String type;
    private String url;

    public SchemaRestaurant() {

    }

    /**
     * The read order, context and type first and starRating ninth, mirrors writeToParcel rather
     * than the declaration order above; reading starRating as a string or out of place would shift
     * every later value.
     */
    protected SchemaRestaurant(Parcel in) {
        context = in.readString();
        type = in.readString();
        address = in.readString();
        areaServed = in.readString();
        description = in.readString();
        location = in.readString();
        name = in.readString();
        openingHours = in.readString();
        priceRange = in.readString();
        starRating = in.readDouble();
        telephone = in.readString();
        url = in.readString();
    }

    /**
     * Android calls this creator to rebuild instances from a Parcel; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<SchemaRestaurant> CREATOR = new Creator<SchemaRestaurant>() {
        @Override
        public SchemaRestaurant createFromParcel(Parcel in) {
            return new SchemaRestaurant(in);
        }

        @Override
        public SchemaRestaurant[] newArray(int size) {
            return new SchemaRestaurant[size];
        }
    };

    public static SchemaRestaurant createSchemaRestaurant(JSONObject jsonObject) {
        SchemaRestaurant schemaRestaurant = null;
        if (jsonObject != null) {
            schemaRestaurant = new SchemaRestaurant();
            schemaRestaurant.setContext(JsonUtils.getString(jsonObject, "@context"));
            schemaRestaurant.setType(JsonUtils.getString(jsonObject, "@type"));
            schemaRestaurant.setAddress(JsonUtils.getString(jsonObject, "address"));
            schemaRestaurant.setAreaServed(JsonUtils.getString(jsonObject, "areaServed"));
            schemaRestaurant.setDescription(JsonUtils.getString(jsonObject, "description"));
            schemaRestaurant.setLocation(JsonUtils.getString(jsonObject, "location"));
            schemaRestaurant.setName(JsonUtils.getString(jsonObject, "name"));
            schemaRestaurant.setOpeningHours(JsonUtils.getString(jsonObject, "openingHours"));
            schemaRestaurant.setPriceRange(JsonUtils.getString(jsonObject, "priceRange"));
            // The rating is the only value read as a number, so a payload sending it as text
            // depends on how JsonUtils.getDouble converts it.
            schemaRestaurant.setStarRating(JsonUtils.getDouble(jsonObject, "starRating"));
            schemaRestaurant.setTelephone(JsonUtils.getString(jsonObject, "telephone"));
            schemaRestaurant.setUrl(JsonUtils.getString(jsonObject, "url"));
        }
        return schemaRestaurant;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaServed() {
        return areaServed;
    }

    public String getContext() {
        return context;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public double getStarRating() {
        return starRating;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaServed(String areaServed) {
        this.areaServed = areaServed;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes eleven strings and one double; a new field needs adding here and at the same position
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(context);
        dest.writeString(type);
        dest.writeString(address);
        dest.writeString(areaServed);
        dest.writeString(description);
        dest.writeString(location);
        dest.writeString(name);
        dest.writeString(openingHours);
        dest.writeString(priceRange);
        dest.writeDouble(starRating);
        dest.writeString(telephone);
        dest.writeString(url);
    }
}
