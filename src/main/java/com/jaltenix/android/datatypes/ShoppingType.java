/*
 * Models one shopping listing that is built from a JSON object, copied from another instance, and
 * passed between Android components as a Parcel. createShoppingType fills the inherited base data
 * through setUpBaseData, then nested objects, then five lists, then flags and strings, and create
 * applies it to every element of a JSON array. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, after the superclass part, because a parcel is read
 * back purely by position. Last-followed time is not stored here; it is routed through the
 * inherited time field.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Whatever setUpBaseData, super.fill and super.writeToParcel handle lives in WhatsHotEntity; this
 * class adds only the fields declared below.
 */
public class ShoppingType extends WhatsHotEntity implements Parcelable {

	public CoverShopping coverShopping;
	private int rating;
	private int startTime;
	public LocationShopping location;
	/**
	 * Marked transient, which only affects Java serialization: writeToParcel still writes it, last
	 * of all, and the Parcel constructor reads it back last.
	 */
	private transient AppCoverShopping appCoverShopping;
	private int followerCount;
	private int shareCount;
	private ArrayList<NewTagsRestaurant> newTags;
	public ArrayList<SubCategoriesShopping> subCategories;
	private ArrayList<LocationsShopping> locations;
	/**
	 * Also transient, but like appCoverShopping it still travels in the parcel, written just
	 * before the app cover.
	 */
	private transient ArrayList<ShoppingMediaType> shoppingMedia;
	private ArrayList<ContactShopping> contact;
	/**
	 * Read from JSON with JsonUtils.getInt and kept as an int; isCollection and isPromoted are
	 * stored the same way.
	 */
	private int isWhatshotPick;
	private int isCollection;
	private int isPromoted;
	private String shortName;
	private String lastUpdated;
	private String website;

	/**
	 * Leaves every field at its Java default, with null references and zero ints;
	 * createShoppingType starts from this and then sets fields one by one.
	 */
	public ShoppingType() {
	}

	/**
	 * Rebuilds an instance from a parcel written by writeToParcel. super(in) must run first, and
	 * each read must mirror the write order exactly: swapping two reads, such as rating and
	 * startTime, would silently give each one the other's value. Nested objects use their own
	 * class loaders, and lists use the element type's CREATOR.
	 */
	protected ShoppingType(Parcel in) {
		super(in);
		coverShopping = in.readParcelable(CoverShopping.class.getClassLoader());
		rating = in.readInt();
		startTime = in.readInt();
		location = in.readParcelable(LocationShopping.class.getClassLoader());
		followerCount = in.readInt();
		shareCount = in.readInt();
		newTags = in.createTypedArrayList(NewTagsRestaurant.CREATOR);
		subCategories = in.createTypedArrayList(SubCategoriesShopping.CREATOR);
		locations = in.createTypedArrayList(LocationsShopping.CREATOR);
		isWhatshotPick = in.readInt();
		isCollection = in.readInt();
		isPromoted = in.readInt();
		shortName = in.readString();
		lastUpdated = in.readString();
		website = in.readString();
		contact = in.createTypedArrayList(ContactShopping.CREATOR);
		shoppingMedia = in.createTypedArrayList(ShoppingMediaType.CREATOR);
		appCoverShopping = in.readParcelable(AppCoverShopping.class.getClassLoader());
	}

	/**
	 * Copies values from another instance onto this one, starting with the superclass fields.
	 * Lists and nested objects are assigned by reference, so both instances then share the same
	 * ArrayList objects, and a change to one list shows in the other.
	 */
	public void  fill(ShoppingType shoppingType) {
		super.fill(shoppingType);
		setCoverShopping(shoppingType.getCoverShopping());
		setRating(shoppingType.getRating());
		setStartTime(shoppingType.getStartTime());
		setLocation(shoppingType.getLocation());
		setFollowerCount(shoppingType.getFollowerCount());
		setShareCount(shoppingType.getShareCount());
		setNewTags(shoppingType.getNewTags());
		setSubCategories(shoppingType.getSubCategories());
		setLocations(shoppingType.getLocations());
		setIsWhatshotPick(shoppingType.getIsWhatshotPick());
		setIsCollection(shoppingType.getIsCollection());
		setIsPromoted(shoppingType.getIsPromoted());
		setShortName(shoppingType.getShortName());
		setLastUpdated(shoppingType.getLastUpdated());
		setWebsite(shoppingType.getWebsite());
		setContact(shoppingType.getContact());
	}

	/**
	 * Only startTime is set; every other field keeps its default, including the lists, which stay
	 * null rather than empty.
	 */
	public ShoppingType(final int startTime) {
		this.startTime = startTime;
	}

	/**
	 * Returns null for a null object, and otherwise a new instance. Each of the five list fields
	 * is always set to a non-null ArrayList: a missing array gives an empty list, and an element
	 * whose factory returns null is dropped. For example, a media array of five entries with one
	 * rejected entry yields four items.
	 */
	public static ShoppingType createShoppingType(final JSONObject jsonObject) {
		final ShoppingType shoppingType;
		if(jsonObject == null) {
			shoppingType = null;
		} else {
			shoppingType = new ShoppingType();
			shoppingType.setUpBaseData(jsonObject);
			// The nested objects come from the "cover", "location" and "appCover" keys; each
			// factory receives whatever JsonUtils.getJSONObject returns for its key.
			shoppingType.setCoverShopping(CoverShopping.createCoverShopping(JsonUtils.getJSONObject(jsonObject, "cover")));
			shoppingType.setRating(JsonUtils.getInt(jsonObject, "rating"));
			shoppingType.setStartTime(JsonUtils.getInt(jsonObject, "startTime"));
			shoppingType.setLocation(LocationShopping.createLocationShopping(JsonUtils.getJSONObject(jsonObject, "location")));
			shoppingType.setAppCoverShopping(AppCoverShopping.createAppCoverShopping(JsonUtils.getJSONObject(jsonObject, "appCover")));
			shoppingType.setFollowerCount(JsonUtils.getInt(jsonObject, "followerCount"));
			shoppingType.setShareCount(JsonUtils.getInt(jsonObject, "shareCount"));
			// The same pattern repeats for newTags, contact, locations and media: start with an
			// empty list, skip the loop when the array is missing, and add only non-null elements,
			// keeping the array's order.
			final JSONArray subCategoryArray = JsonUtils.getJSONArray(jsonObject, "subCategories");
			final ArrayList<SubCategoriesShopping> subCategoriesShoppingArray = new ArrayList<>();
			if (subCategoryArray != null) {
				for (int index = 0; index < subCategoryArray.length(); index++) {
					final SubCategoriesShopping subCategoriesShopping = SubCategoriesShopping.createSubCategoriesShopping(JsonUtils.getJSONObjectAt(subCategoryArray, index));
					if (subCategoriesShopping != null) {
						subCategoriesShoppingArray.add(subCategoriesShopping);
					}
				}
			}
			shoppingType.setSubCategories(subCategoriesShoppingArray);
			final JSONArray newTagsJSONArray = JsonUtils.getJSONArray(jsonObject, "newTags");
			final ArrayList<NewTagsRestaurant> newTagShoppingArray = new ArrayList<>();
			if (newTagsJSONArray != null) {
				for (int index = 0; index < newTagsJSONArray.length(); index++) {
					final NewTagsRestaurant newTagShopping = NewTagsRestaurant.createNewTagsRestaurant(JsonUtils.getJSONObjectAt(newTagsJSONArray, index));
					if (newTagShopping != null) {
						newTagShoppingArray.add(newTagShopping);
					}
				}
			}
			shoppingType.setNewTags(newTagShoppingArray);
			final JSONArray contactJSONArray = JsonUtils.getJSONArray(jsonObject, "contact");
			final ArrayList<ContactShopping> contactShoppingArray = new ArrayList<>();
			if(contactJSONArray != null) {
				for(int index = 0;index < contactJSONArray.length() ; index++) {
					final ContactShopping contactShopping = ContactShopping.createContactShopping(JsonUtils.getJSONObjectAt(contactJSONArray, index));
					if(contactShopping != null) {
						contactShoppingArray.add(contactShopping);
					}
				}
			}
			shoppingType.setContact(contactShoppingArray);
			final JSONArray locationsJSONArray = JsonUtils.getJSONArray(jsonObject, "locations");
			final ArrayList<LocationsShopping> locationsShoppingArray = new ArrayList<>();
			if(locationsJSONArray != null) {
				for(int index = 0 ; index < locationsJSONArray.length() ; index++) {
					final LocationsShopping locationsShopping = LocationsShopping.createLocationsShopping(JsonUtils.getJSONObjectAt(locationsJSONArray, index));
					if(locationsShopping != null) {
						locationsShoppingArray.add(locationsShopping);
					}
				}
			}
			shoppingType.setLocations(locationsShoppingArray);
			final JSONArray mediaJSONArray = JsonUtils.getJSONArray(jsonObject, "media");
			final ArrayList<ShoppingMediaType> shoppingMediaArray = new ArrayList<>();
			if(mediaJSONArray != null) {
				for(int index = 0 ; index <mediaJSONArray.length() ; index++) {
					final ShoppingMediaType shoppingMediaType = ShoppingMediaType.createShoppingMediaType(JsonUtils.getJSONObjectAt(mediaJSONArray, index));
					if(shoppingMediaType != null) {
						shoppingMediaArray.add(shoppingMediaType);
					}
				}
			}
			shoppingType.setShoppingMedia(shoppingMediaArray);
			// The three flags and three strings are stored exactly as JsonUtils returns them, with
			// no further checks.
			shoppingType.setIsWhatshotPick(JsonUtils.getInt(jsonObject, "isWhatshotPick"));
			shoppingType.setIsCollection(JsonUtils.getInt(jsonObject, "isCollection"));
			shoppingType.setIsPromoted(JsonUtils.getInt(jsonObject, "isPromoted"));
			shoppingType.setShortName(JsonUtils.getString(jsonObject, "shortName"));
			shoppingType.setLastUpdated(JsonUtils.getString(jsonObject, "lastUpdated"));
			shoppingType.setWebsite(JsonUtils.getString(jsonObject, "website"));
		}
		return shoppingType;
	}

	/**
	 * Always returns a list, which is empty when the array is null. Entries for which
	 * createShoppingType returns null are skipped, so an array of three where one entry yields
	 * null gives a list of two.
	 */
	public static ArrayList<ShoppingType> create(final JSONArray jsonArray) {
		final ArrayList<ShoppingType> shoppingTypeArrayList;
		if (jsonArray == null) {
			shoppingTypeArrayList = new ArrayList<>();
		} else {
			shoppingTypeArrayList = new ArrayList<>();
			for (int index = 0; index < jsonArray.length(); index++) {
				final ShoppingType shoppingType = createShoppingType(JsonUtils
						.getJSONObjectAt(jsonArray, index));
				if (shoppingType != null) {
					shoppingTypeArrayList.add(shoppingType);
				}
			}
		}

		return shoppingTypeArrayList;
	}

	public CoverShopping getCoverShopping() {
		return coverShopping;
	}

	public void setCoverShopping(final CoverShopping coverShopping) {
		this.coverShopping = coverShopping;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(final int rating) {
		this.rating = rating;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(final int startTime) {
		this.startTime = startTime;
	}

	public LocationShopping getLocation() {
		return location;
	}

	public void setLocation(final LocationShopping location) {
		this.location = location;
	}

	public AppCoverShopping getAppCoverShopping() {
		return appCoverShopping;
	}

	public void setAppCoverShopping(final AppCoverShopping appCoverShopping) {
		this.appCoverShopping = appCoverShopping;
	}

	public int getFollowerCount() {
		return followerCount;
	}

	public void setFollowerCount(final int followerCount) {
		this.followerCount = followerCount;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(final int shareCount) {
		this.shareCount = shareCount;
	}

	public ArrayList<NewTagsRestaurant> getNewTags() {
		return newTags;
	}

	public void setNewTags(final ArrayList<NewTagsRestaurant> newTags) {
		this.newTags = newTags;
	}

	public ArrayList<SubCategoriesShopping> getSubCategories() {
		return subCategories;
	}

	public void setSubCategories(final ArrayList<SubCategoriesShopping> subCategories) {
		this.subCategories = subCategories;
	}

	public ArrayList<LocationsShopping> getLocations() {
		return locations;
	}

	public void setLocations(final ArrayList<LocationsShopping> locations) {
		this.locations = locations;
	}

	public ArrayList<ShoppingMediaType> getShoppingMedia() {
		return shoppingMedia;
	}

	public void setShoppingMedia(final ArrayList<ShoppingMediaType> shoppingMedia) {
		this.shoppingMedia = shoppingMedia;
	}

	public ArrayList<ContactShopping> getContact() {
		return contact;
	}

	public void setContact(final ArrayList<ContactShopping> contact) {
		this.contact = contact;
	}

	public int getIsWhatshotPick() {
		return isWhatshotPick;
	}

	public void setIsWhatshotPick(final int isWhatshotPick) {
		this.isWhatshotPick = isWhatshotPick;
	}

	public int getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(final int isCollection) {
		this.isCollection = isCollection;
	}

	public int getIsPromoted() {
		return isPromoted;
	}

	public void setIsPromoted(final int isPromoted) {
		this.isPromoted = isPromoted;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(final String shortName) {
		this.shortName = shortName;
	}

	public String getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(final String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(final String website) {
		this.website = website;
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(coverShopping, flags);
		dest.writeInt(rating);
		dest.writeInt(startTime);
		dest.writeParcelable(location, flags);
		dest.writeInt(followerCount);
		dest.writeInt(shareCount);
		dest.writeTypedList(newTags);
		dest.writeTypedList(subCategories);
		dest.writeTypedList(locations);
		dest.writeInt(isWhatshotPick);
		dest.writeInt(isCollection);
		dest.writeInt(isPromoted);
		dest.writeString(shortName);
		dest.writeString(lastUpdated);
		dest.writeString(website);
		dest.writeTypedList(contact);
		dest.writeTypedList(shoppingMedia);
		dest.writeParcelable(appCoverShopping, flags);
	}

	/**
	 * Android uses this static field to recreate instances from a parcel; createFromParcel
	 * delegates to the protected Parcel constructor.
	 */
	public static final Creator<ShoppingType> CREATOR = new Creator<ShoppingType>() {
		@Override
		public ShoppingType createFromParcel(Parcel in) {
			return new ShoppingType(in);
		}

		@Override
		public ShoppingType[] newArray(int size) {
			return new ShoppingType[size];
		}
	};

	public static Creator<ShoppingType> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Last-followed time is not a separate field: the getter returns the inherited time value and
	 * setLastFollowed writes it, so setting one changes what getTime returns.
	 */
	@Override
	public long getLastFollowed() {
		return this.getTime();
	}

	@Override
	public void setLastFollowed(long lastFollowed) {
		setTime(lastFollowed);
	}
}
