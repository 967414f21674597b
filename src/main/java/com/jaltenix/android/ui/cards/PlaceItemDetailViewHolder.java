/*
 * Binds a place's contact and info block: a call row with the first phone number, a map row with
 * the venue name and area, and a More Info section with cuisines, cost for two and opening hours.
 * Each row is shown or hidden by its own data. The call and map rows route clicks to this holder.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.PlaceItemDetailBinding;
import com.jaltenix.android.datatypes.EventTag;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class PlaceItemDetailViewHolder extends StoryViewHolder<PlaceItemDetailBinding, PlaceType> {

  public PlaceItemDetailViewHolder(PlaceItemDetailBinding binding) {
    super(binding);
  }

  public static PlaceItemDetailBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.place_item_detail_layout, viewGroup, false);
  }

  /**
   * Joins the non-null tags that have labels, trimmed and separated by ", ". A separator is added
   * only once the builder already holds text, so ["A", "B"] gives "A, B" and [null, "A"] gives
   * "A".
   */
  private String joinTagLabels(ArrayList<EventTag> tags) {
    StringBuilder concatenatedTags = new StringBuilder();
    if (!AppUtils.isEmptyObject(tags)) {
      for (int i = 0; i < tags.size(); i++) {
        if (!concatenatedTags.toString().isEmpty()) {
          concatenatedTags.append(", ");
        }
        EventTag tag = tags.get(i);
        if (tag != null && !AppUtils.isEmptyObject(tag.getLabel())) {
          concatenatedTags.append(AppUtils.trimOrEmpty(tag.getLabel()));
        }
      }
    }
    return concatenatedTags.toString();
  }

  private void bindDetails(PlaceType place) {
    //Phone
    if (place.getContact() != null && place.getContact().size() > 0) {
      ViewUtils.setVisibility(View.VISIBLE, binding.callContainer);
      binding.phoneNumberText.setText(place.getContact().get(0));
      binding.callContainer.setOnClickListener(this);
    } else {
      ViewUtils.setVisibility(View.GONE, binding.callContainer);
    }

    //Map
    if (place.getLocation() != null) {
      ViewUtils.setVisibility(View.VISIBLE, binding.mapContainer);
      binding.venueText.setText(place.getName());
      // Shows the locality name unless it is empty, in which case the address is shown.
      // getLocalityName must not return null, because isEmpty is called on it.
      binding.addressText.setText(place.getLocation().getLocalityName().isEmpty() ? place.getLocation().getAddress() :
          place.getLocation().getLocalityName());
      binding.mapContainer.setOnClickListener(this);
    } else {
      ViewUtils.setVisibility(View.GONE, binding.mapContainer);
    }

    //More Info
    String openingHours = place.getOpeningHours();
    String cuisines = joinTagLabels(place.getCuisines());
    int costTwo = place.getCostForTwo();
    // With no cuisines, no hours and no positive cost, the More Info section is hidden.
    if (AppUtils.isEmptyObject(cuisines) && AppUtils.isEmptyObject(openingHours) && costTwo <= 0) {
      binding.moreInfoContainer.setVisibility(View.GONE);
      return;
    }
    binding.moreInfoContainer.setVisibility(View.VISIBLE);
    if (AppUtils.isEmptyObject(cuisines)) {
      ViewUtils.setVisibility(View.GONE, binding.cuisinesContainer);
    } else {
      ViewUtils.setVisibility(View.VISIBLE, binding.cuisinesContainer);
      binding.cuisineText.setText(cuisines);
    }
    // The cost row is hidden only when the cost is exactly 0; any other value is shown as a plain
    // number, for example 1200 becomes "1200".
    if (costTwo == 0) {
      ViewUtils.setVisibility(View.GONE, binding.costContainer);
    } else {
      ViewUtils.setVisibility(View.VISIBLE, binding.costContainer);
      binding.costForTwoText.setText(String.valueOf(costTwo));
    }
    if (AppUtils.isEmptyObject(openingHours)) {
      ViewUtils.setVisibility(View.GONE, binding.timingsContainer);
    } else {
      ViewUtils.setVisibility(View.VISIBLE, binding.timingsContainer);
      // The hours text is wrapped in a SpannableString with no spans added.
      SpannableString timingsString = new SpannableString(openingHours);
      binding.timingsText.setText(timingsString);
    }
  }

  @Override
  public void bind(PlaceType place) {
    bindDetails(place);
  }
}
