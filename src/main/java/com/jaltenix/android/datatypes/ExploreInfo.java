/*
 * Collects from one JSON result a list of story entities, the raw tag objects, interest models
 * parsed from the same tags array, and two filter objects. createExploreInfo builds it from JSON.
 * writeToParcel and the parcel constructor pass it between components, turning each JSONObject
 * into a string and parsing it back. spotLights is carried through parcels but is not filled from
 * JSON here.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExploreInfo implements Parcelable {
    public static final Creator<ExploreInfo> CREATOR = new Creator<ExploreInfo>() {
        @Override
        public ExploreInfo createFromParcel(Parcel source) {
            return new ExploreInfo(source);
        }

        @Override
        public ExploreInfo[] newArray(int size) {
            return new ExploreInfo[size];
        }
    };
    JSONObject tagFilter;
    JSONObject storyFilter;
    /**
     * Field initializers create these lists before any constructor body runs, and the parcel
     * constructor relies on that because readList appends into popularStories.
     */
    ArrayList<WhatsHotEntity> popularStories = new ArrayList<>();
    ArrayList<InterestModel> interest = new ArrayList<>();
    ArrayList<JSONObject> tagsJsonList = new ArrayList<>();
    ArrayList<StoryType> spotLights=new ArrayList<>();

    public ExploreInfo() {
    }

    protected ExploreInfo(Parcel in) {
        // readList fills the existing list, resolving element classes with WhatsHotEntity's class
        // loader.
        in.readList(this.popularStories, WhatsHotEntity.class.getClassLoader());
        this.interest = in.createTypedArrayList(InterestModel.CREATOR);
        this.tagsJsonList = new ArrayList<JSONObject>();
        // Tags arrive as JSON strings and each is parsed back; a null or unparseable string
        // becomes a null entry. A null list written by writeToParcel reads back as an empty
        // tagsJsonList.
        ArrayList<String> tags = in.createStringArrayList();
        if (tags != null) {
            for (String tag : tags) {
                this.tagsJsonList.add(jsonFromString(tag));
            }
        }
        this.spotLights= in.createTypedArrayList(StoryType.CREATOR);
        // The two filters are read in the order they were written; one that was null, or does not
        // parse, comes back null.
        this.tagFilter = jsonFromString(in.readString());
        this.storyFilter = jsonFromString(in.readString());
    }

    /**
     * Returns null for a null result. Stories that parse to null are dropped, and tag entries for
     * which getJSONObjectAt returns null are left out.
     */
    public static ExploreInfo createExploreInfo(JSONObject result) {
        if (result == null) {
            return null;
        }

        ExploreInfo exploreInfo = new ExploreInfo();
        ArrayList<WhatsHotEntity> list = new ArrayList<>();
        JSONArray stories = JsonUtils.getJSONArray(result,"stories");
        if(stories!=null){
            for(int i=0;i<stories.length();i++){
                StoryType storyType= StoryType.createStoryType(JsonUtils.getJSONObjectAt(stories,i));
                if(storyType!=null){
                    list.add(storyType);
                }
            }
        }
        exploreInfo.setPopularStories(list);

        ArrayList<JSONObject> tagsJsonList = new ArrayList<>();
        JSONArray tagsJsonArray= JsonUtils.getJSONArray(result,"tags");
        if(tagsJsonArray!=null){
            for (int index=0;index<tagsJsonArray.length();index++){
                JSONObject tagsObject= JsonUtils.getJSONObjectAt(tagsJsonArray,index);
                if(tagsObject!=null){
                    tagsJsonList.add(tagsObject);
                }
            }

        }

        exploreInfo.setTagsJsonList(tagsJsonList);

        // The tags array is read a second time and turned into interest models, so tagsJsonList
        // and interest both come from the same source.
        exploreInfo.setInterest(InterestModel.listFromJson(JsonUtils.getJSONArray(result, "tags")));

        exploreInfo.setTagFilter(JsonUtils.getJSONObject(result, "tagFilter"));
        exploreInfo.setStoryFilter(JsonUtils.getJSONObject(result, "storyFilter"));
        // Passes the parsed story list to the application's cacheEntityList once the object is
        // filled.
        WhatsHotApplication.cacheEntityList(list);

        // spotLights is not set here and stays the empty list from its initializer.
        return exploreInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<InterestModel> getInterest() {
        return interest;
    }

    public ArrayList<WhatsHotEntity> getPopularStories() {
        return popularStories;
    }
    public ArrayList<StoryType> getSpotLights() {
        return spotLights;
    }

    public JSONObject getStoryFilter() {
        return storyFilter;
    }

    public JSONObject getTagFilter() {
        return tagFilter;
    }

    public ArrayList<JSONObject> getTagsJsonList() {
        return tagsJsonList;
    }

    public void setInterest(ArrayList<InterestModel> interest) {
        this.interest = interest;
    }

    public void setPopularStories(ArrayList<WhatsHotEntity> popularStories) {
        this.popularStories = popularStories;
    }

    public void setSpotLights(ArrayList<StoryType> spotLights) {
        this.spotLights= spotLights;
    }

    public void setStoryFilter(JSONObject storyFilter) {
        this.storyFilter = storyFilter;
    }

    public void setTagFilter(JSONObject tagFilter) {
        this.tagFilter = tagFilter;
    }

    public void setTagsJsonList(ArrayList<JSONObject> tagsJsonList) {
        this.tagsJsonList = tagsJsonList;
    }

    /**
     * Write order must match the parcel constructor: stories, interests, tag strings, spotlights,
     * tag filter, story filter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.popularStories);
        dest.writeTypedList(this.interest);
        // tags stays null when tagsJsonList is null, so writeStringList writes a null list.
        ArrayList<String> tags = null;
        if (this.tagsJsonList != null) {
            tags = new ArrayList<>();
            for (JSONObject tag : this.tagsJsonList) {
                tags.add(jsonToString(tag));
            }
        }
        dest.writeStringList(tags);
        dest.writeTypedList(this.spotLights);
        dest.writeString(jsonToString(this.tagFilter));
        dest.writeString(jsonToString(this.storyFilter));
    }

    /**
     * Keeps null as null, so a null filter or tag survives the round trip.
     */
    private static String jsonToString(JSONObject object) {
        return object == null ? null : object.toString();
    }

    /**
     * Returns null for null input and for text that is not a valid JSON object, instead of
     * throwing.
     */
    private static JSONObject jsonFromString(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }
}
