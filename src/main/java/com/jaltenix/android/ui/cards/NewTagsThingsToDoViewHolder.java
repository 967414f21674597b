/*
 * View holder for one things-to-do category chip, inflated from new_tags_things_to_do into the
 * given parent without attaching. bind sets tvThingsToDoCatagories to the item's name, stores the
 * object as the view's tag and registers this holder for the view's clicks. A null item leaves the
 * view untouched.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.NewTagsThingsToDoBinding;
import com.jaltenix.android.datatypes.NewTagsRestaurant;

public class NewTagsThingsToDoViewHolder extends StoryViewHolder<NewTagsThingsToDoBinding, NewTagsRestaurant>
    implements View.OnClickListener {

  public NewTagsThingsToDoViewHolder(NewTagsThingsToDoBinding binding) {
    super(binding);
  }

  public static NewTagsThingsToDoBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.new_tags_things_to_do, viewGroup, false);
  }

  @Override
  public void bind(NewTagsRestaurant places) {

    // The tag object is what distinguishes one chip from another when its click reaches the shared
    // listener.
    if (places != null) {
      binding.tvThingsToDoCatagories.setText(places.getName());
      binding.tvThingsToDoCatagories.setTag(places);
      binding.tvThingsToDoCatagories.setOnClickListener(this);
    }
  }
}
