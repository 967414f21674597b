/*
 * Shows one facility as a row of the place info layout: inflate builds the binding unattached to
 * its parent, and bind writes the facility label to the title and starts an image load of its
 * icon, made absolute by AppUtils, into the icon view.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.PlaceInfoItemviewBinding;
import com.jaltenix.android.datatypes.DataFacility;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

public class FacilityViewHolder extends StoryViewHolder<PlaceInfoItemviewBinding, DataFacility> implements View.OnClickListener {


    public FacilityViewHolder(PlaceInfoItemviewBinding binding) {
        super(binding);
    }


    public static PlaceInfoItemviewBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.place_info_itemview, parent, false);
    }


    @Override
    public void bind(DataFacility type) {
        // A null item skips both steps, so the row keeps whatever title and icon it was last bound
        // with.
        if (type != null) {
            binding.tvTitlePlace.setText(type.getLabel());

            ImageRequest.builder()
                    .into(binding.iconImg)
                    .url(AppUtils.toAbsoluteImageUrl(type.getIcon()))
                    .start();
        }
    }


}
