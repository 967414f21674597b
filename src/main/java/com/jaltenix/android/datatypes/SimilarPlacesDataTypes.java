/*
 * Holds display data for one similar place: an image, a name, a rating, a tag list, a schedule and
 * a location string, all set by the constructor and changeable through setters. The tag list is
 * stored and returned by reference, so changes made through getHashTagList affect this object.
 */
package com.jaltenix.android.datatypes;

import java.util.ArrayList;

public class SimilarPlacesDataTypes {
    private MediaType image;
    private String placeName;
    private double placeRating;
    private ArrayList<EventTag> hashTagList;
    private String schedule;
    private String location;
    /**
     * Takes every value as given, with no checks, and accepts null for any object argument.
     */
    public SimilarPlacesDataTypes(MediaType image, String placeName,
                                  double placeRating,
                                  ArrayList<EventTag> hashTagList,
                                  String schedule,String location) {
        this.image = image;
        this.placeName = placeName;
        this.placeRating = placeRating;
        this.hashTagList=hashTagList;
        this.schedule=schedule;
        this.location=location;
    }

    public ArrayList<EventTag> getHashTagList() {
        return hashTagList;
    }


    public MediaType getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getPlaceName() {
        return placeName;
    }

    public double getPlaceRating() {
        return placeRating;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setHashTagList(ArrayList<EventTag> hashTagList) {
        this.hashTagList = hashTagList;
    }

    public void setImage(MediaType image) {
        this.image = image;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceRating(double placeRating) {
        this.placeRating = placeRating;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}
