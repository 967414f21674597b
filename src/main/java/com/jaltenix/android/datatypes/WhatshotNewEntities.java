/*
 * Models one feed entity parsed from server JSON and passed between Android components as a
 * Parcelable. createRestaurantType fills a fresh instance from a JSONObject. It hands nested
 * objects and arrays to the factory methods of the other datatype classes and drops array entries
 * those factories return as null. writeToParcel and the Parcel constructor carry only a subset of
 * the fields, in one shared fixed order; covers, author, body params, location, schema and most
 * lists come back at their defaults after a parcel round trip. The is... predicates classify the
 * entity by comparing its entity type string without regard to case.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field initializers (synced true, isPartialData 1, items an empty list) run before every
 * constructor body, including the Parcel one, so these defaults hold unless parsing or unparceling
 * overwrites them.
 */
public class WhatshotNewEntities implements Parcelable {

   /**
    * Filled from the "linkedStories" key only when that key exists, and carried through the parcel
    * as a nested Parcelable.
    */
   private LinkedStories linkedStories;


   public String getContentType() {
      return contentType;
   }

   public void setContentType(String contentType) {
      this.contentType = contentType;
   }

   public String getSummary() {
      return summary;
   }

   public void setSummary(String summary) {
      this.summary = summary;
   }


   /**
    * Stays null unless the JSON has a "contentType" key; it is carried in the parcel.
    */
   private String contentType;

   /**
    * Used by createRestaurantType, which then sets each field through setters; on its own it
    * leaves every field at its default.
    */
   public WhatshotNewEntities() {

   }

   /**
    * Reads values in exactly the order writeToParcel writes them. Both methods must be changed
    * together: swapping the reads of distance and shareCount would silently exchange their values,
    * and a missing read shifts every later one. Fields not read here keep their initializer or
    * type defaults.
    */
   protected WhatshotNewEntities(Parcel in) {
      id = in.readString();
      name = in.readString();
      url = in.readString();
      shortBio = in.readString();
      following = in.readInt();
      type = in.readString();

      followersCount = in.readInt();
      followingCount = in.readInt();
      shareUrl = in.readString();
      isPartialData = in.readInt();

      reactionCount = in.readString();
      description = in.readString();
      // Nested Parcelables are read with their own class loader; a null written by writeParcelable
      // comes back as null.
      placeTypeRestraurant = in.readParcelable(PlaceTypeRestraurant.class.getClassLoader());
      rating = in.readDouble();
      distance = in.readInt();
      shareCount = in.readInt();
      isWhatshotPick = in.readInt();
      isCollection = in.readInt();
      isPromoted = in.readInt();
      lastUpdated = in.readString();
      website = in.readString();
      shortName = in.readString();
      contentType = in.readString();
      summary = in.readString();
      interestedData = in.readParcelable(InterestedData.class.getClassLoader());
      publishTime = in.readLong();
      storyBody = in.readString();
      bookingPhoneNumber = in.readString();
      linkedStories = in.readParcelable(LinkedStories.class.getClassLoader());
      costForTwo = in.readInt();
      winner = in.readParcelable(Winner.class.getClassLoader());
      shoppingCategory = in.readString();
      // Read last to match writeTypedList; a null tag list written as a null marker is rebuilt as
      // null, and a non-null list is rebuilt element by element through InterestModel.CREATOR.
      tags = in.createTypedArrayList(InterestModel.CREATOR);
   }

   public void fill(WhatshotNewEntities dataModel) {
   }


   private String id;


   private String name;


   private String url;


   private String shortBio;


   private int following;


   /**
    * Maps the JSON key "entityType" onto this field for Gson; createRestaurantType reads the same
    * key by hand.
    */
   @SerializedName(value = "entityType")
   private String type;


   private int followersCount;


   private int followingCount;


   private String shareUrl;

   /**
    * A separate field from isPartialData with its own accessors; neither the JSON factory nor the
    * parcel code reads or writes it.
    */
   private int isParcialData;

   /**
    * Not parceled, so an unparceled copy always starts with the initializer value true.
    */
   private boolean synced = true;

   /**
    * Defaults to 1 and changes only when the JSON carries "isPartialData"; this value is the one
    * written to the parcel.
    */
   private int isPartialData = 1;

   /**
    * Kept as a string, trimmed through AppUtils.trimOrEmpty during parsing.
    */
   private String reactionCount;

   /**
    * Public, yet parsing assigns it only when the JSON has a "description" key.
    */
   public String description;


   private MediaType coverImage;


   private MediaType coverImage1;


   private MediaType coverImage2;


   private MediaType wapCover;


   private MediaType webCover;


   private MediaType appCover;


   private MediaType wapVideo;


   private UserInfo infoAuthor;


   /**
    * Taken from "time" and then replaced by "followedOn" when that key is present; getLastFollowed
    * and setLastFollowed read and write this same field.
    */
   private long time;


   /**
    * Stays null unless the JSON has a "tags" key, whereas the other parsed lists are always given
    * a non-null list.
    */
   private ArrayList<InterestModel> tags;


   private ArrayList<HtmlJson> bodyParams;


   private PlaceTypeRestraurant placeTypeRestraurant;


   private ArrayList<ContactRestaurant> contactRestaurants;


   private ArrayList<NewTagsRestaurant> newTagsRestaurants;


   private ArrayList<SubCategoriesRestaurant> subCategoriesRestaurants;


   private double rating;


   private int distance;


   private int shareCount;


   private int isWhatshotPick;


   private int isCollection;


   private int isPromoted;

   private String lastUpdated;


   private String website;


   private String shortName;


   private LocationRestaurant locationRestaurant;


   private ArrayList<RestaurantMediaType> restaurantMedia;


   private ArrayList<CuisinesRestaurant> cuisines;


   private SchemaRestaurant schemaRestaurant;

   /**
    * Begins as an empty list and is replaced only when the JSON has a "collection" key, so callers
    * can iterate it without a null check unless a setter stores null.
    */
   private ArrayList<CollectionRestaurantListItem> items = new ArrayList<>();

   private ArrayList<LocationsRestaurant> locationsRestaurant;


   /**
    * Neither the JSON factory nor the parcel code sets this; only setRestaurantType does, and
    * isRestaurantPlaceType reads it.
    */
   private String restaurantType;

   private InterestedData interestedData;

   /**
    * Set from "placeInfo" during parsing but not parceled.
    */
   private PlaceType placeInfo;

   /**
    * Filled from the JSON key "publishDate", not a key named after the field.
    */
   private long publishTime;

   private String summary;

   private String storyBody;


   private String bookingPhoneNumber;

   private int costForTwo;

   private Winner winner;

   private String shoppingCategory;

   /**
    * Builds an entity field by field from one JSON object. Keys guarded by has() leave the field
    * at its default when absent. Unguarded array keys always produce a list, empty when the array
    * is missing. Several JSON keys differ from the field names: "cover", "authorInfo",
    * "followerCount", "contact", "media", "schema", "collection", "body", "publishDate" and
    * "interested_data".
    */
   public static WhatshotNewEntities createRestaurantType(JSONObject jsonObject) {
      WhatshotNewEntities entity = new WhatshotNewEntities();
      entity.setId(JsonUtils.getString(jsonObject, "id"));
      entity.setUrl(JsonUtils.getString(jsonObject, "url"));
      entity.setShareUrl(JsonUtils.getString(jsonObject, "shareUrl"));
      // The entity type is taken only when no "placeType" object is present. Otherwise type stays
      // unset and the is... predicates see whatever getType derives from null.
      if (!jsonObject.has("placeType")) {
         entity.setType(JsonUtils.getString(jsonObject, "entityType"));

      }
      entity.setFollowing(JsonUtils.getInt(jsonObject, "following"));
      entity.setFollowersCount(JsonUtils.getInt(jsonObject, "followerCount"));
      entity.setFollowingCount(JsonUtils.getInt(jsonObject, "followingCount"));
      entity.setCoverImage(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "cover")));
      entity.setCoverImage1(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "coverImage1")));
      entity.setCoverImage2(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "coverImage2")));
      entity.setWapCover(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "wapCover")));
      entity.setWebCover(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "webCover")));
      entity.setWapVideo(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "wapVideo")));
      entity.setAppCover(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "appCover")));
      entity.setInfoAuthor(UserInfo.createUser(JsonUtils.getJSONObject(jsonObject, "authorInfo")));
      // This value can be overwritten below by "followedOn", so the order of the two assignments
      // decides which wins.
      entity.setTime(JsonUtils.getLong(jsonObject, "time"));

      // Tags are parsed only when the key exists. An array that is present but unreadable still
      // yields an empty, non-null list.
      if (jsonObject.has("tags")) {
         final ArrayList<InterestModel> interests = new ArrayList<>();
         JSONArray array = JsonUtils.getJSONArray(jsonObject, "tags");
         if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
               // Each element is parsed inside its own try, so a JSONException skips only that
               // element. For example, with three tags where the second fails, the list holds two.
               try {
                  JSONObject interestJson = array.getJSONObject(i);
                  if (interestJson != null) {
                     interests.add(InterestModel.fromJson(interestJson));
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         }
         entity.setTags(interests);
      }

      // Name, short bio and reaction count pass through AppUtils.trimOrEmpty before storage.
      entity.setName(AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "name")));
      entity.setShortBio(AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "shortBio")));
      entity.setBodyParams(HtmlJson.create(JsonUtils.getJSONArray(jsonObject, "bodyParams")));
      entity.setReactionCount(AppUtils.trimOrEmpty((JsonUtils.getString(jsonObject, "reactionCount"))));

      // Runs after "time" was read, so a present "followedOn" replaces it.
      if (jsonObject.has("followedOn")) {
         entity.setTime(JsonUtils.getLong(jsonObject, "followedOn"));
      }

      if (jsonObject.has("placeType")) {
         entity.setPlaceTypeRestraurant(PlaceTypeRestraurant.createPlaceTypeRestraurant(JsonUtils.getJSONObject(jsonObject,
            "placeType")));
      }

      if (jsonObject.has("linkedStories")) {
         entity.setLinkedStories(LinkedStories.createLinkedStories(JsonUtils.getJSONObject(jsonObject,
            "linkedStories")));
      }

      if (jsonObject.has("description")) {
         entity.setDescription(JsonUtils.getString(jsonObject, "description"));
      }

      // The guard keeps the field's initial value of 1 when the key is missing, rather than
      // whatever JsonUtils.getInt returns for an absent key.
      if (jsonObject.has("isPartialData")) {
         entity.setIsPartialData(JsonUtils.getInt(jsonObject, "isPartialData"));
      }

      entity.setRating(JsonUtils.getDouble(jsonObject, "rating"));
      entity.setDistance(JsonUtils.getInt(jsonObject, "distance"));
      entity.setShareCount(JsonUtils.getInt(jsonObject, "shareCount"));
      entity.setIsWhatshotPick(JsonUtils.getInt(jsonObject, "isWhatshotPick"));
      entity.setIsCollection(JsonUtils.getInt(jsonObject, "isCollection"));
      entity.setIsPromoted(JsonUtils.getInt(jsonObject, "isPromoted"));

      // Each element goes to ContactRestaurant.createContactRestaurant, and null results are
      // dropped. Four entries with one null result give a list of three; a missing "contact" array
      // gives an empty list.
      JSONArray contactJsonArray = JsonUtils.getJSONArray(jsonObject, "contact");
      ArrayList<ContactRestaurant> contact = new ArrayList<>();

      if (contactJsonArray != null) {
         for (int i = 0; i < contactJsonArray.length(); ++i) {
            ContactRestaurant contactRestaurant = ContactRestaurant.createContactRestaurant(JsonUtils.getJSONObjectAt(contactJsonArray,
               i));
            if (contactRestaurant != null) {
               contact.add(contactRestaurant);
            }
         }
      }
      entity.setContactRestaurants(contact);

      // A single "location" object, separate from the "locations" array parsed below into
      // locationsRestaurant.
      entity.setLocationRestaurant(LocationRestaurant.createLocationRestaurant(JsonUtils.getJSONObject(jsonObject, "location")));


      // Same collect-and-skip-nulls pattern as the contacts, applied to the "newTags" array.
      JSONArray newTagsRestaurantJsonArray = JsonUtils.getJSONArray(jsonObject, "newTags");
      ArrayList<NewTagsRestaurant> newTagsRestaurants = new ArrayList<>();

      if (newTagsRestaurantJsonArray != null) {
         for (int i = 0; i < newTagsRestaurantJsonArray.length(); ++i) {
            NewTagsRestaurant newTagsRestaurant = NewTagsRestaurant.createNewTagsRestaurant(JsonUtils.getJSONObjectAt(newTagsRestaurantJsonArray,
               i));
            if (newTagsRestaurant != null) {
               newTagsRestaurants.add(newTagsRestaurant);
            }
         }
      }
      entity.setNewTagsRestaurants(newTagsRestaurants);

      // Same pattern for "subCategories"; the list is set even when empty.
      JSONArray subCategoriesRestaurantJsonArray = JsonUtils.getJSONArray(jsonObject, "subCategories");
      ArrayList<SubCategoriesRestaurant> subCategoriesRestaurants = new ArrayList<>();

      if (subCategoriesRestaurantJsonArray != null) {
         for (int i = 0; i < subCategoriesRestaurantJsonArray.length(); ++i) {
            SubCategoriesRestaurant subCategoriesRestaurant = SubCategoriesRestaurant.createSubCategoriesRestaurant(JsonUtils.getJSONObjectAt(subCategoriesRestaurantJsonArray,
               i));
            if (subCategoriesRestaurant != null) {
               subCategoriesRestaurants.add(subCategoriesRestaurant);
            }
         }
      }
      entity.setSubCategoriesRestaurants(subCategoriesRestaurants);


      // Builds the plural locationsRestaurant list from the "locations" array, apart from the
      // single locationRestaurant above.
      JSONArray locationsRestaurantJsonArray = JsonUtils.getJSONArray(jsonObject, "locations");
      ArrayList<LocationsRestaurant> locationsRestaurants = new ArrayList<>();

      if (locationsRestaurantJsonArray != null) {
         for (int i = 0; i < locationsRestaurantJsonArray.length(); ++i) {
            LocationsRestaurant locationRestaurant = LocationsRestaurant.createLocationsRestaurant(JsonUtils.getJSONObjectAt(locationsRestaurantJsonArray,
               i));
            if (locationRestaurant != null) {
               locationsRestaurants.add(locationRestaurant);
            }
         }
      }
      entity.setLocationsRestaurant(locationsRestaurants);


      entity.setLastUpdated(JsonUtils.getString(jsonObject, "lastUpdated"));
      entity.setWebsite(JsonUtils.getString(jsonObject, "website"));
      entity.setShortName(JsonUtils.getString(jsonObject, "shortName"));


      // The JSON array key is "media", stored as restaurantMedia.
      JSONArray restaurantMediaJsonArray = JsonUtils.getJSONArray(jsonObject, "media");
      ArrayList<RestaurantMediaType> restaurantMediaTypes = new ArrayList<>();

      if (restaurantMediaJsonArray != null) {
         for (int i = 0; i < restaurantMediaJsonArray.length(); ++i) {
            RestaurantMediaType restaurantMediaType = RestaurantMediaType.createRestaurantMediaType(JsonUtils.getJSONObjectAt(restaurantMediaJsonArray,
               i));
            if (restaurantMediaType != null) {
               restaurantMediaTypes.add(restaurantMediaType);
            }
         }
      }
      entity.setRestaurantMedia(restaurantMediaTypes);

      // Same pattern for "cuisines".
      JSONArray cuisinesRestaurantJsonArray = JsonUtils.getJSONArray(jsonObject, "cuisines");
      ArrayList<CuisinesRestaurant> cuisinesRestaurants = new ArrayList<>();

      if (cuisinesRestaurantJsonArray != null) {
         for (int i = 0; i < cuisinesRestaurantJsonArray.length(); ++i) {
            CuisinesRestaurant cuisinesRestaurant = CuisinesRestaurant.createCuisinesRestaurant(JsonUtils.getJSONObjectAt(cuisinesRestaurantJsonArray,
               i));
            if (cuisinesRestaurant != null) {
               cuisinesRestaurants.add(cuisinesRestaurant);
            }
         }
      }
      entity.setCuisines(cuisinesRestaurants);

      // The "schema" object goes to SchemaRestaurant.createSchemaRestaurant unguarded, so what is
      // stored for a missing key depends on that factory.
      entity.setSchemaRestaurant(SchemaRestaurant.createSchemaRestaurant(JsonUtils.getJSONObject(jsonObject,
         "schema")));

      // Guarded so that, without a "collection" key, items keeps its initial empty list instead of
      // being replaced.
      if (jsonObject.has("collection")) {
         final ArrayList<CollectionRestaurantListItem> infoArrayList = new ArrayList<>();
         JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject, "collection");
         if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
               CollectionRestaurantListItem info = CollectionRestaurantListItem.createItem(JsonUtils.getJSONObjectAt(jsonArray, i));
               if (info != null) {
                  infoArrayList.add(info);
               }
            }
         }
         entity.setItems(infoArrayList);
      }

      // The remaining keys are all optional; each missing one leaves its field null, 0 or 0L.
      if (jsonObject.has("contentType")) {
         entity.setContentType(JsonUtils.getString(jsonObject, "contentType"));
      }
      if (jsonObject.has("summary")) {
         entity.setSummary(JsonUtils.getString(jsonObject, "summary"));
      }
      if (jsonObject.has("placeInfo")) {

         entity.setPlaceInfo(PlaceType.createPlace(JsonUtils.getJSONObject(jsonObject,
            "placeInfo")));
      }
      // Note the underscored key "interested_data", unlike the camelCase keys elsewhere.
      if (jsonObject.has("interested_data")) {
         entity.setInterestedData(
            InterestedData.createInterestedData(JsonUtils.getJSONObject(jsonObject,
               "interested_data")));

      }
      if (jsonObject.has("publishDate")) {
         entity.setPublishTime(JsonUtils.getLong(jsonObject, "publishDate"));

      }
      // The JSON key "body" fills storyBody.
      if (jsonObject.has("body")) {
         entity.setStoryBody(JsonUtils.getString(jsonObject, "body"));

      }
      if (jsonObject.has("bookingPhoneNumber")) {
         entity.setBookingPhoneNumber(JsonUtils.getString(jsonObject, "bookingPhoneNumber"));

      }
      if (jsonObject.has("costForTwo")) {
         entity.setCostForTwo(JsonUtils.getInt(jsonObject, "costForTwo"));

      }
      if (jsonObject.has("winner")) {
         entity.setWinner(Winner.createWinner(JsonUtils.getJSONObject(jsonObject, "winner")));

      }
      if (jsonObject.has("shoppingCategory")) {
         entity.setShoppingCategory(JsonUtils.getString(jsonObject, "shoppingCategory"));

      }
      return entity;
   }

   /**
    * Returns 0 because no field needs special marshalling such as file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Writes the parceled subset in a fixed order that the Parcel constructor reads back
    * one-for-one. A field added here must be read at the same position there.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(id);
      dest.writeString(name);
      dest.writeString(url);
      dest.writeString(shortBio);
      dest.writeInt(following);
      dest.writeString(type);

      dest.writeInt(followersCount);
      dest.writeInt(followingCount);
      dest.writeString(shareUrl);
      // Only isPartialData is written; isParcialData and synced are not.
      dest.writeInt(isPartialData);

      dest.writeString(reactionCount);
      dest.writeString(description);

      // writeParcelable accepts a null value and records it, so an absent place type round-trips
      // as null.
      dest.writeParcelable(placeTypeRestraurant, flags);

      dest.writeDouble(rating);
      dest.writeInt(distance);
      dest.writeInt(shareCount);
      dest.writeInt(isWhatshotPick);
      dest.writeInt(isCollection);
      dest.writeInt(isPromoted);
      dest.writeString(lastUpdated);
      dest.writeString(website);
      dest.writeString(shortName);
      dest.writeString(contentType);
      dest.writeString(summary);
      dest.writeParcelable(interestedData, flags);
      dest.writeLong(publishTime);
      dest.writeString(storyBody);
      dest.writeString(bookingPhoneNumber);
      dest.writeParcelable(linkedStories, flags);
      dest.writeInt(costForTwo);
      dest.writeParcelable(winner, flags);
      dest.writeString(shoppingCategory);
      // Written last; a null list is recorded as a null marker, which createTypedArrayList turns
      // back into null.
      dest.writeTypedList(tags);
   }

   /**
    * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
    * newArray to allocate typed arrays of this class.
    */
   public static final Creator<WhatshotNewEntities> CREATOR = new Creator<WhatshotNewEntities>() {
      @Override
      public WhatshotNewEntities createFromParcel(Parcel in) {
         return new WhatshotNewEntities(in);
      }

      @Override
      public WhatshotNewEntities[] newArray(int size) {
         return new WhatshotNewEntities[size];
      }
   };

   public static Creator<WhatshotNewEntities> getCREATOR() {
      return CREATOR;
   }

   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getUrl() {
      return url;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public String getShortBio() {
      return shortBio;
   }

   protected void setShortBio(String shortBio) {
      this.shortBio = shortBio;
   }

   public int getFollowing() {
      return following;
   }

   public void setFollowing(int following) {
      this.following = following;
   }

   /**
    * Returns the stored type after AppUtils.trimOrEmpty rather than the raw value. Every is...
    * predicate calls equalsIgnoreCase on this result, so they rely on it being non-null even when
    * type was never set.
    */
   public String getType() {
      return AppUtils.trimOrEmpty(type);
   }

   public void setType(String type) {
      this.type = type;
   }

   public int getFollowersCount() {
      return followersCount;
   }

   public void setFollowersCount(int followersCount) {
      this.followersCount = followersCount;
   }

   public int getFollowingCount() {
      return followingCount;
   }

   public void setFollowingCount(int followingCount) {
      this.followingCount = followingCount;
   }

   public String getShareUrl() {
      return shareUrl;
   }

   public void setShareUrl(String shareUrl) {
      this.shareUrl = shareUrl;
   }

   /**
    * Reads and writes only the separate isParcialData field, never isPartialData.
    */
   public int getIsParcialData() {
      return isParcialData;
   }

   public void setIsParcialData(int isParcialData) {
      this.isParcialData = isParcialData;
   }

   /**
    * Synchronized, while isSynced reads the field without a lock.
    */
   public synchronized void setSynced(boolean isSynced) {
      synced = isSynced;
   }

   public boolean isSynced() {
      return synced;
   }

   /**
    * Alias for the time field, which parsing takes from "followedOn" when present.
    */
   public long getLastFollowed() {
      return getTime();
   }

   public void setLastFollowed(long lastFollowed) {
      setTime(lastFollowed);
   }

   public MediaType getCoverImage() {
      return coverImage;
   }

   public void setCoverImage(MediaType coverImage) {
      this.coverImage = coverImage;
   }

   /**
    * Returns the same int as getIsPartialData, not a boolean.
    */
   public int isPartialData() {
      return isPartialData;
   }

   public int getIsPartialData() {
      return isPartialData;
   }

   public void setIsPartialData(int isPartialData) {
      this.isPartialData = isPartialData;
   }

   public String getReactionCount() {
      return reactionCount;
   }

   /**
    * Private, like several setters below, so only createRestaurantType inside this class can set
    * these fields.
    */
   private void setReactionCount(String reactionCount) {
      this.reactionCount = reactionCount;
   }

   public MediaType getCoverImage1() {
      return coverImage1;
   }

   private void setCoverImage1(MediaType coverImage1) {
      this.coverImage1 = coverImage1;
   }

   public MediaType getCoverImage2() {
      return coverImage2;
   }

   private void setCoverImage2(MediaType coverImage2) {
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

   public MediaType getAppCover() {
      return appCover;
   }

   private void setAppCover(MediaType appCover) {
      this.appCover = appCover;
   }

   public MediaType getWapVideo() {
      return wapVideo;
   }

   private void setWapVideo(MediaType wapVideo) {
      this.wapVideo = wapVideo;
   }

   public UserInfo getInfoAuthor() {
      return infoAuthor;
   }

   public void setInfoAuthor(UserInfo infoAuthor) {
      this.infoAuthor = infoAuthor;
   }

   public long getTime() {
      return time;
   }

   public void setTime(long time) {
      this.time = time;
   }

   public ArrayList<InterestModel> getTags() {
      return tags;
   }

   public void setTags(ArrayList<InterestModel> tags) {
      this.tags = tags;
   }

   public ArrayList<HtmlJson> getBodyParams() {
      return bodyParams;
   }

   private void setBodyParams(ArrayList<HtmlJson> bodyParams) {
      this.bodyParams = bodyParams;
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public PlaceTypeRestraurant getPlaceTypeRestraurant() {
      return placeTypeRestraurant;
   }

   public void setPlaceTypeRestraurant(PlaceTypeRestraurant placeTypeRestraurant) {
      this.placeTypeRestraurant = placeTypeRestraurant;
   }

   public ArrayList<ContactRestaurant> getContactRestaurants() {
      return contactRestaurants;
   }

   public void setContactRestaurants(ArrayList<ContactRestaurant> contactRestaurants) {
      this.contactRestaurants = contactRestaurants;
   }

   public ArrayList<NewTagsRestaurant> getNewTagsRestaurants() {
      return newTagsRestaurants;
   }

   public void setNewTagsRestaurants(ArrayList<NewTagsRestaurant> newTagsRestaurants) {
      this.newTagsRestaurants = newTagsRestaurants;
   }

   public ArrayList<SubCategoriesRestaurant> getSubCategoriesRestaurants() {
      return subCategoriesRestaurants;
   }

   public void setSubCategoriesRestaurants(ArrayList<SubCategoriesRestaurant> subCategoriesRestaurants) {
      this.subCategoriesRestaurants = subCategoriesRestaurants;
   }

   public double getRating() {
      return rating;
   }

   public void setRating(double rating) {
      this.rating = rating;
   }

   public int getDistance() {
      return distance;
   }

   public void setDistance(int distance) {
      this.distance = distance;
   }

   public int getShareCount() {
      return shareCount;
   }

   public void setShareCount(int shareCount) {
      this.shareCount = shareCount;
   }

   public int getIsWhatshotPick() {
      return isWhatshotPick;
   }

   public void setIsWhatshotPick(int isWhatshotPick) {
      this.isWhatshotPick = isWhatshotPick;
   }

   public int getIsCollection() {
      return isCollection;
   }

   public void setIsCollection(int isCollection) {
      this.isCollection = isCollection;
   }

   public int getIsPromoted() {
      return isPromoted;
   }

   public void setIsPromoted(int isPromoted) {
      this.isPromoted = isPromoted;
   }

   public String getLastUpdated() {
      return lastUpdated;
   }

   public void setLastUpdated(String lastUpdated) {
      this.lastUpdated = lastUpdated;
   }

   public String getWebsite() {
      return website;
   }

   public void setWebsite(String website) {
      this.website = website;
   }

   public String getShortName() {
      return shortName;
   }

   public void setShortName(String shortName) {
      this.shortName = shortName;
   }

   public LocationRestaurant getLocationRestaurant() {
      return locationRestaurant;
   }

   public void setLocationRestaurant(LocationRestaurant locationRestaurant) {
      this.locationRestaurant = locationRestaurant;
   }

   public ArrayList<RestaurantMediaType> getRestaurantMedia() {
      return restaurantMedia;
   }

   public void setRestaurantMedia(ArrayList<RestaurantMediaType> restaurantMedia) {
      this.restaurantMedia = restaurantMedia;
   }

   public ArrayList<CuisinesRestaurant> getCuisines() {
      return cuisines;
   }

   public void setCuisines(ArrayList<CuisinesRestaurant> cuisines) {
      this.cuisines = cuisines;
   }

   public SchemaRestaurant getSchemaRestaurant() {
      return schemaRestaurant;
   }

   public void setSchemaRestaurant(SchemaRestaurant schemaRestaurant) {
      this.schemaRestaurant = schemaRestaurant;
   }

   /**
    * Case-insensitive match on the normalized type: "Place" and "PLACE" both return true, "places"
    * does not.
    */
   public boolean isPlace() {
      return getType().equalsIgnoreCase("place");
   }

   public boolean isCriticReview() {
      return getType().equalsIgnoreCase("criticReview");
   }

   public ArrayList<CollectionRestaurantListItem> getItems() {
      return items;
   }

   public void setItems(ArrayList<CollectionRestaurantListItem> items) {
      this.items = items;
   }

   public ArrayList<LocationsRestaurant> getLocationsRestaurant() {
      return locationsRestaurant;
   }

   public void setLocationsRestaurant(ArrayList<LocationsRestaurant> locationsRestaurant) {
      this.locationsRestaurant = locationsRestaurant;
   }

   public String getRestaurantType() {
      return restaurantType;
   }

   public void setRestaurantType(String restaurantType) {
      this.restaurantType = restaurantType;
   }

   /**
    * The literal comes first, so a null restaurantType returns false instead of throwing.
    * "restaurant" in any case returns true.
    */
   public boolean isRestaurantPlaceType() {
      return "Restaurant".equalsIgnoreCase(getRestaurantType());
   }

   public LinkedStories getLinkedStories() {
      return linkedStories;
   }

   public void setLinkedStories(LinkedStories linkedStories) {
      this.linkedStories = linkedStories;
   }


   public InterestedData getInterestedData() {
      return interestedData;
   }

   /**
    * A story is recognized by the type "content", not "story".
    */
   public boolean isStory() {
      return getType().equalsIgnoreCase("content");

   }

   public void setInterestedData(InterestedData interestedData) {
      this.interestedData = interestedData;
   }

   public PlaceType getPlaceInfo() {
      return placeInfo;
   }

   public void setPlaceInfo(PlaceType placeInfo) {
      this.placeInfo = placeInfo;
   }

   public long getPublishTime() {
      return publishTime;
   }

   public void setPublishTime(long publishTime) {
      this.publishTime = publishTime;
   }

   public String getStoryBody() {
      return storyBody;
   }

   public void setStoryBody(String storyBody) {
      this.storyBody = storyBody;
   }

   public String getBookingPhoneNumber() {
      return bookingPhoneNumber;
   }

   public void setBookingPhoneNumber(String bookingPhoneNumber) {
      this.bookingPhoneNumber = bookingPhoneNumber;
   }

   public boolean isEvent() {
      return getType().equalsIgnoreCase("event");
   }

   /**
    * Matches only "newevent" in any case; an "event" type satisfies isEvent but not this, and the
    * reverse holds as well.
    */
   public boolean isNewEvent() {
      return getType().equalsIgnoreCase("newevent");
   }

   public int getCostForTwo() {
      return costForTwo;
   }

   public void setCostForTwo(int costForTwo) {
      this.costForTwo = costForTwo;
   }

   public Winner getWinner() {
      return winner;
   }

   public void setWinner(Winner winner) {
      this.winner = winner;
   }

   public String getShoppingCategory() {
      return shoppingCategory;
   }

   public void setShoppingCategory(String shoppingCategory) {
      this.shoppingCategory = shoppingCategory;
   }
}
