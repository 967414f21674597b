/*
 * Holds one notification read from a JSON object by the static create method, which copies each
 * key into a field through its setter. Unlike the tag types, it does not implement Parcelable, so
 * it cannot be placed in an Intent or Bundle as a Parcelable. The getters and setters only read
 * and write the fields.
 */
package com.jaltenix.android.datatypes;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class Notification {

    private int id;
    private String entityType;
    private String body;
    /**
     * Copied from "time" by getLong; this class does no conversion of its unit.
     */
    private long time;
    private String url;
    private String title;
    private String image;
    /**
     * Kept as the raw int from the "seen" key; nothing here limits it to zero or one.
     */
    private int seen;
    private String fullBody;
    private String icon;

    /**
     * Returns null for a null object; otherwise it fills a new instance key by key, and a missing
     * key yields whatever JsonUtils returns for it.
     */
    public static Notification create(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Notification notification = new Notification();
        notification.setId(JsonUtils.getInt(jsonObject, "id"));
        notification.setEntityType(JsonUtils.getString(jsonObject, "entityType"));
        notification.setBody(JsonUtils.getString(jsonObject, "body"));
        notification.setTime(JsonUtils.getLong(jsonObject, "time"));
        notification.setUrl(JsonUtils.getString(jsonObject, "url"));
        // The title is read from the "name" key, not from a "title" key.
        notification.setTitle(JsonUtils.getString(jsonObject, "name"));
        notification.setImage(JsonUtils.getString(jsonObject, "image"));
        notification.setSeen(JsonUtils.getInt(jsonObject, "seen"));
        notification.setFullBody(JsonUtils.getString(jsonObject, "fullBody"));
        notification.setIcon(JsonUtils.getString(jsonObject, "icon"));
        return  notification;
    }

    public String getBody() {
        return body;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getFullBody() {
        return fullBody;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getSeen() {
        return seen;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFullBody(String fullBody) {
        this.fullBody = fullBody;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
