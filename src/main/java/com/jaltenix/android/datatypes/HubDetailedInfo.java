/*
 * Plain holder for a hub's detail view: title, distance text, following count, a cover MediaType,
 * and lists of places and events. It has no JSON factory and is not Parcelable. Each field stays
 * null or 0 until its setter is called, and the getters return the stored lists themselves, so
 * changes made through them show up here.
 */
package com.jaltenix.android.datatypes;

import java.util.ArrayList;

public class HubDetailedInfo {

    int following;
    String distance;
    String title;
    MediaType mediaType;
    ArrayList<PlaceType> places;
    ArrayList<EventType> events;

    public String getDistance() {
        return distance;
    }

    public ArrayList<EventType> getEvents() {
        return events;
    }

    public int getFollowing() {
        return following;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public ArrayList<PlaceType> getPlaces() {
        return places;
    }

    public String getTitle() {
        return title;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEvents(ArrayList<EventType> events) {
        this.events = events;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setPlaces(ArrayList<PlaceType> places) {
        this.places = places;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
