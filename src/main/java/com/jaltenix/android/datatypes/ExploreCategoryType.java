/*
 * Plain mutable holder for a background media item, a title and a float distance, with no JSON
 * parsing or parcelling of its own.
 */
package com.jaltenix.android.datatypes;

public class ExploreCategoryType {
    MediaType backgroundMedia;
    String title;
    float place_distance;

    public MediaType getBackgroundMedia() {
        return backgroundMedia;
    }

    public float getPlace_distance() {
        return place_distance;
    }

    public String getTitle() {
        return title;
    }

    public void setBackgroundMedia(MediaType backgroundMedia) {
        this.backgroundMedia= backgroundMedia;
    }

    public void setPlace_distance(float place_distance) {
        this.place_distance= place_distance;
    }
    public void setTitle(String title) {
        this.title= title;
    }
}
