/*
 * Shows one shopping facility as a row of the place info layout: inflate creates the binding
 * without attaching it, and bind puts the label in the title and loads the icon, made absolute by
 * AppUtils, into the icon view.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.PlaceInfoItemviewBinding;
import com.jaltenix.android.datatypes.DataFacilityShopping;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

public class ShoppingViewHolder extends StoryViewHolder<PlaceInfoItemviewBinding, DataFacilityShopping> implements View.OnClickListener {


    public ShoppingViewHolder(PlaceInfoItemviewBinding binding) {
        super(binding);
    }


    public static PlaceInfoItemviewBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.place_info_itemview, parent, false);
    }


    @Override
    public void bind(DataFacilityShopping type) {
        // With a null item neither step runs, which leaves the row's earlier title and icon in
        // place.
        if (type != null) {
            binding.tvTitlePlace.setText(type.getLabel());

            ImageRequest.builder()
                    .into(binding.iconImg)
                    .url(AppUtils.toAbsoluteImageUrl(type.getIcon()))
                    .start();
        }
    }


}
