/*
 * Extends the user profile with what the login response adds: a token and three integer flags.
 * createLoginUserInfo fills the inherited profile fields from the nested "userInfo" object through
 * the inherited updateUserInfo. It then reads the flags and token from the top level of the
 * response. Parceling writes the superclass data first and then this class's fields, and reading
 * must keep that same order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class LoginUserInfo extends UserInfo{

    String token;
    int showHubs;
    int showInterest;
    int showInfluencer;

    public LoginUserInfo() {

    }

    /**
     * super(in) has to run first because the superclass wrote its data first. Then locality, which
     * is an inherited field, token and the three ints follow in writeToParcel's order.
     */
    protected LoginUserInfo(Parcel in) {
        super (in);
        locality = in.readParcelable(LocationType.class.getClassLoader());
        token = in.readString();
        showHubs = in.readInt();
        showInterest = in.readInt();
        showInfluencer = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(locality, flags);
        dest.writeString(token);
        dest.writeInt(showHubs);
        dest.writeInt(showInterest);
        dest.writeInt(showInfluencer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginUserInfo> CREATOR = new Creator<LoginUserInfo>() {
        @Override
        public LoginUserInfo createFromParcel(Parcel in) {
            return new LoginUserInfo(in);
        }

        @Override
        public LoginUserInfo[] newArray(int size) {
            return new LoginUserInfo[size];
        }
    };

    public int getShowHubs() {
        return showHubs;
    }

    public int getShowInfluencer() {
        return showInfluencer;
    }

    public int getShowInterest() {
        return showInterest;
    }

    public String getToken() {
        return token;
    }

    public void setShowHubs(int showHubs) {
        this.showHubs = showHubs;
    }

    public void setShowInfluencer(int showInfluencer) {
        this.showInfluencer = showInfluencer;
    }

    public void setShowInterest(int showInterest) {
        this.showInterest = showInterest;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns null for a null json. The JSON keys are plural ("showInfluencers", "showInterests")
     * while the fields are singular, so renaming either side breaks the mapping.
     */
    public static LoginUserInfo createLoginUserInfo(JSONObject json) {
        LoginUserInfo userInfo = null;
        if (json != null) {
            userInfo = new LoginUserInfo();
           updateUserInfo(userInfo, JsonUtils.getJSONObject(json, "userInfo"));
            userInfo.setShowHubs(JsonUtils.getInt(json, "showHubs"));
            userInfo.setShowInfluencer(JsonUtils.getInt(json, "showInfluencers"));
            userInfo.setShowInterest(JsonUtils.getInt(json, "showInterests"));
            userInfo.setToken(JsonUtils.getString(json, "token"));
        }
        return userInfo;
    }
}
