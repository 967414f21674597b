package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

/**
 * Card showing popular hubs as chips in a flow layout, plus a "see all" action.
 */
public final class HubsViewHolder extends StoryViewHolder<HubsItemViewBinding, GetHubsResult> {
    public static final HubsViewHolder.Factory FACTORY = new HubsViewHolder.Factory((DefaultConstructorMarker)null);

    @Override
    public void bind(GetHubsResult response) {
        // The parameter is already typed GetHubsResult, so this test is false only for null.
        if (response instanceof GetHubsResult) {
            GetHubsResult hubsResponse = response;
            ArrayList<HubsInfo> hubsInfoList = hubsResponse.getHubsList();
            ((HubsItemViewBinding)binding).root.setVisibility(View.VISIBLE);
            ((HubsItemViewBinding)binding).horizontalFlowLayout.removeAllViews();
            for (HubsInfo hubsInfo: hubsInfoList) {
                // The chip is inflated with no parent, so its layout params come only from the
                // code below.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()), R.layout.hubs_keyword_itemview, (ViewGroup)null, false);
                HubsKeywordItemViewBinding binding1 = (HubsKeywordItemViewBinding)binding;
                // The tag carries the HubsInfo so the click listener can tell which hub was
                // chosen.
                binding1.root.setTag(hubsInfo);
                // Only hubs with isPopular() == 1 get a chip. Others are inflated but never added.
                if ((hubsInfo).isPopular() == 1) {
                    binding1.title.setText(hubsInfo.getCityName());
                    // -2 is WRAP_CONTENT for both width and height.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    // Each margin is 6 times the density. For example, a density of 3 gives 18 px
                    // on every side.
                    params.setMargins(DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6);
                    binding1.root.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
                    binding1.root.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (clickListener  != null) {
                                clickListener.onClick(view);
                            }

                        }
                    }));
                    ((HubsItemViewBinding)this.binding).horizontalFlowLayout.addView((View) binding1.getRoot());
                }

            }

            ((HubsItemViewBinding)this.binding).seeAll.setOnClickListener((View.OnClickListener)(this));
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
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hubs_item_view,parent, false);
            return (HubsItemViewBinding)viewDataBinding;
        }
    }


}
