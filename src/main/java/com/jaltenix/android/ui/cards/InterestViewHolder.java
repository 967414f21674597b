/*
 * Shows one interest as an icon and a label, picking the icon by substring matches on the label,
 * and makes the whole card clickable. Clicks go to the shared clickListener, and the InterestModel
 * is stored as the view's tag so the receiver can tell which interest was picked. The Factory
 * inflates the item layout that the constructor wraps.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.text.StringsKt;
import com.phdmobi.timescity.R;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.databinding.ExploreInterestItemviewBinding;
import com.jaltenix.android.utils.ConstantsManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterestViewHolder extends StoryViewHolder<ExploreInterestItemviewBinding, InterestModel> {
    public static final InterestViewHolder.Factory FACTORY = new InterestViewHolder.Factory(null);

    @Override
    public void bind(InterestModel model) {
        // A null model hides the card. The non-null branch sets the root back to VISIBLE.
        if (model == null) {
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
            // Labels are tested in this order and the first match wins. "Art", "Lifestyle",
            // "Owlers" and "2019" share icons as written. A label matching none shows the
            // layout's default dot icon.
            if (StringsKt.contains(model.getLabel(), "Food", false)) {
                binding.iconImg.setImageResource(R.drawable.fooddrinks);
            } else if (StringsKt.contains(model.getLabel(), "Bars", false)) {
                binding.iconImg.setImageResource(R.drawable.musicnightlife);
            } else if (StringsKt.contains(model.getLabel(), "Shopping", false)) {
                binding.iconImg.setImageResource(R.drawable.ic_shopping);
            } else if (StringsKt.contains(model.getLabel(), "Hotels", false)) {
                binding.iconImg.setImageResource(R.drawable.ic_hotels_getaway);
            }
            else if (StringsKt.contains(model.getLabel(), "Videos", false)) {
                binding.iconImg.setImageResource(R.drawable.ic_video);
            }
            else if ((StringsKt.contains(model.getLabel(), "Events", false))) {
                binding.iconImg.setImageResource(R.drawable.ic_event);
            }
            else if ((StringsKt.contains(model.getLabel(), "Activities", false))) {
                binding.iconImg.setImageResource(R.drawable.ic_activity_fitness);
            }
            else if ((StringsKt.contains(model.getLabel(), "Things", false))) {
                binding.iconImg.setImageResource(R.drawable.ic_things_to_do);
            }
            else if ((StringsKt.contains(model.getLabel(), "Social", false))) {
                binding.iconImg.setImageResource(R.drawable.ic_social_hits);
            }
            else if ((StringsKt.contains(model.getLabel(), "Art", false))) {
                binding.iconImg.setImageResource(R.drawable.artculture);
            }
            else if ((StringsKt.contains(model.getLabel(), "Lifestyle", false))) {
                binding.iconImg.setImageResource(R.drawable.lifestyle);
            }
            else if (StringsKt.contains(model.getLabel(), "Owlers", false)) {
                binding.iconImg.setImageResource(R.drawable.lifestyle);
            } else if (StringsKt.contains(model.getLabel(), "2019", false)) {
                binding.iconImg.setImageResource(R.drawable.lifestyle);
            }
            else if (StringsKt.contains(model.getLabel(), "Mall", false)) {
                binding.iconImg.setImageResource(R.drawable.ic_mall_guide);
            }
            else {
                binding.iconImg.setImageResource(R.drawable.ic_dot);
            }

            // The label is shown in full, whatever part of it matched for the icon.
            binding.tvTitleInterest.setText(model.getLabel());
            binding.tvTitleInterest.setTag(model);
            // Both the title and the root carry the model as a tag, but only the root is passed to
            // the receiver by the listener below.
            binding.rootLayout.setTag(model);
            // Each bind sets a new listener, replacing the one left by the item this recycled view
            // showed before.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }

                    ConstantsManager.getCityList();
                }
            });
        }

    }

    public InterestViewHolder( ExploreInterestItemviewBinding binding) { super(binding);  }
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructormarker) {
            this();
        }

        /**
         * attachToParent is false because the list attaches the item view itself.
         */
        public final ExploreInterestItemviewBinding inflate(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.explore_interest_itemview,parent, false);
        }
    }
}
