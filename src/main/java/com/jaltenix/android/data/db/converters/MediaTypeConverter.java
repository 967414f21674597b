/*
 * Converts a MediaType to and from a JSON string through AppUtils, so the DAOs can store MediaType
 * values in TEXT columns.
 */
package com.jaltenix.android.data.db.converters;

import com.google.gson.reflect.TypeToken;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.AppUtils;

public class MediaTypeConverter {

    public MediaType fromJson(String iconString) {
        return AppUtils.fromJson(iconString, new TypeToken<MediaType>() {
        }.getType());
    }

    public String toJson(MediaType iconObj) {
        return AppUtils.toJson(iconObj);
    }
}
