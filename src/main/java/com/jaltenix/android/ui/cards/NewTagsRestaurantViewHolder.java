/*
 * View holder for one restaurant category chip, inflated from new_tags_itemview_restaurant into
 * the given parent without attaching. bind puts the category's name into tvRestaurantCatagories,
 * keeps the NewTagsRestaurant object as that view's tag and routes the view's clicks to this
 * holder. Binding null leaves whatever an earlier bind set.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.NewTagsRestaurantBinding;
import com.jaltenix.android.datatypes.NewTagsRestaurant;

public class NewTagsRestaurantViewHolder extends StoryViewHolder<NewTagsRestaurantBinding, NewTagsRestaurant>
    implements View.OnClickListener {

  public NewTagsRestaurantViewHolder(NewTagsRestaurantBinding binding) {
    super(binding);
  }

  public static NewTagsRestaurantBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.new_tags_itemview_restaurant, viewGroup, false);
  }

  @Override
  public void bind(NewTagsRestaurant restaurant) {

    // The object stored as the view's tag is the same one bind received, so a later click handler
    // sees the current item.
    if (restaurant != null) {
      binding.tvRestaurantCatagories.setText(restaurant.getName());
      binding.tvRestaurantCatagories.setTag(restaurant);
      binding.tvRestaurantCatagories.setOnClickListener(this);
    }
  }
}
