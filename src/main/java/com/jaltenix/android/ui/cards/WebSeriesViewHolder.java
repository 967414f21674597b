/*
 * Binds a web series entity into a card with the series thumbnail and name, and up to three
 * episode tiles, each opening VideoDetailActivity with that episode's type and id. The total
 * episode count decides how many tiles are filled, whether the other-episodes row and third slot
 * are shown, and whether a VIEW ALL link appears. Nothing is bound when the episode list is empty.
 */
package com.jaltenix.android.ui.cards;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.WhatsHotWebSeriesVideosBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.ui.activities.VideoDetailActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

public class WebSeriesViewHolder extends StoryViewHolder<WhatsHotWebSeriesVideosBinding, WhatshotVideosEntity>
        implements View.OnClickListener {

	public WebSeriesViewHolder(WhatsHotWebSeriesVideosBinding binding) {
		super(binding);
	}

	public static WhatsHotWebSeriesVideosBinding inflate(ViewGroup parent) {
		return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.whats_hot_web_series_videos,
				parent, false);
	}

	@Override
	public void bind(final WhatshotVideosEntity entity) {
		// Set the height of the video container to a third of the screen height
		ViewGroup.LayoutParams params = binding.whatshotVideoContainer.getLayoutParams();
		// Resources.getSystem() reports the whole display, so a 1920-pixel-tall screen gives a
		// 640-pixel container.
		params.height = Resources.getSystem().getDisplayMetrics().heightPixels / 3;
		binding.whatshotVideoContainer.setLayoutParams(params);

		// Get the app cover of the video, falling back to the other cover images
		MediaType coverImage1 = entity.getCoverImage1();
		MediaType coverImage2 = entity.getCoverImage2();
		MediaType original = entity.getAppCover();
		original = original != null ? original : coverImage2;
		original = original != null ? original : coverImage1;
		original = (original == null) ? entity.getCoverImage() : original;

		// When the episode list is empty the whole block is skipped, and the views keep what a
		// previous bind put in them.
		if (entity.getWebSeriesEpisodes().size() > 0) {
			// Set Title of WebSeries Video
			binding.tvWhatshotVideoInfo.setText(entity.getName());

			// Set Thumbnail of WebSeries
			if (entity.getThumbnail() != null && entity.getThumbnail().getUrl() != null) {
				// The thumbnail URL is treated as a path and prefixed with the image host. Width
				// and height both use feed_author_profile_width, giving a square image.
				ImageRequest.builder(itemView.getContext()).placeholder(R.drawable.emptyprofile)
						.scaleType(ImageView.ScaleType.CENTER_CROP).url("https://images.example" + entity.getThumbnail().getUrl())
						.width(AppUtils.dimenPx(itemView.getContext(), R.dimen.feed_author_profile_width))
						.height(AppUtils.dimenPx(itemView.getContext(), R.dimen.feed_author_profile_width))
						.into(binding.whatshotWebseriesHeaderIv).load();
			}

			// Set WebSeries latest video thumbnail show only when no. of videos>=1

			if (entity.getTotalEpisodes() >= 1) {
				// getTotalEpisodes() is a separate count from the list size. The index reads here
				// and below assume the list holds at least that many episodes.
				ImageRequest.builder(itemView.getContext()).placeholder(R.drawable.placeholder_cover).scaleType(ImageView.ScaleType.FIT_XY).media(
						entity.getWebSeriesEpisodes().get(0).getWebCover()).into(binding.ivVideoThumnail).load();
				binding.tvVideoDuration.setText(entity.getWebSeriesEpisodes().get(0).getDuration());
				
				// The entity is captured as final, so the episode's type and id are read when the
				// tap happens, not when the card is bound.
				binding.whatshotVideoContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(itemView.getContext(), VideoDetailActivity.class);
						Bundle b = new Bundle();
						b.putString("type", entity.getWebSeriesEpisodes().get(0).getType());
						b.putString("id", entity.getWebSeriesEpisodes().get(0).getId());
						intent.putExtras(b);
						itemView.getContext().startActivity(intent);
					}
				});
			}

			// Set WebSeries other videos cover image1 show only when video >=2
			if (entity.getTotalEpisodes() >= 2) {
				ImageRequest.builder(itemView.getContext()).placeholder(R.drawable.placeholder_cover).scaleType(ImageView.ScaleType.FIT_XY).media(
						entity.getWebSeriesEpisodes().get(1).getWebCover()).into(binding.ivOtherVideos).load();
				binding.tvOtherVideosDuration.setText(entity.getWebSeriesEpisodes().get(1).getDuration());
				// rlEpisode1 is the slot for the second episode, at index 1.
				binding.rlEpisode1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(itemView.getContext(), VideoDetailActivity.class);
						Bundle b = new Bundle();
						b.putString("type", entity.getWebSeriesEpisodes().get(1).getType());
						b.putString("id", entity.getWebSeriesEpisodes().get(1).getId());
						intent.putExtras(b);
						itemView.getContext().startActivity(intent);
					}
				});
			}

			binding.tvVideoTitle.setText(entity.getWebSeriesEpisodes().get(0).getVideoTitle());
			// Produces text such as "5 Videos".
			binding.tvWhatshotVideoCount.setText(entity.getTotalEpisodes() + " Videos");

			// Hide the other episodes row when there is only one episode
			if (entity.getTotalEpisodes() == 1) {
				// With one episode the other-episodes row is removed entirely.
				ViewUtils.setVisibility(View.GONE, binding.llOtherEpisodes);


			} else if (entity.getTotalEpisodes() == 2) {
				// hide the third episode slot when no. of episodes == 2
				ViewUtils.setVisibility(View.VISIBLE, binding.llOtherEpisodes);
				// INVISIBLE keeps the empty third slot's space, so the second episode's tile keeps
				// its size and position.
				ViewUtils.setVisibility(View.INVISIBLE, binding.rlEpisode2);

			} else if (entity.getTotalEpisodes() >= 3) {
				ViewUtils.setVisibility(View.VISIBLE, binding.llOtherEpisodes);
				ViewUtils.setVisibility(View.VISIBLE, binding.rlEpisode2);
				ImageRequest.builder(itemView.getContext()).placeholder(R.drawable.placeholder_cover).scaleType(ImageView.ScaleType.FIT_XY).media(
						entity.getWebSeriesEpisodes().get(2).getWebCover()).into(binding.ivOtherVideos1).load();
				binding.tvOtherVideosDuration1.setText(entity.getWebSeriesEpisodes().get(2).getDuration());
				// rlEpisode2 is the slot for the third episode, at index 2.
				binding.rlEpisode2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(itemView.getContext(), VideoDetailActivity.class);
						Bundle b = new Bundle();
						b.putString("type", entity.getWebSeriesEpisodes().get(2).getType());
						b.putString("id", entity.getWebSeriesEpisodes().get(2).getId());
						intent.putExtras(b);
						itemView.getContext().startActivity(intent);
					}
				});

			}

			// VIEW ALL appears only for four or more episodes. It opens the first episode's detail
			// screen, the same target as the main thumbnail.
			if (entity.getTotalEpisodes() > 3) {
				ViewUtils.setVisibility(View.VISIBLE, binding.llGenresType);
				binding.tvViewAllWebSeries.setText("VIEW ALL");
				binding.llGenresType.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(itemView.getContext(), VideoDetailActivity.class);
						Bundle b = new Bundle();
						b.putString("type", entity.getWebSeriesEpisodes().get(0).getType());
						b.putString("id", entity.getWebSeriesEpisodes().get(0).getId());
						intent.putExtras(b);
						itemView.getContext().startActivity(intent);
					}
				});
			} else {
				ViewUtils.setVisibility(View.GONE, binding.llGenresType);
			}

		}


	}
}
