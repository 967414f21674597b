/*
 * View holder for one shopping category chip, inflated from the shared new_tags_itemview layout
 * into the given parent without attaching. bind writes the name into tvShoppingCatagoriesClick,
 * stores the NewTagsRestaurant object as that view's tag and sends its clicks to this holder. A
 * null place skips all three steps.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.NewTagsShoppingBinding;
import com.jaltenix.android.datatypes.NewTagsRestaurant;

public class NewTagsShoppingViewHolder extends StoryViewHolder<NewTagsShoppingBinding, NewTagsRestaurant>
    implements View.OnClickListener {

  public NewTagsShoppingViewHolder(NewTagsShoppingBinding binding) {
    super(binding);
  }

  public static NewTagsShoppingBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.new_tags_itemview, viewGroup, false);
  }

  @Override
  public void bind(NewTagsRestaurant place) {

    // With a null place, a recycled chip keeps the previous name, tag object and listener.
    if (place != null) {
      binding.tvShoppingCatagoriesClick.setText(place.getName());
      binding.tvShoppingCatagoriesClick.setTag(place);
      binding.tvShoppingCatagoriesClick.setOnClickListener(this);
    }
  }
}
