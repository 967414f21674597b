/*
 * Holds one story entry: strings, counts, seven MediaType images, a tag list and an author
 * UserInfo, filled either from JSON or from a Parcel. createLinkedStoriesItems maps JSON keys to
 * setters and hands nested objects to MediaType.createMediaType,
 * LinkedStoriesTags.createLinkedStoriesTags and UserInfo.createUser. The Parcel constructor and
 * writeToParcel must handle all 26 fields in exactly the same sequence, because Parcel values
 * carry no names.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkedStoriesItems implements Parcelable {

	private String id;
	private String entityType;
	private String contentType;
	private String ogImage;
	/**
	 * coverImage is filled from the JSON key "cover", not "coverImage". The other six MediaType
	 * fields use keys spelled like their field names.
	 */
	private MediaType coverImage;
	private MediaType coverImage1;
	private MediaType coverImage2;
	private MediaType wapCover;
	private MediaType webCover;
	private MediaType wapVideo;
	private MediaType appCover;
	private String name;
	private String partner;
	private String updatedOn;
	private String url;
	private String shareUrl;
	/**
	 * publishDate is the only long field; it is read with getLong and parceled with
	 * writeLong/readLong. Changing its type on only one side would shift every later value in the
	 * Parcel.
	 */
	private long publishDate;
	private int featured;
	private ArrayList<LinkedStoriesTags> tags;
	private int followerCount;
	private int following;
	private String lastUpdated;
	private int isPartialData;
	private int shareCount;
	private int reactionCount;
	/**
	 * Filled from the JSON key "authorInfo", so the field name and the key differ.
	 */
	private UserInfo infoAuthor;

	public LinkedStoriesItems() {}

	/**
	 * Returns null only when the object itself is null. Each scalar field takes whatever JsonUtils
	 * returns for its key, so the value of a missing key depends on JsonUtils defaults.
	 */
	public static LinkedStoriesItems createLinkedStoriesItems(JSONObject data) {
		if (data == null) {
			return null;
		}
		LinkedStoriesItems story = new LinkedStoriesItems();

		story.setId(JsonUtils.getString(data, "id"));
		story.setEntityType(JsonUtils.getString(data, "entityType"));
		story.setContentType(JsonUtils.getString(data, "contentType"));
		story.setOgImage(JsonUtils.getString(data, "ogImage"));
		story.setCoverImage(MediaType.createMediaType(JsonUtils.getJSONObject(data, "cover")));
		story.setCoverImage1(MediaType.createMediaType(JsonUtils.getJSONObject(data, "coverImage1")));
		story.setCoverImage2(MediaType.createMediaType(JsonUtils.getJSONObject(data, "coverImage2")));
		story.setWapCover(MediaType.createMediaType(JsonUtils.getJSONObject(data, "wapCover")));
		story.setWebCover(MediaType.createMediaType(JsonUtils.getJSONObject(data, "webCover")));
		story.setWapVideo(MediaType.createMediaType(JsonUtils.getJSONObject(data, "wapVideo")));
		story.setAppCover(MediaType.createMediaType(JsonUtils.getJSONObject(data, "appCover")));
		story.setName(JsonUtils.getString(data, "name"));
		story.setPartner(JsonUtils.getString(data, "partner"));
		story.setUpdatedOn(JsonUtils.getString(data, "updatedOn"));
		story.setUrl(JsonUtils.getString(data, "url"));
		story.setShareUrl(JsonUtils.getString(data, "shareUrl"));
		story.setPublishDate(JsonUtils.getLong(data, "publishDate"));
		story.setFeatured(JsonUtils.getInt(data, "featured"));

		// Tags follow the same pattern as the other list parsers. An absent array yields an empty
		// list and null-parsing elements are dropped, so after JSON parsing the stored list is
		// never null.
		JSONArray tags = JsonUtils.getJSONArray(data, "tags");
		ArrayList<LinkedStoriesTags> tagsList = new ArrayList<LinkedStoriesTags>();
		if (tags != null) {
			for (int index = 0; index < tags.length(); ++index) {
				LinkedStoriesTags storiesTagsDTO = LinkedStoriesTags.createLinkedStoriesTags(JsonUtils.getJSONObjectAt(tags, index));
				if (storiesTagsDTO != null) {
					tagsList.add(storiesTagsDTO);
				}
			}
		}
		story.setTags(tagsList);

		story.setFollowerCount(JsonUtils.getInt(data, "followerCount"));
		story.setFollowing(JsonUtils.getInt(data, "following"));
		story.setLastUpdated(JsonUtils.getString(data, "lastUpdated"));
		story.setIsPartialData(JsonUtils.getInt(data, "isPartialData"));
		story.setShareCount(JsonUtils.getInt(data, "shareCount"));
		story.setReactionCount(JsonUtils.getInt(data, "reactionCount"));
		story.setInfoAuthor(UserInfo.createUser(JsonUtils.getJSONObject(data, "authorInfo")));

		return story;

	}

	/**
	 * Returns the same static CREATOR that the Parcel system uses to rebuild instances.
	 */
	public static Creator<LinkedStoriesItems> getCREATOR() {
		return CREATOR;
	}

	public MediaType getAppCover() {
		return appCover;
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

	public String getId() {
		return id;
	}

	public UserInfo getInfoAuthor() {
		return infoAuthor;
	}

	public int getIsPartialData() {
		return isPartialData;
	}

	public String getLastUpdated() {
		return lastUpdated;
	}

	public String getName() {
		return name;
	}

	public String getOgImage() {
		return ogImage;
	}

	public String getPartner() {
		return partner;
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

	public ArrayList<LinkedStoriesTags> getTags() {
		return tags;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	public String getUrl() {
		return url;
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

	public void setAppCover(MediaType appCover) {
		this.appCover = appCover;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setInfoAuthor(UserInfo infoAuthor) {
		this.infoAuthor = infoAuthor;
	}

	public void setIsPartialData(int isPartialData) {
		this.isPartialData = isPartialData;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOgImage(String ogImage) {
		this.ogImage = ogImage;
	}

	public void setPartner(String partner) {
		this.partner = partner;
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

	public void setTags(ArrayList<LinkedStoriesTags> tags) {
		this.tags = tags;
	}

	public void setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
	}

	public void setUrl(String url) {
		this.url = url;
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

	/**
	 * Reads in the order writeToParcel writes. A new field needs its read and its write at
	 * matching positions, or every later value is decoded from the wrong bytes.
	 */
	protected LinkedStoriesItems(Parcel in) {
		id = in.readString();
		entityType = in.readString();
		contentType = in.readString();
		ogImage = in.readString();
		// Each nested MediaType is read with MediaType's class loader so the class name stored by
		// writeParcelable can be resolved. A value written as null comes back null.
		coverImage = in.readParcelable(MediaType.class.getClassLoader());
		coverImage1 = in.readParcelable(MediaType.class.getClassLoader());
		coverImage2 = in.readParcelable(MediaType.class.getClassLoader());
		wapCover = in.readParcelable(MediaType.class.getClassLoader());
		webCover = in.readParcelable(MediaType.class.getClassLoader());
		wapVideo = in.readParcelable(MediaType.class.getClassLoader());
		appCover = in.readParcelable(MediaType.class.getClassLoader());
		name = in.readString();
		partner = in.readString();
		updatedOn = in.readString();
		url = in.readString();
		shareUrl = in.readString();
		publishDate = in.readLong();
		featured = in.readInt();
		// The typed-list form stores no class name per element and relies on
		// LinkedStoriesTags.CREATOR to rebuild each tag.
		tags = in.createTypedArrayList(LinkedStoriesTags.CREATOR);
		followerCount = in.readInt();
		following = in.readInt();
		lastUpdated = in.readString();
		isPartialData = in.readInt();
		shareCount = in.readInt();
		reactionCount = in.readInt();
		// infoAuthor comes last in both the read and the write sequence.
		infoAuthor = in.readParcelable(UserInfo.class.getClassLoader());
	}

	public static final Creator<LinkedStoriesItems> CREATOR = new Creator<LinkedStoriesItems>() {
		@Override
		public LinkedStoriesItems createFromParcel(Parcel in) {
			return new LinkedStoriesItems(in);
		}

		@Override
		public LinkedStoriesItems[] newArray(int size) {
			return new LinkedStoriesItems[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(entityType);
		parcel.writeString(contentType);
		parcel.writeString(ogImage);
		// writeParcelable stores the class name before the object's own data. That lets a null
		// image be written and read back as null.
		parcel.writeParcelable(coverImage, flags);
		parcel.writeParcelable(coverImage1, flags);
		parcel.writeParcelable(coverImage2, flags);
		parcel.writeParcelable(wapCover, flags);
		parcel.writeParcelable(webCover, flags);
		parcel.writeParcelable(wapVideo, flags);
		parcel.writeParcelable(appCover, flags);
		parcel.writeString(name);
		parcel.writeString(partner);
		parcel.writeString(updatedOn);
		parcel.writeString(url);
		parcel.writeString(shareUrl);
		parcel.writeLong(publishDate);
		parcel.writeInt(featured);
		parcel.writeTypedList(tags);
		parcel.writeInt(followerCount);
		parcel.writeInt(following);
		parcel.writeString(lastUpdated);
		parcel.writeInt(isPartialData);
		parcel.writeInt(shareCount);
		parcel.writeInt(reactionCount);
		parcel.writeParcelable(infoAuthor, flags);
	}
}
