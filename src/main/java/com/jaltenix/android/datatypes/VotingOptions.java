/*
 * Represents one answer option of a vote: an id, the answer text, an image string and an int
 * winner value. Instances come from one JSON object via createVotingOptions, from a whole JSON
 * array via create, or from a Parcel. writeToParcel and the Parcel constructor share the order id,
 * answer, optimage, winner.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VotingOptions implements Parcelable {

    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String answer;
    String optimage;
    String id;
    int winner;


    public VotingOptions() {
        super();
    }

    /**
     * Sets only id; answer and optimage stay null and winner stays 0.
     */
    public VotingOptions(String id){
        this.id = id;
    }

    /**
     * Reads in the same order writeToParcel writes, with the int winner last.
     */
    protected VotingOptions(Parcel in) {
        id = in.readString();
        answer = in.readString();
        optimage = in.readString();
        winner = in.readInt();
    }

    /**
     * Rebuilds options from a Parcel; newArray returns an array of nulls.
     */
    public static final Creator<VotingOptions> CREATOR = new Creator<VotingOptions>() {
        @Override
        public VotingOptions createFromParcel(Parcel in) {
            return new VotingOptions(in);
        }

        @Override
        public VotingOptions[] newArray(int size) {
            return new VotingOptions[size];
        }
    };

    /**
     * Never returns null. A null array gives an empty list, and entries whose createVotingOptions
     * result is null are dropped, so the list may be shorter than the array.
     */
    public static ArrayList<VotingOptions> create(JSONArray ja) {
        ArrayList<VotingOptions> list = new ArrayList<>();
        if (ja != null) {
            for (int i = 0; i < ja.length(); i++) {
                VotingOptions option = createVotingOptions(JsonUtils.getJSONObjectAt(ja, i));
                if (option != null) {
                    list.add(option);
                }
            }
        }
        return list;
    }

    /**
     * A null object gives null. That null return is what lets create and VotingDataType skip
     * entries.
     */
    public static VotingOptions createVotingOptions(JSONObject jo) {
        if (jo == null) {
            return null;
        }

        VotingOptions option = new VotingOptions();
        option.setId(JsonUtils.getString(jo, "id"));
        option.setAnswer(JsonUtils.getString(jo, "answer"));
        option.setOptimage(JsonUtils.getString(jo, "optimage"));
        // winner is read as an int through JsonUtils.getInt, unlike the three string fields.
        option.setWinner(JsonUtils.getInt(jo, "winner"));
        return option;
    }

    public static Parcelable.Creator<VotingOptions> getCREATOR() {
        return CREATOR;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOptimage() {
        return optimage;
    }

    public void setOptimage(String optimage) {
        this.optimage = optimage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(answer);
        parcel.writeString(optimage);
        parcel.writeInt(winner);


    }

    public int getWinner() {
        return winner;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }
}
