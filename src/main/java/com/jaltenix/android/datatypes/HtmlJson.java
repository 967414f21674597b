/*
 * Models one block of structured HTML content received as JSON (text, media, embeds or a list) and
 * carries it between components as a Parcelable. create(JSONObject) parses a single block and
 * turns width and height into ints. For "list" blocks it recursively parses nested blocks into
 * rows of HtmlListJson, and create(JSONArray) applies the same parsing to each element. The Parcel
 * constructor and writeToParcel must list fields in the same order; place and event are not among
 * them, so both are null after a parcel round trip.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HtmlJson implements Parcelable {


    /**
     * Values that type may hold. create compares type only against LIST, ignoring case, to decide
     * whether to parse listData.
     */
    public static final String LIST = "list";
    public static final String MEDIA = "media";
    public static final String PLACETYPE = "place";
    public static final String EVENTTYPE = "event";
    public static final String SANITIZED_HTML = "sanitized_html";
    public static final String EMBED = "embed";

    /**
     * Carries the empty JsonItemType annotation, which gives no retention and so defaults to class
     * retention.
     */
    @JsonItemType
    String type;
    private String listType;
    private String content;
    private String mime;
    private int width;
    private int height;
    private PlaceType place;
    private EventType event;
    private MediaType cover;
    /**
     * Rows of nested blocks; create sets this only for list blocks.
     */
    private ArrayList<HtmlListJson> htmlListJson;
    private String embedSrc;
    private String source;
    private String embedType;
    private String dataType;
    private String videoSrc;
    private String thumbnail;
    private String id;


    public HtmlJson() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them, ending with listType. A null
     * htmlListJson survives the round trip because writeTypedList records a null list and
     * createTypedArrayList returns null for it.
     */
    protected HtmlJson(Parcel in) {
        type = in.readString();
        content = in.readString();
        mime = in.readString();
        width = in.readInt();
        height = in.readInt();
        cover = in.readParcelable(MediaType.class.getClassLoader());
        htmlListJson = in.createTypedArrayList(HtmlListJson.CREATOR);
        embedSrc = in.readString();
        source = in.readString();
        embedType = in.readString();
        dataType = in.readString();
        videoSrc = in.readString();
        thumbnail = in.readString();
        id = in.readString();
        listType = in.readString();
    }

    public static final Creator<HtmlJson> CREATOR = new Creator<HtmlJson>() {
        @Override
        public HtmlJson createFromParcel(Parcel in) {
            return new HtmlJson(in);
        }

        @Override
        public HtmlJson[] newArray(int size) {
            return new HtmlJson[size];
        }
    };

    /**
     * Returns null for a null object. Type must be stored before the list branch at the end,
     * because that branch depends on it.
     */
    public static HtmlJson create(JSONObject jsonObject) {
        HtmlJson obj = null;
        if (jsonObject != null) {
            obj = new HtmlJson();

            obj.setContent(JsonUtils.getString(jsonObject, "content"));
            obj.setType(JsonUtils.getString(jsonObject, "type"));
            obj.setMime(JsonUtils.getString(jsonObject, "mime"));

            String widthString = AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "width"));

            // A width of "100%" (any case) becomes the current screen width from DisplayUtils. In
            // that case height is read directly as an int rather than through the digit pattern.
            if(widthString.equalsIgnoreCase("100%")) {
                obj.setWidth(DisplayUtils.getInstance().getScreenWidth());
                obj.setHeight(JsonUtils.getInt(jsonObject, "height"));
            }  else {
                String height = AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "height"));
                // Use only the leading digits of values such as "300px"
                Pattern p = Pattern.compile("(\\d+).*");
                // matches() needs the whole string to fit, so the value must start with a digit:
                // "300px" and "300" both give 300, while "auto" or "" leave the field at 0. A
                // digit run beyond the int range makes Integer.valueOf throw
                // NumberFormatException, which create does not catch.
                Matcher m = p.matcher(widthString);

                if (m.matches())
                    obj.setWidth(Integer.valueOf(m.group(1)));

                // Height goes through the same pattern independently, so width "100px" with height
                // "auto" gives 100 by 0.
                m = p.matcher(height);

                if (m.matches())
                    obj.setHeight(Integer.valueOf(m.group(1)));
            }

            obj.setCover(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "cover")));
            obj.setEmbedSrc(JsonUtils.getString(jsonObject, "embedSrc"));
            obj.setVideoSrc(JsonUtils.getString(jsonObject, "videoSrc"));
            obj.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
            obj.setId(JsonUtils.getString(jsonObject, "id"));
            obj.setDataType(JsonUtils.getString(jsonObject, "dataType"));
            obj.setSource(JsonUtils.getString(jsonObject, "source"));
            obj.setEmbedType(JsonUtils.getString(jsonObject, "embedType"));
            if (obj.getType() != null) {
                // listData is an array of rows, and each row is an array of block objects; each
                // row becomes one HtmlListJson.
                if (obj.getType().equalsIgnoreCase(LIST)) {
                    ArrayList<HtmlListJson> list = new ArrayList<>();
                    obj.setListType(JsonUtils.getString(jsonObject,"listType"));
                    JSONArray listDataArray = JsonUtils.getJSONArray(jsonObject, "listData");
                    if (listDataArray != null && listDataArray.length() > 0) {
                        for (int i = 0; i < listDataArray.length(); i++) {
                            // The try wraps the whole row. If any element of a row is not a JSON
                            // object, the exception abandons that row, including items already
                            // parsed from it, and the loop moves on to the next row.
                            try {
                                JSONArray jsonArray = listDataArray.getJSONArray(i);
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    ArrayList<HtmlJson> listInternal = new ArrayList<>();
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        // Recursive call, so nested blocks can themselves be
                                        // lists; a null result is left out of the row.
                                        HtmlJson item = HtmlJson.create(jsonArray.getJSONObject(j));
                                        if (item != null)
                                            listInternal.add(item);
                                    }
                                    HtmlListJson htmlListJson;
                                    // A row that ends up with no items adds nothing, so
                                    // list.size() can be smaller than listData.length().
                                    if (!AppUtils.isEmptyObject(listInternal)) {
                                        htmlListJson = new HtmlListJson();
                                        htmlListJson.setList(listInternal);
                                        list.add(htmlListJson);
                                    }
                                }
                            } catch (final JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                    // A list block always gets a non-null list, which is empty when listData is
                    // missing or holds no usable rows.
                    obj.setHtmlListJson(list);
                }
            }
        }
        return obj;
    }

    /**
     * Never returns null: a null array yields an empty list. Elements that getJSONObjectAt yields
     * as null are skipped, because create(null) returns null.
     */
    public static ArrayList<HtmlJson> create(JSONArray jsonArray) {
        ArrayList<HtmlJson> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HtmlJson data = create(JsonUtils.getJSONObjectAt(jsonArray, i));
                if (data != null) {
                    list.add(data);
                }
            }
        }

        return list;
    }

    public String getContent() {
        return content;
    }

    public MediaType getCover() {
        return cover;
    }

    public String getDataType() {
        return dataType;
    }

    public String getEmbedSrc() {
        return embedSrc;
    }

    public String getEmbedType() {
        return embedType;
    }

    public EventType getEvent() {
        return event;
    }

    public int getHeight() {
        return height;
    }

    public ArrayList<HtmlListJson> getHtmlListJson() {
        return htmlListJson;
    }

    public String getId() {
        return id;
    }

    public String getListType() {
        return listType;
    }

    public String getMime() {
        return mime;
    }

    public PlaceType getPlace() {
        return place;
    }

    public String getSource() {
        return source;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public int getWidth() {
        return width;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(MediaType cover) {
        this.cover = cover;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setEmbedSrc(String embedSrc) {
        this.embedSrc = embedSrc;
    }

    public void setEmbedType(String embedType) {
        this.embedType = embedType;
    }

    /**
     * The setter names setEventType and setPlaceType differ from the getters getEvent and
     * getPlace, and create calls neither setter.
     */
    public void setEventType(EventType event) {
        this.event = event;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHtmlListJson(ArrayList<HtmlListJson> htmlListJson) {
        this.htmlListJson = htmlListJson;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setPlaceType(PlaceType place) {
        this.place = place;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the Parcel constructor field for field. cover is written with the caller's flags
     * and read back with MediaType's class loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(mime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeParcelable(cover, flags);
        dest.writeTypedList(htmlListJson);
        dest.writeString(embedSrc);
        dest.writeString(source);
        dest.writeString(embedType);
        dest.writeString(dataType);
        dest.writeString(videoSrc);
        dest.writeString(thumbnail);
        dest.writeString(id);
        dest.writeString(listType);
    }

    public @interface JsonItemType {
    }

}
