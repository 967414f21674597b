/*
 * Binds a WhatsHotEntity into an event-style card. Event and story items get their title from the
 * application's cached copy, and only events show the position counter. The cover image falls back
 * from the app cover to the cover image, and the root is tagged with the adapter position for
 * clicks. setCardStyle separately picks one of four backgrounds and sets the "n / size" counter.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.EventCardViewBinding;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

public class EventCardViewHolder extends StoryViewHolder<EventCardViewBinding, WhatsHotEntity> implements View.OnClickListener {

	public EventCardViewHolder(EventCardViewBinding binding) {
		super(binding);
	}

	/**
	 * Returns a detached binding, because RecyclerView attaches item views itself.
	 */
	public static EventCardViewBinding inflate(ViewGroup parent) {
		return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.event_card_view, parent, false);
	}

	void setCardStyle(int position, int size) {

		// Backgrounds repeat every four cards, so position 5 gets the second one. A negative
		// position, such as -1, has a negative remainder and lands in default.
		switch (position % 4) {
			case 0:
				binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_1);
				break;
			case 1:
				binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_2);
				break;
			case 2:
				binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_3);
				break;
			case 3:
				binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_4);
				break;
			default:
				binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_1);
				break;
		}

		// Shows a one-based counter: position 2 of 10 reads "3 / 10".
		binding.number.setText((position + 1) + " / " + size);
	}


	@Override
	public void bind(final WhatsHotEntity item) {

		if (item instanceof EventType) {
			EventType eventType = (EventType) item;
			// The name comes from the entity returned by WhatsHotApplication.getCachedEntity, cast
			// back to EventType, not from the item passed in.
			String eventName = ((EventType) WhatsHotApplication.getCachedEntity(eventType)).getName();
			binding.number.setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				binding.tvStoryTitle.setText(Html.fromHtml(eventName, Html.FROM_HTML_MODE_LEGACY).toString());
			} else {
				binding.tvStoryTitle.setText(Html.fromHtml(eventName).toString());
			}
		} else if (item instanceof StoryType) {
			StoryType storyType = (StoryType) item;
			String storyName = ((StoryType) WhatsHotApplication.getCachedEntity(storyType)).getName();
			binding.number.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				binding.tvStoryTitle.setText(Html.fromHtml(storyName, Html.FROM_HTML_MODE_LEGACY).toString());
			} else {
				binding.tvStoryTitle.setText(Html.fromHtml(storyName).toString());
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Letter spacing is in ems, so 0.03 is a small widening. The setter only exists from
			// API 21.
			binding.tvStoryTitle.setLetterSpacing((float) 0.03);
		}

		// Get the app cover of the story, falling back to the cover image
		MediaType original = item.getAppCover();

		original = (original == null) ? item.getCoverImage() : original;

		// Only the height is fixed, from big_card_height.
		ImageRequest.builder(itemView.getContext()).into(binding.ivStoryImage).scaleType(ImageView.ScaleType.CENTER_CROP)
				.media(original).height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
				.placeholder(R.drawable.placeholder_cover).load();

		// The adapter position is stored as a tag so the shared onClick can identify the tapped
		// card.
		binding.rootLayout.setTag(getAdapterPosition());
		binding.rootLayout.setOnClickListener(this);
	}

}
