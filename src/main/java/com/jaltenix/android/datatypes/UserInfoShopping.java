/*
 * Parses a user profile from JSON into its own fields and into those of the WhatsHotEntity
 * superclass, and flattens it to and from an Android Parcel. createUser rejects null input and
 * delegates to updateUserInfo. updateUserInfo first lets setUpBaseData read base data from the
 * same JSON object, then fills in names, counts, media and type, with defaults for a missing last
 * name, bio and user type. The Parcel constructor and writeToParcel must read and write the same
 * fields in the same order after the superclass part. The label helpers format the parsed counts
 * for display.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoShopping extends WhatsHotEntity implements Parcelable {

    /**
     * Starts as an empty list because updateUserInfo adds parsed media to whatever list this field
     * holds.
     */
    ArrayList<MediaType> media = new ArrayList<MediaType>();
    /**
     * Reviews are never parsed from JSON here; they enter only through setReviews or when restored
     * from a parcel.
     */
    ArrayList<ReviewType> reviews = new ArrayList<ReviewType>();
    String firstname;
    String lastname;
    String profilelink;
    String email;
    MediaType image;
    MediaType thumb;
    /**
     * nickname, location and shows have no JSON mapping in updateUserInfo and keep their defaults
     * unless set directly or restored from a parcel.
     */
    String nickname;
    String bio;
    int checkins;
    int reviewsCount;
    int photosCount;
    int verifiedPhoneStatus;
    int verifiedEmailStatus;
    int shows;
    int storiesCount;
    CityModel city;
    LocationType locality;
    String location;
    String phone;
    String userName;
    String userSubType;
    UserType usertype;
    /**
     * Private selection flag; only setSelected and the parcel change it, so a newly parsed user is
     * unselected.
     */
    private boolean selected;

    /**
     * Fields keep their Java defaults, usertype included, until updateUserInfo or the setters run.
     */
    public UserInfoShopping() {
    }

    /**
     * The reads mirror writeToParcel exactly; super(in) must consume the superclass portion first
     * so the first field read here starts at the right place.
     */
    protected UserInfoShopping(Parcel in) {
        super(in);
        image = in.readParcelable(MediaType.class.getClassLoader());
        thumb = in.readParcelable(MediaType.class.getClassLoader());
        nickname = in.readString();
        bio = in.readString();
        checkins = in.readInt();
        reviewsCount = in.readInt();
        photosCount = in.readInt();
        city = in.readParcelable(CityModel.class.getClassLoader());
        verifiedPhoneStatus = in.readInt();
        verifiedEmailStatus = in.readInt();
        location = in.readString();
        userSubType = in.readString();
        usertype = in.readParcelable(UserType.class.getClassLoader());
        phone = in.readString();
        locality = in.readParcelable(LocationType.class.getClassLoader());
        // Reads back lists written by writeTypedList; a list written as null comes back as null
        // rather than empty.
        media = in.createTypedArrayList(MediaType.CREATOR);
        reviews = in.createTypedArrayList(ReviewType.CREATOR);
        shows = in.readInt();
        storiesCount = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
        firstname = in.readString();
        lastname = in.readString();
        profilelink = in.readString();
        email = in.readString();
        userName = in.readString();
    }

    /**
     * Null JSON yields a null user rather than an empty one, so callers must check before use.
     */
    public static UserInfoShopping createUser(JSONObject objJsonUserInfo) {
        UserInfoShopping objUserInfo = null;
        if (objJsonUserInfo != null) {
            objUserInfo = new UserInfoShopping();
            updateUserInfo(objUserInfo, objJsonUserInfo);
        }
        return objUserInfo;
    }

    /**
     * Fills an existing instance from JSON; objUserInfo must not be null, because setUpBaseData is
     * called on it straight away.
     */
    public static void updateUserInfo(UserInfoShopping objUserInfo, JSONObject objJsonUserInfo) {
        // Runs before the setters below, so where both write the same property, such as the name,
        // the value set below is the one that remains.
        objUserInfo.setUpBaseData(objJsonUserInfo);
        objUserInfo.setFirstname(JsonUtils.getString(objJsonUserInfo, "firstName"));
        objUserInfo.setLastname(JsonUtils.getString(objJsonUserInfo, "lastName"));
        objUserInfo.setUserName(JsonUtils.getString(objJsonUserInfo, "userName"));
        // A null last name becomes "" so the display name is not built with the text "null"; for
        // example, firstName "Lee" with no last name gives "Lee ".
        if (objUserInfo.getLastname() == null) {
            objUserInfo.setLastname("");
        }
        objUserInfo.setName(objUserInfo.getFirstname() + " " + objUserInfo.getLastname());
        objUserInfo.setProfilelink(JsonUtils.getString(objJsonUserInfo, "url"));
        objUserInfo.setEmail(JsonUtils.getString(objJsonUserInfo, "email"));
        objUserInfo.setImage(MediaType.createMediaType(JsonUtils.getJSONObject(
                objJsonUserInfo, "cover")));
        // The bio defaults to "" when detail is absent, keeping getBio non-null after parsing.
        String userBio = JsonUtils.getString(objJsonUserInfo, "detail");
        if (userBio == null) {
            userBio = "";
        }
        objUserInfo.setBio(userBio);
        objUserInfo.setFollowing((JsonUtils.getInt(objJsonUserInfo, "following")));
        objUserInfo.setReviewsCount((JsonUtils.getInt(objJsonUserInfo, "reviewCount")));
        objUserInfo.setCheckins((JsonUtils.getInt(objJsonUserInfo, "checkinCount")));
        objUserInfo.setFollowersCount((JsonUtils.getInt(objJsonUserInfo, "followerCount")));
        objUserInfo.setFollowingCount((JsonUtils.getInt(objJsonUserInfo, "followingCount")));
        objUserInfo.setShortBio(JsonUtils.getString(objJsonUserInfo, "shortBio"));
        objUserInfo.setPhone(JsonUtils.getString(objJsonUserInfo, "phone"));
        // thumb and the earlier cover image are read from separate keys, producing two distinct
        // media fields.
        objUserInfo.setThumb(MediaType.createMediaType(JsonUtils.getJSONObject(objJsonUserInfo,
                "thumb")));
        objUserInfo.setVerifiedPhoneStatus(JsonUtils.getInt(objJsonUserInfo, "phoneVerified"));
        objUserInfo.setVerifiedEmailStatus(JsonUtils.getInt(objJsonUserInfo, "emailVerified"));
        // city and locality are both derived from the single "location" object, each by its own
        // factory.
        objUserInfo.setCity(CityModel.fromJson(JsonUtils.getJSONObject(objJsonUserInfo,
                "location")));
        objUserInfo.setPhotosCount(JsonUtils.getInt(objJsonUserInfo, "photoCount"));
        objUserInfo.setUsertype(UserType.createUserType(JsonUtils.getJSONObject(objJsonUserInfo,
                "userType")));
        // Without a userType object, a default with label and slug "user" is stored, so
        // getOccupation returns "user" and isSimpleUser returns true.
        if (objUserInfo.getUsertype() == null) {
            UserType defaultUserType = new UserType();
            defaultUserType.setLabel("user");
            defaultUserType.setSlug("user");
            objUserInfo.setUsertype(defaultUserType);
        }
        objUserInfo.setUserSubType(JsonUtils.getString(objJsonUserInfo, "userSubType"));
        objUserInfo.setStoriesCount(JsonUtils.getInt(objJsonUserInfo, "storiesCount"));
        objUserInfo.setLocality(LocationType.createLocation(JsonUtils.getJSONObject(
                objJsonUserInfo, "location")));

        // The loop adds to the list currently held, and setMedia stores back the same reference,
        // so entries from an earlier call stay and new ones are appended after them.
        ArrayList<MediaType> mdeiaArrayList = objUserInfo.getMedia();
        objUserInfo.setMedia(mdeiaArrayList);
        JSONArray jsonMediaArray = JsonUtils.getJSONArray(objJsonUserInfo, "media");
        if (jsonMediaArray != null) {
            for (int index = 0; index < jsonMediaArray.length(); index++) {
                MediaType objMedia = MediaType.createMediaType(JsonUtils.getJSONObjectAt(
                        jsonMediaArray, index));
                // Null results from createMediaType are dropped, so a four-element array with one
                // such element adds three items.
                if (objMedia != null) {
                    mdeiaArrayList.add(objMedia);
                }
            }
        }
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getCheckins() {
        return checkins;
    }

    public void setCheckins(int checkins) {
        this.checkins = checkins;
    }

    public CityModel getCity() {
        return city;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * A follower count of 0 shows as "-"; any other value is shown as its decimal text, for
     * example 7 as "7".
     */
    public String getFollowerLabel() {
        return getFollowersCount() != 0 ? getFollowersCount() + "" : "-";
    }

    public MediaType getImage() {
        return image;
    }

    public void setImage(MediaType image) {
        this.image = image;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public LocationType getLocality() {
        return locality;
    }

    public void setLocality(LocationType locality) {
        this.locality = locality;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Hands out the field itself, so callers that modify the list modify this user's media.
     */
    public ArrayList<MediaType> getMedia() {
        return media;
    }

    public void setMedia(ArrayList<MediaType> media) {
        this.media = media;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Depends on usertype being set, or this call throws NullPointerException; updateUserInfo
     * always leaves it non-null through its "user" default.
     */
    public String getOccupation() {
        return usertype.getLabel();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    /**
     * The photo counterpart of getFollowerLabel: 0 gives "-", and 30 gives "30".
     */
    public String getPhotosLabel() {
        return photosCount != 0 ? photosCount + "" : "-";
    }

    public String getProfilelink() {
        return profilelink;
    }

    public void setProfilelink(String profilelink) {
        this.profilelink = profilelink;
    }

    public ArrayList<ReviewType> getReviews() {
        return reviews;
    }

    public void setReviews(ArrayList<ReviewType> reviews) {
        this.reviews = reviews;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public int getShows() {
        return shows;
    }

    public void setShows(int shows) {
        this.shows = shows;
    }

    public int getStoriesCount() {
        return storiesCount;
    }

    public void setStoriesCount(int storiesCount) {
        this.storiesCount = storiesCount;
    }

    public MediaType getThumb() {
        return thumb;
    }

    public void setThumb(MediaType thumb) {
        this.thumb = thumb;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSubType() {
        return userSubType;
    }

    public void setUserSubType(String userSubType) {
        this.userSubType = userSubType;
    }

    public UserType getUsertype() {
        return usertype;
    }

    public void setUsertype(UserType usertype) {
        this.usertype = usertype;
    }

    public int getVerifiedEmailStatus() {
        return verifiedEmailStatus;
    }

    public void setVerifiedEmailStatus(int verifiedEmailStatus) {
        this.verifiedEmailStatus = verifiedEmailStatus;
    }

    public int getVerifiedPhoneStatus() {
        return verifiedPhoneStatus;
    }

    public void setVerifiedPhoneStatus(int verifiedPhoneStatus) {
        this.verifiedPhoneStatus = verifiedPhoneStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A null usertype is treated as a simple user; otherwise UserType.isSimpleUser compares the
     * slug with "user", ignoring case.
     */
    public boolean isSimpleUser() {
        return usertype == null ? true : usertype.isSimpleUser();
    }

    /**
     * Superclass fields go first, then this class's fields in the order the Parcel constructor
     * reads them; both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(thumb, flags);
        dest.writeString(nickname);
        dest.writeString(bio);
        dest.writeInt(checkins);
        dest.writeInt(reviewsCount);
        dest.writeInt(photosCount);
        dest.writeParcelable(city, flags);
        dest.writeInt(verifiedPhoneStatus);
        dest.writeInt(verifiedEmailStatus);
        dest.writeString(location);
        dest.writeString(userSubType);
        dest.writeParcelable(usertype, flags);
        dest.writeString(phone);
        dest.writeParcelable(locality, flags);
        dest.writeTypedList(media);
        dest.writeTypedList(reviews);
        dest.writeInt(shows);
        dest.writeInt(storiesCount);
        // selected is stored as byte 1 or 0 and read back by a non-zero check.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(profilelink);
        dest.writeString(email);
        dest.writeString(userName);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android calls it to recreate single instances and arrays of this
     * type from parcels.
     */
    public static final Creator<UserInfoShopping> CREATOR = new Creator<UserInfoShopping>() {
        @Override
        public UserInfoShopping createFromParcel(Parcel in) {
            return new UserInfoShopping(in);
        }

        @Override
        public UserInfoShopping[] newArray(int size) {
            return new UserInfoShopping[size];
        }
    };
}
