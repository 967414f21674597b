/*
 * Holds one guide entry decoded from a server JSON object and passed between Android components as
 * a Parcelable. The static factory reads a few keys unconditionally and most others only when the
 * key is present, building nested values through the factories of the related types. The Parcel
 * constructor and writeToParcel read and write the same fields in the same fixed order, which is
 * the only contract that links them. fill copies a subset of fields from another instance by
 * reference, and the sync flag and partial-data marker carry defaults that JSON parsing may leave
 * untouched.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatshotMallGuideType implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel: createFromParcel hands the Parcel to
     * the protected constructor, and newArray only allocates an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<WhatshotMallGuideType> CREATOR = new Creator<WhatshotMallGuideType>() {
        @Override
        public WhatshotMallGuideType createFromParcel(Parcel in) {
            return new WhatshotMallGuideType(in);
        }

        @Override
        public WhatshotMallGuideType[] newArray(int size) {
            return new WhatshotMallGuideType[size];
        }
    };
    private String id;
    private String entityType;
    private String name;
    private String displayAddress;
    private String urlSlug;
    private RestaurantMediaType restaurantMediaType;
    /**
     * Plain int copied from the "following" key; nothing in this class limits it to 0 or 1.
     */
    private int following;
    /**
     * Starts as true for new and JSON-built objects; only setSynced or unparcelling changes it,
     * and the Parcel stores it as a single byte.
     */
    private boolean synced = true;
    /**
     * Filled from "time" by the factory but replaced by "followedOn" when that key exists;
     * getLastFollowed and setLastFollowed read and write this same field.
     */
    private long time;
    /**
     * Starts as an empty list, so an object built from JSON without a "collection" key still
     * returns a non-null list here; after unparcelling it holds whatever createTypedArrayList
     * returns, which is null if null was written.
     */
    private ArrayList<CollectionMallMapItem> items = new ArrayList<CollectionMallMapItem>();
    /**
     * Defaults to 1 and is only overwritten when the JSON has an "isPartialData" key or when read
     * back from a Parcel.
     */
    private int isPartialData = 1;
    private MediaType coverImage;
    private MediaType coverImage1;
    private MediaType coverImage2;
    private MediaType wapCover;
    private MediaType webCover;
    private MediaType wapVideo;
    private MediaType appCover;
    private UserInfo infoAuthor;
    private String description;
    private String rating;
    private String latitude;
    private String longitude;
    private String landmark;
    private String fullAddress;
    private String url;
    /**
     * Unlike items, this list has no initializer, so it stays null unless the JSON has a "media"
     * key or a Parcel supplies it.
     */
    private ArrayList<RestaurantMediaType> mediaTypes;
    private ArrayList<SubCategoriesRestaurant> subCategoriesMallPlaces;
    private LocationRestaurant locationMallPlaces;
    private ArrayList<LocationsRestaurant> locationsMallPlaces;
    private String ogImage;
    private String shareUrl;
    private PlaceTypeRestraurant placeTypeRestraurant;
    /**
     * Parcelled with writeList and readArrayList rather than the typed-list calls used for the
     * other lists, so both sides must keep that pairing.
     */
    private ArrayList<InterestModel> tags;
    /**
     * Only the factory and the Parcel constructor assign this, because its setter is private.
     */
    private ArrayList<HtmlJson> bodyParams;

    public WhatshotMallGuideType() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong data.
     */
    protected WhatshotMallGuideType(Parcel in) {
        id = in.readString();
        entityType = in.readString();
        name = in.readString();
        displayAddress = in.readString();
        urlSlug = in.readString();
        // Nested Parcelables need a class loader so Parcel can find the concrete class named in
        // the stream.
        restaurantMediaType = in.readParcelable(RestaurantMediaType.class.getClassLoader());
        following = in.readInt();
        time = in.readLong();
        // Reverses the byte encoding in writeToParcel: 1 becomes true, 0 becomes false, and any
        // other nonzero byte would also read as true.
        synced = in.readByte() != 0;
        isPartialData = in.readInt();
        // createTypedArrayList returns null when a null list was written, so after unparcelling
        // this field can be null even though the field initializer gives an empty list.
        items = in.createTypedArrayList(CollectionMallMapItem.CREATOR);
        mediaTypes = in.createTypedArrayList(RestaurantMediaType.CREATOR);
        fullAddress = in.readString();
        landmark = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        description = in.readString();
        rating = in.readString();
        coverImage = in.readParcelable(MediaType.class.getClassLoader());
        coverImage1 = in.readParcelable(MediaType.class.getClassLoader());
        coverImage2 = in.readParcelable(MediaType.class.getClassLoader());
        wapCover = in.readParcelable(MediaType.class.getClassLoader());
        webCover = in.readParcelable(MediaType.class.getClassLoader());
        wapVideo = in.readParcelable(MediaType.class.getClassLoader());
        appCover = in.readParcelable(MediaType.class.getClassLoader());
        infoAuthor = in.readParcelable(UserInfo.class.getClassLoader());
        shareUrl = in.readString();
        ogImage = in.readString();
        url = in.readString();
        placeTypeRestraurant = in.readParcelable(PlaceTypeRestraurant.class.getClassLoader());
        subCategoriesMallPlaces = in.createTypedArrayList(SubCategoriesRestaurant.CREATOR);
        locationMallPlaces = in.readParcelable(LocationRestaurant.class.getClassLoader());
        locationsMallPlaces = in.createTypedArrayList(LocationsRestaurant.CREATOR);
        bodyParams = in.createTypedArrayList(HtmlJson.CREATOR);
        // readArrayList rebuilds each element through Parcel's generic value reader, which uses
        // the InterestModel class loader to resolve the stored classes.
        tags = in.readArrayList(InterestModel.class.getClassLoader());
    }

    /**
     * Builds a new instance from one JSON object and always returns it, never null; keys absent
     * from the JSON leave the matching fields at their defaults (null, 0, true for synced, 1 for
     * isPartialData, empty items).
     */
    public static WhatshotMallGuideType createWhatshotMallGuideType(JSONObject object) {

        WhatshotMallGuideType whatshotMallGuideType = new WhatshotMallGuideType();
        whatshotMallGuideType.setId(JsonUtils.getString(object, "id"));
        whatshotMallGuideType.setEntityType(JsonUtils.getString(object, "entityType"));
        whatshotMallGuideType.setName(JsonUtils.getString(object, "name"));
        whatshotMallGuideType.setDisplayAddress(JsonUtils.getString(object, "displayAddress"));
        whatshotMallGuideType.setUrlSlug(JsonUtils.getString(object, "urlSlug"));
        // The "media" key is read here as a single object for restaurantMediaType and again below
        // as an array for mediaTypes.
        whatshotMallGuideType.setRestaurantMediaType(RestaurantMediaType.createRestaurantMediaType(JsonUtils.getJSONObject(object, "media")));
        whatshotMallGuideType.setFollowing(JsonUtils.getInt(object, "following"));
        // Written first from "time" so the optional "followedOn" check below can override it; for
        // example, "time" of 100 with "followedOn" of 200 leaves time at 200.
        whatshotMallGuideType.setTime(JsonUtils.getLong(object, "time"));

        if (object.has("followedOn")) {
            whatshotMallGuideType.setTime(JsonUtils.getLong(object, "followedOn"));
        }

        // Checked with has() so a missing key keeps the default of 1 instead of taking whatever
        // JsonUtils returns for an absent int.
        if (object.has("isPartialData")) {
            whatshotMallGuideType.setIsPartialData(JsonUtils.getInt(object, "isPartialData"));
        }

        // When the key exists but does not yield an array, items becomes a new empty list,
        // replacing the initial one; null results from createItem are dropped, so a 3-element
        // array with one unparseable entry gives 2 items.
        if (object.has("collection")) {
            ArrayList<CollectionMallMapItem> items = new ArrayList<>();
            JSONArray collection = JsonUtils.getJSONArray(object, "collection");
            if (collection != null) {
                for (int i = 0; i < collection.length(); i++) {
                    CollectionMallMapItem item = CollectionMallMapItem.createItem(JsonUtils.getJSONObjectAt(collection, i));
                    if (item != null)
                        items.add(item);
                }
            }
            whatshotMallGuideType.setItems(items);
        }

        // Same pattern as the collection loop: the key must exist, a null array gives an empty
        // list, and entries whose factory returns null are skipped.
        if (object.has("media")) {
            JSONArray media = JsonUtils.getJSONArray(object, "media");
            ArrayList<RestaurantMediaType> mediaTypeList = new ArrayList<>();
            if (media != null) {
                for (int i = 0; i < media.length(); i++) {
                    RestaurantMediaType mediaType = RestaurantMediaType.createRestaurantMediaType(JsonUtils.getJSONObjectAt(media, i));
                    if (mediaType != null)
                        mediaTypeList.add(mediaType);
                }
            }
            whatshotMallGuideType.setMediaTypes(mediaTypeList);
        }

        // Each plain text field from here on is copied only when its key exists, so an absent key
        // leaves the field null instead of overwriting it.
        if (object.has("fullAddress")) {
            whatshotMallGuideType.setFullAddress(JsonUtils.getString(object,
                    "fullAddress"));
        }

        if (object.has("landmark")) {
            whatshotMallGuideType.setLandmark(JsonUtils.getString(object,
                    "landmark"));
        }

        if (object.has("latitude")) {
            whatshotMallGuideType.setLatitude(JsonUtils.getString(object,
                    "latitude"));
        }
        if (object.has("longitude")) {
            whatshotMallGuideType.setLongitude(JsonUtils.getString(object,
                    "longitude"));
        }
        if (object.has("description")) {
            whatshotMallGuideType.setDescription(JsonUtils.getString(object,
                    "description"));
        }
        if (object.has("rating")) {
            whatshotMallGuideType
                    .setRating(JsonUtils.getString(object, "rating"));
        }

        // The JSON key is "cover" while the field is coverImage; the other cover keys match their
        // field names.
        if (object.has("cover")) {
            whatshotMallGuideType.setCoverImage(MediaType
                    .createMediaType(JsonUtils.getJSONObject(object, "cover")));
        }
        if (object.has("coverImage1")) {
            whatshotMallGuideType.setCoverImage1(MediaType
                    .createMediaType(JsonUtils.getJSONObject(object,
                            "coverImage1")));
        }
        if (object.has("coverImage2")) {
            whatshotMallGuideType.setCoverImage2(MediaType
                    .createMediaType(JsonUtils.getJSONObject(object,
                            "coverImage2")));
        }
        if (object.has("wapCover")) {
            whatshotMallGuideType.setWapCover(MediaType
                    .createMediaType(JsonUtils.getJSONObject(object, "wapCover")));
        }
        if (object.has("webCover")) {
            whatshotMallGuideType.setWebCover(MediaType
                    .createMediaType(JsonUtils.getJSONObject(object, "webCover")));
        }
        if (object.has("wapVideo")) {
            whatshotMallGuideType.setWapVideo(MediaType
                    .createMediaType(JsonUtils.getJSONObject(object, "wapVideo")));
        }
        if (object.has("appCover")) {
            whatshotMallGuideType.setAppCover(MediaType
                    .createMediaType(JsonUtils.getJSONObject(object, "appCover")));
        }
        // Elements are read with JSONArray.getJSONObject, which throws JSONException for a
        // non-object entry; the catch sits inside the loop, so one bad tag is logged and skipped
        // while the remaining tags are still parsed.
        if (object.has("tags")) {
            ArrayList<InterestModel> tags = new ArrayList<>();
            JSONArray jTags = JsonUtils.getJSONArray(object, "tags");
            if (jTags != null) {
                for (int i = 0; i < jTags.length(); i++) {
                    try {
                        JSONObject tagJSONObject = jTags.getJSONObject(i);
                        if (tagJSONObject != null)
                            tags.add(InterestModel.fromJson(tagJSONObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            whatshotMallGuideType.setTags(tags);
        }
        // The JSON key "authorInfo" fills infoAuthor.
        if (object.has("authorInfo")) {
            whatshotMallGuideType.setInfoAuthor(UserInfo
                    .createUser(JsonUtils.getJSONObject(object, "authorInfo")));
        }
        if (object.has("shareUrl")) {
            whatshotMallGuideType.setShareUrl(JsonUtils.getString(object,
                    "shareUrl"));
        }
        if (object.has("ogImage")) {
            whatshotMallGuideType.setOgImage(JsonUtils.getString(object,
                    "ogImage"));
        }
        if (object.has("url")) {
            whatshotMallGuideType
                    .setUrl(JsonUtils.getString(object, "url"));
        }

        // The JSON key "placeType" fills placeTypeRestraurant.
        if (object.has("placeType")) {
            whatshotMallGuideType.setPlaceTypeRestraurant(PlaceTypeRestraurant
                    .createPlaceTypeRestraurant(JsonUtils.getJSONObject(object,
                            "placeType")));
        }

        // Built the same way as the collection and media lists: a null array gives an empty list,
        // and null entries are dropped.
        if (object.has("subCategories")) {
            JSONArray subCategories = JsonUtils.getJSONArray(object,
                    "subCategories");
            ArrayList<SubCategoriesRestaurant> mSubCategoriesRestaurants = new ArrayList<>();
            if (subCategories != null) {
                for (int i = 0; i < subCategories.length(); i++) {
                    SubCategoriesRestaurant subCategoriesRestaurant = SubCategoriesRestaurant
                            .createSubCategoriesRestaurant(JsonUtils
                                    .getJSONObjectAt(subCategories, i));
                    if (subCategoriesRestaurant != null)
                        mSubCategoriesRestaurants.add(subCategoriesRestaurant);
                }
            }
            whatshotMallGuideType
                    .setSubCategoriesMallPlaces(mSubCategoriesRestaurants);
        }

        // "location" is a single object, while "locations" below is an array parsed entry by entry
        // into a separate list.
        if (object.has("location")) {
            whatshotMallGuideType.setLocationMallPlaces(LocationRestaurant
                    .createLocationRestaurant(JsonUtils.getJSONObject(object,
                            "location")));
        }
        if (object.has("locations")) {
            JSONArray locations = JsonUtils
                    .getJSONArray(object, "locations");
            ArrayList<LocationsRestaurant> mLocationsRestaurants = new ArrayList<>();
            if (locations != null) {
                for (int i = 0; i < locations.length(); i++) {
                    LocationsRestaurant locationsRestaurant = LocationsRestaurant
                            .createLocationsRestaurant(JsonUtils
                                    .getJSONObjectAt(locations, i));
                    if (locationsRestaurant != null)
                        mLocationsRestaurants.add(locationsRestaurant);
                }
            }

            whatshotMallGuideType.setLocationsMallPlaces(mLocationsRestaurants);
        }

        // The whole array is passed to HtmlJson.create in one call instead of being looped over
        // here, so any per-element filtering happens there.
        if (object.has("bodyParams")) {
            whatshotMallGuideType.setBodyParams(HtmlJson.create(JsonUtils.getJSONArray(object, "bodyParams")));
        }

        return whatshotMallGuideType;
    }

    /**
     * Static accessor that returns the same CREATOR instance the platform uses.
     */
    public static Creator<WhatshotMallGuideType> getCREATOR() {
        return CREATOR;
    }

    /**
     * Private, so outside code cannot replace bodyParams; it is set only by the factory and the
     * Parcel constructor.
     */
    private void setBodyParams(ArrayList<HtmlJson> bodyParams) {
        this.bodyParams = bodyParams;
    }

    /**
     * Returning 0 declares that the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor; keep the two in step when
     * changing fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(entityType);
        dest.writeString(name);
        dest.writeString(displayAddress);
        dest.writeString(urlSlug);
        // writeParcelable records the class name before the object, which is what lets
        // readParcelable rebuild it, and it also handles a null value.
        dest.writeParcelable(restaurantMediaType, flags);
        dest.writeInt(following);
        dest.writeLong(time);
        // Encodes the boolean as 1 or 0 in a single byte, decoded by the nonzero test in the
        // constructor.
        dest.writeByte((byte) (synced ? 1 : 0));
        dest.writeInt(isPartialData);
        // writeTypedList writes only each element's contents, so the reader must name the element
        // CREATOR, as createTypedArrayList does in the constructor.
        dest.writeTypedList(items);
        dest.writeTypedList(mediaTypes);
        dest.writeString(fullAddress);
        dest.writeString(landmark);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(description);
        dest.writeString(rating);
        dest.writeParcelable(coverImage, flags);
        dest.writeParcelable(coverImage1, flags);
        dest.writeParcelable(coverImage2, flags);
        dest.writeParcelable(wapCover, flags);
        dest.writeParcelable(webCover, flags);
        dest.writeParcelable(wapVideo, flags);
        dest.writeParcelable(appCover, flags);
        dest.writeParcelable(infoAuthor, flags);
        dest.writeString(shareUrl);
        dest.writeString(ogImage);
        dest.writeString(url);
        dest.writeParcelable(placeTypeRestraurant, flags);
        dest.writeTypedList(subCategoriesMallPlaces);
        dest.writeParcelable(locationMallPlaces, flags);
        dest.writeTypedList(locationsMallPlaces);
        dest.writeTypedList(bodyParams);
        // Pairs with readArrayList, the last read in the constructor; elements go through Parcel's
        // generic value writer.
        dest.writeList(tags);
    }

    /**
     * Copies most fields from p into this instance, sharing p's list and object references rather
     * than duplicating them; time, synced, isPartialData, the cover and video media, infoAuthor,
     * tags and bodyParams keep this instance's current values.
     */
    public void fill(WhatshotMallGuideType p) {
        setId(p.getId());
        setEntityType(p.getEntityType());
        setName(p.getName());
        setDisplayAddress(p.getDisplayAddress());
        setUrlSlug(p.getUrlSlug());
        setRestaurantMediaType(p.getRestaurantMediaType());
        setFollowing(p.getFollowing());
        setItems(p.getItems());
        setMediaTypes(p.getMediaTypes());
        setFullAddress(p.getFullAddress());
        setLandmark(p.getLandmark());
        setLatitude(p.getLatitude());
        setLongitude(p.getLongitude());
        setDescription(p.getDescription());
        setRating(p.getRating());
        setShareUrl(p.getShareUrl());
        setOgImage(p.getOgImage());
        setUrl(p.getUrl());
        setPlaceTypeRestraurant(p.getPlaceTypeRestraurant());
        setSubCategoriesMallPlaces(p.getSubCategoriesMallPlaces());
        setLocationMallPlaces(p.getLocationMallPlaces());
        setLocationsMallPlaces(p.getLocationsMallPlaces());
    }

    public MediaType getAppCover() {
        return appCover;
    }

    public void setAppCover(MediaType appCover) {
        this.appCover = appCover;
    }

    public ArrayList<HtmlJson> getBodyParams() {
        return bodyParams;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayAddress() {
        return displayAddress;
    }

    public void setDisplayAddress(String displayAddress) {
        this.displayAddress = displayAddress;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserInfo getInfoAuthor() {
        return infoAuthor;
    }

    public void setInfoAuthor(UserInfo infoAuthor) {
        this.infoAuthor = infoAuthor;
    }

    public int getIsPartialData() {
        return isPartialData;
    }

    public void setIsPartialData(int isPartialData) {
        this.isPartialData = isPartialData;
    }

    public ArrayList<CollectionMallMapItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CollectionMallMapItem> items) {
        this.items = items;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * Alias for time, which the factory fills from "followedOn" whenever that key is present.
     */
    public long getLastFollowed() {
        return getTime();
    }

    public void setLastFollowed(long lastFollowed) {
        setTime(lastFollowed);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public LocationRestaurant getLocationMallPlaces() {
        return locationMallPlaces;
    }

    public void setLocationMallPlaces(LocationRestaurant locationMallPlaces) {
        this.locationMallPlaces = locationMallPlaces;
    }

    public ArrayList<LocationsRestaurant> getLocationsMallPlaces() {
        return locationsMallPlaces;
    }

    public void setLocationsMallPlaces(ArrayList<LocationsRestaurant> locationsMallPlaces) {
        this.locationsMallPlaces = locationsMallPlaces;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ArrayList<RestaurantMediaType> getMediaTypes() {
        return mediaTypes;
    }

    public void setMediaTypes(
            ArrayList<RestaurantMediaType> mediaTypes) {
        this.mediaTypes = mediaTypes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOgImage() {
        return ogImage;
    }

    public void setOgImage(String ogImage) {
        this.ogImage = ogImage;
    }

    public PlaceTypeRestraurant getPlaceTypeRestraurant() {
        return placeTypeRestraurant;
    }

    public void setPlaceTypeRestraurant(PlaceTypeRestraurant placeTypeRestraurant) {
        this.placeTypeRestraurant = placeTypeRestraurant;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public RestaurantMediaType getRestaurantMediaType() {
        return restaurantMediaType;
    }

    public void setRestaurantMediaType(
            RestaurantMediaType restaurantMediaType) {
        this.restaurantMediaType = restaurantMediaType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public ArrayList<SubCategoriesRestaurant> getSubCategoriesMallPlaces() {
        return subCategoriesMallPlaces;
    }

    public void setSubCategoriesMallPlaces(
            ArrayList<SubCategoriesRestaurant> subCategoriesMallPlaces) {
        this.subCategoriesMallPlaces = subCategoriesMallPlaces;
    }

    public ArrayList<InterestModel> getTags() {
        return tags;
    }

    public void setTags(ArrayList<InterestModel> tags) {
        this.tags = tags;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlSlug() {
        return urlSlug;
    }

    public void setUrlSlug(String urlSlug) {
        this.urlSlug = urlSlug;
    }

    public MediaType getWapCover() {
        return wapCover;
    }

    public void setWapCover(MediaType wapCover) {
        this.wapCover = wapCover;
    }

    public MediaType getWapVideo() {
        return wapVideo;
    }

    public void setWapVideo(MediaType wapVideo) {
        this.wapVideo = wapVideo;
    }

    public MediaType getWebCover() {
        return webCover;
    }

    public void setWebCover(MediaType webCover) {
        this.webCover = webCover;
    }

    /**
     * Compares ignoring case, so "CRITICREVIEW" also matches; entityType must be non-null here, or
     * calling equalsIgnoreCase on it throws NullPointerException.
     */
    public boolean isCriticReview() {
        return getEntityType().equalsIgnoreCase("criticReview");
    }

    /**
     * Returns the same int as getIsPartialData, 1 unless the JSON or a Parcel supplied another
     * value; callers get the raw int, not a boolean.
     */
    public int isPartialData() {
        return isPartialData;
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * Takes the instance lock while assigning the flag.
     */
    public synchronized void setSynced(boolean synced) {
        this.synced = synced;
    }
}
