package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.text.StringsKt;
import com.phdmobi.timescity.R;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.databinding.ExploreInterestItemviewBinding;
import com.jaltenix.android.utils.ConstantsManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Card for one interest. The icon is picked from the label, the label becomes the title, and the
 * model is set as a tag on both the title and the root.
 */
public final class InterestViewHolder extends StoryViewHolder<ExploreInterestItemviewBinding, InterestModel> {
    public static final InterestViewHolder.Factory FACTORY = new InterestViewHolder.Factory((DefaultConstructorMarker)null);

    @Override
    public void bind(InterestModel model) {
        // A null model hides the card. The non-null branch sets the root back to VISIBLE.
        if (model == null) {
            ((ExploreInterestItemviewBinding)binding).rootLayout.setVisibility(View.GONE);
        } else {
            ((ExploreInterestItemviewBinding)binding).rootLayout.setVisibility(View.VISIBLE);
            // Labels are tested in this order and the first match wins. "Art", "Lifestyle",
            // "Owlers" and "2019" share icons as written. A label matching none shows the
            // layout's default dot icon.
            if (StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Food", false)) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.fooddrinks);
            } else if (StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Bars", false)) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.musicnightlife);
            } else if (StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Shopping", false)) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_shopping);
            } else if (StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Hotels", false)) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_hotels_getaway);
            }
            else if (StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Videos", false)) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_video);
            }
            else if ((StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Events", false))) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_event);
            }
            else if ((StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Activities", false))) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_activity_fitness);
            }
            else if ((StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Things", false))) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_things_to_do);
            }
            else if ((StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Social", false))) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_social_hits);
            }
            else if ((StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Art", false))) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.artculture);
            }
            else if ((StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Lifestyle", false))) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.lifestyle);
            }
            else if (StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Owlers", false)) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.lifestyle);
            } else if (StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"2019", false)) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.lifestyle);
            }
            else if (StringsKt.contains((CharSequence)model.getLabel(), (CharSequence)"Mall", false)) {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_mall_guide);
            }
            else {
                ((ExploreInterestItemviewBinding)binding).iconImg.setImageResource(R.drawable.ic_dot);
            }

            ((ExploreInterestItemviewBinding)binding).tvTitleInterest.setText(model.getLabel());
            ((ExploreInterestItemviewBinding)binding).tvTitleInterest.setTag(model);
            ((ExploreInterestItemviewBinding)binding).rootLayout.setTag(model);
            ((ExploreInterestItemviewBinding)binding).rootLayout.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                // The root's tag holds the model, so a shared clickListener can tell which
                // interest was tapped from the view alone.
                @Override
                public final void onClick(View view) {
                    // Taps are forwarded only when a listener has been set. The ConstantsManager
                    // call below runs either way.
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }

                    ConstantsManager.getCityList();
                }
            }));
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
         * Inflated unattached with the parent given, so the RecyclerView handles insertion.
         */
        public final ExploreInterestItemviewBinding inflate(ViewGroup parent) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.explore_interest_itemview,parent, false);
            return (ExploreInterestItemviewBinding)viewDataBinding;
        }
    }
}
