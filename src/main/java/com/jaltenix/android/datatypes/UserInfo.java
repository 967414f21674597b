/*
 * Models a user profile on top of WhatsHotEntity, filling it from a JSON object and moving it
 * between Android components as a Parcel. createUser makes an empty instance and passes it to
 * updateUserInfo, which first lets the base class read its shared fields through setUpBaseData and
 * then sets this class's fields and several inherited ones. writeToParcel writes the base class
 * data first and then this class's fields in a fixed order, which the Parcel constructor reads
 * back in the same order. The label helpers turn zero counts into "-" for display.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfo extends WhatsHotEntity implements Parcelable {

    /**
     * Rebuilds users from a Parcel through the protected constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
    MediaType image;
    MediaType thumb;
    String nickname;
    String bio;
    int checkins;
    int reviewsCount;
    int photosCount;
    /**
     * Filled from the JSON "location" object through CityModel, the same object that locality is
     * parsed from.
     */
    CityModel city;
    int verifiedPhoneStatus;
    int verifiedEmailStatus;
    /**
     * updateUserInfo never sets this string; it changes only through setLocation or a Parcel.
     */
    String location;

    String userSubType;

    UserType usertype;
    String phone;
    LocationType locality;
    /**
     * Starts as an empty list so that updateUserInfo can append to it; the Parcel constructor
     * replaces it with the list it reads.
     */
    ArrayList<MediaType> media = new ArrayList<>();
    ArrayList<ReviewType> reviews = new ArrayList<>();
    int shows;
    int storiesCount;
    String firstname;
    String lastname;
    String userName;
    String profilelink;
    String email;
    /**
     * Not read from JSON; it is a selection flag that still survives a Parcel round trip as one
     * byte.
     */
    private boolean selected;

    public UserInfo() {
        super();
    }

    /**
     * super(in) has to come first because writeToParcel writes the base class data before any
     * field of this class. After that, each read follows the write order exactly; selected comes
     * back true for any non-zero byte.
     */
    protected UserInfo(Parcel in) {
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
        media = in.createTypedArrayList(MediaType.CREATOR);
        reviews = in.createTypedArrayList(ReviewType.CREATOR);
        shows = in.readInt();
        storiesCount = in.readInt();
        selected = in.readByte() != 0;
        firstname = in.readString();
        lastname = in.readString();
        profilelink = in.readString();
        email= in.readString();
        userName = in.readString();
    }

    /**
     * Returns null for a null object; otherwise it fills a new, empty user.
     */
    public static UserInfo createUser(JSONObject jResponse) {
        if (jResponse == null) {
            return null;
        }

        UserInfo user = new UserInfo();
        updateUserInfo(user, jResponse);
        return user;
    }

    /**
     * Can also refresh an existing user, which must not be null. Media items are appended to the
     * list the user already holds, so calling this twice on the same object keeps the earlier
     * items as well.
     */
    public static void updateUserInfo(UserInfo user, JSONObject jResponse) {
        user.setUpBaseData(jResponse);

        user.setFirstname(JsonUtils.getString(jResponse, "firstName"));
        user.setLastname(JsonUtils.getString(jResponse, "lastName"));
        user.setUserName(JsonUtils.getString(jResponse, "userName"));
        // A null last name becomes "", so first name "Ann" with no last name gives the name "Ann "
        // instead of "Ann null".
        if (user.getLastname() == null) user.setLastname("");
        user.setName(user.getFirstname() + " " + user.getLastname());
        user.setProfilelink(JsonUtils.getString(jResponse, "url"));

        user.setEmail(JsonUtils.getString(jResponse, "email"));
        // The large image comes from the "cover" object, and the thumbnail is read from "thumb"
        // further down.
        user.setImage(MediaType.createMediaType(JsonUtils.getJSONObject(jResponse, "cover")));

        // The profile text is read from the key "detail" and stored as "" when it is null.
        String bio = JsonUtils.getString(jResponse, "detail");
        if (bio == null) bio = "";

        user.setBio(bio);
        // setFollowing, setFollowersCount, setFollowingCount, setShortBio and setName are not
        // declared in this class, so these values land in inherited state.
        user.setFollowing(JsonUtils.getInt(jResponse, "following"));
        user.setReviewsCount(JsonUtils.getInt(jResponse, "reviewCount"));
        user.setCheckins(JsonUtils.getInt(jResponse, "checkinCount"));
        user.setFollowersCount(JsonUtils.getInt(jResponse, "followerCount"));
        user.setFollowingCount(JsonUtils.getInt(jResponse, "followingCount"));
        user.setShortBio(JsonUtils.getString(jResponse, "shortBio"));
        user.setPhone(JsonUtils.getString(jResponse, "phone"));
        user.setThumb(MediaType.createMediaType(JsonUtils.getJSONObject(jResponse, "thumb")));

        user.setVerifiedPhoneStatus(JsonUtils.getInt(jResponse, "phoneVerified"));
        user.setVerifiedEmailStatus(JsonUtils.getInt(jResponse, "emailVerified"));
        // The "location" object is parsed twice: here as a CityModel for city, and later as a
        // LocationType for locality.
        user.setCity(CityModel.fromJson(JsonUtils.getJSONObject(jResponse, "location")));

        user.setPhotosCount(JsonUtils.getInt(jResponse, "photoCount"));

        user.setUsertype(UserType.createUserType(JsonUtils.getJSONObject(jResponse, "userType")));

        // Fall back to a plain "user" type when none is given
        if (user.getUsertype() == null) {
            // After this block a user filled by updateUserInfo always has a usertype, whose label
            // is "user" in the fallback case. A user made with the no-argument constructor and
            // never updated still has null.
            UserType userType = new UserType();
            userType.setLabel("user");
            userType.setSlug("user");
            user.setUsertype(userType);
        }

        user.setUserSubType(JsonUtils.getString(jResponse, "userSubType"));

        user.setStoriesCount(JsonUtils.getInt(jResponse, "storiesCount"));

        user.setLocality(LocationType.createLocation(JsonUtils.getJSONObject(jResponse, "location")));

        ArrayList<MediaType> media = user.getMedia();
        user.setMedia(media);

        // Each element of the "media" array is turned into a MediaType, and null results are
        // skipped.
        JSONArray mediaArray = JsonUtils.getJSONArray(jResponse, "media");
        if (mediaArray != null) {
            for (int i = 0; i < mediaArray.length(); i++) {
                MediaType mediaItem = MediaType.createMediaType(JsonUtils.getJSONObjectAt(mediaArray, i));
                if (mediaItem != null) {
                    media.add(mediaItem);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class data goes first, to match super(in) in the Parcel constructor.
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
        // The typed lists are read back with createTypedArrayList and the MediaType and ReviewType
        // CREATORs.
        dest.writeTypedList(media);
        dest.writeTypedList(reviews);
        dest.writeInt(shows);
        dest.writeInt(storiesCount);
        // The boolean is stored as 1 or 0 because it is written as a single byte.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(profilelink);
        dest.writeString(email);
        dest.writeString(userName);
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
     * A follower count of 0 shows as "-", and any other count shows as its number, for example 12
     * becomes "12".
     */
    public String getFollowerLabel() {
        if (getFollowersCount() != 0) return "" + getFollowersCount();
        else return "-";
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

    public String getOccupation() {
        // Returns the usertype label, for example "user" for the fallback type set in
        // updateUserInfo; it dereferences usertype directly.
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

    public String getPhotosLabel() {
        // A photo count of 0 gives "-", and any other count gives its number as text.
        if (photosCount != 0) return "" + photosCount;
        else return "-";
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

    public boolean isSimpleUser() {
        // A user with no usertype counts as a simple user; otherwise the answer comes from
        // UserType.isSimpleUser.
        return usertype == null ? true : usertype.isSimpleUser();
    }
}
