/*
 * Common base for the response models: it holds the ApiStatus parsed from each response and
 * reduces it to a single success flag. ApiSubscriber.onNext uses isOk to send a value to
 * onAPISuccess or onAPIError. Only the status is written to or read from a Parcel here.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResult implements Parcelable {

    public static final Parcelable.Creator<BaseResult> CREATOR = new Parcelable.Creator<BaseResult>() {
        @Override
        public BaseResult createFromParcel(Parcel source) {
            return new BaseResult(source);
        }

        @Override
        public BaseResult[] newArray(int size) {
            return new BaseResult[size];
        }
    };
    private ApiStatus status;

    public BaseResult() {
    }

    protected BaseResult(Parcel in) {
        this.status = in.readParcelable(ApiStatus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ApiStatus getStatus() {
        return status;
    }

    /**
     * A null status counts as a failure and skips ApiStatus.isOk, so no logout is triggered; a
     * non-null status delegates, which logs out on code 2.
     */
    public boolean isOk() {
        return status != null && status.isOk();
    }

    public void setStatus(ApiStatus status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
    }
}
