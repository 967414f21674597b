/*
 * Holds one file or media record parsed from JSON: storage location, log, thumbnail and stream
 * links, a timestamp, a display name and an aspect ratio. createFileType fills it from a
 * JSONObject through the setters. The class does not implement Parcelable, so it is passed around
 * only as a plain object.
 */
package com.jaltenix.android.datatypes;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class FileType {
    String log;
    String dir;
    String fileName;
    String thumb;
    String streamUrl;
    long timestamp;
    String uri;
    String name;
    /**
     * createFileType leaves this null; it is assigned through setError.
     */
    String error;
    double aspectRatio;

    public double getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Returns null for a null object. Some JSON keys differ from the field names: "filename" fills
     * fileName and "stream_url" fills streamUrl, so these keys must match the payload exactly.
     * Missing keys get whatever JsonUtils returns for them.
     */
    public static FileType createFileType(JSONObject jsonObject) {
        FileType fileType = null;
        if (jsonObject != null) {
            fileType = new FileType();
            fileType.setLog(JsonUtils.getString(jsonObject, "log"));
            fileType.setDir(JsonUtils.getString(jsonObject, "dir"));
            fileType.setFileName(JsonUtils.getString(jsonObject, "filename"));
            fileType.setThumb(JsonUtils.getString(jsonObject, "thumb"));
            fileType.setStreamUrl(JsonUtils.getString(jsonObject, "stream_url"));
            // Read as a long, not an int, so large numeric timestamps keep their full range.
            fileType.setTimestamp(JsonUtils.getLong(jsonObject, "timestamp"));
            fileType.setUri(JsonUtils.getString(jsonObject, "uri"));
            fileType.setName(JsonUtils.getString(jsonObject, "name"));
            fileType.setAspectRatio(JsonUtils.getDouble(jsonObject, "aspectRatio"));
        }
        return fileType;
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getDir() {
        return dir;
    }

    public String getError() {
        return error;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLog() {
        return log;
    }

    public String getName() {
        return name;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUri() {
        return uri;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
