/*
 * Holds the details of one restaurant place, such as rating, hours, cost, text, media and menus,
 * schedule slots, activities, counters, contacts, saved lists and location, and moves them between
 * JSON, other instances and Android Parcels. Data comes in through create or
 * createPlaceInfoRestaurant, which read a JSON object key by key into a new instance through its
 * setters, and fill copies one instance's values into another. The Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order and with matching types, because
 * a Parcel is read by position; a new field has to be added at the same position in both.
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

public class PlaceInfoRestaurant implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel, which delegates to the
     * protected constructor; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<PlaceInfoRestaurant> CREATOR = new Creator<PlaceInfoRestaurant>() {
        public PlaceInfoRestaurant createFromParcel(Parcel parcel) {
            return new PlaceInfoRestaurant(parcel);
        }

        public PlaceInfoRestaurant[] newArray(int size) {
            return new PlaceInfoRestaurant[size];
        }
    };
    private int activityCount;
    private ArrayList<PeopleActivity> activities;
    private int checkinCount;
    private String closeTime;
    private ArrayList<String> contact;
    private int costForTwo;
    private ArrayList<MediaType> dineoutMenu;
    private int mediaCount;
    private ArrayList<MediaType> media;
    /**
     * No JSON key fills cuisines and fill does not copy it; it is only written and read with the
     * Parcel, between slots and activities.
     */
    private ArrayList<EventTag> cuisines;
    private int openNow;
    private String openTime;
    private String openingHours;
    private double rating;
    private int reviewCount;
    private int shareCount;
    /**
     * stickers and metadata are typed as plain Parcelable, so writeParcelable stores their
     * concrete class name and reading them needs a class loader that can find that class; neither
     * is set from JSON or copied by fill.
     */
    private Parcelable stickers;
    private ArrayList<Schedule> slots;
    private String summary;
    private int upcomingEventCount;
    private ArrayList<MediaType> menu;
    private ArrayList<ListObject> lists;
    private LocationType location;
    private String isHtml;
    private ArrayList<InterestModel> knownFor;
    /**
     * transient only keeps description out of Java serialization; the Parcel methods still write
     * and read it like any other field.
     */
    private transient String description;
    private Parcelable metadata;

    public PlaceInfoRestaurant() {
    }

    /**
     * Each read takes the next item written by writeToParcel, so a swapped, added or missing read
     * shifts every later field and corrupts the rest of the object. A list that was written as
     * null comes back null, and an empty list comes back empty.
     */
    protected PlaceInfoRestaurant(Parcel in) {
        this.stickers = in.readParcelable(PlaceInfoRestaurant.class.getClassLoader());
        this.rating = in.readDouble();
        this.openingHours = in.readString();
        this.openNow = in.readInt();
        this.openTime = in.readString();
        this.closeTime = in.readString();
        this.costForTwo = in.readInt();
        this.description = in.readString();
        this.summary = in.readString();
        this.media = in.createTypedArrayList(MediaType.CREATOR);
        this.dineoutMenu = in.createTypedArrayList(MediaType.CREATOR);
        this.menu = in.createTypedArrayList(MediaType.CREATOR);
        this.metadata = in.readParcelable(PlaceInfoRestaurant.class.getClassLoader());
        this.isHtml = in.readString();
        this.knownFor = in.createTypedArrayList(InterestModel.CREATOR);
        this.slots = in.createTypedArrayList(Schedule.CREATOR);
        this.cuisines = in.createTypedArrayList(EventTag.CREATOR);
        this.activities = in.createTypedArrayList(PeopleActivity.CREATOR);
        this.contact = in.createStringArrayList();
        this.activityCount = in.readInt();
        this.upcomingEventCount = in.readInt();
        this.reviewCount = in.readInt();
        this.shareCount = in.readInt();
        this.checkinCount = in.readInt();
        this.mediaCount = in.readInt();
        this.lists = in.createTypedArrayList(ListObject.CREATOR);
        this.location = in.readParcelable(LocationType.class.getClassLoader());
    }

    /**
     * Return an ArrayList of PlaceInfoRestaurant objects for a JSON array
     * of restaurant objects; a null array gives an empty list
     *
     * @param jsonArray The JsonArray for Place Info Restaurant
     * @return The corresponding ArrayList of placeInfoRestaurant
     */
    public static ArrayList<PlaceInfoRestaurant> create(final JSONArray jsonArray) {
        if (jsonArray == null) {
            return new ArrayList<PlaceInfoRestaurant>();
        } else {
            final ArrayList<PlaceInfoRestaurant> placeInfoRestaurantArray = new ArrayList<PlaceInfoRestaurant>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // An entry is left out when createPlaceInfoRestaurant returns null, which it does
                // for a null object, so the result can be shorter than jsonArray; for example,
                // three entries of which one gives a null object produce a list of two, in their
                // original order.
                final PlaceInfoRestaurant placeInfoRestaurant = PlaceInfoRestaurant
                        .createPlaceInfoRestaurant(JsonUtils.getJSONObjectAt(jsonArray, i));
                if (placeInfoRestaurant != null) {
                    placeInfoRestaurantArray.add(placeInfoRestaurant);
                }
            }
            return placeInfoRestaurantArray;
        }
    }

    /**
     * Returns null for a null object; otherwise scalars and the location come straight from the
     * JsonUtils getters, and each nested array is turned into its own list. The lists built inline
     * here (dineoutMenu, menu, knownFor, slots, activities, contact and lists) start as new
     * ArrayLists, so they are empty rather than null when JsonUtils.getJSONArray gives null for
     * their key; media comes from MediaType.create instead. stickers, metadata and cuisines are
     * not set here.
     */
    public static PlaceInfoRestaurant createPlaceInfoRestaurant(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        final PlaceInfoRestaurant placeInfoRestaurant = new PlaceInfoRestaurant();

        placeInfoRestaurant.setRating(JsonUtils.getDouble(jsonObject, "rating"));
        placeInfoRestaurant.setOpeningHours(JsonUtils.getString(jsonObject, "openingHours"));
        placeInfoRestaurant.setOpenNow(JsonUtils.getInt(jsonObject, "openNow"));
        placeInfoRestaurant.setOpenTime(JsonUtils.getString(jsonObject, "openTime"));
        placeInfoRestaurant.setCloseTime(JsonUtils.getString(jsonObject, "closeTime"));
        placeInfoRestaurant.setCostForTwo(JsonUtils.getInt(jsonObject, "costForTwo"));
        placeInfoRestaurant.setDescription(JsonUtils.getString(jsonObject, "description"));
        placeInfoRestaurant.setSummary(JsonUtils.getString(jsonObject, "summary"));
        placeInfoRestaurant.setLocation(LocationType
                .createLocation(JsonUtils.getJSONObject(jsonObject, "location")));
        placeInfoRestaurant.setMedia(MediaType.create(JsonUtils.getJSONArray(jsonObject, "media")));

        // Example: for a dineoutMenu array of an object, a plain string and another object, index
        // 1 throws JSONException, so dineoutMenuArray ends up with two MediaType entries built
        // from indexes 0 and 2, in that order.
        ArrayList<MediaType> dineoutMenuArray = new ArrayList<>();
        final JSONArray dineoutMenuJsonArray = JsonUtils.getJSONArray(jsonObject, "dineoutMenu");

        if (dineoutMenuJsonArray != null) {

            for (int i = 0; i < dineoutMenuJsonArray.length(); ++i) {

                // A JSONException on one element, such as a non-object entry, is printed with printStackTrace
                // and only that element is skipped. The loop goes on with the remaining entries.
                // The loops below follow the same pattern.
                try {
                    final JSONObject currentObject = dineoutMenuJsonArray.getJSONObject(i);

                    if (currentObject != null) {
                        dineoutMenuArray.add(MediaType.createMediaType(currentObject));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        placeInfoRestaurant.setDineoutMenu(dineoutMenuArray);

        ArrayList<MediaType> menuArray = new ArrayList<>();
        final JSONArray menuJsonArray = JsonUtils.getJSONArray(jsonObject, "menu");

        if (menuJsonArray != null) {

            for (int index = 0; index < menuJsonArray.length(); ++index) {

                try {
                    final JSONObject menuObject = menuJsonArray.getJSONObject(index);

                    if (menuObject != null) {
                        menuArray.add(MediaType.createMediaType(menuObject));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        placeInfoRestaurant.setMenu(menuArray);
        placeInfoRestaurant.setIsHtml(JsonUtils.getString(jsonObject, "isHtml"));

        // knownFor entries are built with InterestModel.fromJson, and their Parcel form later uses
        // InterestModel.CREATOR, so both places depend on that class.
        ArrayList<InterestModel> knownForArrayList = new ArrayList<>();
        final JSONArray knownForJsonArray = JsonUtils.getJSONArray(jsonObject, "knownFor");

        if (knownForJsonArray != null) {

            for (int index = 0; index < knownForJsonArray.length(); ++index) {

                try {
                    final JSONObject info = knownForJsonArray.getJSONObject(index);

                    if (info != null) {
                        knownForArrayList.add(InterestModel.fromJson(info));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        placeInfoRestaurant.setKnownFor(knownForArrayList);

        // Each slot becomes a Schedule through Schedule.createSchedule; an element that is not an
        // object is skipped as in the loops above.
        ArrayList<Schedule> slotsArrayList = new ArrayList<>();
        final JSONArray slotsJsonArray = JsonUtils.getJSONArray(jsonObject, "slots");

        if (slotsJsonArray != null) {

            for (int index = 0; index < slotsJsonArray.length(); ++index) {

                try {
                    final JSONObject schedule = slotsJsonArray.getJSONObject(index);

                    if (schedule != null) {
                        slotsArrayList.add(Schedule.createSchedule(schedule));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        placeInfoRestaurant.setSlots(slotsArrayList);

        final ArrayList<PeopleActivity> elementPeopleActivity = new ArrayList<PeopleActivity>();

        final JSONArray jsonActivityArray = JsonUtils.getJSONArray(jsonObject, "activities");

        if (jsonActivityArray != null) {
            for (int l = 0; l < jsonActivityArray.length(); l++) {
                try {
                    final JSONObject currentJsonObject = jsonActivityArray.getJSONObject(l);

                    if (currentJsonObject != null) {
                        elementPeopleActivity.add(PeopleActivity.createActivity(currentJsonObject));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        placeInfoRestaurant.setActivities(elementPeopleActivity);
        placeInfoRestaurant.setIsHtml(JsonUtils.getString(jsonObject, "isHtml"));
        // The counters are read directly from their own JSON keys and are not computed from the
        // arrays parsed above, so activityCount may differ from activities.size() and mediaCount
        // from media.size().
        placeInfoRestaurant.setActivityCount(JsonUtils.getInt(jsonObject, "activityCount"));
        placeInfoRestaurant.setUpcomingEventCount(JsonUtils
                .getInt(jsonObject, "upcomingEventCount"));
        placeInfoRestaurant.setReviewCount(JsonUtils.getInt(jsonObject, "reviewCount"));
        placeInfoRestaurant.setCheckinCount(JsonUtils.getInt(jsonObject, "checkinCount"));
        placeInfoRestaurant.setShareCount(JsonUtils.getInt(jsonObject, "shareCount"));
        placeInfoRestaurant.setMediaCount(JsonUtils.getInt(jsonObject, "mediaCount"));

        // Contacts are read as strings and kept only when AppUtils.isEmptyObject reports them
        // non-empty, so blank entries never reach the list; an element whose read throws
        // JSONException is skipped like in the other loops.
        ArrayList<String> contactList = new ArrayList<>();

        final JSONArray contacctJsonArray = JsonUtils.getJSONArray(jsonObject, "contact");

        if (contacctJsonArray != null) {

            for (int l = 0; l < contacctJsonArray.length(); l++) {

                try {
                    final String c = contacctJsonArray.getString(l);

                    if (!AppUtils.isEmptyObject(c)) {
                        contactList.add(c);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        placeInfoRestaurant.setContact(contactList);

        // Each element of "lists" is converted with ListObject.create, and its Parcel form later
        // uses ListObject.CREATOR.
        ArrayList<ListObject> listArrayList = new ArrayList<>();

        final JSONArray listJsonArray = JsonUtils.getJSONArray(jsonObject, "lists");

        if (listJsonArray != null) {

            for (int l = 0; l < listJsonArray.length(); l++) {
                try {
                    final JSONObject currentJsonObject = listJsonArray.getJSONObject(l);

                    if (currentJsonObject != null) {
                        listArrayList.add(ListObject.create(currentJsonObject));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        placeInfoRestaurant.setLists(listArrayList);

        return placeInfoRestaurant;
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Copies the other instance's values into this one through the setters; a null argument leaves
     * this instance unchanged. The list and location references are shared rather than copied, so
     * a later change to a list through either instance shows in both. stickers, metadata and
     * cuisines are not copied and keep this instance's own values.
     */
    public void fill(final PlaceInfoRestaurant placeInfoRestaurant) {
        if (placeInfoRestaurant != null) {
            this.setRating(placeInfoRestaurant.getRating());
            this.setOpeningHours(placeInfoRestaurant.getOpeningHours());
            this.setOpenNow(placeInfoRestaurant.getOpenNow());
            this.setOpenTime(placeInfoRestaurant.getOpenTime());
            this.setCloseTime(placeInfoRestaurant.getCloseTime());
            this.setCostForTwo(placeInfoRestaurant.getCostForTwo());
            this.setDescription(placeInfoRestaurant.getDescription());
            this.setSummary(placeInfoRestaurant.getSummary());
            this.setLocation(placeInfoRestaurant.getLocation());
            this.setMedia(placeInfoRestaurant.getMedia());
            this.setDineoutMenu(placeInfoRestaurant.getDineoutMenu());
            this.setMenu(placeInfoRestaurant.getMenu());
            this.setIsHtml(placeInfoRestaurant.getIsHtml());
            this.setKnownFor(placeInfoRestaurant.getKnownFor());
            this.setSlots(placeInfoRestaurant.getSlots());
            this.setActivities(placeInfoRestaurant.getActivities());
            this.setActivityCount(placeInfoRestaurant.getActivityCount());
            this.setUpcomingEventCount(placeInfoRestaurant.getUpcomingEventCount());
            this.setReviewCount(placeInfoRestaurant.getReviewCount());
            this.setCheckinCount(placeInfoRestaurant.getCheckinCount());
            this.setShareCount(placeInfoRestaurant.getShareCount());
            this.setMediaCount(placeInfoRestaurant.getMediaCount());
            this.setContact(placeInfoRestaurant.getContact());
            this.setLists(placeInfoRestaurant.getLists());

        }
    }

    /**
     * The getters return the stored lists themselves, so a caller that changes a returned list
     * changes this instance.
     */
    public ArrayList<PeopleActivity> getActivities() {
        return this.activities;
    }

    public int getActivityCount() {
        return this.activityCount;
    }

    public int getCheckinCount() {
        return this.checkinCount;
    }

    public String getCloseTime() {
        return this.closeTime;
    }

    public ArrayList<String> getContact() {
        return this.contact;
    }

    public int getCostForTwo() {
        return this.costForTwo;
    }

    public String getDescription() {
        return this.description;
    }

    public ArrayList<MediaType> getDineoutMenu() {
        return this.dineoutMenu;
    }

    public String getIsHtml() {
        return this.isHtml;
    }

    public ArrayList<InterestModel> getKnownFor() {
        return this.knownFor;
    }

    public ArrayList<ListObject> getLists() {
        return this.lists;
    }

    public LocationType getLocation() {
        return this.location;
    }

    public ArrayList<MediaType> getMedia() {
        return this.media;
    }

    public int getMediaCount() {
        return this.mediaCount;
    }

    public ArrayList<MediaType> getMenu() {
        return this.menu;
    }

    public Parcelable getMetadata() {
        return this.metadata;
    }

    public int getOpenNow() {
        return this.openNow;
    }

    public String getOpenTime() {
        return this.openTime;
    }

    public String getOpeningHours() {
        return this.openingHours;
    }

    public double getRating() {
        return this.rating;
    }

    public int getReviewCount() {
        return this.reviewCount;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public ArrayList<Schedule> getSlots() {
        return this.slots;
    }

    public Parcelable getStickers() {
        return this.stickers;
    }

    public String getSummary() {
        return this.summary;
    }

    public int getUpcomingEventCount() {
        return this.upcomingEventCount;
    }

    public void setActivities(final ArrayList<PeopleActivity> activities) {
        this.activities = activities;
    }

    public void setActivityCount(final int activityCount) {
        this.activityCount = activityCount;
    }

    public void setCheckinCount(final int checkinCount) {
        this.checkinCount = checkinCount;
    }

    public void setCloseTime(final String closeTime) {
        this.closeTime = closeTime;
    }

    public void setContact(final ArrayList<String> contact) {
        this.contact = contact;
    }

    public void setCostForTwo(final int costForTwo) {
        this.costForTwo = costForTwo;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDineoutMenu(final ArrayList<MediaType> dineoutMenu) {
        this.dineoutMenu = dineoutMenu;
    }

    public void setIsHtml(final String isHtml) {
        this.isHtml = isHtml;
    }

    public void setKnownFor(final ArrayList<InterestModel> knownFor) {
        this.knownFor = knownFor;
    }

    public void setLists(final ArrayList<ListObject> lists) {
        this.lists = lists;
    }

    public void setLocation(final LocationType location) {
        this.location = location;
    }

    public void setMedia(final ArrayList<MediaType> media) {
        this.media = media;
    }

    public void setMediaCount(final int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setMenu(final ArrayList<MediaType> menu) {
        this.menu = menu;
    }

    public void setMetadata(final Parcelable metadata) {
        this.metadata = metadata;
    }

    public void setOpenNow(final int openNow) {
        this.openNow = openNow;
    }

    public void setOpenTime(final String openTime) {
        this.openTime = openTime;
    }

    public void setOpeningHours(final String openingHours) {
        this.openingHours = openingHours;
    }

    public void setRating(final double rating) {
        this.rating = rating;
    }

    public void setReviewCount(final int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setShareCount(final int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSlots(final ArrayList<Schedule> slots) {
        this.slots = slots;
    }

    public void setStickers(final Parcelable stickers) {
        this.stickers = stickers;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setUpcomingEventCount(final int upcomingEventCount) {
        this.upcomingEventCount = upcomingEventCount;
    }

    /**
     * Writes every field in the order the Parcel constructor reads it. writeTypedList stores a
     * null list differently from an empty one, so null survives the round trip. writeParcelable
     * stores the class name along with stickers, metadata and location so that they can be
     * recreated on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.stickers, flags);
        dest.writeDouble(this.rating);
        dest.writeString(this.openingHours);
        dest.writeInt(this.openNow);
        dest.writeString(this.openTime);
        dest.writeString(this.closeTime);
        dest.writeInt(this.costForTwo);
        dest.writeString(this.description);
        dest.writeString(this.summary);
        dest.writeTypedList(this.media);
        dest.writeTypedList(this.dineoutMenu);
        dest.writeTypedList(this.menu);
        dest.writeParcelable(this.metadata, flags);
        dest.writeString(this.isHtml);
        dest.writeTypedList(this.knownFor);
        dest.writeTypedList(this.slots);
        dest.writeTypedList(this.cuisines);
        dest.writeTypedList(this.activities);
        dest.writeStringList(this.contact);
        dest.writeInt(this.activityCount);
        dest.writeInt(this.upcomingEventCount);
        dest.writeInt(this.reviewCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.checkinCount);
        dest.writeInt(this.mediaCount);
        dest.writeTypedList(this.lists);
        dest.writeParcelable(this.location, flags);
    }
}
