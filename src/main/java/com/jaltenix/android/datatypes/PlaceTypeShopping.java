/*
 * Holds a slug and a label for a shopping place type. It can be created from JSON through
 * JsonUtils or passed between components as a Parcelable. The Parcel constructor reads the two
 * strings in the order writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class PlaceTypeShopping implements Parcelable {

  public static final Creator<PlaceTypeShopping> CREATOR = new Creator<PlaceTypeShopping>() {
    @Override public PlaceTypeShopping createFromParcel(Parcel source) {
      return new PlaceTypeShopping(source);
    }

    @Override public PlaceTypeShopping[] newArray(int size) {
      return new PlaceTypeShopping[size];
    }
  };
  private String slug;
  private String label;

  public PlaceTypeShopping() {

  }

  /**
   * The read order, slug then label, must stay the same as in writeToParcel.
   */
  protected PlaceTypeShopping(Parcel in) {
    slug = in.readString();
    label = in.readString();
  }

  /**
   * Returns null for a null jsonObject; otherwise returns a new instance with slug and label read
   * from same-named keys.
   */
  public static PlaceTypeShopping createPlaceTypeShopping(JSONObject jsonObject) {

    PlaceTypeShopping placeTypeShopping = null;

    if (jsonObject != null) {

      placeTypeShopping = new PlaceTypeShopping();

      placeTypeShopping.setSlug(JsonUtils.getString(jsonObject, "slug"));
      placeTypeShopping.setLabel(JsonUtils.getString(jsonObject, "label"));
    }

    return placeTypeShopping;
  }

  public static Creator<PlaceTypeShopping> getCREATOR() {
    return CREATOR;
  }

  /**
   * Returns 0 because only plain strings are written.
   */
  @Override public int describeContents() {
    return 0;
  }

  public String getLabel() {
    return label;
  }

  public String getSlug() {
    return slug;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {

    dest.writeString(slug);
    dest.writeString(label);
  }
}
