/*
 * Models an event on top of the shared WhatsHotEntity base and adds event-specific data: places,
 * cities, category, web cover and cover, contact details, media, description and a URL slug.
 * createNewEventType first fills the base fields through setUpBaseData, then builds each nested
 * list and object with its own factory. create does the same for a whole JSON array. Parceling
 * writes the base data first, and fill copies another instance's data into this one, sharing its
 * list references.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewEventType extends WhatsHotEntity implements Parcelable {


    public ContactDetails contactDetails;
    private ArrayList<CityNewEvents> cityNewEvents;
    public CatagoryNewEvent catagoryNewEvent;
    public WebCovorNewEvent webCovorNewEvent;
    public CoverNewEvent coverNewEvent;
    private ArrayList<PlaceDetailNewEvents> placeDetails;
    /**
     * transient only affects Java serialization. This field and newEventMedia are still written to
     * and read from the Parcel.
     */
    private transient String description;
    private transient ArrayList<ShoppingMediaType> newEventMedia;
    private String urlSlug;


    public NewEventType() {

    }

    /**
     * Reads base data first, then the fields in writeToParcel's order. placeDetails is not in the
     * parcel, so it comes back null here.
     */
    protected NewEventType(Parcel in) {
        super(in);
        urlSlug = in.readString();
        description = in.readString();
        cityNewEvents = in.createTypedArrayList(CityNewEvents.CREATOR);
        catagoryNewEvent = in.readParcelable(CatagoryNewEvent.class.getClassLoader());
        webCovorNewEvent = in.readParcelable(WebCovorNewEvent.class.getClassLoader());
        coverNewEvent = in.readParcelable(CoverNewEvent.class.getClassLoader());
        contactDetails = in.readParcelable(ContactDetails.class.getClassLoader());
        newEventMedia = in.createTypedArrayList(ShoppingMediaType.CREATOR);
    }


    public NewEventType(String description) {
        this.description = description;
    }

    public static final Creator<NewEventType> CREATOR = new Creator<NewEventType>() {
        @Override
        public NewEventType createFromParcel(Parcel in) {
            return new NewEventType(in);
        }

        @Override
        public NewEventType[] newArray(int size) {
            return new NewEventType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<NewEventType> getCREATOR() {
        return CREATOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(urlSlug);
        dest.writeString(description);
        dest.writeTypedList(cityNewEvents);
        dest.writeParcelable(catagoryNewEvent, flags);
        dest.writeParcelable(webCovorNewEvent, flags);
        dest.writeParcelable(coverNewEvent, flags);
        dest.writeParcelable(contactDetails,flags);
        dest.writeTypedList(newEventMedia);

    }

    /**
     * Always returns a list, which is empty for a null array. Elements the factory turns into null
     * are left out.
     */
    public static ArrayList<NewEventType> create(JSONArray array) {

        final ArrayList<NewEventType> arrEvent;

        if (array == null) {
            arrEvent = new ArrayList<NewEventType>();

        } else {
            arrEvent = new ArrayList<NewEventType>();

            for (int i = 0; i < array.length(); i++) {
                NewEventType newEventItems = NewEventType.createNewEventType(JsonUtils.getJSONObjectAt(array, i));
                if (newEventItems != null) {
                    arrEvent.add(newEventItems);
                }

            }

        }

        return arrEvent;
    }


    /**
     * Every list set here is non-null even if its key is absent. The "city" key holds an array of
     * cities, and "media" fills newEventMedia.
     */
    public static NewEventType createNewEventType(final JSONObject json) {
        NewEventType newEventType = null;
        if (json == null) {
            newEventType = null;
        } else {
            newEventType = new NewEventType();


            newEventType.setUpBaseData(json);
            newEventType.setDescription(JsonUtils.getString(json, "description"));
            newEventType.setUrlSlug(JsonUtils.getString(json, "urlSlug"));

            JSONArray placeDetailJsonArray = JsonUtils.getJSONArray(json, "placeDetails");
            ArrayList<PlaceDetailNewEvents> placeArr = new ArrayList<PlaceDetailNewEvents>();
            if (placeDetailJsonArray != null) {
                for (int i = 0; i < placeDetailJsonArray.length(); i++) {
                    PlaceDetailNewEvents placeDetails = PlaceDetailNewEvents.createPlaceDetailNewEvent(JsonUtils.getJSONObjectAt(placeDetailJsonArray, i));
                    if (placeDetails!=null){
                        placeArr.add(placeDetails);
                    }
                }
            }
            newEventType.setPlaceDetails(placeArr);


            JSONArray citiesJsonArray = JsonUtils.getJSONArray(json, "city");
            ArrayList<CityNewEvents> citiesArr = new ArrayList<CityNewEvents>();

            if (citiesJsonArray != null) {
                for (int i = 0; i < citiesJsonArray.length(); i++) {
                    CityNewEvents cityNewEvents = CityNewEvents.createCityNewEvent(JsonUtils.getJSONObjectAt(citiesJsonArray, i));

                    if (cityNewEvents != null) {
                        citiesArr.add(cityNewEvents);

                    }
                }
            }
            JSONArray eventMediaJsonArray = JsonUtils.getJSONArray(json, "media");
            ArrayList<ShoppingMediaType> arrMedia = new ArrayList<ShoppingMediaType>();
            if (eventMediaJsonArray != null) {
                for (int i = 0; i < eventMediaJsonArray.length(); i++) {
                    ShoppingMediaType eventMediaItem = ShoppingMediaType.createShoppingMediaType(JsonUtils.getJSONObjectAt(eventMediaJsonArray, i));

                    if (eventMediaItem != null) {
                        arrMedia.add(eventMediaItem);

                    }
                }
            }

            newEventType.setNewEventMedia(arrMedia);
            newEventType.setCityNewEvents(citiesArr);
            newEventType.setCatagoryNewEvent(CatagoryNewEvent.createCatagoryNewEvent(JsonUtils.getJSONObject(json, "category")));
            newEventType.setWebCovorNewEvent(WebCovorNewEvent.createWebCoverEventTag(JsonUtils.getJSONObject(json, "webCover")));
            newEventType.setCoverNewEvent(CoverNewEvent.createCoverEventTag(JsonUtils.getJSONObject(json, "cover")));
            newEventType.setContactDetails(ContactDetails.createContactDetails(JsonUtils.getJSONObject(json, "contactDetails")));
        }

        return newEventType;

    }

    /**
     * Copies by reference, so both objects share the same lists afterwards. contactDetails and
     * newEventMedia keep their current values. Following state comes from the base accessors.
     */
    public void fill(NewEventType other) {
        super.fill(other);
        setUrlSlug(other.getUrlSlug());
        setPlaceDetails(other.getPlaceDetails());
        setDescription(other.getDescription());
        setCityNewEvents(other.getCityNewEvents());
        setCatagoryNewEvent(other.getCatagoryNewEvent());
        setWebCovorNewEvent(other.getWebCovorNewEvent());
        setCoverNewEvent(other.getCoverNewEvent());
        setFollowing(other.getFollowing());


    }

    public ArrayList<ShoppingMediaType> getNewEventMedia() {
        return newEventMedia;
    }

    public void setNewEventMedia(ArrayList<ShoppingMediaType> newEventMedia) {
        this.newEventMedia = newEventMedia;
    }

    public String getUrlSlug() {
        return urlSlug;
    }

    public void setUrlSlug(String urlSlug) {
        this.urlSlug = urlSlug;
    }

    public ArrayList<PlaceDetailNewEvents> getPlaceDetails() {
        return placeDetails;
    }

    public void setPlaceDetails(ArrayList<PlaceDetailNewEvents> placeDetails) {
        this.placeDetails = placeDetails;
    }

    /**
     * Overrides the base accessors, so base-class code that reads or writes the description uses
     * this field.
     */
    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<CityNewEvents> getCityNewEvents() {
        return cityNewEvents;
    }

    public void setCityNewEvents(ArrayList<CityNewEvents> cityNewEvents) {
        this.cityNewEvents = cityNewEvents;
    }

    public CatagoryNewEvent getCatagoryNewEvent() {
        return catagoryNewEvent;
    }

    public void setCatagoryNewEvent(CatagoryNewEvent catagoryNewEvent) {
        this.catagoryNewEvent = catagoryNewEvent;

    }

    public WebCovorNewEvent getWebCovorNewEvent() {
        return webCovorNewEvent;
    }

    public void setWebCovorNewEvent(WebCovorNewEvent webCovorNewEvent) {
        this.webCovorNewEvent = webCovorNewEvent;
    }

    public CoverNewEvent getCoverNewEvent() {
        return coverNewEvent;
    }

    public void setCoverNewEvent(CoverNewEvent coverNewEvent) {
        this.coverNewEvent = coverNewEvent;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }
}
