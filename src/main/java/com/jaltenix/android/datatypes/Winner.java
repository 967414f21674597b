package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

/**
 * This class is to maintain 'Winner Object'
 */

public class Winner implements Parcelable {

    public static final Parcelable.Creator<Winner> CREATOR = new Parcelable.Creator<Winner>() {
        @Override
        public Winner createFromParcel(Parcel source) {
            return new Winner(source);
        }

        @Override
        public Winner[] newArray(int size) {
            return new Winner[size];
        }
    };

    /**
     *
     * @param jsonObject JSON object containing winner information
     * @return Winner object parsed from jsonObject
     */
    public static Winner createWinner(JSONObject jsonObject) {
        // A null input returns null rather than an empty Winner, so callers must check the result
        // before use.
        if(jsonObject == null){
            return null;
        } else {
            Winner winner = new Winner();

            winner.setOwlersWinner(JsonUtils.getInt(jsonObject, "owlersWinner"));
            winner.setCategory(JsonUtils.getString(jsonObject, "category"));

            return winner;
        }
    }
    
    // whether this is an owlers winner
    private int owlersWinner;
    private String category;

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Parcelable.Creator<Winner> getCREATOR() {
        return CREATOR;
    }

    public Winner() {
    }

    /**
     * Constructs a new {@link Winner} object from the supplied {@link Parcel}. This will get
     * called by the static CREATOR field.
     *
     * @param source The parcel to read
     */
    protected Winner(Parcel source) {
        // Must match writeToParcel: owlersWinner first, then category.
        owlersWinner = source.readInt();
        category = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory() {
        return category;
    }

    public int getOwlersWinner() {
        return owlersWinner;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setOwlersWinner(int owlersWinner) {
        this.owlersWinner = owlersWinner;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(owlersWinner);
        dest.writeString(category);
    }
}
