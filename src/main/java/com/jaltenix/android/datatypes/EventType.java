/*
 * Event model that extends WhatsHotEntity and is passed between Android components as a
 * Parcelable. createEvent builds it from one JSON event object, and create does so for each
 * element of an array. After the base data and flat fields, createEvent builds the places list and
 * a per-place slot map keyed by place id, choosing the selected place index and the schedule to
 * display as it goes. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them, after the superclass part. fill copies part of another event's state onto this one.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventType extends WhatsHotEntity implements Parcelable {
    /**
     * Parcel factory the Android framework uses to rebuild events; it delegates to the protected
     * parcel constructor.
     */
    public static final Creator<EventType> CREATOR = new Creator<EventType>() {
        @Override
        public EventType createFromParcel(Parcel source) {
            return new EventType(source);
        }

        @Override
        public EventType[] newArray(int size) {
            return new EventType[size];
        }
    };
    private ArrayList<Filter> filters;
    private ArrayList<MediaType> media;
    private String deeplink;

    private int mediaCount;
    private int goingCount;
    private int shareCount;
    /**
     * Holds the raw isHtml value as an int; this class does not interpret it beyond copying and
     * parcelling it.
     */
    private int htmltrue;
    private int going;
    /**
     * startTime and endTime are copied straight from the JSON longs; unlike slot times, they are
     * not compared with the clock here.
     */
    private long startTime;
    private long endTime;

    /**
     * selected position for locations
     */
    private int mSelectedPosition;

    /**
     * schedule to display
     */
    private Schedule mDisplaySchedule;

    /**
     * Schedules per place, keyed by place id; createEvent adds an entry only for places whose JSON
     * has a slots array, so a place in places may have no entry here.
     */
    private HashMap<String, ArrayList<Schedule>> slots;
    /**
     * Parsed places in JSON order; mSelectedPosition is an index into this list.
     */
    private ArrayList<PlaceType> places;
    private String placeName;
    private ArrayList<PeopleActivity> activities;
    private int activityCount;
    private ArrayList<InterestModel> perfectFor;
    private UserInfo authorInfo;

    private ArrayList<UserInfo> people;
    private ArrayList<UserInfo> performers;
    private String body;
    private UserInfo owner;
    private transient String description;
    private int price;
    private PlaceType placeType;
    /**
     * Schedule parsed from the top-level event object itself, not from any place's slots.
     */
    private Schedule eventBriefInfoSchedule;

    /**
     * Used by createEvent; every list field stays null until its setter runs.
     */
    public EventType() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, after the superclass reads its own part; a
     * mismatch shifts every later field onto the wrong bytes.
     */
    protected EventType(Parcel in) {
        super(in);
        this.filters = in.createTypedArrayList(Filter.CREATOR);
        this.body = in.readString();
        this.people = in.createTypedArrayList(UserInfo.CREATOR);
        this.performers = in.createTypedArrayList(UserInfo.CREATOR);
        this.owner = in.readParcelable(UserInfo.class.getClassLoader());
        this.going = in.readInt();
        this.media = in.createTypedArrayList(MediaType.CREATOR);
        this.eventBriefInfoSchedule = in.readParcelable(Schedule.class.getClassLoader());
        this.activityCount = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.placeType = in.readParcelable(PlaceType.class.getClassLoader());
        this.shareCount = in.readInt();
        this.goingCount = in.readInt();
        this.mediaCount = in.readInt();
        this.mSelectedPosition = in.readInt();
        this.placeName = in.readString();
        this.description = in.readString();
        this.price = in.readInt();
        this.deeplink = in.readString();
        this.htmltrue = in.readInt();
        // The slot map travels as a Serializable, so the cast back to the generic map type is
        // unchecked.
        this.slots = (HashMap<String, ArrayList<Schedule>>) in.readSerializable();
        this.places = in.createTypedArrayList(PlaceType.CREATOR);
        this.mDisplaySchedule = in.readParcelable(Schedule.class.getClassLoader());
        this.activities = in.createTypedArrayList(PeopleActivity.CREATOR);
        this.perfectFor = in.createTypedArrayList(InterestModel.CREATOR);
        this.authorInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    /**
     * A null array gives an empty list rather than null; elements for which createEvent returns
     * null are skipped.
     */
    public static ArrayList<EventType> create(JSONArray result) {
        if (result == null) {
            return new ArrayList<>();
        }

        int length = result.length();
        ArrayList<EventType> eventList = new ArrayList<>();

        for (int index = 0; index < length; index++) {
            EventType event = createEvent(JsonUtils.getJSONObjectAt(result, index));
            if (event != null) {
                eventList.add(event);
            }
        }

        return eventList;

    }

    /**
     * Returns null only for a null input. Otherwise it fills base data, then flat fields, then
     * activities, places with their slots, performers, the brief schedule and interests, in that
     * order.
     */
    public static EventType createEvent(JSONObject eventInfo) {

        if (eventInfo == null) {
            return null;
        }

        EventType event = new EventType();
        // Fills the WhatsHotEntity part from the same JSON object before any EventType field is
        // set.
        event.setUpBaseData(eventInfo);
        event.setDescription(JsonUtils.getString(eventInfo, "description"));
        // A non-null terms string is appended directly to the description with no separator;
        // "Desc" and "T&C" give "DescT&C".
        String terms = JsonUtils.getString(eventInfo, "terms");
        if (terms != null) {
            event.setDescription(event.getDescription() + terms);
        }
        event.setMedia(MediaType.create(JsonUtils.getJSONArray(eventInfo, "media")));
        event.setFilters(Filter.createFilter(JsonUtils.getJSONArray(eventInfo, "lists")));

        // The deeplink comes from the nested metadata object; without that object it stays null.
        JSONObject metadata = JsonUtils.getJSONObject(eventInfo, "metadata");
        if (metadata != null) {
            event.setDeeplink(JsonUtils.getString(metadata, "deep_link"));
        }

        event.setMediaCount(JsonUtils.getInt(eventInfo, "mediaCount"));
        event.setHtmltrue(JsonUtils.getInt(eventInfo, "isHtml"));
        event.setPlaceName(JsonUtils.getString(eventInfo, "placeName"));
        event.setActivityCount(JsonUtils.getInt(eventInfo, "activityCount"));
        event.setGoing(JsonUtils.getInt(eventInfo, "going"));
        event.setGoingCount(JsonUtils.getInt(eventInfo, "goingCount"));
        event.setAuthorInfo(UserInfo.createUser(JsonUtils.getJSONObject(eventInfo, "authorInfo")));
        event.setStartTime(JsonUtils.getLong(eventInfo, "startTime"));
        event.setEndTime(JsonUtils.getLong(eventInfo, "endTime"));

        event.setShareCount(JsonUtils.getInt(eventInfo, "shareCount"));
        event.setPlaceType(PlaceType.createPlace(JsonUtils.getJSONObject(eventInfo, "placeInfo")));
        event.setPrice(JsonUtils.getInt(eventInfo, "price"));
        event.setOwner(UserInfo.createUser(JsonUtils.getJSONObject(eventInfo, "ownerInfo")));

        // Activities that parse to null are dropped, so this list's size can differ from
        // activityCount, which is read separately.
        JSONArray activitiesJson = JsonUtils.getJSONArray(eventInfo, "activities");
        ArrayList<PeopleActivity> activities = new ArrayList<>();
        if (activitiesJson != null) {
            for (int i = 0; i < activitiesJson.length(); i++) {
                PeopleActivity activity = PeopleActivity.createActivity(JsonUtils.getJSONObjectAt(activitiesJson, i));
                if (activity != null) {
                    activities.add(activity);
                }
            }
        }

        event.setActivities(activities);

        // The empty places list and slot map are attached to the event first, so the loop below
        // fills the same instances the event holds.
        ArrayList<PlaceType> places = new ArrayList<>();
        event.setPlaces(places);
        HashMap<String, ArrayList<Schedule>> slotsMap = new HashMap<>();
        event.setSlots(slotsMap);


        // A second parse of placeInfo, used only to match its id against the places list; it is a
        // separate object from the one stored in placeType.
        PlaceType selectedPlace = PlaceType.createPlace(JsonUtils.getJSONObject(eventInfo, "placeInfo"));
        JSONArray array = JsonUtils.getJSONArray(eventInfo, "places");
        // Current time in whole seconds; slot start times are compared against this value below.
        long currentDateandtime = System.currentTimeMillis() / 1000;
        // Check place
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                PlaceType pt = PlaceType.createPlace(JsonUtils.getJSONObjectAt(array, index));
                if (pt != null) {
                    // On an id match, the place's index is the list size before the add, which is
                    // the position it is about to take. With ids A, B, C and placeInfo B, the
                    // index is 1. With no match, the position stays at its default of 0.
                    if (selectedPlace != null && pt.getId().equals(selectedPlace.getId())) {
                        event.setSelectedPlace(places.size());
                    }
                    places.add(pt);

                    // Check slots
                    ArrayList<Schedule> scheduleInPlaces = new ArrayList<>();
                    // Slots are read from the same raw JSON element the place was parsed from.
                    JSONArray slotsArray = JsonUtils.getJSONArray(JsonUtils.getJSONObjectAt(array, index), "slots");
                    if (slotsArray != null) {
                        for (int i = 0; i < slotsArray.length(); i++) {
                            Schedule schedule = Schedule.createSchedule(JsonUtils.getJSONObjectAt(slotsArray, i));

                            if (schedule != null) {
                                // The display schedule starts as the first valid slot of any
                                // place. A later slot replaces it only if it starts after now and
                                // either the current pick is not after now or the slot starts
                                // before it. With now=1000 and slots 2000, 1500, 1200 in order,
                                // the pick ends at 1200. With 500 first, an upcoming slot
                                // replaces it; 500 stays only if no slot starts after now.
                                if (event.mDisplaySchedule == null) {
                                    event.mDisplaySchedule = schedule;
                                } else {
                                    // Check for next scheduled time if there are more schedules
                                    if (schedule.getStart_time() > currentDateandtime && (event.mDisplaySchedule.getStart_time() <= currentDateandtime || schedule.getStart_time() < event.mDisplaySchedule.getStart_time())) {
                                        event.mDisplaySchedule = schedule;
                                    }
                                }

                                // Every non-null schedule joins this place's list, whether or not
                                // it became the display schedule.
                                scheduleInPlaces.add(schedule);
                            }
                        }

                        // A slots array with no valid schedule still stores an empty list under
                        // the place id.
                        slotsMap.put(pt.getId(), scheduleInPlaces);
                    }
                }
            }
        }

        ArrayList<UserInfo> performers = new ArrayList<>();
        event.setPerformers(performers);
        // Performers come from the artistsInfo key, and entries that parse to null are skipped.
        JSONArray performersJson = JsonUtils.getJSONArray(eventInfo, "artistsInfo");
        if (performersJson != null) {
            for (int i = 0; i < performersJson.length(); i++) {
                UserInfo info = UserInfo.createUser(JsonUtils.getJSONObjectAt(performersJson, i));
                if (info != null) {
                    performers.add(info);
                }
            }
        }

        // The whole event object is parsed as a schedule to give the brief-info schedule.
        Schedule eventBriefSchedule = Schedule.createSchedule(eventInfo);
        event.setEventBriefInfoSchedule(eventBriefSchedule);

        JSONArray bestFor = JsonUtils.getJSONArray(eventInfo, "bestFor");
        ArrayList<InterestModel> perfectFor = InterestModel.listFromJson(bestFor);
        event.setPerfectFor(perfectFor);


        return event;
    }

    public ArrayList<PeopleActivity> getActivities() {
        return activities;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public UserInfo getAuthorInfo() {
        return authorInfo;
    }

    public String getBody() {
        return body;
    }

    /**
     * Overrides the base accessor so the description is kept in this class's own field.
     */
    @Override
    public String getDescription() {
        return this.description;
    }

    private String getDeeplink() {
        return deeplink;
    }

    private Schedule getDisplaySchedule() {
        return mDisplaySchedule;
    }

    public long getEndTime() {
        return endTime;
    }

    public Schedule getEventBriefInfoSchedule() {
        return eventBriefInfoSchedule;
    }

    private int getHtmltrue() {
        return htmltrue;
    }

    private ArrayList<Filter> getFilters() {
        return filters;
    }

    public int getGoing() {
        return going;
    }

    public int getGoingCount() {
        return goingCount;
    }

    /**
     * The last-followed time is kept in the base entity's time field.
     */
    @Override
    public long getLastFollowed() {
        return getTime();
    }

    public ArrayList<MediaType> getMedia() {
        return media;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public UserInfo getOwner() {
        return owner;
    }

    public ArrayList<UserInfo> getPeople() {
        return people;
    }

    public ArrayList<InterestModel> getPerfectFor() {
        return perfectFor;
    }

    public ArrayList<UserInfo> getPerformers() {
        return performers;
    }

    public PlaceType getPlaceInfo() {
        return placeType;
    }

    private String getPlaceName() {
        return placeName;
    }

    public ArrayList<PlaceType> getPlaces() {
        return places;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Returns the place at mSelectedPosition, or null when places is null or empty.
     */
    public PlaceType getSelectedPlace() {
        if (places == null || places.size() == 0) {
            return null;
        }
        return places.get(mSelectedPosition);
    }

    public int getShareCount() {
        return shareCount;
    }

    public HashMap<String, ArrayList<Schedule>> getSlots() {
        return slots;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Public read of the schedule chosen in createEvent or set through setDisplayedSchedule.
     */
    public Schedule getToBeDisplayedSchedule() {
        return mDisplaySchedule;
    }

    public void setActivities(ArrayList<PeopleActivity> activities) {
        this.activities = activities;
    }

    private void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    private void setAuthorInfo(UserInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    private void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setHtmltrue(int htmltrue) {
        this.htmltrue = htmltrue;
    }

    private void setFilters(ArrayList<Filter> filters) {
        this.filters = filters;
    }

    private void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private void setEventBriefInfoSchedule(Schedule eventBriefInfoSchedule) {
        this.eventBriefInfoSchedule = eventBriefInfoSchedule;
    }

    private void setGoing(int going) {
        this.going = going;
    }

    private void setGoingCount(int goingCount) {
        this.goingCount = goingCount;
    }

    /**
     * Stores the timestamp in the base time field, the same field getLastFollowed reads.
     */
    @Override
    public void setLastFollowed(long timeStamp) {
        setTime(timeStamp);
    }

    public void setMedia(ArrayList<MediaType> media) {
        this.media = media;
    }

    private void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setOwner(UserInfo owner) {
        this.owner = owner;
    }

    public void setPeople(ArrayList<UserInfo> people) {
        this.people = people;
    }

    private void setPerfectFor(ArrayList<InterestModel> perfectFor) {
        this.perfectFor = perfectFor;
    }

    public void setPerformers(ArrayList<UserInfo> performers) {
        this.performers = performers;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceType(PlaceType placeType) {
        this.placeType = placeType;
    }

    public void setPlaces(ArrayList<PlaceType> places) {
        this.places = places;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Takes an index into places, not a place object.
     */
    private void setSelectedPlace(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
    }

    private void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSlots(HashMap<String, ArrayList<Schedule>> slots) {
        this.slots = slots;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDisplayedSchedule(Schedule schedule) {
        this.mDisplaySchedule = schedule;
    }


    /**
     * Copies part of another event's state after the base fill. List and map fields are assigned
     * by reference, so both events then share the same instances. This method does not itself copy
     * counts, times, price, people, performers, owner, body or placeType.
     */
    public void fill(EventType event) {
        super.fill(event);
        setFilters(event.getFilters());
        setSlots(event.getSlots());
        setDisplayedSchedule(event.getDisplaySchedule());
        setPlaces(event.getPlaces());
        setPlaceName(event.getPlaceName());
        setAuthorInfo(event.getAuthorInfo());
        setDisplayedSchedule(event.getDisplaySchedule());
        // The selected index is copied together with the places list, so it still points into the
        // matching list.
        setSelectedPlace(event.mSelectedPosition);
        setDeeplink(event.getDeeplink());
        setMedia(event.getMedia());
        setDescription(event.getDescription());
        setHtmltrue(event.getHtmltrue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the superclass part first, then the fields in exactly the order the parcel
     * constructor reads them; a new field must go at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.filters);
        dest.writeString(this.body);
        dest.writeTypedList(this.people);
        dest.writeTypedList(this.performers);
        dest.writeParcelable(this.owner, flags);
        dest.writeInt(this.going);
        dest.writeTypedList(this.media);
        dest.writeParcelable(this.eventBriefInfoSchedule, flags);
        dest.writeInt(this.activityCount);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeParcelable(this.placeType, flags);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.goingCount);
        dest.writeInt(this.mediaCount);
        dest.writeInt(this.mSelectedPosition);
        dest.writeString(this.placeName);
        dest.writeString(this.description);
        dest.writeInt(this.price);
        dest.writeString(this.deeplink);
        dest.writeInt(this.htmltrue);
        // Written as a Serializable, to match readSerializable in the parcel constructor.
        dest.writeSerializable(this.slots);
        dest.writeTypedList(this.places);
        dest.writeParcelable(this.mDisplaySchedule, flags);
        dest.writeTypedList(this.activities);
        dest.writeTypedList(this.perfectFor);
        dest.writeParcelable(this.authorInfo, flags);
    }
}
