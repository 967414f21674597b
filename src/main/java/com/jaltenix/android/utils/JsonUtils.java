/*
 * Wraps org.json getters so that a missing key, wrong type or bad index returns a default instead
 * of throwing JSONException: null for strings, objects and arrays, and zero for numbers.
 */
package com.jaltenix.android.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

  /**
   * Only JSONException is caught, so a null object or array argument still throws; the same holds
   * for every helper here.
   */
  public static String getString(JSONObject object, String key) {
    String result = null;
    try {
      // org.json coerces non-string values here, so a number 5 comes back as "5".
      result = object.getString(key);
    } catch (JSONException e) {

    }
    return result;
  }

  public static JSONObject getJSONObjectAt(JSONArray array, int index) {
    JSONObject result = null;
    try {
      result = array.getJSONObject(index);
    } catch (JSONException e) {

    }
    return result;
  }

  /**
   * Zero doubles as the failure value, so a stored 0 and a missing key look the same; the int and
   * double helpers share this.
   */
  public static long getLong(JSONObject object, String key) {
    long result = 0;
    try {
      result = object.getLong(key);
    } catch (JSONException e) {

    }
    return result;
  }

  public static String getJSONObjectStringAt(JSONArray array, int index) {
    String result = null;
    try {
      result = array.getJSONObject(index).toString();
    } catch (JSONException e) {

    }
    return result;
  }

  public static double getDouble(JSONObject object, String key) {
    double result = 0;
    try {
      result = object.getDouble(key);
    } catch (JSONException e) {

    }
    return result;
  }

  public static JSONObject getJSONObject(JSONObject object, String key) {
    JSONObject result = null;
    try {
      result = object.getJSONObject(key);
    } catch (JSONException e) {

    }
    return result;
  }

  public static JSONArray getJSONArray(JSONObject object, String key) {
    JSONArray result = null;
    try {
      result = object.getJSONArray(key);
    } catch (JSONException e) {

    }
    return result;
  }

  public static int getInt(JSONObject object, String key) {
    int result = 0;
    try {
      result = object.getInt(key);
    } catch (JSONException e) {

    }
    return result;
  }
}
