/*
 * Holds one web series episode that is built from a JSON object and passed between Android
 * components as a Parcelable. createWebSeriesEpisodes reads each JSON key into a field through its
 * setter and builds the nested collection list with CollectionWebseriesListItem.createItem.
 * WebSeriesVideoType calls createWebSeriesEpisodes for each entry of its episodes array. fill
 * copies most fields from another instance into this one. writeToParcel and the Parcel constructor
 * carry a subset of the fields across a Parcel in one fixed order. The seven MediaType cover
 * fields are set from JSON, but fill does not copy them and they are not written to the Parcel.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebSeriesEpisodes implements Parcelable{

   
    
    private String  id;
    private String  entityType;  
    private String  contentType;  
    private String  videoTitle;
    private String  videoDescription; 
    private MediaType   coverImage;
    private MediaType   coverImage1;
    private MediaType   coverImage2;
    private MediaType   wapCover;
    private MediaType   webCover;
    private MediaType   wapVideo;
    private MediaType   appCover;
    private long    publishDate; 
    private long    updatedOn; 
    private String  url; 
    private String  displayUrl; 
    private int     followerCount;
    private int     shareCount;
    private int     reactionCount;
    private String   webseriesName;  
    private String duration;
    private int     viewCount;
    private int     following;
    /**
     * Holds the value of the time key, or the value of followedOn when that key is present, and
     * getLastFollowed and setLastFollowed read and write this same value.
     */
    private long    time; 
    /**
     * Starts true for instances made by the no-arg constructor or from JSON, because
     * createWebSeriesEpisodes never sets it, and fill leaves it unchanged.
     */
    private boolean synced = true;
    /**
     * Starts at 1 and keeps that value unless the JSON has an isPartialData key; fill does not
     * copy it.
     */
    private int isPartialData = 1;
    /**
     * Starts as an empty list, so getItems is non-null for JSON that has no collection key;
     * setItems and fill can later replace it with another list reference.
     */
    private ArrayList<CollectionWebseriesListItem> items = new ArrayList<>();


    
    public WebSeriesEpisodes() { }

    /**
     * Returns null for null input; otherwise returns a new instance with every JSON-backed field
     * set from its key.
     */
    public static WebSeriesEpisodes createWebSeriesEpisodes(JSONObject obj) {
        WebSeriesEpisodes item = null;
        if (obj != null) {
            item = new WebSeriesEpisodes();
            
            item.setId(JsonUtils.getString(obj, "id"));
            
            item.setEntityType(JsonUtils.getString(obj, "entityType"));
            
            item.setContentType(JsonUtils.getString(obj, "contentType"));
            
            item.setVideoTitle(JsonUtils.getString(obj, "videoTitle"));
            
            item.setVideoDescription(JsonUtils.getString(obj, "videoDescription"));
            
           
            // The JSON key here is cover, whereas each of the other six covers is read from a key
            // with the same name as its field.
            item.setCoverImage(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "cover")));
          
            item.setCoverImage1(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "coverImage1")));
           
            item.setCoverImage2(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "coverImage2")));
           
            item.setWapCover(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "wapCover")));
            
            item.setWebCover(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "webCover")));
            
            item.setWapVideo(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "wapVideo")));
            
            item.setAppCover(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "appCover")));
                 
            item.setPublishDate(JsonUtils.getLong(obj,"publishDate"));
           
            item.setUpdatedOn(JsonUtils.getLong(obj,"updatedOn"));
            
            item.setUrl(JsonUtils.getString(obj, "url"));
            
            item.setDisplayUrl(JsonUtils.getString(obj, "displayUrl"));
            
            item.setFollowerCount(JsonUtils.getInt(obj, "followerCount"));
            
            item.setShareCount(JsonUtils.getInt(obj,"shareCount"));
            
            item.setReactionCount(JsonUtils.getInt(obj,"reactionCount"));
            
            item.setWebseriesName(JsonUtils.getString(obj, "webseriesName"));
            
            item.setDuration(JsonUtils.getString(obj, "duration"));
            
            item.setViewCount(JsonUtils.getInt(obj, "viewCount"));
            
            item.setFollowing(JsonUtils.getInt(obj, "following"));
            
            item.setTime(JsonUtils.getLong(obj, "time"));
            
            // time is set first from the time key and is then overwritten when followedOn exists,
            // so followedOn wins; for example, time 100 with followedOn 250 leaves time at 250.
            if (obj.has("followedOn")) {
                item.setTime(JsonUtils.getLong(obj, "followedOn"));
            }
            
            // Only an explicit key changes isPartialData; without it the field keeps its default
            // of 1.
            if (obj.has("isPartialData")) {
                item.setIsPartialData(JsonUtils.getInt(obj, "isPartialData"));
            }
            // When collection is missing, the default empty list stays; when it is present, a
            // fresh list replaces it, which stays empty if getJSONArray returns null, and entries
            // for which createItem returns null are dropped.
            if (obj.has("collection")) {
                ArrayList<CollectionWebseriesListItem> items = new ArrayList<CollectionWebseriesListItem>();
                JSONArray arr = JsonUtils.getJSONArray(obj, "collection");
                if (arr != null) {
                    for(int i=0;i< arr.length();i++)
                    {
                        CollectionWebseriesListItem content = CollectionWebseriesListItem.createItem(JsonUtils.getJSONObjectAt(arr, i));
                        if(content!=null){
                            items.add(content);
                        }
                    }
                }
                item.setItems(items);
            }
        }
        return item;
    }

      
  
    /**
     * Returns entityType passed through AppUtils.trimOrEmpty, while getEntityType returns the raw
     * field.
     */
    public String getType() {
        return AppUtils.trimOrEmpty(this.entityType);
    }

    public boolean isCriticReview() {
        // The comparison ignores case, so a type such as CRITICREVIEW also matches.
        return getType().equalsIgnoreCase("criticReview");
    }

    /**
     * Alias for time, which createWebSeriesEpisodes fills from followedOn when that key is
     * present.
     */
    public long getLastFollowed() {
        return getTime();
    }
    
    public void setLastFollowed(long lastFollowed) {
        this.setTime(lastFollowed);
    }
    
    /**
     * @return the synced
     */
    public boolean isSynced() {
        return synced;
    }

    /**
     * @param synced the synced to set
     */
    public synchronized void setSynced(boolean synced) {
        this.synced = synced;
    }
  
          
    /**
     * Copies the id, text, date, count and items fields of item into this instance, while the
     * seven MediaType covers, time, synced and isPartialData keep their current values. The items
     * list is assigned by reference, so both instances share one list afterward. item must be
     * non-null.
     */
    public void fill(WebSeriesEpisodes item) 
    {
        this.setId(item.getId());
        this.setEntityType(item.getEntityType());
        this.setContentType(item.getContentType());
        this.setVideoTitle(item.getVideoTitle());
        this.setVideoDescription(item.getVideoDescription());
        this.setPublishDate(item.getPublishDate());
        this.setUpdatedOn(item.getUpdatedOn());
        this.setUrl(item.getUrl());
        this.setDisplayUrl(item.getDisplayUrl());
        this.setFollowerCount(item.getFollowerCount());
        this.setShareCount(item.getShareCount());
        this.setReactionCount(item.getReactionCount());
        this.setWebseriesName(item.getWebseriesName());
        this.setDuration(item.getDuration());
        this.setViewCount(item.getViewCount());
        this.setFollowing(item.getFollowing());
        this.setItems(item.getItems());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public MediaType getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(MediaType coverImage) {
        this.coverImage = coverImage;
    }

    public MediaType getCoverImage1() {
        return coverImage1;
    }

    public void setCoverImage1(MediaType coverImage1) {
        this.coverImage1 = coverImage1;
    }

    public MediaType getCoverImage2() {
        return coverImage2;
    }

    public void setCoverImage2(MediaType coverImage2) {
        this.coverImage2 = coverImage2;
    }

    public MediaType getWapCover() {
        return wapCover;
    }

    public void setWapCover(MediaType wapCover) {
        this.wapCover = wapCover;
    }

    public MediaType getWebCover() {
        return webCover;
    }

    public void setWebCover(MediaType webCover) {
        this.webCover = webCover;
    }

    public MediaType getWapVideo() {
        return wapVideo;
    }

    public void setWapVideo(MediaType wapVideo) {
        this.wapVideo = wapVideo;
    }

    public MediaType getAppCover() {
        return appCover;
    }

    public void setAppCover(MediaType appCover) {
        this.appCover = appCover;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public long getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(long updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getReactionCount() {
        return reactionCount;
    }

    public void setReactionCount(int reactionCount) {
        this.reactionCount = reactionCount;
    }

    public String getWebseriesName() {
        return webseriesName;
    }

    public void setWebseriesName(String webseriesName) {
        this.webseriesName = webseriesName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
    public int isPartialData() {
        return isPartialData;
    }
    public int getIsPartialData() {
        return isPartialData;
    }
    public void setIsPartialData(int isPartialData) {
        this.isPartialData = isPartialData;
    }

    public ArrayList<CollectionWebseriesListItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CollectionWebseriesListItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.entityType);
        dest.writeString(this.contentType);
        dest.writeString(this.videoTitle);
        dest.writeString(this.videoDescription);
        dest.writeLong(this.publishDate);
        dest.writeLong(this.updatedOn);
        dest.writeString(this.url);
        dest.writeString(this.displayUrl);
        dest.writeInt(this.followerCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.reactionCount);
        dest.writeString(this.webseriesName);
        dest.writeString(this.duration);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.following);
        dest.writeLong(this.time);
        // Encoded as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.synced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isPartialData);
        // Each CollectionWebseriesListItem writes itself, and the constructor rebuilds the list
        // through that type's CREATOR.
        dest.writeTypedList(items);
    }

    /**
     * Reads in exactly the order that writeToParcel wrote; the cover fields are not read, so they
     * stay null on the receiving side.
     */
    protected WebSeriesEpisodes(Parcel in) {
        this.id = in.readString();
        this.entityType = in.readString();
        this.contentType = in.readString();
        this.videoTitle = in.readString();
        this.videoDescription = in.readString();
        this.publishDate = in.readLong();
        this.updatedOn = in.readLong();
        this.url = in.readString();
        this.displayUrl = in.readString();
        this.followerCount = in.readInt();
        this.shareCount = in.readInt();
        this.reactionCount = in.readInt();
        this.webseriesName = in.readString();
        this.duration = in.readString();
        this.viewCount = in.readInt();
        this.following = in.readInt();
        this.time = in.readLong();
        this.synced = in.readByte() != 0;
        this.isPartialData = in.readInt();
        this.items = in.createTypedArrayList(CollectionWebseriesListItem.CREATOR);
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, and
     * WebSeriesVideoType passes it to createTypedArrayList for its nested episode list.
     */
    public static final Parcelable.Creator<WebSeriesEpisodes> CREATOR = new Parcelable.Creator<WebSeriesEpisodes>() {
        @Override
        public WebSeriesEpisodes createFromParcel(Parcel source) {
            return new WebSeriesEpisodes(source);
        }

        @Override
        public WebSeriesEpisodes[] newArray(int size) {
            return new WebSeriesEpisodes[size];
        }
    };
}
