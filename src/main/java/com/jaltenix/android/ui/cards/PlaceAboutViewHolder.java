/*
 * Shows a place's "About" section: a heading plus its description, rebuilt on each bind. The
 * suggest-edit view gets the adapter position as its tag and this holder as its click listener.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.PlaceAboutViewBinding;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.utils.AppUtils;

public class PlaceAboutViewHolder extends StoryViewHolder<PlaceAboutViewBinding, PlaceType> {

  public PlaceAboutViewHolder(PlaceAboutViewBinding binding) {
    super(binding);
  }

  public static PlaceAboutViewBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.place_about_view, viewGroup, false);
  }

  private void bindDescription(PlaceType place) {
    // Trimmed first, so a whitespace-only description counts as empty and the heading is hidden.
    String desc = AppUtils.trimOrEmpty(place.getDescription());
    if (!AppUtils.isEmptyObject(desc)) {
      binding.aboutHeading.setVisibility(View.VISIBLE);
      // The old description view is removed before a new one is added, so rebinding a recycled
      // holder does not stack descriptions.
      binding.placeDetailDesc.removeAllViews();
      // The view returned by setText is what gets added back into the container.
      binding.placeDetailDesc.addView(binding.placeDetailDesc.setText(desc));
    } else {
      binding.aboutHeading.setVisibility(View.GONE);
      binding.placeDetailDesc.removeAllViews();
    }
  }

  @Override
  public void bind(PlaceType place) {
    // A null place skips bindDescription, so a recycled view keeps its earlier heading and text.
    if (place != null) {
      bindDescription(place);
    }
    // This runs even for a null place, so the tag always holds the position as of this bind.
    binding.suggestEdit.setTag(getAdapterPosition());
    binding.suggestEdit.setOnClickListener(this);
  }
}
