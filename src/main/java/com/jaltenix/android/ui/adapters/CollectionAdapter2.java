/*
 * Feeds a RecyclerView with an optional header view, a run of numbered video rows taken from
 * items, and an optional footer view. Callers set the header, footer, items and source through
 * setters before the list is laid out; getItemCount and getItemViewType then read those same
 * fields. A video row's item index is its adapter position minus one when a header is set. Each
 * video row shows the cached entity's title, a body rendered from structured HtmlJson or from a
 * raw string, and a like button that follows the entity's following flag. Liking or unliking
 * toggles the bookmark for a signed-in user, or opens a login pop-up after a scale-down animation
 * on the host HomeScreenActivity.
 */
package com.jaltenix.android.ui.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.datatypes.CollectionVideoListItem;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class CollectionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View-type codes returned by getItemViewType and switched on in onBindViewHolder and
	 * onCreateViewHolder; ItemViewHolder repeats codes 3 to 5 in its own fields, so both sets must
	 * change together.
	 */
	private final int headerViewType = 0;
	private final int footerViewType = 1;
	private final int eventViewType = 3;
	private final int storyViewType = 4;
	private final int videoViewType = 5;
	private Activity activity;
	private CollectionListener interactor;
	private WhatshotVideosEntity videoEntity;
	/**
	 * Header and footer are whole views supplied by the caller; when set, each adds one row to the
	 * count, and a non-null headerView shifts every item index down by one.
	 */
	private View headerView;
	private View footerView;
	/**
	 * Rows between header and footer: entry i is shown at adapter position i + 1 when a header is
	 * set, else at position i.
	 */
	private ArrayList<CollectionVideoListItem> items;
	private String label;
	private HtmlJsonListener htmlListener;
	private String source;

	public CollectionAdapter2(Activity activity) {
		this.activity = activity;
	}
	/**
	 * A following value of 1 means liked; any other value shows the button unliked.
	 */
	private void setLikeState(WhatshotVideosEntity videoEntity, CustomLikeButton likeButton) {
		likeButton.setLiked(videoEntity.getFollowing() == 1);
	}
	private void bindVideoItem(ItemViewHolder holder, int position) {
		// Turns the adapter position into a list index; with a header, position 3 gives index 2,
		// and the title below is numbered index + 1, so it reads "3. <title>".
		int index = position - (headerView != null ? 1 : 0);
		CollectionVideoListItem item = items.get(index);
		if (item != null) {
			// Title and like state come from the copy returned by
			// WhatsHotApplication.getCachedVideos, while the body below still comes from the item
			// itself.
			WhatshotVideosEntity entity = WhatsHotApplication.getCachedVideos(item.getEntity());
			holder.videoTitle.setText((index + 1) + ". " + entity.getVideoTitle());
			bindBody(holder.summaryView, item);
			holder.videoLikeButton.setVisibility(View.VISIBLE);
			// Saves this button on the holder so that liked, unLiked and onClick all hand the same
			// button to toggleLike.
			holder.setLikeButton(holder.videoLikeButton);
			setLikeState(entity, holder.videoLikeButton);
		}
	}
	/**
	 * position is a list index already shifted for the header; a null list or a position past the
	 * end of items leaves the button unchanged.
	 */
	private void toggleLike(final CustomLikeButton button, int position) {
		CollectionVideoListItem video = null;
		if (items != null && position < items.size()) {
			video = items.get(position);
		}
		if (video != null) {
			final WhatshotVideosEntity entity = video.getEntity();
			if (entity != null) {
				// With no signed-in user the host must be a HomeScreenActivity, because the cast
				// fails otherwise; once its scale-down animation ends, the login pop-up starts for
				// result with request code 105, carrying source and the entity.
				if (AppUtils.getCurrentUser() == null) {
					((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
						@Override
						public void onAnimationDone() {
							activity.startActivityForResult(LoginPopUpActivity.createIntent(activity, source, entity), 105);
						}
					});
					// Runs at once, before the animation ends, so the button shows unliked
					// whatever state the tap gave it.
					button.setLiked(false);
				} else {
					// With a user, toggles the bookmark and then sets the button from the entity's
					// following flag as it reads after that call.
					BookmarkManager.getInstance().toggleVideo(entity);
					button.setLiked(entity.getFollowing() == 1);
				}
			}
		}
	}
	/**
	 * Structured HtmlJson parameters take priority and are rendered with htmlListener; failing
	 * that, the raw body string is loaded as web content; when both are empty the view is set
	 * GONE. A null item leaves the view as it was.
	 */
	private void bindBody(final HtmlJsonView view, CollectionVideoListItem item) {
		if (item != null) {
			ArrayList<HtmlJson> bodyParams = item.getBodyParams();
			if (!AppUtils.isEmptyObject(bodyParams)) {
				view.setHtmlJsonInteractor(htmlListener);
				view.setHtmlJson(bodyParams);
			} else {
				String body = item.getBody();
				if (!AppUtils.isEmptyObject(body)) {
					view.setWebContent(body);
				} else {
					ViewUtils.setVisibility(View.GONE, new View[]{view});
				}
			}
		}
	}
	/**
	 * Shows the entity's description as web content, or sets the view GONE when the description is
	 * empty; a null entity changes nothing.
	 */
	private void bindDescription(final HtmlJsonView view, WhatshotVideosEntity entity) {
		if (entity != null) {
			String description = entity.getVideoDescription();
			if (!AppUtils.isEmptyObject(description)) {
				view.setWebContent(description);
			} else {
				ViewUtils.setVisibility(View.GONE, new View[]{view});
			}
		}
	}
	/**
	 * Every event row shows the single adapter-level videoEntity from setVideoEntity, not an entry
	 * of items, and numbers it with the raw adapter position, with no header shift.
	 */
	private void bindEventItem(ItemViewHolder holder, int position) {
		WhatshotVideosEntity videoEntity = this.videoEntity;
		if (videoEntity != null) {
			WhatshotVideosEntity entity = WhatsHotApplication.getCachedVideos(videoEntity);
			holder.eventTitle.setText(position + ". " + entity.getVideoTitle());
			bindDescription(holder.eventSummary, this.videoEntity);
		}
	}
	private void bindStoryItem(ItemViewHolder holder, int position) {
		CollectionVideoListItem item = null;
		if (item != null) {
			StoryType entity = (StoryType) WhatsHotApplication.getCachedEntity((WhatsHotEntity) null);
			holder.storyTitle.setText(position + ". " + entity.getName());
			bindBody(holder.storySummary, items.get(position - 1));
			if (entity.getAuthorInfo() != null) {
				holder.authorView.setVisibility(View.VISIBLE);
			}
			holder.authorView.setText(entity.getAuthorInfo().getFirstname() + " " + entity.getAuthorInfo().getLastname());
		}
	}
	public void setHeaderView(View headerView) {
		this.headerView = headerView;
	}
	/**
	 * Keeps the caller's list by reference and notifies nothing, so callers must call a
	 * RecyclerView notify method after setting or changing it.
	 */
	public void setItems(ArrayList<CollectionVideoListItem> items) {
		this.items = items;
	}
	public void setVideoEntity(WhatshotVideosEntity videoEntity) {
		this.videoEntity = videoEntity;
	}
	public void setInteractor(CollectionListener interactor) {
		this.interactor = interactor;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setFooterView(View footerView) {
		this.footerView = footerView;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	@Override
	public int getItemCount() {
		// Header and footer add one each and items add their size; null or empty items add
		// nothing. Example: header, footer and 5 items give 7 rows.
		int itemCount = 0;
		if (headerView != null) {
			itemCount += 1;
		}
		if (footerView != null) {
			itemCount += 1;
		}
		DebugLog.assertNotNull(AppUtils.isEmptyObject(items) ? itemCount : items.size() + itemCount);
		if (!AppUtils.isEmptyObject(items)) {
			itemCount += items.size();
		}
		return itemCount;
	}
	/**
	 * The header and footer types are given only when those views are set. The rows between are
	 * the videos of items.
	 */
	@Override
	public int getItemViewType(int position) {
		// Position 0 is the header only while a header view is set; otherwise it is the first
		// video row.
		if (position == 0 && headerView != null) {
			return headerViewType;
		}
		// The last position is the footer only while a footer view is set. Example: with 7 rows
		// and a footer, position 6 is the footer and positions 1 to 5 are videos.
		return position == getItemCount() - 1 && footerView != null ? footerViewType : videoViewType;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Footer rows need no binding because the footer view comes ready-made; binding the header
		// only notifies the interactor.
		switch (getItemViewType(position)) {
			case headerViewType:
				if (interactor != null) {
					interactor.onHeaderBound();
				}
				break;
			case eventViewType:
				bindEventItem((ItemViewHolder) holder, position);
				break;
			case storyViewType:
				bindStoryItem((ItemViewHolder) holder, position);
				break;
			case videoViewType:
				bindVideoItem((ItemViewHolder) holder, position);
				break;
		}
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		// Header and footer holders each wrap the single view the caller supplied, so each of
		// those types has exactly one view instance.
		if (viewType == headerViewType) {
			viewHolder = new HeaderViewHolder(headerView);
		} else if (viewType == footerViewType) {
			viewHolder = new FooterViewHolder(footerView);
		} else if (viewType == eventViewType) {
			// Event and video rows inflate different layouts; the holder's constructor looks up
			// only the views of the type it is given.
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_event_item_layout, parent, false);
			viewHolder = new ItemViewHolder(v, eventViewType, activity, source);
		} else if (viewType == videoViewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_place_item_layout, parent, false);
			viewHolder = new ItemViewHolder(v, videoViewType, activity, source);
		}
		return viewHolder;
	}
	/**
	 * Told each time the header row is bound.
	 */
	public interface CollectionListener extends BaseInteractor {
		public void onHeaderBound();
	}
	private static class HeaderViewHolder extends RecyclerView.ViewHolder {
		private HeaderViewHolder(View view) {
			super(view);
		}
	}
	private static class FooterViewHolder extends RecyclerView.ViewHolder {
		private FooterViewHolder(View view) {
			super(view);
		}
	}
	/**
	 * An inner class rather than a static one, so its listeners can read the adapter's headerView
	 * and call toggleLike.
	 */
	public class ItemViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener,
			CustomLikeButton.OnLikeListener {
		private RelativeLayout contentContainer;
		private LinearLayout cardContainer;
		private RelativeLayout mapContainer;
		private RelativeLayout callContainer;
		private LinearLayout eventCardContainer;
		private TextView addressView;
		private TextView venueView;
		private TextView phoneView;
		private TextView timeView;
		private TextView authorView;
		private HtmlJsonView summaryView;
		private HtmlJsonView storySummary;
		private HtmlJsonView eventSummary;
		private LinearLayout eventMapContainer;
		private TextView eventVenue;
		private TextView eventAddress;
		private TextView eventDay;
		private TextView videoTitle;
		private TextView eventTitle;
		private TextView storyTitle;
		RelativeLayout timeContainer;
		CustomLikeButton likeButton;
		private CustomLikeButton videoLikeButton;
		/**
		 * Must match the adapter's codes, because the constructor compares the view type it
		 * receives against these values.
		 */
		int eventViewType = 3;
		int storyViewType = 4;
		int videoViewType = 5;
		Activity activity;
		String source;
		/**
		 * Finds only the views of the given type and leaves the other types' fields null, so each
		 * bind method must get a holder of its own type. Video rows listen for likes on the love
		 * button and for clicks on the title and summary.
		 */
		private ItemViewHolder(View itemView, int viewType, Activity activity, String source) {
			super(itemView);
			this.source = source;
			this.activity = activity;
			if (viewType == videoViewType) {
				videoTitle = (TextView) itemView.findViewById(R.id.tv_title);
				videoTitle.setPaintFlags(videoTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				videoLikeButton = (CustomLikeButton) itemView.findViewById(R.id.iv_place_love);
				videoLikeButton.setOnLikeListener(this);
				cardContainer = (LinearLayout) itemView.findViewById(R.id.card_container);
				mapContainer = (RelativeLayout) itemView.findViewById(R.id.map_container);
				callContainer = (RelativeLayout) itemView.findViewById(R.id.call_container);
				addressView = (TextView) itemView.findViewById(R.id.tv_address);
				venueView = (TextView) itemView.findViewById(R.id.tv_venue);
				phoneView = (TextView) itemView.findViewById(R.id.phone_number);
				videoTitle.setOnClickListener(this);
				summaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
				summaryView.setOnClickListener(this);
			} else if (viewType == eventViewType) {
				eventTitle = (TextView) itemView.findViewById(R.id.tv_title);
				eventTitle.setPaintFlags(eventTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				eventCardContainer = (LinearLayout) itemView.findViewById(R.id.event_card_container);
				eventCardContainer.setOnClickListener(this);
				eventTitle.setOnClickListener(this);
				timeContainer = (RelativeLayout) itemView.findViewById(R.id.time_container);
				eventMapContainer = (LinearLayout) itemView.findViewById(R.id.map_container);
				eventDay = (TextView) itemView.findViewById(R.id.tv_event_day);
				timeView = (TextView) itemView.findViewById(R.id.tv_time);
				eventVenue = (TextView) itemView.findViewById(R.id.tv_venue);
				eventAddress = (TextView) itemView.findViewById(R.id.tv_address);
				eventSummary = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
			} else if (viewType == storyViewType) {
				storyTitle = (TextView) itemView.findViewById(R.id.tv_title);
				contentContainer = (RelativeLayout) itemView.findViewById(R.id.rl_content_item);
				storyTitle.setOnClickListener(this);
				storySummary = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
				authorView = (TextView) itemView.findViewById(R.id.tv_author);
				storySummary.setOnClickListener(this);
			}
		}
		private void setLikeButton(CustomLikeButton button) {
			this.likeButton = button;
		}
		@Override
		public void liked(CustomLikeButton button) {
			if (getAdapterPosition() != RecyclerView.NO_POSITION) {
				// Liking and unliking both call toggleLike, which flips the bookmark rather than
				// setting a given state, using the saved button and the header-shifted index;
				// NO_POSITION is skipped because the row may be gone or not yet laid out.
				toggleLike(likeButton, getAdapterPosition() - (headerView != null ? 1 : 0));
			}
		}
		/**
		 * Dispatches on the clicked view's id; a click on the love button takes the same path as
		 * liked.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.iv_place_love:
					if (getAdapterPosition() != RecyclerView.NO_POSITION) {
						toggleLike(likeButton, getAdapterPosition() - (headerView != null ? 1 : 0));
					}
					break;
				case R.id.tv_title:
					if (getAdapterPosition() != RecyclerView.NO_POSITION) {
					}
					break;
			}
		}
		/**
		 * Takes the same path as liked, since toggleLike works out the new state from the entity
		 * itself.
		 */
		@Override
		public void unLiked(CustomLikeButton button) {
			if (getAdapterPosition() != RecyclerView.NO_POSITION) {
				toggleLike(likeButton, getAdapterPosition() - (headerView != null ? 1 : 0));
			}
		}
	}
}
