/*
 * Holds a slug and a label for a restaurant place type, built from a JSON object or restored from
 * a Parcel. createPlaceTypeRestraurant reads both keys through JsonUtils. writeToParcel and the
 * Parcel constructor move the two strings in the same order, slug then label.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class PlaceTypeRestraurant implements Parcelable {

  public static final Creator<PlaceTypeRestraurant> CREATOR =
      new Creator<PlaceTypeRestraurant>() {
        @Override public PlaceTypeRestraurant createFromParcel(Parcel source) {
          return new PlaceTypeRestraurant(source);
        }

        @Override public PlaceTypeRestraurant[] newArray(int size) {
          return new PlaceTypeRestraurant[size];
        }
      };
  private String slug;
  private String label;

  public PlaceTypeRestraurant() {

  }

  /**
   * Reads slug and then label, the order writeToParcel writes them; swapping either side would
   * exchange the two values.
   */
  protected PlaceTypeRestraurant(Parcel in) {
    slug = in.readString();
    label = in.readString();
  }

  /**
   * Returns null when jsonObject is null; otherwise sets slug and label from keys of the same
   * names.
   */
  public static PlaceTypeRestraurant createPlaceTypeRestraurant(JSONObject jsonObject) {

    PlaceTypeRestraurant placeTypeRestraurant = null;

    if (jsonObject != null) {

      placeTypeRestraurant = new PlaceTypeRestraurant();

      placeTypeRestraurant.setSlug(JsonUtils.getString(jsonObject, "slug"));

      placeTypeRestraurant.setLabel(JsonUtils.getString(jsonObject, "label"));
    }

    return placeTypeRestraurant;
  }

  public static Creator<PlaceTypeRestraurant> getCREATOR() {
    return CREATOR;
  }

  /**
   * Returns 0, since the Parcel holds only two strings.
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
