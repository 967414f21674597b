/*
 * Shows a list of media thumbnails, each of which opens MediaFullScreenActivity on the whole list
 * at the tapped position. onCreateViewHolder inflates a data-bound item layout and keeps the
 * binding in the holder. onBindViewHolder then loads each item's image URL through that binding.
 */
package com.jaltenix.android.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.databinding.DataBindingUtil;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ItemPlaceDetailMenuBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class MediaThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MediaType> mediaList;
    private Context context;

    public MediaThumbnailAdapter(Context context, ArrayList<MediaType> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) holder;
        ItemPlaceDetailMenuBinding binding = thumbnailHolder.getBinding();
        final MediaType mediaType = mediaList.get(position);
        // Null entries and entries without an image URL show no image and do nothing when
        // clicked.
        if (mediaType != null && !AppUtils.isEmptyObject(mediaType.getImageUrl())) {
            // The URL is trimmed before loading. The image is center-cropped and shows a cover
            // placeholder while it loads.
            String url = AppUtils.trimOrEmpty(mediaType.getImageUrl());

            ImageRequest.builder().url(url).into(binding.image).placeholder(R.drawable.placeholder_cover).load();
            binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays right if rows move after
                    // binding. The full list is passed, including null or image-less entries, so
                    // the full-screen index lines up with this list.
                    context.startActivity(MediaFullScreenActivity.createIntent(context, mediaList, thumbnailHolder.getAdapterPosition()));
                }
            });
        } else {
            // Clearing the image and click listener stops a reused holder from showing or opening
            // the previous item's media.
            binding.image.setImageDrawable(null);
            binding.image.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one given to the constructor, so the full-screen
        // intent starts from the RecyclerView's context.
        context = parent.getContext();
        ItemPlaceDetailMenuBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_place_detail_menu, parent, false);
        return new ThumbnailViewHolder(binding);
    }

    private class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        private ItemPlaceDetailMenuBinding binding;

        public ThumbnailViewHolder(ItemPlaceDetailMenuBinding bind) {
            super(bind.getRoot());
            setBinding(bind);
        }

        public ItemPlaceDetailMenuBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemPlaceDetailMenuBinding binding) {
            this.binding = binding;
        }

    }


}
