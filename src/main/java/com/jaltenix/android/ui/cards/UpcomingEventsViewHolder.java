/*
 * Shows upcoming-event keywords as chips in a flow layout, plus a "see all" link. Each bind clears
 * the layout and inflates one chip per entry whose id is not the empty string. Every chip is
 * tagged with its info object and sends its click to the stored listener. "See all" reaches the
 * same listener through the inherited onClick. Inflation of the card itself is reached through the
 * static COMPANION object.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.UpcomingItemViewBinding;
import com.jaltenix.android.databinding.UpcomingKeywordItemviewBinding;
import com.jaltenix.android.data.network.models.UpComingEventResult;
import com.jaltenix.android.datatypes.UpComingEventsInfo;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpcomingEventsViewHolder extends StoryViewHolder<UpcomingItemViewBinding, UpComingEventResult> {

    public static final Companion COMPANION = new Companion(null);

    public UpcomingEventsViewHolder(UpcomingItemViewBinding upcomingItemViewBinding) {
        super(upcomingItemViewBinding);
        // Throws if the binding is null; the message names it "itemView".
        Intrinsics.checkParameterIsNotNull(upcomingItemViewBinding, "itemView");
    }

    /**
     * The instanceof test is false only for null, so a null result leaves the card as it was.
     * Otherwise the list from getUpComingEventsInfoArrayList is walked and must not be null.
     */
    @Override
    public void bind(UpComingEventResult upComingEventResult) {
        if (upComingEventResult instanceof UpComingEventResult) {
            ArrayList<UpComingEventsInfo> upComingEventsInfoArrayList = upComingEventResult.getUpComingEventsInfoArrayList();
            binding.root.setVisibility(View.VISIBLE);
            // Clearing first stops chips from an earlier bind of this recycled holder from piling
            // up.
            binding.horizontalFlowLayout.removeAllViews();
            for (UpComingEventsInfo upComingEventsInfo : upComingEventsInfoArrayList) {
                // Each chip is inflated with no parent, so its root gets no layout params from
                // XML. The branch below supplies WRAP_CONTENT params with equal density-scaled
                // margins on all four sides before adding it.
                UpcomingKeywordItemviewBinding upcomingKeywordItemviewBinding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()),
                        R.layout.upcoming_keyword_itemview, null, false);
                Intrinsics.checkExpressionValueIsNotNull(upcomingKeywordItemviewBinding, "DataBindingUtil.inflate<\u2026rd_itemview, null, false)");
                // The tag is the info object itself, so the listener can read the tapped keyword
                // from the view it receives.
                upcomingKeywordItemviewBinding.root.setTag(upComingEventsInfo);
                // entries without an id are not shown
                if (!Intrinsics.areEqual(upComingEventsInfo.getId(), "")) {
                    // A null id also gets here, since Intrinsics.areEqual is null-safe and treats
                    // null as unequal to the empty string.
                    upcomingKeywordItemviewBinding.title.setText(upComingEventsInfo.getName());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6,
                            DisplayUtils.getInstance().getDensity() * 6);
                    upcomingKeywordItemviewBinding.root.setLayoutParams(layoutParams);
                    // Chip clicks skip the holder's onClick and call the stored listener directly
                    // with the chip view.
                    upcomingKeywordItemviewBinding.root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (clickListener != null) {
                                clickListener.onClick(view);
                            }
                        }
                    });
                    binding.horizontalFlowLayout.addView(upcomingKeywordItemviewBinding.getRoot());
                }
            }
            binding.seeAll.setOnClickListener(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates without attaching to the parent, throws if the result is null, then casts it to
         * the concrete binding.
         */
        public final UpcomingItemViewBinding inflate(ViewGroup viewGroup) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.upcoming_item_view, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026g_item_view,parent,false)");
            return (UpcomingItemViewBinding) inflate;
        }
    }
}
