/*
 * Holds a web series record made of ids, names, status, description and thumbnail, together with
 * its list of episodes, parsed from JSON and passed between Android components as a Parcelable.
 * create turns a JSON array into a list of these records by calling createWebSeriesVideoType for
 * each element, and that method builds each episode through
 * WebSeriesEpisodes.createWebSeriesEpisodes. fill copies every field from another instance.
 * writeToParcel and the Parcel constructor carry all fields, and they nest the episodes through
 * the Parcelable code of WebSeriesEpisodes.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebSeriesVideoType implements Parcelable{

    private String category_id;
    private String status;
    private String category_name;
    private String description;
    private VideoThumbnail thumbnail;
    private String name;
    private String city_id;
    /**
     * createWebSeriesVideoType always sets a non-null list here, but the field is null after the
     * no-arg or description constructor until setWebSeriesEpisodes or fill assigns a list.
     */
    private ArrayList<WebSeriesEpisodes> webSeriesEpisodes;
    private int totalEpisodes;
    
    
    
    public ArrayList<WebSeriesEpisodes> getWebSeriesEpisodes() {
        return webSeriesEpisodes;
    }
    public void setWebSeriesEpisodes(ArrayList<WebSeriesEpisodes> episodes) {
        this.webSeriesEpisodes = episodes;
    }
    /**
     * Never returns null: a null array gives an empty list, and elements for which
     * createWebSeriesVideoType returns null are skipped, so the result can be shorter than the
     * array.
     */
    public static ArrayList<WebSeriesVideoType> create(JSONArray array) {
        ArrayList<WebSeriesVideoType> items = null;
        
        if (array == null) {
            items = new ArrayList<WebSeriesVideoType>();
        } else {
            items = new ArrayList<WebSeriesVideoType>(); 
            for(int i=0;i< array.length();i++)
            {
                WebSeriesVideoType item = createWebSeriesVideoType(JsonUtils.getJSONObjectAt(array, i));
                if(item!=null){
                    items.add(item);
                }
            }
        }
        return items;
    }    

    public WebSeriesVideoType(){
    }
    
    /**
     * Sets only description, so every other field stays null or zero.
     */
    public WebSeriesVideoType(String description) {
        this.description = description;
    }
    /**
     * Returns null for null input. thumbnail stays null when its key is absent, while the episode
     * list is always non-null and is empty when the array is missing or no entry parses.
     */
    public static WebSeriesVideoType createWebSeriesVideoType(JSONObject obj) {
        WebSeriesVideoType item = null;
        if (obj != null) {
            item = new WebSeriesVideoType();
            
            item.category_id = JsonUtils.getString(obj, "category_id");
            
            item.status = JsonUtils.getString(obj, "status");
            
            item.category_name = JsonUtils.getString(obj, "category_name");
            
            item.description = JsonUtils.getString(obj, "description");
            
            if(obj.has("thumbnail")){
                item.setThumbnail(VideoThumbnail.createVideoThumbnail(JsonUtils.getJSONObject(obj, "thumbnail")));
            }
            
            item.name = JsonUtils.getString(obj, "name");
            
            item.city_id = JsonUtils.getString(obj, "city_id");
            

            // Each element goes through WebSeriesEpisodes.createWebSeriesEpisodes, and null
            // results are dropped.
            JSONArray arr = JsonUtils.getJSONArray(obj, "episodes");//WebSeriesEpisodes
            ArrayList<WebSeriesEpisodes> items = new ArrayList<WebSeriesEpisodes>();
            if (arr != null) {
                for(int i=0;i< arr.length();i++)
                {
                    WebSeriesEpisodes content = WebSeriesEpisodes.createWebSeriesEpisodes(JsonUtils.getJSONObjectAt(arr, i));
                    if(content!=null){
                        items.add(content);
                    }
                }
            }
            item.setWebSeriesEpisodes(items);
            
            // Read from its own key and not derived from the parsed list, so the two counts can
            // differ; for example, totalEpisodes can be 10 while only 3 episodes were parsed.
            item.totalEpisodes = JsonUtils.getInt(obj, "totalEpisodes");
        }
        return item;
    }

    /**
     * Returns the same static CREATOR instance that the field holds.
     */
    public static Parcelable.Creator<WebSeriesVideoType> getCREATOR() {
        return CREATOR;
    }

    /**
     * Copies all nine fields from item. thumbnail and the episode list are assigned by reference,
     * so both instances share them afterward. item must be non-null.
     */
    public void fill(WebSeriesVideoType item) 
    {
          
        this.setCategory_id(item.getCategory_id());
        this.setStatus(item.getStatus());
        this.setCategory_name(item.getCategory_name());
        this.setDescription(item.getDescription());
        this.setThumbnail(item.getThumbnail());
        this.setName(item.getName());
        this.setCity_id(item.getCity_id());
        this.setWebSeriesEpisodes(item.getWebSeriesEpisodes());
        this.setTotalEpisodes(item.getTotalEpisodes());
    }

    
    /**
     * @return the category_id
     */
    public String getCategory_id() {
        return category_id;
    }
    /**
     * @param category_id the category_id to set
     */
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }
    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * @return the category_name
     */
    public String getCategory_name() {
        return category_name;
    }
    /**
     * @param category_name the category_name to set
     */
    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }
    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * @return the city_id
     */
    public String getCity_id() {
        return city_id;
    }
    /**
     * @param city_id the city_id to set
     */
    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * @return the totalEpisodes
     */
    public int getTotalEpisodes() {
        return totalEpisodes;
    }
    /**
     * @param totalEpisodes the totalEpisodes to set
     */
    public void setTotalEpisodes(int totalEpisodes) {
        this.totalEpisodes = totalEpisodes;
    }
    /**
     * @return the thumbnail
     */
    public VideoThumbnail getThumbnail() {
        return thumbnail;
    }
    /**
     * @param thumbnail the thumbnail to set
     */
    public void setThumbnail(VideoThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_id);
        dest.writeString(this.status);
        dest.writeString(this.category_name);
        dest.writeString(this.description);
        dest.writeParcelable(this.thumbnail, flags);
        dest.writeString(this.name);
        dest.writeString(this.city_id);
        dest.writeTypedList(this.webSeriesEpisodes);
        dest.writeInt(this.totalEpisodes);
    }

    /**
     * Reads the fields back in the order that writeToParcel used, passing the class loader of
     * VideoThumbnail so that readParcelable can load that class.
     */
    protected WebSeriesVideoType(Parcel in) {
        this.category_id = in.readString();
        this.status = in.readString();
        this.category_name = in.readString();
        this.description = in.readString();
        this.thumbnail = in.readParcelable(VideoThumbnail.class.getClassLoader());
        this.name = in.readString();
        this.city_id = in.readString();
        this.webSeriesEpisodes = in.createTypedArrayList(WebSeriesEpisodes.CREATOR);
        this.totalEpisodes = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<WebSeriesVideoType> CREATOR = new Parcelable.Creator<WebSeriesVideoType>() {
        @Override
        public WebSeriesVideoType createFromParcel(Parcel source) {
            return new WebSeriesVideoType(source);
        }

        @Override
        public WebSeriesVideoType[] newArray(int size) {
            return new WebSeriesVideoType[size];
        }
    };
}
