/*
 * View holder for one activities-and-fitness tag chip, inflated from new_tags_activities_n_fitness
 * into the given parent without attaching. bind shows the tag's name and stores the
 * NewTagsRestaurant object as the view's tag, so a click handler can read it back. A null item
 * leaves the text, tag and listener from any earlier bind in place.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.NewTagsActivitiesNFitnessBinding;
import com.jaltenix.android.datatypes.NewTagsRestaurant;

public class NewTagsActivitiesNFitnessViewHolder extends StoryViewHolder<NewTagsActivitiesNFitnessBinding, NewTagsRestaurant>
    implements View.OnClickListener {


  public NewTagsActivitiesNFitnessViewHolder(NewTagsActivitiesNFitnessBinding binding) {
    super(binding);
  }

  public static NewTagsActivitiesNFitnessBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.new_tags_activities_n_fitness, viewGroup, false);
  }

  @Override
  public void bind(final NewTagsRestaurant places) {

    // The click listener is registered only once an item has been bound, so before that first bind
    // the chip does not route clicks to this holder.
    if (places != null) {
      binding.categoriesText.setText(places.getName());
      binding.categoriesText.setTag(places);
      binding.categoriesText.setOnClickListener(this);
    }

  }
}
