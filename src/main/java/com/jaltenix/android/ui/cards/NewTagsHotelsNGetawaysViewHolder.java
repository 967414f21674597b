/*
 * View holder for one hotels-and-getaways tag chip, inflated from new_tags_hotels_n_getaways into
 * the given parent without attaching. bind writes the tag's name into categoriesText, stores the
 * object as that view's tag and makes this holder its click listener. A null tag changes nothing,
 * so a recycled view keeps its earlier name and tag.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.NewTagsHotelsNGetawaysBinding;
import com.jaltenix.android.datatypes.NewTagsRestaurant;

public class NewTagsHotelsNGetawaysViewHolder extends StoryViewHolder<NewTagsHotelsNGetawaysBinding, NewTagsRestaurant>
    implements View.OnClickListener {

  public NewTagsHotelsNGetawaysViewHolder(NewTagsHotelsNGetawaysBinding binding) {
    super(binding);
  }

  public static NewTagsHotelsNGetawaysBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.new_tags_hotels_n_getaways, viewGroup, false);
  }

  @Override
  public void bind(NewTagsRestaurant restaurant) {

    // Name, tag object and listener are all set together, so any view that receives a click also
    // carries the object it shows.
    if (restaurant != null) {
      binding.categoriesText.setText(restaurant.getName());
      binding.categoriesText.setTag(restaurant);
      binding.categoriesText.setOnClickListener(this);
    }
  }
}
