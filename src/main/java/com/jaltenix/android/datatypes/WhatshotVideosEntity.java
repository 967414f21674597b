/*
 * Holds one video item parsed from a JSON response and carries it between Android components as a
 * Parcelable. createWhatshotVideosEntity builds an instance field by field from a JSONObject,
 * handing nested objects and arrays to the MediaType, HtmlJson, WebSeriesEpisodes, VideoThumbnail
 * and CollectionVideoListItem factories. fill later copies most of those values onto an existing
 * instance. writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order, because CREATOR relies on that to rebuild the object. One time field is shared by
 * the time, followedOn and lastFollowed paths.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is designed to maintain the information for the 'Whatshot Videos'
 */

public class WhatshotVideosEntity implements Parcelable {

    /**
     * The seven MediaType cover and video fields are set only by the factory or their own setters.
     * Neither fill nor the parcel layout carries them, so an instance updated by fill keeps its
     * old values and one rebuilt from a Parcel has them null.
     */
    private MediaType coverImage;
    private MediaType coverImage1;
    private MediaType coverImage2;
    private MediaType wapCover;
    private MediaType webCover;
    private MediaType wapVideo;
    private MediaType appCover;
    private String id;
    private String entityType;
    private String contentType;
    private String videoTitle;
    private String videoDescription;
    /**
     * Starts at 1 and keeps that value unless the JSON holds an isPartialData key;
     * getIsPartialData and isPartialData both return this field.
     */
    private int isPartialData = 1;
    private long publishDate;
    private long updatedOn;
    private String url;
    private String displayUrl;
    private int followerCount;
    private int shareCount;
    private int reactionCount;
    private String webseriesName;
    private String duration;
    private int viewCount;
    private int following;
    /**
     * getTime, getLastFollowed and setLastFollowed all use this field. The factory fills it from
     * the time key, then overwrites it with followedOn when that key exists.
     */
    private long time;
    /**
     * Starts true and changes only through setSynced or the Parcel constructor; fill leaves it
     * untouched.
     */
    private boolean synced = true;
    private String slikeId;
    private String videoSource;
    /**
     * Its setter is private, so it is set only by the factory, fill or the Parcel constructor.
     */
    private ArrayList<HtmlJson> bodyParams;
    /**
     * Remains null when the JSON has no episodes key, but becomes an empty list when the key
     * exists and yields no usable entries.
     */
    private ArrayList<WebSeriesEpisodes> webSeriesEpisodes;
    private String shareUrl;
    private String spotLightTitle;
    private String bgColor;
    private String fontColor;
    private int viewOrder;
    private int imageHasText;
    private int featured;
    private String category_id;
    private String status;
    private String category_name;
    private String description;
    private VideoThumbnail thumbnail;
    private String name;
    private String city_id;
    private int totalEpisodes;
    /**
     * Starts as an empty list. The factory replaces it only when a collection key is present,
     * while setItems, fill or a parcel written with a null list can leave it null.
     */
    private ArrayList<CollectionVideoListItem> items = new ArrayList<>();

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads the fields back in
     * writeToParcel's order.
     */
    public static final Parcelable.Creator<WhatshotVideosEntity> CREATOR = new Parcelable
            .Creator<WhatshotVideosEntity>() {
        @Override
        public WhatshotVideosEntity createFromParcel(Parcel in) {
            return new WhatshotVideosEntity(in);
        }

        @Override
        public WhatshotVideosEntity[] newArray(int size) {
            return new WhatshotVideosEntity[size];
        }
    };

    /** Create root Whatshot Videos Object parsing received JSON response
     * @param whatshotObject JSON object containing the video information
     * @return root Whatshot Videos Object
     */
    public static WhatshotVideosEntity createWhatshotVideosEntity(JSONObject whatshotObject) {
        // Most keys are read unconditionally, so for a missing key the field stores whatever the
        // JsonUtils getter returns. Only followedOn, isPartialData, episodes, shareUrl, thumbnail
        // and collection are guarded by has checks, so the defaults of those fields survive an
        // absent key.
        WhatshotVideosEntity whatshotVideosEntity = new WhatshotVideosEntity();
        whatshotVideosEntity.setId(JsonUtils.getString(whatshotObject, "id"));
        whatshotVideosEntity.setEntityType(JsonUtils.getString(whatshotObject, "entityType"));
        whatshotVideosEntity.setContentType(JsonUtils.getString(whatshotObject, "contentType"));
        whatshotVideosEntity.setVideoTitle(JsonUtils.getString(whatshotObject, "videoTitle"));
        whatshotVideosEntity.setVideoDescription(JsonUtils.getString(whatshotObject, "videoDescription"));
        // Each cover key goes to MediaType.createMediaType even when it is absent, so what a
        // missing key produces depends on that factory.
        whatshotVideosEntity.setCoverImage(MediaType.createMediaType(JsonUtils.getJSONObject(whatshotObject, "cover")));
        whatshotVideosEntity.setCoverImage1(MediaType.createMediaType(JsonUtils.getJSONObject(whatshotObject, "coverImage1")));
        whatshotVideosEntity.setCoverImage2(MediaType.createMediaType(JsonUtils.getJSONObject(whatshotObject, "coverImage2")));
        whatshotVideosEntity.setWapCover(MediaType.createMediaType(JsonUtils.getJSONObject(whatshotObject, "wapCover")));
        whatshotVideosEntity.setWebCover(MediaType.createMediaType(JsonUtils.getJSONObject(whatshotObject, "webCover")));
        whatshotVideosEntity.setWapVideo(MediaType.createMediaType(JsonUtils.getJSONObject(whatshotObject, "wapVideo")));
        whatshotVideosEntity.setAppCover(MediaType.createMediaType(JsonUtils.getJSONObject(whatshotObject, "appCover")));
        whatshotVideosEntity.setPublishDate(JsonUtils.getLong(whatshotObject, "publishDate"));
        whatshotVideosEntity.setUpdatedOn(JsonUtils.getLong(whatshotObject, "updatedOn"));
        whatshotVideosEntity.setUrl(JsonUtils.getString(whatshotObject, "url"));
        whatshotVideosEntity.setDisplayUrl(JsonUtils.getString(whatshotObject, "displayUrl"));
        whatshotVideosEntity.setFollowerCount(JsonUtils.getInt(whatshotObject, "followerCount"));
        whatshotVideosEntity.setShareCount(JsonUtils.getInt(whatshotObject, "shareCount"));
        whatshotVideosEntity.setReactionCount(JsonUtils.getInt(whatshotObject, "reactionCount"));
        whatshotVideosEntity.setWebseriesName(JsonUtils.getString(whatshotObject, "webseriesName"));
        whatshotVideosEntity.setDuration(JsonUtils.getString(whatshotObject, "duration"));
        whatshotVideosEntity.setViewCount(JsonUtils.getInt(whatshotObject, "viewCount"));
        whatshotVideosEntity.setFollowing(JsonUtils.getInt(whatshotObject, "following"));
        whatshotVideosEntity.setTime(JsonUtils.getLong(whatshotObject, "time"));
        // Order matters here: time is stored first and followedOn replaces it when present. For
        // example, time 100 with followedOn 250 leaves getTime returning 250.
        if (whatshotObject.has("followedOn")) {
            whatshotVideosEntity.setTime(JsonUtils.getLong(whatshotObject, "followedOn"));
        }
        // Without this guard a missing key would replace the default of 1 with whatever
        // JsonUtils.getInt returns for it.
        if (whatshotObject.has("isPartialData")) {
            whatshotVideosEntity.setIsPartialData(JsonUtils.getInt(whatshotObject, "isPartialData"));
        }
        whatshotVideosEntity.setSlikeId(JsonUtils.getString(whatshotObject,"slikeId"));
        whatshotVideosEntity.setVideoSource(JsonUtils.getString(whatshotObject,"videoSource"));
        // The whole bodyParams array goes to HtmlJson.create, which decides how an absent or empty
        // array is represented.
        whatshotVideosEntity.setBodyParams(HtmlJson.create(JsonUtils.getJSONArray(whatshotObject,"bodyParams")));
        if(whatshotObject.has("episodes")) {
            JSONArray jsonArray = JsonUtils.getJSONArray(whatshotObject, "episodes");
            ArrayList<WebSeriesEpisodes> episodesArrayList = new ArrayList<>();

            // The list is created before this check, so a null array still stores an empty list
            // rather than null.
            if (jsonArray != null) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    WebSeriesEpisodes webSeriesEpisodes = WebSeriesEpisodes.createWebSeriesEpisodes(JsonUtils.getJSONObjectAt(jsonArray, index));
                    // Entries for which createWebSeriesEpisodes returns null are dropped, so the
                    // list can be shorter than the array. For example, three entries with one null
                    // give a list of two.
                    if (webSeriesEpisodes != null) {
                        episodesArrayList.add(webSeriesEpisodes);
                    }
                }
            }
            whatshotVideosEntity.setWebSeriesEpisodes(episodesArrayList);
        }
        // Guarded so that an absent key leaves shareUrl as it was, null on a new instance.
        if(whatshotObject.has("shareUrl"))
            whatshotVideosEntity.setShareUrl(JsonUtils.getString(whatshotObject,"shareUrl"));
        whatshotVideosEntity.setSpotLightTitle(JsonUtils.getString(whatshotObject,"spotLightTitle"));
        whatshotVideosEntity.setBgColor(JsonUtils.getString(whatshotObject,"bgColor"));
        whatshotVideosEntity.setFontColor(JsonUtils.getString(whatshotObject,"fontColor"));
        whatshotVideosEntity.setViewOrder(JsonUtils.getInt(whatshotObject, "viewOrder"));
        whatshotVideosEntity.setImageHasText(JsonUtils.getInt(whatshotObject, "imageHasText"));
        whatshotVideosEntity.setFeatured(JsonUtils.getInt(whatshotObject, "featured"));
        whatshotVideosEntity.setCategory_id(JsonUtils.getString(whatshotObject,"category_id"));
        whatshotVideosEntity.setStatus(JsonUtils.getString(whatshotObject,"status"));
        whatshotVideosEntity.setCategory_name(JsonUtils.getString(whatshotObject,"category_name"));
        whatshotVideosEntity.setDescription(JsonUtils.getString(whatshotObject,"description"));
        // thumbnail stays null when the key is missing.
        if(whatshotObject.has("thumbnail"))
            whatshotVideosEntity.setThumbnail(VideoThumbnail.createVideoThumbnail(JsonUtils.getJSONObject(whatshotObject,"thumbnail")));
        whatshotVideosEntity.setName(JsonUtils.getString(whatshotObject,"name"));
        whatshotVideosEntity.setCity_id(JsonUtils.getString(whatshotObject,"city_id"));
        // Taken straight from the JSON; it is not derived from the size of the episodes list.
        whatshotVideosEntity.setTotalEpisodes(JsonUtils.getInt(whatshotObject,"totalEpisodes"));
        // An absent key keeps the default empty list, while a present key always installs a new
        // list. Null entries are skipped the same way as for episodes.
        if(whatshotObject.has("collection")){
            ArrayList<CollectionVideoListItem> collectionVideoListItemArrayList = new ArrayList<>();
            JSONArray jsonArray = JsonUtils.getJSONArray(whatshotObject,"collection");
            if(jsonArray != null){
                for (int i = 0;i <jsonArray.length();i++){
                    CollectionVideoListItem collectionVideoListItem = CollectionVideoListItem.createItem(JsonUtils.getJSONObjectAt(jsonArray,i));
                    if(collectionVideoListItem != null){
                        collectionVideoListItemArrayList.add(collectionVideoListItem);
                    }
                }
            }
            whatshotVideosEntity.setItems(collectionVideoListItemArrayList);
        }
        return whatshotVideosEntity;
    }

    /**
     * Leaves every field at its declared default: isPartialData 1, synced true and an empty items
     * list. Both the factory and the CREATOR path depend on this no-argument form or the Parcel
     * form.
     */
    public WhatshotVideosEntity() {
    }

    /**
     *
     * @param in Parcel object as argument.
     */
    protected WhatshotVideosEntity(Parcel in) {
        // Reads the fields in exactly writeToParcel's order. Adding, removing or reordering a
        // field on one side without the other shifts every later read and corrupts the rebuilt
        // object.
        id = in.readString();
        entityType = in.readString();
        contentType = in.readString();
        videoTitle = in.readString();
        videoDescription = in.readString();
        publishDate = in.readLong();
        updatedOn = in.readLong();
        url = in.readString();
        displayUrl = in.readString();
        followerCount = in.readInt();
        shareCount = in.readInt();
        reactionCount = in.readInt();
        webseriesName = in.readString();
        duration = in.readString();
        viewCount = in.readInt();
        following = in.readInt();
        time = in.readLong();
        isPartialData = in.readInt();
        // synced travels as one byte, written as 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        synced = in.readByte() != 0;
        slikeId =in.readString();
        videoSource = in.readString();
        // Each typed list is rebuilt with its element type's CREATOR, and a list written as null
        // comes back as null.
        bodyParams = in.createTypedArrayList(HtmlJson.CREATOR);
        webSeriesEpisodes = in.createTypedArrayList(WebSeriesEpisodes.CREATOR);
        shareUrl = in.readString();
        spotLightTitle = in.readString();
        bgColor = in.readString();
        fontColor = in.readString();
        viewOrder = in.readInt();
        imageHasText = in.readInt();
        featured = in.readInt();
        category_id = in.readString();
        status = in.readString();
        category_name = in.readString();
        description = in.readString();
        // Uses VideoThumbnail's class loader to match the writeParcelable call; a thumbnail
        // written as null reads back as null.
        thumbnail = in.readParcelable(VideoThumbnail.class.getClassLoader());
        name = in.readString();
        city_id = in.readString();
        totalEpisodes = in.readInt();
        items = in.createTypedArrayList(CollectionVideoListItem.CREATOR);
    }

    /**
     * Copies values from videosEntity onto this instance. The lists and thumbnail are assigned by
     * reference, so later changes to them through either object show in both. The MediaType
     * covers, time, isPartialData and synced are not copied and keep this instance's values. A
     * null argument throws NullPointerException at the first getter.
     */
    public void fill(WhatshotVideosEntity videosEntity) {
        this.setId(videosEntity.getId());
        this.setEntityType(videosEntity.getEntityType());
        this.setContentType(videosEntity.getContentType());
        this.setVideoTitle(videosEntity.getVideoTitle());
        this.setVideoDescription(videosEntity.getVideoDescription());
        this.setPublishDate(videosEntity.getPublishDate());
        this.setUpdatedOn(videosEntity.getUpdatedOn());
        this.setUrl(videosEntity.getUrl());
        this.setDisplayUrl(videosEntity.getDisplayUrl());
        this.setFollowerCount(videosEntity.getFollowerCount());
        this.setShareCount(videosEntity.getShareCount());
        this.setReactionCount(videosEntity.getReactionCount());
        this.setWebseriesName(videosEntity.getWebseriesName());
        this.setDuration(videosEntity.getDuration());
        this.setViewCount(videosEntity.getViewCount());
        this.setFollowing(videosEntity.getFollowing());
        this.setSlikeId(videosEntity.getSlikeId());
        this.setVideoSource(videosEntity.getVideoSource());
        this.setBodyParams(videosEntity.getBodyParams());
        this.setWebSeriesEpisodes(videosEntity.getWebSeriesEpisodes());
        this.setShareUrl(videosEntity.getShareUrl());
        this.setSpotLightTitle(videosEntity.getSpotLightTitle());
        this.setBgColor(videosEntity.getBgColor());
        this.setFontColor(videosEntity.getFontColor());
        this.setViewOrder(videosEntity.getViewOrder());
        this.setImageHasText(videosEntity.getImageHasText());
        this.setFeatured(videosEntity.getFeatured());
        this.setCategory_id(videosEntity.getCategory_id());
        this.setStatus(videosEntity.getStatus());
        this.setCategory_name(videosEntity.getCategory_name());
        this.setDescription(videosEntity.getDescription());
        this.setThumbnail(videosEntity.getThumbnail());
        this.setName(videosEntity.getName());
        this.setCity_id(videosEntity.getCity_id());
        this.setTotalEpisodes(videosEntity.getTotalEpisodes());
        this.setItems(videosEntity.getItems());
    }

    public MediaType getAppCover() {
        return appCover;
    }

    public String getBgColor() {
        return bgColor;
    }

    public ArrayList<HtmlJson> getBodyParams() {
        return bodyParams;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaType getCoverImage() {
        return coverImage;
    }

    public MediaType getCoverImage1() {
        return coverImage1;
    }

    public MediaType getCoverImage2() {
        return coverImage2;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getEntityType() {
        return entityType;
    }

    public int getFeatured() {
        return featured;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowing() {
        return following;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getId() {
        return id;
    }

    public int getImageHasText() {
        return imageHasText;
    }

    public int getIsPartialData() {
        return isPartialData;
    }

    public ArrayList<CollectionVideoListItem> getItems() {
        return items;
    }

    /**
     * Same value as getTime, since the followedOn value shares that field.
     */
    public long getLastFollowed() {
        return this.getTime();
    }

    public String getName() {
        return name;

    }
    /**
     * Returns the same field as getIsPartialData, as an int rather than a boolean.
     */
    public int isPartialData() {
        return isPartialData;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public int getReactionCount() {
        return reactionCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSlikeId() {
        return slikeId;
    }

    public String getSpotLightTitle() {
        return spotLightTitle;
    }

    public String getStatus() {
        return status;
    }

    public VideoThumbnail getThumbnail() {
        return thumbnail;
    }

    public long getTime() {
        return time;
    }

    public int getTotalEpisodes() {
        return totalEpisodes;
    }

    /**
     * get the type derived from the entity type
     * @return String type
     */

    public String getType() {
        // Passes entityType through AppUtils.trimOrEmpty, so isCriticReview compares the helper's
        // result instead of the raw field.
        return AppUtils.trimOrEmpty(this.entityType);
    }

    public long getUpdatedOn() {
        return updatedOn;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getViewOrder() {
        return viewOrder;
    }

    public MediaType getWapCover() {
        return wapCover;
    }

    public MediaType getWapVideo() {
        return wapVideo;
    }

    public MediaType getWebCover() {
        return webCover;
    }

    public ArrayList<WebSeriesEpisodes> getWebSeriesEpisodes() {
        return webSeriesEpisodes;
    }

    public String getWebseriesName() {
        return webseriesName;
    }

    public boolean isCriticReview() {
        // Case-insensitive match on getType, so an entityType of "CriticReview" or "CRITICREVIEW"
        // returns true.
        return this.getType().equalsIgnoreCase("criticReview");
    }

    public boolean isSynced() {
        return synced;
    }

    public void setAppCover(MediaType appCover) {
        this.appCover = appCover;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Private, so outside classes can change bodyParams only by going through fill.
     */
    private void setBodyParams(ArrayList<HtmlJson> bodyParams) {
        this.bodyParams = bodyParams;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCoverImage(MediaType coverImage) {
        this.coverImage = coverImage;
    }

    public void setCoverImage1(MediaType coverImage1) {
        this.coverImage1 = coverImage1;
    }

    public void setCoverImage2(MediaType coverImage2) {
        this.coverImage2 = coverImage2;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFeatured(int featured) {
        this.featured = featured;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageHasText(int imageHasText) {
        this.imageHasText = imageHasText;
    }

    public void setIsPartialData(int isPartialData) {
        this.isPartialData = isPartialData;
    }

    public void setItems(ArrayList<CollectionVideoListItem> items) {
        this.items = items;
    }

    /**
     * Writes the shared time field, so getTime returns followedOn afterwards.
     */
    public void setLastFollowed(long followedOn) {
        this.setTime(followedOn);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public void setReactionCount(int reactionCount) {
        this.reactionCount = reactionCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSlikeId(String slikeId) {
        this.slikeId = slikeId;
    }

    public void setSpotLightTitle(String spotLightTitle) {
        this.spotLightTitle = spotLightTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Holds this instance's lock while assigning the flag.
     */
    public synchronized void setSynced(boolean isSynced) {
        this.synced = isSynced;
    }

    public void setThumbnail(VideoThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotalEpisodes(int totalEpisodes) {
        this.totalEpisodes = totalEpisodes;
    }

    public void setUpdatedOn(long updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewOrder(int viewOrder) {
        this.viewOrder = viewOrder;
    }

    public void setWapCover(MediaType wapCover) {
        this.wapCover = wapCover;
    }

    public void setWapVideo(MediaType wapVideo) {
        this.wapVideo = wapVideo;
    }

    public void setWebCover(MediaType webCover) {
        this.webCover = webCover;
    }

    public void setWebSeriesEpisodes(ArrayList<WebSeriesEpisodes> webSeriesEpisodes) {
        this.webSeriesEpisodes = webSeriesEpisodes;
    }

    public void setWebseriesName(String webseriesName) {
        this.webseriesName = webseriesName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // This write order defines the parcel layout that the Parcel constructor reads back; the
        // MediaType cover fields are not part of it.
        dest.writeString(id);
        dest.writeString(entityType);
        dest.writeString(contentType);
        dest.writeString(videoTitle);
        dest.writeString(videoDescription);
        dest.writeLong(publishDate);
        dest.writeLong(updatedOn);
        dest.writeString(url);
        dest.writeString(displayUrl);
        dest.writeInt(followerCount);
        dest.writeInt(shareCount);
        dest.writeInt(reactionCount);
        dest.writeString(webseriesName);
        dest.writeString(duration);
        dest.writeInt(viewCount);
        dest.writeInt(following);
        dest.writeLong(time);
        dest.writeInt(isPartialData);
        dest.writeByte((byte) (synced ? 1 : 0));
        dest.writeString(slikeId);
        dest.writeString(videoSource);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null.
        dest.writeTypedList(bodyParams);
        dest.writeTypedList(webSeriesEpisodes);
        dest.writeString(shareUrl);
        dest.writeString(spotLightTitle);
        dest.writeString(bgColor);
        dest.writeString(fontColor);
        dest.writeInt(viewOrder);
        dest.writeInt(imageHasText);
        dest.writeInt(featured);
        dest.writeString(category_id);
        dest.writeString(status);
        dest.writeString(category_name);
        dest.writeString(description);
        // The incoming flag is passed through, so VideoThumbnail receives the same write flags as
        // this object.
        dest.writeParcelable(thumbnail, flag);
        dest.writeString(name);
        dest.writeString(city_id);
        dest.writeInt(totalEpisodes);
        dest.writeTypedList(items);
    }
}
