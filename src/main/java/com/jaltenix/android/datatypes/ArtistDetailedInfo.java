/*
 * Groups an artist's UserInfo with lists of similar artists, upcoming events and reviews, and is
 * not Parcelable. createArtist builds the artist from the JSON object and leaves the three lists
 * empty for callers to fill through the getters or replace with the setters.
 */
package com.jaltenix.android.datatypes;

import java.util.ArrayList;

import org.json.JSONObject;

public class ArtistDetailedInfo {

	UserInfo artist;
	ArrayList<UserInfo> similar_artists;
	ArrayList<EventType> performing_next;
	ArrayList<ReviewType> reviews;

	/**
	 * Passes the whole object, not a nested key, to UserInfo.createUser. The three lists start
	 * empty, so their getters return non-null lists until a setter replaces them. A null object
	 * yields null.
	 */
	public static ArtistDetailedInfo createArtist(final JSONObject mJsonObject) {
		if (mJsonObject == null) {
			return null;
		}

		ArtistDetailedInfo mArtistDetailedInfo = new ArtistDetailedInfo();
		mArtistDetailedInfo.setArtist(UserInfo.createUser(mJsonObject));
		mArtistDetailedInfo.setSimilar_artists(new ArrayList<UserInfo>());
		mArtistDetailedInfo.setPerforming_next(new ArrayList<EventType>());
		mArtistDetailedInfo.setReviews(new ArrayList<ReviewType>());
		
		return mArtistDetailedInfo;
	}

	public UserInfo getArtist() {
		return artist;
	}
	public ArrayList<EventType> getPerforming_next() {
		return performing_next;
	}

	public ArrayList<ReviewType> getReviews() {
		return reviews;
	}



	

	public ArrayList<UserInfo> getSimilar_artists() {
		return similar_artists;
	}



	public void setArtist(UserInfo artist) {
		this.artist = artist;
	}

	public void setPerforming_next(ArrayList<EventType> performing_next) {
		this.performing_next = performing_next;
	}
	public void setReviews(ArrayList<ReviewType> reviews) {
		this.reviews = reviews;
	}

	public void setSimilar_artists(ArrayList<UserInfo> similar_artists) {
		this.similar_artists = similar_artists;
	}



}
