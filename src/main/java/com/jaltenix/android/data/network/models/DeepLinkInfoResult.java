/*
 * Resolves a deep link response into what the app should open: an entity to show in detail, a URL
 * for a web view or browser, or an email and token pair. The converter reads "status", then the
 * nested "response" object, whose "dataType" string decides which keys of "dataInfo" are read;
 * every other field stays null. Entities built for the detail case are put in the application
 * cache. The fields below can be written to and restored from a Parcel.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class DeepLinkInfoResult extends BaseResult implements Parcelable {

    public static final Parcelable.Creator<DeepLinkInfoResult> CREATOR = new Parcelable.Creator<DeepLinkInfoResult>() {
        @Override
        public DeepLinkInfoResult createFromParcel(Parcel source) {
            return new DeepLinkInfoResult(source);
        }

        @Override
        public DeepLinkInfoResult[] newArray(int size) {
            return new DeepLinkInfoResult[size];
        }
    };

    /**
     * Kept in the case the server sent; the converter compares it case-insensitively, so "Detail"
     * and "detail" take the same branch.
     */
    String dataType;
    WhatsHotEntity entity;
    String mWebUrl;
    String email;
    String token;

    public DeepLinkInfoResult() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes (dataType, entity, mWebUrl, email,
     * token); changing one side without the other scrambles the restored fields.
     */
    protected DeepLinkInfoResult(Parcel in) {
        this.dataType = in.readString();
        this.entity = in.readParcelable(WhatsHotEntity.class.getClassLoader());
        this.mWebUrl = in.readString();
        this.email = in.readString();
        this.token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDataType() {
        return dataType;
    }

    public String getEmail() {
        return email;
    }

    public WhatsHotEntity getEntity() {
        return entity;
    }

    public String getToken() {
        return token;
    }

    public String getmWebUrl() {
        return mWebUrl;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntity(WhatsHotEntity entity) {
        this.entity = entity;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setmWebUrl(String mWebUrl) {
        this.mWebUrl = mWebUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dataType);
        dest.writeParcelable(this.entity, flags);
        dest.writeString(this.mWebUrl);
        dest.writeString(this.email);
        dest.writeString(this.token);
    }

    public static class ResultConverter implements Converter<ResponseBody, DeepLinkInfoResult> {
        @Override
        public DeepLinkInfoResult convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());
                DeepLinkInfoResult result = new DeepLinkInfoResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));

                final JSONObject response = JsonUtils.getJSONObject(responseStr, "response");
                // Without a "response" object only the status is set and every payload field stays
                // null.
                if (response != null) {
                    result.dataType = JsonUtils.getString(response, "dataType");
                    final JSONObject dataInfo = JsonUtils.getJSONObject(response, "dataInfo");
                    // A response with a dataType but no dataInfo keeps dataType and leaves entity,
                    // URL, email and token null.
                    if (dataInfo != null) {
                        if (result.dataType != null && result.dataType.equalsIgnoreCase("detail")) {
                            String entityType = JsonUtils.getString(dataInfo, "entityType");
                            // entityType chooses the factory: "content" and "criticReview" both
                            // build a StoryType, "place" a PlaceType, "event" an EventType and
                            // "user" a UserInfo. Example: dataType "detail" with entityType
                            // "Place" matches "place" ignoring case and yields a PlaceType.
                            if (entityType != null) {
                                if (entityType.equalsIgnoreCase("content")) {
                                    result.entity = StoryType.createStoryType(dataInfo);
                                } else if (entityType.equalsIgnoreCase("criticReview")) {
                                    result.entity = StoryType.createStoryType(dataInfo);
                                } else if (entityType.equalsIgnoreCase("place")) {
                                    result.entity = PlaceType.createPlace(dataInfo);
                                } else if (entityType.equalsIgnoreCase("event")) {
                                    result.entity = EventType.createEvent(dataInfo);
                                } else if (entityType.equalsIgnoreCase("user")) {
                                    result.entity = UserInfo.createUser(dataInfo);
                                }
                                // Runs for every non-null entityType, whether or not a branch
                                // matched; an unmatched type leaves entity null at this point.
                                WhatsHotApplication.cacheEntity(result.entity);
                            }
                        } else if (result.dataType != null && (result.dataType.equalsIgnoreCase("webview") || result.dataType.equalsIgnoreCase("browser"))) {
                            // "webview" and "browser" both store only the URL; getDataType is what
                            // tells them apart.
                            result.mWebUrl = JsonUtils.getString(dataInfo, "url");
                        } else if (result.dataType != null && result.dataType.equalsIgnoreCase("changePassword")) {
                            // changePassword and verification read the same email and token keys,
                            // so only dataType separates the two flows.
                            result.email = JsonUtils.getString(dataInfo, "email");
                            result.token = JsonUtils.getString(dataInfo, "token");
                        } else if (result.dataType != null && result.dataType.equalsIgnoreCase("verification")) {
                            result.email = JsonUtils.getString(dataInfo, "email");
                            result.token = JsonUtils.getString(dataInfo, "token");
                        }
                    }

                }
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // Parse errors yield null rather than a partially filled result.
                return null;
            }
        }
    }
}
