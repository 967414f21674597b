/*
 * Turns a search-filter JSON response into a tree of Parcelable objects. createFilters reads a
 * sortBy string array and a filterBy object, and sends its slot, place and content sections into
 * one EventSearchFilter, one PlaceSearchFilter and one StorySearchFilter. Those filters hold lists
 * of CategoryFilter, built by CategoryFilter.createCategories, and min/max/value ranges, built by
 * DistanceFilter.create. Each class writes its fields to a Parcel and reads them back in its
 * Parcel constructor, and each pair must keep the same field order because a Parcel is read by
 * position.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holder for the sort options and the three section filters; instances come from createFilters,
 * from the no-argument constructor plus setters, or from CREATOR.
 */
public class SearchFilters implements Parcelable {

    /**
     * Sort option strings taken from the sortBy array, one per array index; createFilters leaves
     * this empty rather than null when sortBy is missing.
     */
    ArrayList<String> sortByOptions;
    /**
     * Filled from filterBy.slot, filterBy.place and filterBy.content respectively.
     */
    EventSearchFilter eventSearchFilter;
    PlaceSearchFilter placeSearchFilter;
    StorySearchFilter storySearchFilter;


    public SearchFilters() {
    }

    /**
     * Returns null only for a null argument. Otherwise all three section filters are created even
     * when their section of filterBy is absent, so callers of the getters get non-null event,
     * place and story filters from this path.
     */
    public static SearchFilters createFilters(final JSONObject jsonObject){
        if(jsonObject == null) return null;

        SearchFilters filters = new SearchFilters();
        JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject, "sortBy");
        filters.sortByOptions = new ArrayList<>();
        // A missing sortBy array leaves the list empty; a present one adds the string found at
        // each index i, so an array of three entries gives three options.
        if(jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                filters.sortByOptions.add(JsonUtils.getJSONObjectStringAt(jsonArray, i));
            }
        }

        // When a section or key lookup yields null, createCategories turns it into an empty list
        // and DistanceFilter.create turns it into a null range, so parsing goes on with partial
        // filters instead of stopping.
        JSONObject filterByObject = JsonUtils.getJSONObject(jsonObject, "filterBy");
        JSONObject filterBySlotObject = JsonUtils.getJSONObject(filterByObject, "slot");
        filters.eventSearchFilter = new EventSearchFilter();
        // The slot keys map onto event fields as follows: date to time categories, entitySubType
        // to event types, and bestFor to perfect-for.
        filters.eventSearchFilter.setTimeCategories(CategoryFilter.createCategories(JsonUtils.getJSONArray(filterBySlotObject, "date")));
        filters.eventSearchFilter.setEventTypes(CategoryFilter.createCategories(JsonUtils.getJSONArray(filterBySlotObject, "entitySubType")));
        filters.eventSearchFilter.setPerfectFor(CategoryFilter.createCategories(JsonUtils.getJSONArray(filterBySlotObject, "bestFor")));
        filters.eventSearchFilter.setDistanceFilter(DistanceFilter.create(JsonUtils.getJSONObject(filterBySlotObject, "distance")));
        // Only presence counts here: a non-null object under free gives 1, anything else gives 0,
        // and the contents of that object are never read.
        filters.eventSearchFilter.setFreeEvent(JsonUtils.getJSONObject(filterBySlotObject, "free") != null ? 1 : 0);

        JSONObject filterByPlaceObject = JsonUtils.getJSONObject(filterByObject, "place");
        filters.placeSearchFilter = new PlaceSearchFilter();
        filters.placeSearchFilter.setPlaceTypes(CategoryFilter.createCategories(JsonUtils.getJSONArray(filterByPlaceObject, "entitySubType")));
        filters.placeSearchFilter.setPerfectFor(CategoryFilter.createCategories(JsonUtils.getJSONArray(filterByPlaceObject, "bestFor")));
        filters.placeSearchFilter.setCuisines(CategoryFilter.createCategories(JsonUtils.getJSONArray(filterByPlaceObject, "cuisines")));
        filters.placeSearchFilter.setFacilities(CategoryFilter.createCategories(JsonUtils.getJSONArray(filterByPlaceObject, "facilities")));
        filters.placeSearchFilter.setDistanceFilter(DistanceFilter.create(JsonUtils.getJSONObject(filterByPlaceObject, "distance")));
        // Cost for two and rating reuse DistanceFilter as a plain min/max/value triple, so their
        // JSON objects are read with the same min, max and value keys as distance.
        filters.placeSearchFilter.setCostForTwo(DistanceFilter.create(JsonUtils.getJSONObject(filterByPlaceObject, "costForTwo")));
        filters.placeSearchFilter.setRating(DistanceFilter.create(JsonUtils.getJSONObject(filterByPlaceObject, "rating")));

        // Stories take only the entitySubType array from the content section; their selected value
        // keeps its default of 1.
        JSONObject filterByContentObject = JsonUtils.getJSONObject(filterByObject, "content");
        filters.storySearchFilter = new StorySearchFilter();
        filters.storySearchFilter.setStoryTypes(CategoryFilter.createCategories(JsonUtils.getJSONArray(filterByContentObject, "entitySubType")));
        return filters;
    }

    /**
     * Reads the filters in event, story, place order to match writeToParcel; changing the order on
     * one side only would assign each filter to the wrong field.
     */
    protected SearchFilters(Parcel in) {
        eventSearchFilter = in.readParcelable(EventSearchFilter.class.getClassLoader());
        storySearchFilter = in.readParcelable(StorySearchFilter.class.getClassLoader());
        placeSearchFilter = in.readParcelable(PlaceSearchFilter.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(eventSearchFilter, flags);
        dest.writeParcelable(storySearchFilter, flags);
        dest.writeParcelable(placeSearchFilter, flags);
    }

    /**
     * Android uses this to rebuild instances; it delegates to the Parcel constructor, and newArray
     * only allocates an array of nulls.
     */
    public static final Creator<SearchFilters> CREATOR = new Creator<SearchFilters>() {
        @Override
        public SearchFilters createFromParcel(Parcel in) {
            return new SearchFilters(in);
        }

        @Override
        public SearchFilters[] newArray(int size) {
            return new SearchFilters[size];
        }
    };

    public EventSearchFilter getEventSearchFilter() {
        return eventSearchFilter;
    }

    public PlaceSearchFilter getPlaceSearchFilter() {
        return placeSearchFilter;
    }

    public StorySearchFilter getStorySearchFilter() {
        return storySearchFilter;
    }

    public void setEventSearchFilter(EventSearchFilter eventSearchFilter) {
        this.eventSearchFilter = eventSearchFilter;
    }

    public void setPlaceSearchFilter(PlaceSearchFilter placeSearchFilter) {
        this.placeSearchFilter = placeSearchFilter;
    }

    public void setStorySearchFilter(StorySearchFilter storySearchFilter) {
        this.storySearchFilter = storySearchFilter;
    }

    /**
     * Event section filter with three category lists, a free flag, one distance range and a
     * selected value that starts at 1.
     */
    public static class EventSearchFilter implements Parcelable{
        ArrayList<CategoryFilter> timeCategories;
        ArrayList<CategoryFilter> perfectFor;
        ArrayList<CategoryFilter> eventTypes;
        int freeEvent; // 1 - yes, 0 - no
        DistanceFilter distanceFilter;
        /**
         * createFilters never changes this, so only setSelected or a parcel gives a value other
         * than 1.
         */
        int selected= 1;


        public EventSearchFilter() {
        }

        /**
         * The read order is selected, the three lists, freeEvent, then the distance range, and
         * writeToParcel writes in exactly that order; any new field must go at the same position
         * in both.
         */
        protected EventSearchFilter(Parcel in) {
            selected = in.readInt();
            // createTypedArrayList rebuilds each element through CategoryFilter.CREATOR; a list
            // written as null reads back as null, not empty.
            timeCategories = in.createTypedArrayList(CategoryFilter.CREATOR);
            perfectFor = in.createTypedArrayList(CategoryFilter.CREATOR);
            eventTypes = in.createTypedArrayList(CategoryFilter.CREATOR);
            freeEvent = in.readInt();
            distanceFilter = in.readParcelable(DistanceFilter.class.getClassLoader());
        }

        public static final Creator<EventSearchFilter> CREATOR = new Creator<EventSearchFilter>() {
            @Override
            public EventSearchFilter createFromParcel(Parcel in) {
                return new EventSearchFilter(in);
            }

            @Override
            public EventSearchFilter[] newArray(int size) {
                return new EventSearchFilter[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public ArrayList<CategoryFilter> getTimeCategories() {
            return timeCategories;
        }

        public ArrayList<CategoryFilter> getPerfectFor() {
            return perfectFor;
        }

        public ArrayList<CategoryFilter> getEventTypes() {
            return eventTypes;
        }

        public int getFreeEvent() {
            return freeEvent;
        }

        public DistanceFilter getDistanceFilter() {
            return distanceFilter;
        }

        public int getSelected() {
            return selected;
        }

        public void setTimeCategories(ArrayList<CategoryFilter> timeCategories) {
            this.timeCategories = timeCategories;
        }

        public void setPerfectFor(ArrayList<CategoryFilter> perfectFor) {
            this.perfectFor = perfectFor;
        }

        public void setEventTypes(ArrayList<CategoryFilter> eventTypes) {
            this.eventTypes = eventTypes;
        }

        public void setFreeEvent(int freeEvent) {
            this.freeEvent = freeEvent;
        }

        public void setDistanceFilter(DistanceFilter distanceFilter) {
            this.distanceFilter = distanceFilter;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        /**
         * selected goes first here, whereas PlaceSearchFilter and StorySearchFilter write it last;
         * each class only has to agree with its own constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(selected);
            dest.writeTypedList(timeCategories);
            dest.writeTypedList(perfectFor);
            dest.writeTypedList(eventTypes);
            dest.writeInt(freeEvent);
            dest.writeParcelable(distanceFilter, flags);
        }
    }

    /**
     * Place section filter with four category lists, three min/max/value ranges and a selected
     * value that defaults to 1.
     */
    public static class PlaceSearchFilter implements Parcelable{
        ArrayList<CategoryFilter> cuisines;
        ArrayList<CategoryFilter> perfectFor;
        ArrayList<CategoryFilter> placeTypes;
        ArrayList<CategoryFilter> facilities;

        DistanceFilter distanceFilter;
        /**
         * Ranges read from the costForTwo and rating JSON objects; either one stays null when its
         * key yields no object.
         */
        DistanceFilter costForTwo;
        DistanceFilter rating;

        int selected = 1;

        public PlaceSearchFilter() {
        }

        /**
         * Reads the lists, then the ranges, then selected last, in the same order that
         * writeToParcel uses below.
         */
        protected PlaceSearchFilter(Parcel in) {
            cuisines = in.createTypedArrayList(CategoryFilter.CREATOR);
            perfectFor = in.createTypedArrayList(CategoryFilter.CREATOR);
            placeTypes = in.createTypedArrayList(CategoryFilter.CREATOR);
            facilities = in.createTypedArrayList(CategoryFilter.CREATOR);
            distanceFilter = in.readParcelable(DistanceFilter.class.getClassLoader());
            costForTwo = in.readParcelable(DistanceFilter.class.getClassLoader());
            rating = in.readParcelable(DistanceFilter.class.getClassLoader());
            selected = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor: cuisines, perfectFor, placeTypes, facilities, then
         * distance, cost for two, rating and selected.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(cuisines);
            dest.writeTypedList(perfectFor);
            dest.writeTypedList(placeTypes);
            dest.writeTypedList(facilities);
            dest.writeParcelable(distanceFilter, flags);
            dest.writeParcelable(costForTwo, flags);
            dest.writeParcelable(rating, flags);
            dest.writeInt(selected);
        }

        public static final Creator<PlaceSearchFilter> CREATOR = new Creator<PlaceSearchFilter>() {
            @Override
            public PlaceSearchFilter createFromParcel(Parcel in) {
                return new PlaceSearchFilter(in);
            }

            @Override
            public PlaceSearchFilter[] newArray(int size) {
                return new PlaceSearchFilter[size];
            }
        };

        public ArrayList<CategoryFilter> getCuisines() {
            return cuisines;
        }

        public void setCuisines(ArrayList<CategoryFilter> cuisines) {
            this.cuisines = cuisines;
        }

        public ArrayList<CategoryFilter> getPerfectFor() {
            return perfectFor;
        }

        public void setPerfectFor(ArrayList<CategoryFilter> perfectFor) {
            this.perfectFor = perfectFor;
        }

        public ArrayList<CategoryFilter> getPlaceTypes() {
            return placeTypes;
        }

        public void setPlaceTypes(ArrayList<CategoryFilter> placeTypes) {
            this.placeTypes = placeTypes;
        }

        public ArrayList<CategoryFilter> getFacilities() {
            return facilities;
        }

        public void setFacilities(ArrayList<CategoryFilter> facilities) {
            this.facilities = facilities;
        }

        public DistanceFilter getDistanceFilter() {
            return distanceFilter;
        }

        public void setDistanceFilter(DistanceFilter distanceFilter) {
            this.distanceFilter = distanceFilter;
        }

        public DistanceFilter getCostForTwo() {
            return costForTwo;
        }

        public void setCostForTwo(DistanceFilter costForTwo) {
            this.costForTwo = costForTwo;
        }

        public DistanceFilter getRating() {
            return rating;
        }

        public void setRating(DistanceFilter rating) {
            this.rating = rating;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    /**
     * Content section filter that holds only story types and a selected value defaulting to 1.
     */
    public static class StorySearchFilter implements Parcelable{
        int selected = 1;
        ArrayList<CategoryFilter> storyTypes;

        public StorySearchFilter() {
        }

        /**
         * storyTypes comes first and selected second, the same order that writeToParcel uses.
         */
        protected StorySearchFilter(Parcel in) {
            storyTypes = in.createTypedArrayList(CategoryFilter.CREATOR);
            selected = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(storyTypes);
            dest.writeInt(selected);
        }

        public static final Creator<StorySearchFilter> CREATOR = new Creator<StorySearchFilter>() {
            @Override
            public StorySearchFilter createFromParcel(Parcel in) {
                return new StorySearchFilter(in);
            }

            @Override
            public StorySearchFilter[] newArray(int size) {
                return new StorySearchFilter[size];
            }
        };

        public ArrayList<CategoryFilter> getStoryTypes() {
            return storyTypes;
        }

        public int getSelected() {
            return selected;
        }

        public void setStoryTypes(ArrayList<CategoryFilter> storyTypes) {
            this.storyTypes = storyTypes;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    /**
     * One selectable category, read from the slug, label and value keys of a JSON object.
     */
    public static class CategoryFilter implements Parcelable{
        String slug;
        String label;
        int value;

        public CategoryFilter() {
        }

        /**
         * The read order slug, label, value matches writeToParcel; readString gives back null
         * where a null string was written.
         */
        protected CategoryFilter(Parcel in) {
            slug = in.readString();
            label = in.readString();
            value = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(slug);
            dest.writeString(label);
            dest.writeInt(value);
        }

        public static final Creator<CategoryFilter> CREATOR = new Creator<CategoryFilter>() {
            @Override
            public CategoryFilter createFromParcel(Parcel in) {
                return new CategoryFilter(in);
            }

            @Override
            public CategoryFilter[] newArray(int size) {
                return new CategoryFilter[size];
            }
        };

        /**
         * Never returns null. A null array gives an empty list, and an element for which
         * getJSONObjectAt yields null is dropped, so an array of three with one such element gives
         * two filters in their original order.
         */
        public static ArrayList<CategoryFilter> createCategories(final JSONArray jsonArray){
            if(jsonArray == null) return new ArrayList<>();

            ArrayList<CategoryFilter> categoryFilters = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); i++){
                CategoryFilter filter = createCategory(JsonUtils.getJSONObjectAt(jsonArray, i));
                if(filter != null) categoryFilters.add(filter);
            }
            return categoryFilters;
        }

        /**
         * Returns null only for a null object, which is what lets createCategories skip that
         * element.
         */
        public static CategoryFilter createCategory(final JSONObject jsonObject){
            if(jsonObject == null) return null;

            CategoryFilter categoryFilter = new CategoryFilter();
            // Each key is looked up on its own, so a missing key affects only its own field and
            // leaves the other two as JsonUtils returns them.
            categoryFilter.setValue(JsonUtils.getInt(jsonObject, "value"));
            categoryFilter.setSlug(JsonUtils.getString(jsonObject, "slug"));
            categoryFilter.setLabel(JsonUtils.getString(jsonObject, "label"));
            return categoryFilter;
        }

        public String getSlug() {
            return slug;
        }

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Min/max/value triple used alike for distance, cost for two and rating; all three ints
     * default to 0.
     */
    public static class DistanceFilter implements Parcelable{
        int minDistance;
        int maxDistance;
        int value;

        public DistanceFilter() {
        }

        /**
         * Reads three ints in min, max, value order, matching writeToParcel.
         */
        protected DistanceFilter(Parcel in) {
            minDistance = in.readInt();
            maxDistance = in.readInt();
            value = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(minDistance);
            dest.writeInt(maxDistance);
            dest.writeInt(value);
        }

        public static final Creator<DistanceFilter> CREATOR = new Creator<DistanceFilter>() {
            @Override
            public DistanceFilter createFromParcel(Parcel in) {
                return new DistanceFilter(in);
            }

            @Override
            public DistanceFilter[] newArray(int size) {
                return new DistanceFilter[size];
            }
        };

        /**
         * Maps the JSON keys min, max and value onto the three fields. A null object gives null
         * rather than a filter of zeros, so callers can tell an absent range from a range whose
         * values are 0.
         */
        public static DistanceFilter create(final JSONObject jsonObject) {
            if(jsonObject == null) return null;

            DistanceFilter distanceFilter = new DistanceFilter();
            distanceFilter.setMinDistance(JsonUtils.getInt(jsonObject, "min"));
            distanceFilter.setMaxDistance(JsonUtils.getInt(jsonObject, "max"));
            distanceFilter.setValue(JsonUtils.getInt(jsonObject, "value"));
            return distanceFilter;
        }

        public int getMinDistance() {
            return minDistance;
        }

        public int getMaxDistance() {
            return maxDistance;
        }

        public int getValue() {
            return value;
        }

        public void setMinDistance(int minDistance) {
            this.minDistance = minDistance;
        }

        public void setMaxDistance(int maxDistance) {
            this.maxDistance = maxDistance;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
