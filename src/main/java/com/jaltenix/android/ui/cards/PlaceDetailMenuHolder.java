/*
 * Shows a place's menu as a horizontal strip of media thumbnails inside a story card. The static
 * companion inflates the card's binding. bind picks the media list, then rebuilds the layout
 * manager and adapter on every call. It adds the item divider only once per holder and tracks that
 * with dividerAdded.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.PlaceDetailMenuBinding;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.ui.adapters.MediaThumbnailAdapter;

import java.util.ArrayList;

public final class PlaceDetailMenuHolder extends StoryViewHolder<PlaceDetailMenuBinding, PlaceType> {
    public static final Companion companion = new Companion();
    /**
     * Set after the first bind, because RecyclerView keeps every decoration added to it, so a
     * recycled holder bound again would otherwise draw stacked dividers.
     */
    private boolean dividerAdded;


    public PlaceDetailMenuHolder(PlaceDetailMenuBinding itemView) {
        super(itemView);
    }

    @Override
    public void bind(PlaceType mPlaceType) {

        ArrayList<MediaType> mediaList;
        // The regular menu wins whenever it has entries. The dineout menu is used when the
        // regular menu is null or empty.
        if (AppUtils.isEmptyObject(mPlaceType.getMenu())) {
            mediaList = mPlaceType.getDineoutMenu();
        } else {
            mediaList = mPlaceType.getMenu();
        }

        // Full width, with height wrapping the thumbnails; reapplied on each bind.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        binding.menuRecyclerView.setLayoutParams(params);

        // A new horizontal manager and adapter on each bind replace whatever the recycled view
        // held, so no thumbnails carry over from the previous place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.menuRecyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(binding.menuRecyclerView.getContext(), linearLayoutManager.getOrientation());
        if (!dividerAdded) {
            binding.menuRecyclerView.addItemDecoration(divider);
            dividerAdded = true;
        }

        MediaThumbnailAdapter adapter = new MediaThumbnailAdapter(this.itemView.getContext(), mediaList);
        binding.menuRecyclerView.setAdapter(adapter);
    }


    /**
     * Holds inflate as an instance method on the single companion object; the private constructor
     * makes the static companion field the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final PlaceDetailMenuBinding inflate(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_place_detail_menu, parent, false);
        }
    }
}
