/*
 * Shows a "view more" row for the mall guide, whose arrow opens the mall list screen. bind ignores
 * its data. It only tags the arrow with the adapter position and attaches a click handler, which
 * does not go through the stored clickListener.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ViewMoreMallsBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.fragments.MallListFragment;

public class MoreMallsViewHolder extends StoryViewHolder<ViewMoreMallsBinding, WhatshotMallGuideType> implements View.OnClickListener {


    public MoreMallsViewHolder(ViewMoreMallsBinding binding) {
        super(binding);
    }

    public static ViewMoreMallsBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_more_malls, parent, false);
    }

    @Override
    public void bind(WhatshotMallGuideType data) {
        binding.rlViewMoreArrow.setTag(getAdapterPosition());
        // On click, an InterestModel labelled "Mall Guide" with slug "mallGuide" is put into a
        // Bundle under "intent_extra_data". A new MallListFragment built from that Bundle is then
        // shown by the host activity. The item view's context must be a HomeScreenActivity, or the
        // cast throws ClassCastException.
        binding.rlViewMoreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterestModel interestModel = new InterestModel();
                interestModel.setLabel("Mall Guide");
                interestModel.setSlug("mallGuide");

                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_extra_data", interestModel);
                ((HomeScreenActivity) itemView.getContext()).showFragment(MallListFragment.newInstance(bundle, null), true);
            }
        });
    }

}
