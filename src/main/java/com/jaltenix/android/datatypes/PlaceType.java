/*
 * Models a place that is built from a server JSON object and passed between Android components as
 * a Parcelable, with WhatsHotEntity holding the shared fields. createPlace reads the scalar keys
 * through JsonUtils. It then turns each nested JSON array into a typed list, skipping elements
 * that fail to parse, and create applies createPlace to a whole array. The Parcel constructor and
 * writeToParcel must keep one field order, and each starts with the superclass data. fill copies
 * another instance's values into this one by reference, and the lastFollowed accessors reuse the
 * inherited time value.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceType extends WhatsHotEntity implements Parcelable {

  /**
   * Android uses this to rebuild instances: createFromParcel delegates to the protected Parcel
   * constructor, and newArray returns a typed array of the requested size filled with nulls.
   */
  public static final Creator<PlaceType> CREATOR = new Creator<PlaceType>() {
    @Override public PlaceType createFromParcel(Parcel source) {
      return new PlaceType(source);
    }

    @Override public PlaceType[] newArray(int size) {
      return new PlaceType[size];
    }
  };
  /**
   * Not read from JSON in createPlace and not copied by fill; it gets a value only through
   * setStickers or a Parcel.
   */
  private Parcelable stickers;
  private double rating;
  private String openingHours;
  /**
   * Kept as the raw int from the "openNow" key; nothing here maps it to a boolean.
   */
  private int openNow;
  private String openTime;
  private String closeTime;
  private int costForTwo;
  /**
   * Marked transient, yet it still travels through the Parcel because writeToParcel and the Parcel
   * constructor handle it explicitly.
   */
  private transient String description;
  private String summary;
  private double distance;
  private ArrayList<MediaType> media;
  private ArrayList<MediaType> menu;
  /**
   * Like stickers, set only through setMetadata or a Parcel, never from JSON or by fill.
   */
  private Parcelable metadata;
  /**
   * Stored as the string read from "isHtml"; nothing here converts it to a boolean.
   */
  private String isHtml;
  private ArrayList<InterestModel> knownFor;

  private ArrayList<Schedule> slots;
  private ArrayList<EventTag> cuisines;
  private LocationType location;

  private ArrayList<MediaType> dineoutMenu;

  private ArrayList<PeopleActivity> activities;
  private ArrayList<String> contact;

  private int activityCount;
  private int upcomingEventCount;
  private int reviewCount;
  private int shareCount;
  private int checkinCount;
  private int mediaCount;

  private ArrayList<ListObject> lists;

  public PlaceType() {

  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field names,
   * so adding, removing or moving one read without the matching write shifts every later value
   * into the wrong field.
   */
  protected PlaceType(Parcel in) {
    // Superclass data comes first, matching the super.writeToParcel call at the start of
    // writeToParcel.
    super(in);
    // Nested Parcelables of an unknown concrete type need a class loader to be resolved; this uses
    // the loader that loaded PlaceType.
    stickers = in.readParcelable(PlaceType.class.getClassLoader());
    rating = in.readDouble();
    openingHours = in.readString();
    openNow = in.readInt();
    openTime = in.readString();
    closeTime = in.readString();
    costForTwo = in.readInt();
    description = in.readString();
    summary = in.readString();
    distance = in.readDouble();
    // createTypedArrayList returns null when a null list was written, so a list that was null
    // before parceling is still null afterwards.
    media = in.createTypedArrayList(MediaType.CREATOR);
    dineoutMenu = in.createTypedArrayList(MediaType.CREATOR);
    menu = in.createTypedArrayList(MediaType.CREATOR);
    metadata = in.readParcelable(PlaceType.class.getClassLoader());
    isHtml = in.readString();
    knownFor = in.createTypedArrayList(InterestModel.CREATOR);
    slots = in.createTypedArrayList(Schedule.CREATOR);
    cuisines = in.createTypedArrayList(EventTag.CREATOR);
    activities = in.createTypedArrayList(PeopleActivity.CREATOR);
    contact = in.createStringArrayList();
    activityCount = in.readInt();
    upcomingEventCount = in.readInt();
    reviewCount = in.readInt();
    shareCount = in.readInt();
    checkinCount = in.readInt();
    mediaCount = in.readInt();
    lists = in.createTypedArrayList(ListObject.CREATOR);
    // location is the last value read, matching its position at the end of writeToParcel.
    location = in.readParcelable(LocationType.class.getClassLoader());
  }

  /**
   * Never returns null: a null array gives an empty list. Positions for which createPlace returns
   * null are skipped, so an array of 3 where one position yields no object gives a list of 2
   * places in their original order.
   */
  public static ArrayList<PlaceType> create(JSONArray jsonArray) {

    ArrayList<PlaceType> placeTypes;

    if (jsonArray == null) {
      placeTypes = new ArrayList<>();
    } else {

      placeTypes = new ArrayList<>();

      for (int i = 0; i < jsonArray.length(); i++) {
        PlaceType placeType = createPlace(JsonUtils.getJSONObjectAt(jsonArray, i));
        if (placeType != null) {
          placeTypes.add(placeType);
        }
      }
    }

    return placeTypes;
  }

  /**
   * Returns null only when jsonObject is null; otherwise it returns a place built from the keys
   * read below.
   */
  public static PlaceType createPlace(JSONObject jsonObject) {

    PlaceType placeType = null;

    if (jsonObject != null) {

      placeType = new PlaceType();

      // Inherited fields are filled first. setName further down writes the name again from the
      // "name" key, so that later value is the one kept.
      placeType.setUpBaseData(jsonObject);

      placeType.setRating(JsonUtils.getDouble(jsonObject, "rating"));

      placeType.setOpeningHours(JsonUtils.getString(jsonObject, "openingHours"));

      placeType.setOpenNow(JsonUtils.getInt(jsonObject, "openNow"));

      placeType.setOpenTime(JsonUtils.getString(jsonObject, "openTime"));

      placeType.setCloseTime(JsonUtils.getString(jsonObject, "closeTime"));

      placeType.setCostForTwo(JsonUtils.getInt(jsonObject, "costForTwo"));

      placeType.setDistance(JsonUtils.getDouble(jsonObject, "distance"));

      placeType.setDescription(JsonUtils.getString(jsonObject, "description"));

      placeType.setSummary(JsonUtils.getString(jsonObject, "summary"));

      placeType.setLocation(LocationType.createLocation(JsonUtils.getJSONObject(jsonObject,
          "location")));

      placeType.setMedia(MediaType.create(JsonUtils.getJSONArray(jsonObject, "media")));

      // The list blocks from here on share one pattern. Each starts from an empty list, leaves it
      // empty if the key yields no array, and adds one parsed item per element. An element that
      // getJSONObject cannot return as an object throws JSONException, which is printed and skips
      // only that element, so "menu": [{...}, 5, {...}] gives a two-item list. The list is set
      // even when it is empty.
      ArrayList<MediaType> dineoutMenuList = new ArrayList<>();

      JSONArray dineoutMenuMediaJson = JsonUtils.getJSONArray(jsonObject, "dineoutMenu");

      if (dineoutMenuMediaJson != null) {

        for (int i = 0; i < dineoutMenuMediaJson.length(); i++) {

          try {

            JSONObject eachObject = dineoutMenuMediaJson.getJSONObject(i);
            if (eachObject != null) {
              dineoutMenuList.add(MediaType.createMediaType(eachObject));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      placeType.setDineoutMenu(dineoutMenuList);

      ArrayList<MediaType> menuList = new ArrayList<>();

      JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject, "menu");

      if (jsonArray != null) {

        for (int i = 0; i < jsonArray.length(); i++) {

          try {

            JSONObject eachMediaJsonObject = jsonArray.getJSONObject(i);
            if (eachMediaJsonObject != null) {
              menuList.add(MediaType.createMediaType(eachMediaJsonObject));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      placeType.setMenu(menuList);

      placeType.setName(JsonUtils.getString(jsonObject, "name"));
      placeType.setIsHtml(JsonUtils.getString(jsonObject, "isHtml"));

      //knownFor
      ArrayList<InterestModel> categories = new ArrayList<>();
      JSONArray knownForJson = JsonUtils.getJSONArray(jsonObject, "knownFor");
      if (knownForJson != null) {
        for (int i = 0; i < knownForJson.length(); i++) {
          try {
            JSONObject eachObject = knownForJson.getJSONObject(i);
            if (eachObject != null) {
              // Each knownFor element is converted by InterestModel.fromJson, and the results go
              // into the knownFor list.
              categories.add(InterestModel.fromJson(eachObject));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      placeType.setKnownFor(categories);

      //cuisines
      ArrayList<EventTag> cuisineList = new ArrayList<>();

      JSONArray cuisinesJson = JsonUtils.getJSONArray(jsonObject, "cuisines");

      if (cuisinesJson != null) {
        for (int i = 0; i < cuisinesJson.length(); i++) {
          try {
            JSONObject cuisineJson = cuisinesJson.getJSONObject(i);
            if (cuisineJson != null) {
              cuisineList.add(EventTag.createEventTag(cuisineJson));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      placeType.setCuisines(cuisineList);

      //slots
      ArrayList<Schedule> schedules = new ArrayList<>();
      JSONArray slotsJson = JsonUtils.getJSONArray(jsonObject, "slots");
      if (slotsJson != null) {
        for (int i = 0; i < slotsJson.length(); i++) {
          try {
            JSONObject eachSlotJson = slotsJson.getJSONObject(i);
            if (eachSlotJson != null) {
              // The schedule is added as createSchedule returns it; unlike create above, this loop
              // does not filter nulls.
              Schedule schedule = Schedule.createSchedule(eachSlotJson);
              schedules.add(schedule);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      placeType.setSlots(schedules);

      //activities
      ArrayList<PeopleActivity> activities = new ArrayList<>();

      JSONArray activitiesArray = JsonUtils.getJSONArray(jsonObject, "activities");
      if (activitiesArray != null) {
        for (int i = 0; i < activitiesArray.length(); i++) {
          try {
            JSONObject eachActivity = activitiesArray.getJSONObject(i);
            if (eachActivity != null) {
              PeopleActivity peopleActivity = PeopleActivity.createActivity(eachActivity);
              activities.add(peopleActivity);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      placeType.setActivities(activities);

      //isHtml
      placeType.setIsHtml(JsonUtils.getString(jsonObject, "isHtml"));

      //counts
      placeType.setActivityCount(JsonUtils.getInt(jsonObject, "activityCount"));
      placeType.setUpcomingEventCount(JsonUtils.getInt(jsonObject, "upcomingEventCount"));
      placeType.setReviewCount(JsonUtils.getInt(jsonObject, "reviewCount"));
      placeType.setCheckinCount(JsonUtils.getInt(jsonObject, "checkinCount"));
      placeType.setShareCount(JsonUtils.getInt(jsonObject, "shareCount"));
      placeType.setMediaCount(JsonUtils.getInt(jsonObject, "mediaCount"));
      //contact
      ArrayList<String> contact = new ArrayList<>();
      JSONArray contactArray = JsonUtils.getJSONArray(jsonObject, "contact");
      if (contactArray != null) {
        for (int i = 0; i < contactArray.length(); i++) {
          try {
            // Elements are read with getString, and any that AppUtils.isEmptyObject reports as
            // empty are dropped rather than kept as entries.
            String eachElement = contactArray.getString(i);
            if (!AppUtils.isEmptyObject(eachElement)) {
              contact.add(eachElement);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
      placeType.setContact(contact);

      //lists
      ArrayList<ListObject> listObjects = new ArrayList<>();
      JSONArray listsJsonArray = JsonUtils.getJSONArray(jsonObject, "lists");
      if(listsJsonArray!=null){
        for(int i=0;i<listsJsonArray.length();i++){
          try{
            JSONObject eachJsonObject = listsJsonArray.getJSONObject(i);
            if(eachJsonObject != null){
              // Each element becomes a ListObject through ListObject.create and is added without a
              // null check.
              ListObject eachObject = ListObject.create(eachJsonObject);
              listObjects.add(eachObject);
            }
          }catch(JSONException e){
            e.printStackTrace();
          }
        }
      }

      placeType.setLists(listObjects);

    }

    return placeType;
  }

  /**
   * Returns the same static CREATOR used by the Parcel framework.
   */
  public static Creator<PlaceType> getCREATOR() {
    return CREATOR;
  }

  /**
   * Returns 0, reporting no special objects such as file descriptors in the written data.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Copies values from other into this instance, and a null other leaves it unchanged. The setters
   * store the very reference the getters return, so lists and location end up shared: a list
   * changed through one instance also changes in the other. stickers and metadata are not touched.
   */
  public void fill(PlaceType other) {
    if (other != null) {
      // Inherited fields are copied first; setName below then writes the name again from other.
      super.fill(other);

      this.setRating(other.getRating());
      this.setOpeningHours(other.getOpeningHours());
      this.setOpenNow(other.getOpenNow());
      this.setOpenTime(other.getOpenTime());
      this.setCloseTime(other.getCloseTime());
      this.setCostForTwo(other.getCostForTwo());
      this.setDistance(other.getDistance());
      this.setDescription(other.getDescription());
      this.setSummary(other.getSummary());
      this.setLocation(other.getLocation());
      this.setMedia(other.getMedia());
      this.setDineoutMenu(other.getDineoutMenu());
      this.setMenu(other.getMenu());
      this.setName(other.getName());
      this.setIsHtml(other.getIsHtml());
      this.setKnownFor(other.getKnownFor());
      this.setCuisines(other.getCuisines());
      this.setSlots(other.getSlots());
      this.setActivities(other.getActivities());
      this.setActivityCount(other.getActivityCount());
      this.setUpcomingEventCount(other.getUpcomingEventCount());
      this.setReviewCount(other.getReviewCount());
      this.setCheckinCount(other.getCheckinCount());
      this.setShareCount(other.getShareCount());
      this.setMediaCount(other.getMediaCount());
      this.setContact(other.getContact());
      this.setLists(other.getLists());
    }
  }

  public ArrayList<PeopleActivity> getActivities() {
    return activities;
  }

  public int getActivityCount() {
    return activityCount;
  }

  public int getCheckinCount() {
    return checkinCount;
  }

  public String getCloseTime() {
    return closeTime;
  }

  public ArrayList<String> getContact() {
    return contact;
  }

  public int getCostForTwo() {
    return costForTwo;
  }

  public ArrayList<EventTag> getCuisines() {
    return cuisines;
  }

  /**
   * Overrides the inherited accessor so the value comes from this class's own description field.
   */
  @Override public String getDescription() {
    return description;
  }

  public ArrayList<MediaType> getDineoutMenu() {
    return dineoutMenu;
  }

  public double getDistance() {
    return distance;
  }

  public String getIsHtml() {
    return isHtml;
  }

  public ArrayList<InterestModel> getKnownFor() {
    return knownFor;
  }

  /**
   * The follow time lives in the inherited time value, so getLastFollowed returns what getTime
   * returns, and setLastFollowed overwrites it.
   */
  @Override public long getLastFollowed() {
    return getTime();
  }

  public ArrayList<ListObject> getLists() {
    return lists;
  }

  public LocationType getLocation() {
    return location;
  }

  public ArrayList<MediaType> getMedia() {
    return media;
  }

  public int getMediaCount() {
    return mediaCount;
  }

  public ArrayList<MediaType> getMenu() {
    return menu;
  }

  public Parcelable getMetadata() {
    return metadata;
  }

  public int getOpenNow() {
    return openNow;
  }

  public String getOpenTime() {
    return openTime;
  }

  public String getOpeningHours() {
    return openingHours;
  }

  public double getRating() {
    return rating;
  }

  public int getReviewCount() {
    return reviewCount;
  }

  public int getShareCount() {
    return shareCount;
  }

  public ArrayList<Schedule> getSlots() {
    return slots;
  }

  public Parcelable getStickers() {
    return stickers;
  }

  public String getSummary() {
    return summary;
  }

  public int getUpcomingEventCount() {
    return upcomingEventCount;
  }

  public void setActivities(ArrayList<PeopleActivity> activities) {
    this.activities = activities;
  }

  public void setActivityCount(int activityCount) {
    this.activityCount = activityCount;
  }

  public void setCheckinCount(int checkinCount) {
    this.checkinCount = checkinCount;
  }

  public void setCloseTime(String closeTime) {
    this.closeTime = closeTime;
  }

  public void setContact(ArrayList<String> contact) {
    this.contact = contact;
  }

  public void setCostForTwo(int costForTwo) {
    this.costForTwo = costForTwo;
  }

  public void setCuisines(ArrayList<EventTag> cuisines) {
    this.cuisines = cuisines;
  }

  @Override public void setDescription(String description) {
    this.description = description;
  }

  public void setDineoutMenu(ArrayList<MediaType> dineoutMenu) {
    this.dineoutMenu = dineoutMenu;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setIsHtml(String isHtml) {
    this.isHtml = isHtml;
  }

  public void setKnownFor(ArrayList<InterestModel> knownFor) {
    this.knownFor = knownFor;
  }

  @Override public void setLastFollowed(long lastFollowed) {
    setTime(lastFollowed);
  }

  public void setLists(ArrayList<ListObject> lists) {
    this.lists = lists;
  }

  public void setLocation(LocationType location) {
    this.location = location;
  }

  public void setMedia(ArrayList<MediaType> media) {
    this.media = media;
  }

  public void setMediaCount(int mediaCount) {
    this.mediaCount = mediaCount;
  }

  public void setMenu(ArrayList<MediaType> menu) {
    this.menu = menu;
  }

  public void setMetadata(Parcelable metadata) {
    this.metadata = metadata;
  }

  public void setOpenNow(int openNow) {
    this.openNow = openNow;
  }

  public void setOpenTime(String openTime) {
    this.openTime = openTime;
  }

  public void setOpeningHours(String openingHours) {
    this.openingHours = openingHours;
  }

  public void setRating(double rating) {
    this.rating = rating;
  }

  public void setReviewCount(int reviewCount) {
    this.reviewCount = reviewCount;
  }

  public void setShareCount(int shareCount) {
    this.shareCount = shareCount;
  }

  public void setSlots(ArrayList<Schedule> slots) {
    this.slots = slots;
  }

  public void setStickers(Parcelable stickers) {
    this.stickers = stickers;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setUpcomingEventCount(int upcomingEventCount) {
    this.upcomingEventCount = upcomingEventCount;
  }

  /**
   * Writes in the same order the Parcel constructor reads; any change here needs the matching
   * change there.
   */
  @Override public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // flags are passed on to each nested Parcelable written with writeParcelable.
    out.writeParcelable(stickers, flags);
    out.writeDouble(rating);
    out.writeString(openingHours);
    out.writeInt(openNow);
    out.writeString(openTime);
    out.writeString(closeTime);
    out.writeInt(costForTwo);
    out.writeString(description);
    out.writeString(summary);
    out.writeDouble(distance);
    // writeTypedList accepts null and writes a marker that createTypedArrayList reads back as
    // null.
    out.writeTypedList(media);
    out.writeTypedList(dineoutMenu);
    out.writeTypedList(menu);
    out.writeParcelable(metadata, flags);
    out.writeString(isHtml);
    out.writeTypedList(knownFor);
    out.writeTypedList(slots);
    out.writeTypedList(cuisines);
    out.writeTypedList(activities);
    out.writeStringList(contact);
    out.writeInt(activityCount);
    out.writeInt(upcomingEventCount);
    out.writeInt(reviewCount);
    out.writeInt(shareCount);
    out.writeInt(checkinCount);
    out.writeInt(mediaCount);
    out.writeTypedList(lists);
    out.writeParcelable(location, flags);
  }
}
