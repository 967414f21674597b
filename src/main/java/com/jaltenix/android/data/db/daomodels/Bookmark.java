package com.jaltenix.android.data.db.daomodels;

public class Bookmark {

    /**
     * A boxed Long, so null is a valid value, unlike a primitive long.
     */
    private Long bookmarkId;
    /**
     * These fields are package-private, so code in this package can read and write them without
     * the setters. Any of them may be null.
     */
    String title, subtitle, notes;

    public Bookmark() {
    }

    public Bookmark(Long bookmarkId, String title, String subtitle, String notes) {
        this.bookmarkId = bookmarkId;
        this.title = title;
        this.subtitle = subtitle;
        this.notes = notes;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setBookmarkId(Long bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Long getBookmarkId() {
        return bookmarkId;
    }
}
