/*
 * Converts a JSON body into a GetEntitiesListVideoResult that holds only web-series video
 * entities. After copying "status", it walks the "response.data" array. It keeps items whose
 * "entityType" equals "webseriesvideo" in any letter case and that
 * WhatshotVideosEntity.createWhatshotVideosEntity turns into a non-null entity. These go into a
 * list attached before the loop. When "response" exists, the list goes to
 * WhatsHotApplication.cacheVideoEntityList and "response.nextPage" is saved; a body that is not a
 * JSON object makes convert return null.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * model for Entities list videos
 */
public class GetEntitiesListVideoResult extends ListApiResult<WhatshotVideosEntity> {


    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody,
            GetEntitiesListVideoResult> {

        @Override
        public GetEntitiesListVideoResult convert(ResponseBody responseBody) throws IOException {

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetEntitiesListVideoResult getEntitiesListVideoResult = new GetEntitiesListVideoResult();

            getEntitiesListVideoResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                    "status")));

            JSONObject response = JsonUtils.getJSONObject(jsonObject, "response");
            ArrayList<WhatshotVideosEntity> list = new ArrayList<>();
            getEntitiesListVideoResult.setList(list);

            if (response != null) {
                // Items sit under "data" here, not under the "items" key that the other
                // entity-list converters read.
                JSONArray jsonArray = JsonUtils.getJSONArray(response, "data");

                if (null != jsonArray) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObj = JsonUtils.getJSONObjectAt(jsonArray, i);

                        WhatshotVideosEntity whatshotVideosEntity = null;

                        if (jsonObj != null) {
                            String jsonEntityType = JsonUtils.getString(jsonObj, "entityType");

                            if (jsonEntityType != null) {
                                // Any other entity type, for example "content", is dropped without
                                // notice, so a page can hold fewer entities than the array has
                                // elements.
                                if (jsonEntityType.equalsIgnoreCase("webseriesvideo")) {

                                    whatshotVideosEntity = WhatshotVideosEntity
                                            .createWhatshotVideosEntity(jsonObj);
                                }
                            }

                            if (whatshotVideosEntity != null) {
                                list.add(whatshotVideosEntity);
                            }
                        }
                    }
                }

                // The video cache is fed even when no item matched; in that case it receives an
                // empty list.
                WhatsHotApplication.cacheVideoEntityList(getEntitiesListVideoResult.getList());

                int nextPage = JsonUtils.getInt(response, "nextPage");
                getEntitiesListVideoResult.setNextPage(nextPage);
            }

            return getEntitiesListVideoResult;
        }
    }
}
