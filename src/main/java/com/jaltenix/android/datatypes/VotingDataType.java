/*
 * Models a voting question: an id, the question text, a description, a _nek string and a list of
 * VotingOptions. createVotingDataType builds it from JSON and hands each entry of the "options"
 * array to VotingOptions.createVotingOptions. writeToParcel and the Parcel constructor move the
 * four strings in one fixed order. fill copies those same four strings from another instance.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VotingDataType implements Parcelable {


    /**
     * createVotingDataType always sets this to a list, possibly empty. With the no-arg or Parcel
     * constructor it stays null until setVotingOptions is called.
     */
    private ArrayList<VotingOptions> votingOptions;
    private String question_id;

    private String question;
    private String question_description;
    private String _nek;


    public VotingDataType() {
        super();
    }

    /**
     * Reads the four strings in the order writeToParcel writes them: question_id, question,
     * question_description, _nek.
     */
    protected VotingDataType(Parcel in) {
        question_id = in.readString();
        question = in.readString();
        question_description = in.readString();
        _nek = in.readString();
    }

    /**
     * The framework uses this to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Creator<VotingDataType> CREATOR = new Creator<VotingDataType>() {
        @Override
        public VotingDataType createFromParcel(Parcel in) {
            return new VotingDataType(in);
        }

        @Override
        public VotingDataType[] newArray(int size) {
            return new VotingDataType[size];
        }
    };

    /**
     * The four strings are read from the JSON keys with the same names, before the options are
     * collected.
     */
    public static VotingDataType createVotingDataType(JSONObject jo) {

        VotingDataType votingDataType = new VotingDataType();
        votingDataType.setQuestion_id(JsonUtils.getString(jo, "question_id"));
        votingDataType.setQuestion(JsonUtils.getString(jo, "question"));
        votingDataType.set_nek(JsonUtils.getString(jo, "_nek"));
        votingDataType.setQuestion_description(JsonUtils.getString(jo, "question_description"));

        // When getJSONArray yields null, the loop is skipped and an empty list is still set, so
        // getVotingOptions is non-null after this factory.
        JSONArray array = JsonUtils.getJSONArray(jo, "options");
        ArrayList<VotingOptions> options = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // An entry for which createVotingOptions returns null is dropped. Three entries
                // with one null result give a list of two.
                VotingOptions option = VotingOptions.createVotingOptions(JsonUtils.getJSONObjectAt(array, i));
                if (option != null) {
                    options.add(option);
                }
            }
        }
        votingDataType.setVotingOptions(options);
        return votingDataType;
    }

    /**
     * Returns the same instance as CREATOR.
     */
    public static Parcelable.Creator<VotingDataType> getCREATOR() {
        return CREATOR;
    }

    /**
     * Copies only the four strings from vd; this instance keeps its own votingOptions. vd must be
     * non-null, since its getters are called directly.
     */
    public void fill(VotingDataType vd) {
        setQuestion_id(vd.getQuestion_id());
        setQuestion(vd.getQuestion());
        setQuestion_description(vd.getQuestion_description());
        set_nek(vd.get_nek());
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public ArrayList<VotingOptions> getVotingOptions() {
        return votingOptions;
    }

    public void setVotingOptions(ArrayList<VotingOptions> votingOptions) {
        this.votingOptions = votingOptions;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion_description() {
        return question_description;
    }

    public void setQuestion_description(String question_description) {
        this.question_description = question_description;
    }


    public String get_nek() {
        return _nek;
    }

    public void set_nek(String _nek) {
        this._nek = _nek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(question_id);
        parcel.writeString(question);
        parcel.writeString(question_description);
        parcel.writeString(_nek);


    }
}
