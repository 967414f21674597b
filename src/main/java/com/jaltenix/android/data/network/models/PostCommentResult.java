/*
 * Decodes the reply to a comment post into whichever WhatsHotEntity the server describes in data.
 * The entityType string, compared without regard to case, chooses among the story, place, event
 * and user factories, and each one is given the whole data object. Invalid JSON gives null. A
 * missing data, a missing entityType or an unknown type leaves entity null while the status is
 * still set.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class PostCommentResult extends BaseResult {
    /**
     * Holds one of four concrete types depending on entityType, so callers must check the runtime
     * type before using subtype fields.
     */
    WhatsHotEntity entity;

    public WhatsHotEntity getEntity() {
        return entity;
    }

    public void setEntity(WhatsHotEntity entity) {
        this.entity = entity;
    }

    public static class ResultConverter implements Converter<ResponseBody, PostCommentResult> {
        @Override
        public PostCommentResult convert (ResponseBody response) throws IOException {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            PostCommentResult result = new PostCommentResult();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
            JSONObject data = JsonUtils.getJSONObject(jObj, "data");
            if (data != null) {
                String entityType = JsonUtils.getString(data, "entityType");
                if (entityType != null) {
                    // For example, entityType "Place" matches place and uses createPlace, while
                    // "venue" matches nothing and leaves entity null.
                    if (entityType.equalsIgnoreCase("content")) {
                        result.entity = StoryType.createStoryType(data);
                    } else if (entityType.equalsIgnoreCase("place")) {
                        result.entity = PlaceType.createPlace(data);
                    } else if (entityType.equalsIgnoreCase("event")) {
                        result.entity = EventType.createEvent(data);
                    } else if (entityType.equalsIgnoreCase("user")) {
                        result.entity = UserInfo.createUser(data);
                    }
                }
            }
            return result;
        }
    }
}
