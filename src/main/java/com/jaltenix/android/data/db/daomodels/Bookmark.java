/*
 * Holds one bookmark record: a Long id that may be null, the bookmarked entity's id, a type string
 * and a JSON string, all read and written through plain getters and setters. DaoSession registers
 * this class with BookmarkDao.
 */
package com.jaltenix.android.data.db.daomodels;

public class Bookmark {

    private Long bookmarkId;
    /**
     * Package-private, unlike bookmarkId, so classes in the same package can reach them directly.
     */
    String entityId, type, json;

    public Bookmark() {
    }

    public Bookmark(Long bookmarkId, String entityId, String type, String json) {
        this.bookmarkId = bookmarkId;
        this.entityId = entityId;
        this.type = type;
        this.json = json;
    }

    public String getType() {
        return type;
    }

    public void setBookmarkId(Long bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Long getBookmarkId() {
        return bookmarkId;
    }
}
