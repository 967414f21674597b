/*
 * Groups an author's UserInfo with lists of similar authors and stories, and is not Parcelable.
 * createAuthor fills only the UserInfo from JSON.
 */
package com.jaltenix.android.datatypes;

import java.util.ArrayList;

import org.json.JSONObject;

public class AuthorDetailedInfo {

	UserInfo authorInfo;
	ArrayList<UserInfo> similar_authors;
	ArrayList<StoryType> stories;

	/**
	 * Builds authorInfo from the whole object through UserInfo.createUser and sets both lists to
	 * new empty lists. The getters therefore return non-null lists until a setter replaces them. A
	 * null object yields null.
	 */
	public static AuthorDetailedInfo createAuthor(final JSONObject mJsonObject) {
		if (mJsonObject == null) {
			return null;
		}

		AuthorDetailedInfo mAuthorDetailedInfo = new AuthorDetailedInfo();
		mAuthorDetailedInfo.setAuthorInfo(UserInfo.createUser(mJsonObject));
		mAuthorDetailedInfo.setStories(new ArrayList<StoryType>());
		mAuthorDetailedInfo.setSimilar_authors(new ArrayList<UserInfo>());
		
		return mAuthorDetailedInfo;
	}

	public UserInfo getAuthorInfo() {
		return authorInfo;
	}

	public ArrayList<UserInfo> getSimilar_authors() {
		return similar_authors;
	}

	public ArrayList<StoryType> getStories() {
		return stories;
	}

	public void setAuthorInfo(UserInfo authorInfo) {
		this.authorInfo = authorInfo;
	}

	public void setSimilar_authors(ArrayList<UserInfo> similar_authors) {
		this.similar_authors = similar_authors;
	}

	public void setStories(ArrayList<StoryType> stories) {
		this.stories = stories;
	}

}
