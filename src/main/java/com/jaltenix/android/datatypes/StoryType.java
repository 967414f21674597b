/*
 * Models a story on top of the WhatsHotEntity base fields: author, publish time, place, critic
 * ratings, activities, filter lists, collection items, and optional linked place and shopping
 * sub-category data. createStoryType parses one JSON object and lets the base class read its own
 * part first through setUpBaseData. create maps a JSON array to a list of stories. fill copies a
 * chosen subset of fields from another story onto this one. The parcel constructor and
 * writeToParcel handle every field after the base-class data, and the two must keep exactly the
 * same order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryType extends WhatsHotEntity implements Parcelable {

    private static final String TAG = StoryType.class.getSimpleName();
    /**
     * transient only keeps description out of Java object serialization. It is still written to
     * and read from parcels, and createStoryType fills it from the JSON "body" key.
     */
    private transient String description;
    private String summary;

    /**
     * Filled from the "activityCount" counter in JSON; it is not derived from the size of the
     * activities list.
     */
    private int activityCount;
    private UserInfo authorInfo;
    private String authorName;
    private long publishTime;
    private PlaceType placeInfo;
    /**
     * createStoryType never fills people, so a story parsed from JSON carries the empty list from
     * this initializer. The other list fields are replaced by lists built during parsing.
     */
    private ArrayList<UserInfo> people = new ArrayList<>();
    private ArrayList<PeopleActivity> activities
            = new ArrayList<>();
    private String currentWeek;
    private ArrayList<CollectionStoryListItem> items =
            new ArrayList<>();
    private String contentType;
    private int shareCount;
    /**
     * The three critic ratings are kept as strings. Parsing stores "" instead of null for each of
     * them when JsonUtils.getString yields null.
     */
    String criticFoodRating;
    String criticServiceRating;
    String criticDecorRating;
    /**
     * Holds the raw "isHtml" integer from JSON; no conversion to boolean happens here.
     */
    private int htmlTrue;
    private ArrayList<Filter> filterList =
            new ArrayList<>();

    String test;


    /**
     * newEntities, categoriesShopping and lastUpdated are assigned only when their keys exist in
     * the JSON, and otherwise stay null.
     */
    private WhatshotNewEntities newEntities;
    private SubCategoriesShopping categoriesShopping;
    private String lastUpdated;

    public StoryType() {

    }

    /**
     * super(in) must consume the base-class data first. After that, each field is read in exactly
     * the order writeToParcel writes it. Adding or moving a field on only one side shifts every
     * later read onto the wrong value. Each nested parcelable is read with its own class's loader
     * so that readParcelable can find that class.
     */
    protected StoryType(Parcel in) {
        super(in);
        description = in.readString();
        summary = in.readString();
        activityCount = in.readInt();
        authorInfo = in.readParcelable(UserInfo.class.getClassLoader());
        currentWeek = in.readString();
        publishTime = in.readLong();
        people = in.createTypedArrayList(UserInfo.CREATOR);
        activities = in.createTypedArrayList(PeopleActivity.CREATOR);
        items = in.createTypedArrayList(CollectionStoryListItem.CREATOR);
        placeInfo = in.readParcelable(PlaceType.class.getClassLoader());
        authorName = in.readString();
        contentType = in.readString();
        shareCount = in.readInt();
        criticFoodRating = in.readString();
        criticServiceRating = in.readString();
        criticDecorRating = in.readString();
        htmlTrue = in.readInt();
        filterList = in.createTypedArrayList(Filter.CREATOR);
        test = in.readString();
        newEntities = in.readParcelable(WhatshotNewEntities.class.getClassLoader());
        categoriesShopping = in.readParcelable(SubCategoriesShopping.class.getClassLoader());
        lastUpdated = in.readString();
    }

    public static final Creator<StoryType> CREATOR = new Creator<StoryType>() {
        @Override
        public StoryType createFromParcel(Parcel in) {
            return new StoryType(in);
        }

        @Override
        public StoryType[] newArray(int size) {
            return new StoryType[size];
        }
    };

    /**
     * Both branches start a new list, so callers never get null back. A null array gives an empty
     * list. Entries for which createStoryType returns null are skipped, so for a three-element
     * array whose middle entry yields null the result has two stories.
     */
    public static ArrayList<StoryType> create(final JSONArray array) {
        ArrayList<StoryType> storyList;
        if (array == null) {
            storyList = new ArrayList<>();
        } else {
            storyList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {

                final StoryType story = StoryType.createStoryType(
                        JsonUtils.getJSONObjectAt(array, i));
                if (story != null) {
                    storyList.add(story);
                }
            }
        }
        return storyList;
    }

    /**
     * Runs super.fill and then copies only description, summary, author info and name, publish
     * time, place, content type, the three critic ratings, the partial-data flag and items.
     * Activities, people, both counts, currentWeek, htmlTrue, filterList, newEntities,
     * categoriesShopping and lastUpdated keep their current values. References are assigned
     * directly, so afterwards this story and input share the same items list object.
     */
    public void fill(final StoryType input) {
        super.fill(input);
        setDescription(input.getDescription());
        setSummary(input.getSummary());
        setAuthorInfo(input.getAuthorInfo());
        setPublishTime(input.getPublishTime());
        setPlaceInfo(input.getPlaceInfo());
        setAuthorName(input.getAuthorName());
        setContentType(input.getContentType());
        setCriticFoodRating(input.getCriticFoodRating());
        setCriticServiceRating(input.getCriticServiceRating());
        setCriticDecorRating(input.getCriticDecorRating());
        // Copying the flag marks this story as partial exactly when input is partial.
        setIsPartialData(input.isPartialData());
        setItems(input.getItems());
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

    public String getAuthorName() {
        return authorName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCriticDecorRating() {
        return criticDecorRating;
    }

    public String getCriticFoodRating() {
        return criticFoodRating;
    }

    public String getCriticServiceRating() {
        return criticServiceRating;
    }

    public String getCurrentWeek() {
        return currentWeek;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public ArrayList<CollectionStoryListItem> getItems() {
        return items;
    }

    /**
     * Last-followed has no field of its own: it reads the base class's time value, so
     * setLastFollowed and setTime change the same value.
     */
    @Override
    public long getLastFollowed() {
        return getTime();
    }

    public ArrayList<UserInfo> getPeople() {
        return people;
    }

    public PlaceType getPlaceInfo() {
        return placeInfo;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setActivities(final ArrayList<PeopleActivity> activities) {
        this.activities = activities;
    }

    public void setActivityCount(final int activityCount) {
        this.activityCount = activityCount;
    }

    public void setAuthorInfo(final UserInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setAuthorName(final String authorName) {
        this.authorName = authorName;
    }

    public void setContentType(final String contentType) {
        this.contentType = contentType;
    }

    public void setCriticDecorRating(final String criticDecorRating) {
        this.criticDecorRating = criticDecorRating;
    }

    public void setCriticFoodRating(final String criticFoodRating) {
        this.criticFoodRating = criticFoodRating;
    }

    public void setCriticServiceRating(final String criticServiceRating) {
        this.criticServiceRating = criticServiceRating;
    }

    public void setCurrentWeek(final String currentWeek) {
        this.currentWeek = currentWeek;
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
    }

    public void setItems(final ArrayList<CollectionStoryListItem> items) {
        this.items = items;
    }

    @Override
    public void setLastFollowed(long lastFollowed) {
        setTime(lastFollowed);
    }

    public void setPeople(final ArrayList<UserInfo> people) {
        this.people = people;
    }

    public void setPlaceInfo(final PlaceType placeInfo) {
        this.placeInfo = placeInfo;
    }

    public void setPublishTime(final long publishTime) {
        this.publishTime = publishTime;
    }

    public void setShareCount(final int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    /**
     * Returns null for a null object. setUpBaseData runs first so that inherited fields are filled
     * before the story-specific fields. Next come the scalar fields, the nested author and place
     * objects, and three arrays. A missing array gives an empty list, and any element whose
     * factory returns null is dropped.
     */
    public static StoryType createStoryType(JSONObject obj) {
        StoryType story;
        if (obj == null) {
            story = null;
        } else {
            story = new StoryType();
            story.setUpBaseData(obj);
            story.setSummary(JsonUtils.getString(obj, "summary"));
            story.setPublishTime(JsonUtils.getLong(obj, "publishDate"));
            story.setAuthorInfo(UserInfo.createUser(
                    JsonUtils.getJSONObject(obj, "authorInfo")));
            story.setHtmlTrue(JsonUtils.getInt(obj, "isHtml"));
            // The JSON "body" text becomes the description.
            story.setDescription(JsonUtils.getString(obj, "body"));
            story.setAuthorName(JsonUtils.getString(obj, "authorName"));
            final String decorRatingAsString = JsonUtils.getString(obj, "decorRating");
            // With no "decorRating" value, getString yields null and "" is stored. A present value
            // such as "4" is stored unchanged, and the food and service ratings follow the same
            // rule.
            story.setCriticDecorRating(decorRatingAsString == null ? "" : decorRatingAsString);
            final String foodRatingAsString = JsonUtils.getString(obj, "foodRating");
            story.setCriticFoodRating(foodRatingAsString == null ? "" : foodRatingAsString);
            final String serviceRatingAsString = JsonUtils.getString(obj, "serviceRating");
            story.setCriticServiceRating(serviceRatingAsString == null ? "" : serviceRatingAsString);
            story.setPlaceInfo(PlaceType.createPlace(
                    JsonUtils.getJSONObject(obj, "placeInfo")));
            final ArrayList<UserInfo> peopleList = new ArrayList<>();

            final JSONArray activitiesArray = JsonUtils.getJSONArray(obj, "activities");
            ArrayList<PeopleActivity> activitiesList =
                    new ArrayList<>();
            if (activitiesArray != null) {
                for (int i = 0; i < activitiesArray.length(); i++) {
                    PeopleActivity activity
                            = PeopleActivity.createActivity(JsonUtils.getJSONObjectAt(activitiesArray, i));
                    if (activity != null) {
                        activitiesList.add(activity);
                    }
                }
            }
            story.setActivities(activitiesList);

            // Filters come from the "lists" key, and each entry is built by Filter.createFilter.
            final JSONArray filtersArray = JsonUtils.getJSONArray(obj, "lists");
            ArrayList<Filter> filterList =
                    new ArrayList<>();
            if (filtersArray != null) {
                for (int i = 0; i < filtersArray.length(); i++) {
                    Filter filter
                            = Filter.createFilter(JsonUtils.getJSONObjectAt(filtersArray, i));
                    if (filter != null) {
                        filterList.add(filter);
                    }
                }
            }
            story.setFilterList(filterList);
            story.setActivityCount(JsonUtils.getInt(obj, "activityCount"));
            story.setShareCount(JsonUtils.getInt(obj, "shareCount"));
            story.setContentType(JsonUtils.getString(obj, "contentType"));
            story.setCurrentWeek(JsonUtils.getString(obj, "currentWeek"));
            final ArrayList<CollectionStoryListItem> collectionList =
                    new ArrayList<>();
            // Entries of the "collection" array become the story's items.
            final JSONArray collectionArray = JsonUtils.getJSONArray(obj, "collection");
            if (collectionArray != null) {
                for (int i = 0; i < collectionArray.length(); i++) {
                    CollectionStoryListItem listitem =
                            CollectionStoryListItem.createItem(JsonUtils.getJSONObjectAt(collectionArray, i));
                    if (listitem != null) {
                        collectionList.add(listitem);
                    }
                }
            }
            story.setItems(collectionList);

            // has only checks that the key is present. If the value cannot be read as an object,
            // what ends up in newEntities depends on what JsonUtils.getJSONObject and
            // createRestaurantType return for it.
            if (obj.has("linkedPlaceDetails")) {
                WhatshotNewEntities restaurantType =
                        WhatshotNewEntities.createRestaurantType(JsonUtils.getJSONObject(obj, "linkedPlaceDetails"));
                story.setNewEntities(restaurantType);
            }

            // createSubCategoriesShopping returns null for a null object. So if
            // JsonUtils.getJSONObject yields null for this key, categoriesShopping is set to null
            // even though the key exists.
            if (obj.has("placeSubCategories")) {
                SubCategoriesShopping subCategoriesShopping =
                        SubCategoriesShopping.createSubCategoriesShopping(JsonUtils.getJSONObject(obj, "placeSubCategories"));
                story.setCategoriesShopping(subCategoriesShopping);
            }
            if (obj.has("lastUpdated")) {
                // Kept as the raw string from JSON; it is not parsed into a time value.
                story.setLastUpdated(JsonUtils.getString(obj, "lastUpdated"));
            }

        }
        return story;
    }

    public int getHtmlTrue() {
        return htmlTrue;
    }

    public void setHtmlTrue(int htmlTrue) {
        this.htmlTrue = htmlTrue;
    }

    public ArrayList<Filter> getFilterList() {
        return filterList;
    }

    public void setFilterList(ArrayList<Filter> filterList) {
        this.filterList = filterList;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public WhatshotNewEntities getNewEntities() {
        return newEntities;
    }

    public void setNewEntities(WhatshotNewEntities newEntities) {
        this.newEntities = newEntities;
    }

    public SubCategoriesShopping getCategoriesShopping() {
        return categoriesShopping;
    }

    public void setCategoriesShopping(SubCategoriesShopping categoriesShopping) {
        this.categoriesShopping = categoriesShopping;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base data first and then the fields in the order the parcel constructor reads
     * them. For example, currentWeek sits between authorInfo and publishTime, so any change here
     * has to be mirrored in that constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeString(summary);
        dest.writeInt(activityCount);
        dest.writeParcelable(authorInfo, flags);
        dest.writeString(currentWeek);
        dest.writeLong(publishTime);
        dest.writeTypedList(people);
        dest.writeTypedList(activities);
        dest.writeTypedList(items);
        dest.writeParcelable(placeInfo, flags);
        dest.writeString(authorName);
        dest.writeString(contentType);
        dest.writeInt(shareCount);
        dest.writeString(criticFoodRating);
        dest.writeString(criticServiceRating);
        dest.writeString(criticDecorRating);
        dest.writeInt(htmlTrue);
        dest.writeTypedList(filterList);
        dest.writeString(test);
        dest.writeParcelable(newEntities, flags);
        dest.writeParcelable(categoriesShopping, flags);
        dest.writeString(lastUpdated);
    }
}
