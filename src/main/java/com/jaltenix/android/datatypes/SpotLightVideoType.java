/*
 * Describes one spotlight video through six fields of its own: a title, background and font colour
 * strings, a view order and two int flags. These sit on top of the fields inherited from
 * WhatshotVideosEntity, whose accessors this class overrides. It is built from JSON by
 * createSpotLightVideoType, or for arrays by create, copied through fill, and sent between
 * components as a Parcel in which the superclass part always comes first.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpotLightVideoType extends WhatshotVideosEntity implements Parcelable {

    private String spotLightTitle;
	private String bgColor;
	private String fontColor;
	private int viewOrder;
	private int imageHasText;
	private int featured;



	public SpotLightVideoType() {
	}

	/**
	 * Reads the superclass part, then the six fields in exactly the order writeToParcel writes
	 * them; reordering either side would shift values into the wrong fields.
	 */
	protected SpotLightVideoType(Parcel in) {
		super(in);
		spotLightTitle = in.readString();
		bgColor = in.readString();
		fontColor = in.readString();
		viewOrder = in.readInt();
		imageHasText = in.readInt();
		featured = in.readInt();
	}

	/**
	 * Sets only the title; every other field keeps its Java default.
	 */
	public SpotLightVideoType(final String spotLightTitle) {
		this.spotLightTitle = spotLightTitle;
	}

	/**
	 * Copies the superclass part first, then the six fields. The strings are shared references,
	 * which cannot cause changes to leak between instances because Java strings are immutable.
	 */
	public void  fill(SpotLightVideoType spotLightVideoType) {
		super.fill(spotLightVideoType);
		setSpotLightTitle(spotLightVideoType.getSpotLightTitle());
		setBgColor(spotLightVideoType.getBgColor());
		setFontColor(spotLightVideoType.getFontColor());
		setViewOrder(spotLightVideoType.getViewOrder());
		setImageHasText(spotLightVideoType.getImageHasText());
		setFeatured(spotLightVideoType.getFeatured());
	}

	/**
	 * Returns null for a null object. Only the six fields of this class are set from JSON; no
	 * inherited setup method is called here, so inherited fields keep the values the no-argument
	 * constructor leaves.
	 */
	public static SpotLightVideoType createSpotLightVideoType(final JSONObject jsonObject) {
		final SpotLightVideoType spotLightVideoType;
		if (jsonObject == null) {
			spotLightVideoType = null;
		} else {
			spotLightVideoType = new SpotLightVideoType();
			spotLightVideoType.setSpotLightTitle(JsonUtils.getString(jsonObject, "spotLightTitle"));
			spotLightVideoType.setBgColor(JsonUtils.getString(jsonObject, "bgColor"));
			spotLightVideoType.setFontColor(JsonUtils.getString(jsonObject, "fontColor"));
			spotLightVideoType.setViewOrder(JsonUtils.getInt(jsonObject, "viewOrder"));
			spotLightVideoType.setImageHasText(JsonUtils.getInt(jsonObject, "imageHasText"));
			spotLightVideoType.setFeatured(JsonUtils.getInt(jsonObject, "featured"));
		}
		return spotLightVideoType;
	}

	/**
	 * Always returns a list, which is empty when the array is null. Entries for which
	 * createSpotLightVideoType returns null are left out, so an array of four with one such entry
	 * gives three items.
	 */
	public static ArrayList<SpotLightVideoType> create(final JSONArray jsonArray) {
		final ArrayList<SpotLightVideoType> spotLightVideoTypeList;
		if (jsonArray == null) {
			spotLightVideoTypeList = new ArrayList<>();
		} else {
			spotLightVideoTypeList = new ArrayList<>();
			for (int index = 0; index < jsonArray.length(); index++) {
				final SpotLightVideoType spotLightVideoType = createSpotLightVideoType(JsonUtils
						.getJSONObjectAt(jsonArray, index));
				if (spotLightVideoType != null) {
					spotLightVideoTypeList.add(spotLightVideoType);
				}
			}
		}
		return spotLightVideoTypeList;
	}

	@Override
	public String getSpotLightTitle() {
		return spotLightTitle;
	}

	@Override
	public void setSpotLightTitle(final String spotLightTitle) {
		this.spotLightTitle = spotLightTitle;
	}

	@Override
	public String getBgColor() {
		return bgColor;
	}

	@Override
	public void setBgColor(final String bgColor) {
		this.bgColor = bgColor;
	}

	@Override
	public String getFontColor() {
		return fontColor;
	}

	@Override
	public void setFontColor(final String fontColor) {
		this.fontColor = fontColor;
	}

	@Override
	public int getViewOrder() {
		return viewOrder;
	}

	@Override
	public void setViewOrder(final int viewOrder) {
		this.viewOrder = viewOrder;
	}

	@Override
	public int getImageHasText() {
		return imageHasText;
	}

	@Override
	public void setImageHasText(final int imageHasText) {
		this.imageHasText = imageHasText;
	}

	@Override
	public int getFeatured() {
		return featured;
	}

	@Override
	public void setFeatured(final int featured) {
		this.featured = featured;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the superclass part first, then the six fields in the same order the Parcel
		// constructor reads them.
		super.writeToParcel(dest, flags);
		dest.writeString(spotLightTitle);
		dest.writeString(bgColor);
		dest.writeString(fontColor);
		dest.writeInt(viewOrder);
		dest.writeInt(imageHasText);
		dest.writeInt(featured);
	}

	public static final Creator<SpotLightVideoType> CREATOR = new Creator<SpotLightVideoType>() {
		@Override
		public SpotLightVideoType createFromParcel(Parcel in) {
			return new SpotLightVideoType(in);
		}

		@Override
		public SpotLightVideoType[] newArray(int size) {
			return new SpotLightVideoType[size];
		}
	};

	public static Creator<SpotLightVideoType> getCREATOR() {
		return CREATOR;
	}

}
