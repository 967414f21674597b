/*
 * Holds the error code and message from a response's "status" object and decides from the code
 * whether the call succeeded. Code 0 means success, code 2 triggers a logout, and any other code
 * is a plain failure. A missing status object is mapped to code 2, so it is treated exactly like a
 * logout. Instances go through a Parcel with msg written before error.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class ApiStatus implements Parcelable {

    public static final Creator<ApiStatus> CREATOR = new Creator<ApiStatus>() {
        @Override
        public ApiStatus createFromParcel(Parcel source) {
            return new ApiStatus(source);
        }

        @Override
        public ApiStatus[] newArray(int size) {
            return new ApiStatus[size];
        }
    };
    String msg;
    int error;


    public ApiStatus() {
    }

    /**
     * Must read in the same order that writeToParcel writes, msg then error, or the restored
     * fields are swapped.
     */
    protected ApiStatus(Parcel in) {
        this.msg = in.readString();
        this.error = in.readInt();
    }

    public static ApiStatus createStatus(JSONObject jsonObject) {
        ApiStatus apiStatus;
        if (jsonObject == null) {
            apiStatus = new ApiStatus();
            apiStatus.setError(2); // A missing status is treated as a logout
            apiStatus.setMsg("Logout");
        } else {
            apiStatus = new ApiStatus();
            apiStatus.setError(JsonUtils.getInt(jsonObject, "error"));
            apiStatus.setMsg(JsonUtils.getString(jsonObject, "msg"));
        }
        return apiStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Not a pure query: each call on a status with error 2 invokes LogoutManager.logout() again.
     * Examples: error 2 logs out and returns false, error 0 returns true, error 5 returns false
     * with no logout.
     */
    public boolean isOk() {
        boolean isOk = false;
        if (error == 2) {
            // Error code 2 logs the user out
            LogoutManager.logout();
        } else if (error == 0) {
            isOk = true;
        }
        return isOk;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeInt(this.error);
    }
}
