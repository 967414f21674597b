/*
 * Fills a large story card from a WhatshotNewEntities item. It picks a cover image, sets the
 * title, the first sub-category, a shortened address and today's opening hours with an open or
 * closed label. It then picks a two-image or single-image layout from the adapter position.
 * Bookmark, share and root clicks go to this holder, and each of those views is tagged with the
 * adapter position so the click handling can find the item. The bookmark's like and unlike events
 * go to the inherited clickListener.
 */
package com.jaltenix.android.ui.cards;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.BigStoryThingsToDoBinding;
import com.jaltenix.android.datatypes.LocationsRestaurant;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.TimingsRestaurant;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The binding and clickListener fields used below are not declared here, so they come from
 * StoryViewHolder.
 */
public class BigStoryViewHolder extends StoryViewHolder<BigStoryThingsToDoBinding, WhatshotNewEntities>
		implements View.OnClickListener{

	public BigStoryViewHolder(BigStoryThingsToDoBinding binding) {
		super(binding);
	}

	/**
	 * Passing false for attachToRoot leaves the view detached, because RecyclerView adds item
	 * views itself. The parent still supplies the context and the layout params.
	 */
	public static BigStoryThingsToDoBinding inflate(ViewGroup parent) {
		return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.big_story_things_to_do,
				parent, false);
	}

	@Override
	public void bind(final WhatshotNewEntities whatshotNewEntities) {
		MediaType coverImage1 = whatshotNewEntities.getCoverImage1();
		MediaType coverImage2 = whatshotNewEntities.getCoverImage2();
		MediaType original = whatshotNewEntities.getWebCover();

		// Covers are tried in this order: web cover, cover image 2, cover image 1, then the
		// generic cover image. The result can still be null if all four are missing.
		original = original != null ? original : coverImage2;
		original = original != null ? original : coverImage1;
		original = (original == null) ? whatshotNewEntities.getCoverImage() : original;

		String title = whatshotNewEntities.getName();
		if (title != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// Html.fromHtml decodes entities and tags, and toString() then drops any styling
				// so only plain text is shown.
				binding.thingToDoTitleText.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString());
			} else {
				binding.thingToDoTitleText.setText(Html.fromHtml(title).toString());
			}
			ViewUtils.setVisibility(View.VISIBLE, binding.thingToDoTitleText);
		} else {
			ViewUtils.setVisibility(View.GONE, binding.thingToDoTitleText);
		}

		// A value of 1 means followed, and it drives the bookmark's liked state further down.
		int isBookmarked = whatshotNewEntities.getFollowing();

		if (whatshotNewEntities.getSubCategoriesRestaurants().size() == 0) {
			ViewUtils.setVisibility(View.GONE, binding.thingToDoGenreText);
		} else {
			ViewUtils.setVisibility(View.VISIBLE, binding.thingToDoGenreText);
			if (whatshotNewEntities.getSubCategoriesRestaurants() != null) {
				// Only the first sub-category is shown, in upper case.
				String genres = whatshotNewEntities.getSubCategoriesRestaurants().get(0).getName().toUpperCase();
				binding.thingToDoGenreText.setText(genres);
			} else {
				ViewUtils.setVisibility(View.GONE, binding.thingToDoGenreText);
			}
		}

		if (whatshotNewEntities.getLocationRestaurant() == null) {
			ViewUtils.setVisibility(View.GONE, binding.thingToDoLocationText);
		} else {
			ViewUtils.setVisibility(View.VISIBLE, binding.thingToDoLocationText);
			String location = whatshotNewEntities.getLocationRestaurant().getAddress();
			if (location != null) {
				// Addresses are cut to their first 32 characters with no ellipsis. A 45-character
				// address shows characters 0 to 31.
				if (location.length() > 32) {
					location = location.substring(0, 32);
				}
				binding.thingToDoLocationText.setText(location);
			} else {
				ViewUtils.setVisibility(View.GONE, binding.thingToDoLocationText);
			}
		}

		try {
			// Times are parsed as 24-hour "H:mm" strings. Only the first timing of the first
			// location feeds the displayed range, and a parse failure jumps to the catch block.
			SimpleDateFormat df = new SimpleDateFormat("H:mm");
			if (whatshotNewEntities.getLocationsRestaurant().size() > 0) {
				if (whatshotNewEntities.getLocationsRestaurant().get(0).getTimings().size() > 0) {
					ViewUtils.setVisibility(View.VISIBLE, binding.openTodayLayout);
					Date start = df.parse(
							whatshotNewEntities.getLocationsRestaurant().get(0).getTimings().get(0).getStartTime());
					Date end = df.parse(
							whatshotNewEntities.getLocationsRestaurant().get(0).getTimings().get(0).getEndTime());
					// With "h", hours run from 1 to 12, so the midnight and noon hours come out as
					// 12. For example, "0:00" becomes "12:00
					// AM" and "18:30" becomes "6:30 PM". Locale.US fixes the AM/PM markers.
					String s = new SimpleDateFormat("h:mm a", Locale.US).format(start).equals("0:00 AM") ? "12:00 AM" :
							new SimpleDateFormat("h:mm a", Locale.US).format(start).equals("0:00 PM") ? "12:00 PM" :
									new SimpleDateFormat("h:mm a", Locale.US).format(start);
					// The end time gets the same 12-hour conversion as the start time.
					String e = new SimpleDateFormat("h:mm a", Locale.US).format(end).equals("0:00 AM") ? "12:00 AM" :
							new SimpleDateFormat("h:mm a", Locale.US).format(end).equals("0:00 PM") ? "12:00 PM" :
									new SimpleDateFormat("h:mm a", Locale.US).format(end);

					// Produces text such as "10:00 AM - 11:30 PM".
					binding.outletTimingText.setText(s+ " - " + e);
				} else {
					ViewUtils.setVisibility(View.GONE, binding.openTodayLayout);
				}
			} else {
				ViewUtils.setVisibility(View.GONE, binding.openTodayLayout);
			}
			// Starts as closed. The loop below only ever switches the label to open, so one
			// matching timing is enough and later entries cannot undo it.
			binding.openTodayText.setText("Close Today");
			// The day name uses Locale.US and is matched against English names. Monday
			// maps to 1 and Sunday to 7, and today stays 0 when no name matches.
			String strDayOfWeek = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
			int today = 0;
			if (strDayOfWeek.equalsIgnoreCase("Monday"))
				today = 1;
			else if (strDayOfWeek.equalsIgnoreCase("Tuesday"))
				today = 2;
			else if (strDayOfWeek.equalsIgnoreCase("Wednesday"))
				today = 3;
			else if (strDayOfWeek.equalsIgnoreCase("Thursday"))
				today = 4;
			else if (strDayOfWeek.equalsIgnoreCase("Friday"))
				today = 5;
			else if (strDayOfWeek.equalsIgnoreCase("Saturday"))
				today = 6;
			else if (strDayOfWeek.equalsIgnoreCase("Sunday"))
				today = 7;

			// Every timing of every location is scanned, not just the first one used for the
			// displayed hours.
			ArrayList<LocationsRestaurant>  timingData = whatshotNewEntities.getLocationsRestaurant();

			for (int i = 0; i < timingData.size(); i++) {
				ArrayList<TimingsRestaurant> dayTiming = timingData.get(i).getTimings();
				for (int j = 0; j < dayTiming.size(); j++) {
					// A timing with day 0 marks the card open whatever today is.
					if (dayTiming.get(j).getDay() == 0) {
						binding.openTodayText.setText("Open Today :");
					} else if (dayTiming.get(j).getDay() == 1) {
						// Days 1 to 7 mark it open only when they equal today's number from the
						// mapping above.
						if (dayTiming.get(j).getDay() == today) {
							binding.openTodayText.setText("Open Today :");
						}
					} else if (dayTiming.get(j).getDay() == 2) {
						if (dayTiming.get(j).getDay() == today) {
							binding.openTodayText.setText("Open Today :");
						}
					} else if (dayTiming.get(j).getDay() == 3) {
						if (dayTiming.get(j).getDay() == today) {
							binding.openTodayText.setText("Open Today :");
						}
					} else if (dayTiming.get(j).getDay() == 4) {
						if (dayTiming.get(j).getDay() == today) {
							binding.openTodayText.setText("Open Today :");
						}
					} else if (dayTiming.get(j).getDay() == 5) {
						if (dayTiming.get(j).getDay() == today) {
							binding.openTodayText.setText("Open Today :");
						}
					} else if (dayTiming.get(j).getDay() == 6) {
						if (dayTiming.get(j).getDay() == today) {
							binding.openTodayText.setText("Open Today :");
						}
					} else if (dayTiming.get(j).getDay() == 7) {
						if (dayTiming.get(j).getDay() == today) {
							binding.openTodayText.setText("Open Today :");
						}
					} else {
						if (dayTiming.get(j).getDay() == today) {
							binding.openTodayText.setText("Close Today");
							ViewUtils.setVisibility(View.GONE, binding.outletTimingText);
						}
					}
				}
			}
			// The label is read back to decide the timing text: it is hidden while the label still
			// says closed and shown once any timing matched.
			ViewUtils.setVisibility("Close Today".contentEquals(binding.openTodayText.getText()) ? View.GONE : View.VISIBLE, binding.outletTimingText);
		} catch (ParseException e) {
			e.printStackTrace();
			// A bad time string hides the whole open-today block instead of showing partial hours.
			ViewUtils.setVisibility(View.GONE, binding.openTodayLayout);
		}

		// We will display 2 pictures in List view if position is matches with this. Right now It's 3. you can change it.
		if (getAdapterPosition() % 3 == 0 && coverImage1 != null && coverImage2 != null) {
			// Both covers must be present for the split layout. Each half uses half the full
			// screen width, so a 1080-pixel screen requests 540 pixels per image.
			binding.doubleImgContainer.setVisibility(View.VISIBLE);
			binding.listItemContainer.setVisibility(View.GONE);
			ImageRequest.builder(itemView.getContext()).media(coverImage1).scaleType(ImageView.ScaleType.CENTER_CROP)
					.into(binding.coverImage1).width((Resources.getSystem().getDisplayMetrics().widthPixels / 2))
					.height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
					.placeholder(R.drawable.placeholder_cover).load();

			ImageRequest.builder(itemView.getContext()).media(coverImage2).scaleType(ImageView.ScaleType.CENTER_CROP)
					.into(binding.coverImage2).width((Resources.getSystem().getDisplayMetrics().widthPixels / 2))
					.height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
					.placeholder(R.drawable.placeholder_cover).load();
		} else {

			// The single-image layout uses the fallback cover at full screen width.
			binding.listItemContainer.setVisibility(View.VISIBLE);
			binding.doubleImgContainer.setVisibility(View.GONE);
			ImageRequest.builder(itemView.getContext()).into(binding.storyImage).scaleType(ImageView.ScaleType.CENTER_CROP)
					.media(original).width(Resources.getSystem().getDisplayMetrics().widthPixels)
					.height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
					.placeholder(R.drawable.placeholder_cover).load();
		}


		// Liked state is set from the follow flag before listeners are attached.
		binding.bookmarkButton.setLiked(isBookmarked == 1);
		// The adapter position is stored as a tag so the shared onClick can tell which item was
		// tapped.
		binding.fbShareButton.setTag(getAdapterPosition());
		binding.fbShareButton.setOnClickListener(this);
		binding.bookmarkButton.setOnClickListener(this);
		// Like and unlike are both forwarded as a click with the button itself. Nothing happens
		// when no clickListener is set.
		binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
			@Override
			public void liked(CustomLikeButton likeButton) {
				if (clickListener != null) {
					clickListener.onClick(likeButton);
				}
			}

			@Override
			public void unLiked(CustomLikeButton likeButton) {
				if (clickListener != null) {
					clickListener.onClick(likeButton);
				}
			}
		});
		binding.bookmarkButton.setTag(getAdapterPosition());
		// The root view is tagged and listened to the same way, so a tap anywhere on the card
		// reaches this holder's onClick.
		binding.rootLayout.setTag(getAdapterPosition());
		binding.rootLayout.setOnClickListener(this);
	}
}
