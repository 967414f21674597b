/*
 * Renders a row of hub chips. Each bind clears the flow layout and inflates one chip per hub, but
 * adds only hubs flagged as popular. Each chip carries its HubsInfo as a tag and forwards taps to
 * the shared clickListener, while the "see all" view is routed to the holder's own onClick. The
 * Factory inflates the outer layout for the constructor.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.data.network.models.GetHubsResult;
import com.jaltenix.android.databinding.HubsItemViewBinding;
import com.jaltenix.android.databinding.HubsKeywordItemViewBinding;
import com.jaltenix.android.datatypes.HubsInfo;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HubsViewHolder extends StoryViewHolder<HubsItemViewBinding, GetHubsResult> {
    public static final HubsViewHolder.Factory FACTORY = new HubsViewHolder.Factory(null);

    @Override
    public void bind(GetHubsResult response) {
        // Given the declared parameter type, this test fails only for null, so a null response
        // leaves the card as it was.
        if (response instanceof GetHubsResult) {
            ArrayList<HubsInfo> hubsInfoList = response.getHubsList();
            binding.root.setVisibility(View.VISIBLE);
            // Clearing first stops chips from an earlier bind of this recycled view from piling
            // up.
            binding.horizontalFlowLayout.removeAllViews();
            for (HubsInfo hubsInfo: hubsInfoList) {
                // The chip is inflated with no parent, so it gets no layout params from the file;
                // they are set below.
                HubsKeywordItemViewBinding chipBinding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()), R.layout.hubs_keyword_itemview, null, false);
                // The tag lets the click receiver read which hub the chip stands for.
                chipBinding.root.setTag(hubsInfo);
                // Only a value of exactly 1 counts as popular. Other chips are inflated but never
                // added to the layout.
                if ((hubsInfo).isPopular() == 1) {
                    chipBinding.title.setText(hubsInfo.getCityName());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each side gets six times the integer density as its margin; for example,
                    // density 3 gives 18 px all round.
                    params.setMargins(DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6);
                    chipBinding.root.setLayoutParams(params);
                    chipBinding.root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (clickListener  != null) {
                                // The chip view is passed on, not the hub, so the receiver reads
                                // the hub from the chip's tag.
                                clickListener.onClick(view);
                            }

                        }
                    });
                    binding.horizontalFlowLayout.addView(chipBinding.getRoot());
                }

            }

            binding.seeAll.setOnClickListener(this);
        }

    }

    public HubsViewHolder(HubsItemViewBinding binding) {
        super(binding);
    }

    public static final class Factory {
        private Factory() {
        }
       public Factory(DefaultConstructorMarker constructormarker) {
            this();
        }

        public final HubsItemViewBinding inflate(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hubs_item_view,parent, false);
        }
    }


}
