/*
 * Plain holder that pairs a string option id with an int parent id, with no JSON or Parcel
 * handling of its own.
 */
package com.jaltenix.android.datatypes;

public class VotingDataModel {

    private String optionId;

    /**
     * Stays 0 until setParentId is called.
     */
    private int parentId;

    public VotingDataModel() {
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
