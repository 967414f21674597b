/*
 * Turns one collection list item from JSON into a CollectionStoryListItem, choosing the concrete
 * WhatsHotEntity subtype from the entityType string before parsing the nested entity; an
 * unrecognised type yields null instead of an item.
 */
package com.jaltenix.android.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jaltenix.android.datatypes.CollectionStoryListItem;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * custom Deserializer to use different entity type when deserializing
 */
class CollectionStoryListItemDeserializer implements JsonDeserializer<CollectionStoryListItem> {

    /**
     * Returns null for a null element and for any entityType other than event, place, content or
     * criticReview; otherwise every field below is read from the same JSON object.
     */
    @Override
    public CollectionStoryListItem deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

        DebugLog.assertNotNull(json);
        if(json == null) {
            return null;
        }

        CollectionStoryListItem collectionStoryListItem = new CollectionStoryListItem();
        String entityType = AppUtils.trimOrEmpty( json.getAsJsonObject().get("entityType").getAsString());
        WhatsHotEntity whatsHotEntity = null;
        // Matching ignores case, so "Event" and "EVENT" both parse as EventType, and both content
        // and criticReview parse as StoryType.
        if( entityType.equalsIgnoreCase("event")) {
            whatsHotEntity = AppUtils.fromJson(json.getAsJsonObject().get("entity"), EventType.class);
        } else if( entityType.equalsIgnoreCase("place")) {
            whatsHotEntity = AppUtils.fromJson(json.getAsJsonObject().get("entity"), PlaceType.class);
        }
        else if( entityType.equalsIgnoreCase("content") || entityType.equalsIgnoreCase("criticReview") ) {
            whatsHotEntity = AppUtils.fromJson(json.getAsJsonObject().get("entity"), StoryType.class);
        }

        // The remaining fields are read only for a recognised entity, and the stored entityType
        // keeps its trimmed original spelling.
        if( whatsHotEntity != null) {
            collectionStoryListItem.setEntity(whatsHotEntity);
            collectionStoryListItem.setBody( json.getAsJsonObject().get("body").getAsString());
            collectionStoryListItem.setEntityType(entityType);
            collectionStoryListItem.setOldRank( json.getAsJsonObject().get("oldRank").getAsInt());
            collectionStoryListItem.setBestRank(json.getAsJsonObject().get("bestRank").getAsInt());

            // The anonymous TypeToken subclass keeps the generic ArrayList<HtmlJson> type that
            // erasure would otherwise lose, so the element type HtmlJson reaches the parser.
            ArrayList<HtmlJson> list = AppUtils.fromJson(  json.getAsJsonObject().get("bodyParams").getAsJsonArray(),
                    new TypeToken<ArrayList<HtmlJson>>(){}.getType()
            );
            collectionStoryListItem.setBodyParams(list);

        } else {
            collectionStoryListItem = null;
        }

        return collectionStoryListItem;
    }
}
