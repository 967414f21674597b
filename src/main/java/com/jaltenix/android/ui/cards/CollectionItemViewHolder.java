/*
 * Shows a place card made of a cover image and the place's name. The cover is loaded at pixel
 * sizes read from dimension resources. The name comes from the application's cached copy of the
 * entity. The static inflate builds the binding from the collection item layout without attaching
 * it to the parent, which is how RecyclerView expects item views to arrive.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.CollectionItemViewBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

/**
 When binding, this holder sets itself as the click listener of the root layout.
 */
public class CollectionItemViewHolder extends StoryViewHolder<CollectionItemViewBinding, WhatsHotEntity> {

    public CollectionItemViewHolder(CollectionItemViewBinding binding) {
        super(binding);
    }

    public static CollectionItemViewBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.collection_item_view, parent, false);
    }

    @Override
    public void bind(WhatsHotEntity entity) {
        MediaType mediaObject = entity.getCoverImage();
        // Width and height come from dimension resources converted to pixels. The placeholder
        // drawable is shown until the cover image is loaded.
        ImageRequest.builder()
                .mediaType(mediaObject)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .width(AppUtils.dimenPx(itemView.getContext(), R.dimen.entity_list_item))
                .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.entity_list_item_width))
                .placeholder(R.drawable.placeholder_cover)
                .into(binding.coverImage)
                .start();
        // The entity must be a PlaceType, or this cast throws ClassCastException. The cached copy
        // returned by WhatsHotApplication then replaces it, so the shown name comes from the cache
        // and not from the passed object; the name goes through AppUtils.trimOrEmpty before
        // display.
        PlaceType placeType = (PlaceType) entity;
        placeType = (PlaceType) WhatsHotApplication.getCachedEntity(placeType);
        binding.placeNameText.setText(AppUtils.trimOrEmpty(placeType.getName()));
        binding.rootLayout.setOnClickListener(this);
    }}
