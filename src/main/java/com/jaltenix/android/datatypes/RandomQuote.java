/*
 * Wraps one quote text, filled from a JSON object's "text" key, which the SerializedName
 * annotation also maps for Gson.
 */
package com.jaltenix.android.datatypes;

import com.google.gson.annotations.SerializedName;
import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class RandomQuote {

  @SerializedName("text")
  private String text;

  /**
   * Never returns null: a null jsonObject yields a quote whose text is null.
   */
  public static RandomQuote create(JSONObject jsonObject){

    RandomQuote randomQuote = new RandomQuote();

    if(jsonObject != null){

      randomQuote.setText(JsonUtils.getString(jsonObject,"text"));
    }

    return randomQuote;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
