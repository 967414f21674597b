/*
 * Shows media items as a grid of thumbnails by plugging a content holder into HeaderFooterAdapter
 * with no header or footer view. The base class calls createContentViewHolder and
 * bindContentViewHolder, and both route to MediaGridViewHolder. Each thumbnail tap goes to the
 * MediaItemClickListener passed in, together with the holder, whose media field holds the item
 * bound last.
 */
package com.jaltenix.android.ui.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.MediaGridItemLayoutBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class MediaGridAdapter extends HeaderFooterAdapter {
	MediaItemClickListener listener;

	public MediaGridAdapter(ArrayList<MediaType> medias, MediaItemClickListener mediaItemClickListener) {
		super(null, null, medias);
		this.listener = mediaItemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
		return createMediaHolder(parent);
	}

	@Override
	public void bindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
		bindMedia((MediaGridViewHolder) holder, (MediaType) item);
	}

	public void bindMedia(MediaGridViewHolder holder, MediaType item) {
		holder.bind(item);
	}

	public MediaGridViewHolder createMediaHolder(ViewGroup parent) {
		 return MediaGridViewHolder.create(parent, listener);
	}

	public static class MediaGridViewHolder extends RecyclerView.ViewHolder {
		MediaGridItemLayoutBinding binding;
		MediaType media;
		MediaItemClickListener listener;

		public MediaGridViewHolder(MediaGridItemLayoutBinding binding, final MediaItemClickListener listener) {
			super(binding.getRoot());
			this.binding = binding;
			// Thumbnail height is a third of the screen width minus 8 times the density. For
			// example, a screen 1080 pixels wide at density 3 gives 360 - 24 = 336 pixels.
			this.binding.thumbnailImage.getLayoutParams().height =
					(DisplayUtils.getInstance().getScreenWidth() / 3) - (DisplayUtils.getInstance().getDensity() * 8);
			// The click handler uses the constructor's listener argument, so the listener field
			// set in create has no effect on it.
			this.binding.thumbnailImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(MediaGridViewHolder.this, v);
				}
			});
		}

		public static MediaGridViewHolder create(
				ViewGroup parent, MediaItemClickListener listener) {
			MediaGridItemLayoutBinding binding
					= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.media_grid_item_layout, parent, false);
			MediaGridViewHolder holder = new MediaGridViewHolder(binding, listener);
			holder.listener = listener;
			return holder;
		}

		public void bind(MediaType mediaType) {
			this.media = mediaType;
			ImageRequest.builder().into(binding.thumbnailImage).media(mediaType).submit();

			// The duration badge is set visible or hidden on every bind, because a holder can be
			// reused between video and non-video items.
			if(mediaType.isVideo()) {
				binding.durationView.setVisibility(View.VISIBLE);
			} else {
				binding.durationView.setVisibility(View.GONE);
			}
		}
	}

	public interface MediaItemClickListener {
		void onItemClick(MediaGridViewHolder holder, View view);
	}

}
