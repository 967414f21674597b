/*
 * Shows a numbered list of collection items in a RecyclerView, between an optional header view and
 * an optional footer view that the caller supplies. getItemCount counts the header, the footer and
 * the items. getItemViewType maps each position to a header, footer, story, place or event row.
 * onCreateViewHolder wraps the supplied views or inflates one layout per entity row type, and
 * onBindViewHolder fills entity rows through the bind methods. Taps and like toggles in
 * EntityViewHolder call back into openEntity and toggleBookmark, which share the items list,
 * interactor, activity and screen name that the setters stored.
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
import com.jaltenix.android.datatypes.CollectionStoryListItem;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class CollectionStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the entity rows; the row at adapter position p reads items.get(p - 1),
     * because position 0 is the header slot.
     */
    private ArrayList<CollectionStoryListItem> items;
    /**
     * Single event that bindEventItem reads for every event row, whatever the row's own item
     * holds.
     */
    private NewEventType eventType;
    /**
     * Used directly as the item view of the header holder; when null, the header is left out of
     * getItemCount.
     */
    private View headerView;
    private Activity activity;
    /**
     * Used directly as the item view of the footer holder; when null, no position is given the
     * footer type.
     */
    private View footerView;
    private CollectionListener interactor;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; EntityViewHolder compares against the same numbers 3, 4 and 5 in its own
     * fields.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeFooter = 1;
    private final int viewTypeEvent = 3;
    private final int viewTypeStory = 4;
    private final int viewTypePlace = 5;
    private String screenName;
    /**
     * Handed to story and place summary views only when they render structured body params.
     */
    private HtmlJsonListener htmlJsonListener;
    /**
     * Label sent with the bookmark analytics event in toggleBookmark.
     */
    private String gaLabel;

    /**
     * The activity is passed to each EntityViewHolder and is later cast to HomeScreenActivity in
     * toggleBookmark to run the login animation.
     */
    public CollectionStoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setInteractor(CollectionListener interactor) {
        this.interactor = interactor;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * openEntity pushes detail fragments through the inherited onNewFragment, and binding the
     * header row calls onHeaderClicked.
     */
    public static interface CollectionListener extends BaseInteractor {
        public void onHeaderClicked();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }

    /**
     * Stores the reference only and sends no change notification to the RecyclerView.
     */
    public void setItems(ArrayList<CollectionStoryListItem> items) {
        this.items = items;
    }

    public void setEventType(NewEventType eventType) {
        this.eventType = eventType;
    }

    public void setHtmlJsonListener(HtmlJsonListener htmlJsonListener) {
        this.htmlJsonListener = htmlJsonListener;
    }

    @Override
    public int getItemCount() {
        // Example: header and footer set with 4 items gives 1 + 1 + 4 = 6; with null or empty
        // items, as judged by AppUtils.isEmptyObject, only the header and footer are counted.
        int count = headerView == null ? 0 : 1;
        count = footerView == null ? count : count + 1;
        DebugLog.assertNotNull(AppUtils.isEmptyObject(items) ? count : count + items.size());
        return AppUtils.isEmptyObject(items) ? count : count + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is treated as the header row, so entity rows start at position 1 and every
        // item lookup subtracts one.
        if (position == 0) {
            return viewTypeHeader;
        }
        // The last position is the footer when a footer view is set. The rows between take their
        // type from the item's entity: stories and places have rows of their own, and any other
        // entity gets an event row.
        if (position == getItemCount() - 1 && footerView != null) {
            return viewTypeFooter;
        }
        // Example: position 3 reads items.get(2).
        WhatsHotEntity entity = items.get(position - 1).getEntity();
        if (entity instanceof StoryType) {
            return viewTypeStory;
        } else if (entity instanceof PlaceType) {
            return viewTypePlace;
        } else {
            return viewTypeEvent;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position; the footer has no case here, so its supplied
        // view is shown exactly as given.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case viewTypeEvent:
                bindEventItem((EntityViewHolder) holder, position);
                break;
            case viewTypePlace:
                bindPlaceItem((EntityViewHolder) holder, position);
                break;
            case viewTypeStory:
                bindStoryItem((EntityViewHolder) holder, position);
                break;
            case viewTypeHeader:
                // Each time the header position is bound, the interactor's onHeaderClicked is
                // called.
                if (interactor != null) {
                    interactor.onHeaderClicked();
                }
                break;
        }
    }

    /**
     * Resolves the story through WhatsHotApplication.getCachedEntity and prefixes the title with
     * the adapter position, so the first item at position 1 reads "1. Name".
     */
    private void bindStoryItem(EntityViewHolder holder, int position) {
        StoryType story = null;
        if (items.get(position - 1).getEntity() instanceof StoryType) {
            story = (StoryType) items.get(position - 1).getEntity();
        }
        if (story != null) {
            story = WhatsHotApplication.getCachedEntity(story);
            holder.storyTitleView.setText(position + ". " + story.getName());
            bindStoryBody(holder.storySummaryView, items.get(position - 1));
            // The author line is only made visible here; without author info, it keeps the
            // visibility it already had.
            if (story.getAuthorInfo() != null) {
                holder.authorView.setVisibility(View.VISIBLE);
                holder.authorView.setText(story.getAuthorInfo().getFirstname() + " " + story.getAuthorInfo().getLastname());
            }
        }
    }

    /**
     * Reads the adapter-wide eventType rather than the row's item, so event rows differ only in
     * their number prefix.
     */
    private void bindEventItem(EntityViewHolder holder, int position) {
        if (eventType != null) {
            NewEventType event = WhatsHotApplication.getCachedEntity(eventType);
            holder.eventTitleView.setText(position + ". " + event.getName());
            bindEventDescription(holder.eventSummaryView, eventType);
        }
    }

    /**
     * The description is rendered as web content; a null or empty description hides the summary
     * view with GONE.
     */
    private void bindEventDescription(HtmlJsonView summaryView, NewEventType eventType) {
        if (eventType != null) {
            String body = eventType.getDescription();
            if (!AppUtils.isEmptyObject(body)) {
                summaryView.setWebContent(body);
            } else {
                ViewUtils.setVisibility(View.GONE, summaryView);
            }
        }
    }

    /**
     * Prefers the structured body params, rendered with the listener attached, then falls back to
     * the plain body string, and hides the view only when both are empty; a null item leaves the
     * view untouched.
     */
    private void bindStoryBody(HtmlJsonView storySummaryView, CollectionStoryListItem collectionStoryListItem) {
        if (collectionStoryListItem != null) {
            ArrayList<HtmlJson> htmlJsons = collectionStoryListItem.getBodyParams();
            if (!AppUtils.isEmptyObject(htmlJsons)) {
                storySummaryView.setHtmlJsonInteractor(htmlJsonListener);
                storySummaryView.setHtmlJson(htmlJsons);
            } else {
                String body = collectionStoryListItem.getBody();
                if (!AppUtils.isEmptyObject(body)) {
                    storySummaryView.setWebContent(body);
                } else {
                    ViewUtils.setVisibility(View.GONE, storySummaryView);
                }
            }
        }
    }

    /**
     * Same numbered title and body handling as stories, followed by contact and map details.
     */
    private void bindPlaceItem(EntityViewHolder holder, int position) {
        PlaceType place = null;
        if (items.get(position - 1).getEntity() instanceof PlaceType) {
            place = (PlaceType) items.get(position - 1).getEntity();
        }
        if (place != null) {
            place = WhatsHotApplication.getCachedEntity(place);
            holder.placeTitleView.setText(position + ". " + place.getName());
            bindStoryBody(holder.placeSummaryView, items.get(position - 1));
            holder.placeLikeButton.setVisibility(View.VISIBLE);
            bindPlaceDetails(place, holder);
            // Records which button toggleBookmark should update when this holder's like callbacks
            // fire.
            holder.setLikeButton(holder.placeLikeButton);
            setLikeState(place, holder.placeLikeButton);
        }
    }

    /**
     * The card stays up when either contact or location is non-null; each inner row is then shown
     * or hidden on its own, and the whole card is hidden only when both are null.
     */
    private void bindPlaceDetails(final PlaceType place, final EntityViewHolder holder) {
        if (place.getContact() != null || place.getLocation() != null) {
            // The call row shows, and the click dials, the first contact number.
            if (place.getContact() != null && place.getContact().size() > 0) {
                ViewUtils.setVisibility(View.VISIBLE, holder.callContainer);
                holder.phoneView.setText(place.getContact().get(0));
            } else {
                ViewUtils.setVisibility(View.GONE, holder.callContainer);
            }
            holder.callContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.dialPhone(holder.callContainer.getContext(), place.getContact().get(0));
                }
            });
            if (place.getLocation() != null && place.getLocation().getLocalityName() != null) {
                ViewUtils.setVisibility(View.VISIBLE, holder.mapContainer);
                holder.venueView.setText(place.getName());
                // Example: a locality name of "" shows the full address, while a locality of
                // "Bandra" shows "Bandra".
                holder.addressView.setText(place.getLocation().getLocalityName().isEmpty() ? place.getLocation().getAddress() : place.getLocation().getLocalityName());
            } else {
                ViewUtils.setVisibility(View.GONE, holder.mapContainer);
            }
            holder.mapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openInMaps(holder.mapContainer.getContext(), place.getLocation(), place.getName());
                }
            });
        } else {
            ViewUtils.setVisibility(View.GONE, holder.cardContainer);
        }
    }

    /**
     * A following value of 1 means liked and any other value means unliked; other entity types
     * leave the button's state unchanged.
     */
    private void setLikeState(WhatsHotEntity whatsHotEntity, CustomLikeButton likeButton) {
        if (whatsHotEntity instanceof PlaceType) {
            boolean isLiked = ((PlaceType) whatsHotEntity).getFollowing() == 1;
            likeButton.setLiked(isLiked);
        } else if (whatsHotEntity instanceof StoryType) {
            boolean isLiked = ((StoryType) whatsHotEntity).getFollowing() == 1;
            likeButton.setLiked(isLiked);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeHeader) {
            holder = new HeaderViewHolder(headerView);
        } else if (viewType == viewTypeFooter) {
            holder = new FooterViewHolder(footerView);
        } else if (viewType == viewTypeEvent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_event_item_layout, parent, false);
            holder = new EntityViewHolder(view, viewTypeEvent, activity, screenName);
        } else if (viewType == viewTypeStory) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_content_item_layout, parent, false);
            holder = new EntityViewHolder(view, viewTypeStory, activity, screenName);
        } else if (viewType == viewTypePlace) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_place_item_layout, parent, false);
            holder = new EntityViewHolder(view, viewTypePlace, activity, screenName);
        }
        return holder;
    }

    /**
     * Has no bind step; the header view's content is whatever the caller put in it.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void trackEntity(WhatsHotEntity whatsHotEntity) {
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Inner, not static, so it can read headerView and call openEntity and toggleBookmark. The
     * constructor looks up only the views of its own row type, so fields for other types stay null
     * and each bind method must match the holder's type.
     */
    public class EntityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CustomLikeButton.OnLikeListener {
        Activity activity;
        String screenName;
        int eventViewType = 3;
        int storyViewType = 4;
        int placeViewType = 5;
        CustomLikeButton likeButton;

        private TextView eventTitleView;
        private HtmlJsonView eventSummaryView;
        private TextView eventDayView;
        private TextView timeView;
        private TextView eventVenueView;
        private TextView eventAddressView;

        private TextView storyTitleView;
        private HtmlJsonView storySummaryView;
        private TextView authorView;

        private RelativeLayout contentContainer;
        private LinearLayout eventCardContainer;
        RelativeLayout timeContainer;
        private LinearLayout eventMapContainer;

        private TextView placeTitleView;
        private CustomLikeButton placeLikeButton;
        private HtmlJsonView placeSummaryView;
        private LinearLayout cardContainer;
        private RelativeLayout mapContainer;
        private RelativeLayout callContainer;
        private TextView addressView;
        private TextView venueView;
        private TextView phoneView;

        private EntityViewHolder(View itemView, int viewType, Activity activity, String screenName) {
            super(itemView);
            this.screenName = screenName;
            this.activity = activity;
            if (viewType == placeViewType) {
                placeTitleView = (TextView) itemView.findViewById(R.id.tv_title);
                // OR-ing in UNDERLINE_TEXT_FLAG keeps the title's existing paint flags while
                // adding the underline.
                placeTitleView.setPaintFlags(placeTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                placeLikeButton = (CustomLikeButton) itemView.findViewById(R.id.iv_place_love);
                placeLikeButton.setOnLikeListener(this);
                cardContainer = (LinearLayout) itemView.findViewById(R.id.card_container);
                mapContainer = (RelativeLayout) itemView.findViewById(R.id.map_container);
                callContainer = (RelativeLayout) itemView.findViewById(R.id.call_container);
                addressView = (TextView) itemView.findViewById(R.id.tv_address);
                venueView = (TextView) itemView.findViewById(R.id.tv_venue);
                phoneView = (TextView) itemView.findViewById(R.id.phone_number);
                placeTitleView.setOnClickListener(this);
                placeSummaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
                placeSummaryView.setOnClickListener(this);
            } else if (viewType == eventViewType) {
                eventTitleView = (TextView) itemView.findViewById(R.id.tv_title);
                // Event rows listen on both the card and the title; only the title's id is handled
                // in onClick.
                eventTitleView.setPaintFlags(eventTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eventCardContainer = (LinearLayout) itemView.findViewById(R.id.event_card_container);
                eventCardContainer.setOnClickListener(this);
                eventTitleView.setOnClickListener(this);
                timeContainer = (RelativeLayout) itemView.findViewById(R.id.time_container);
                eventMapContainer = (LinearLayout) itemView.findViewById(R.id.map_container);
                eventDayView = (TextView) itemView.findViewById(R.id.tv_event_day);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                eventVenueView = (TextView) itemView.findViewById(R.id.tv_venue);
                eventAddressView = (TextView) itemView.findViewById(R.id.tv_address);
                eventSummaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
            } else if (viewType == storyViewType) {
                // Story titles are not underlined, unlike place and event titles.
                storyTitleView = (TextView) itemView.findViewById(R.id.tv_title);
                contentContainer = (RelativeLayout) itemView.findViewById(R.id.rl_content_item);
                storyTitleView.setOnClickListener(this);
                storySummaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
                authorView = (TextView) itemView.findViewById(R.id.tv_author);
                storySummaryView.setOnClickListener(this);
            }
        }

        /**
         * Set during bindPlaceItem; liked, unLiked and onClick pass this stored button rather than
         * the callback argument.
         */
        private void setLikeButton(CustomLikeButton likeButton) {
            this.likeButton = likeButton;
        }

        @Override
        public void liked(CustomLikeButton likeButton) {
            // getAdapterPosition() is NO_POSITION when the holder has no position, for example
            // while it is being removed. Subtracting 1 when a header exists turns the adapter
            // position into an items index, so position 3 with a header becomes index 2.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                toggleBookmark(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }

        @Override
        public void unLiked(CustomLikeButton likeButton) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                toggleBookmark(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_title:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        openEntity(getAdapterPosition() - (headerView == null ? 0 : 1));
                    }
                    break;
                case R.id.iv_place_love:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        toggleBookmark(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
                    }
                    break;
            }
        }
    }

    /**
     * The position is an items index. Story entities do nothing here; any other entity gets a
     * detail fragment built with the source "Story Collections", passed to the interactor when one
     * is set.
     */
    private void openEntity(int position) {
        CollectionStoryListItem item = items.get(position);
        final WhatsHotEntity whatsHotEntity;
        if (item != null && item.getEntity() != null) {
            whatsHotEntity = item.getEntity();
            if (!(whatsHotEntity instanceof StoryType)) {
                trackEntity(whatsHotEntity);
                if (interactor != null)
                    interactor.onNewFragment(AppUtils.createDetailFragment(whatsHotEntity, "Story Collections"));
            }
        }
    }

    private void toggleBookmark(final CustomLikeButton likeButton, int position) {
        // A null list or an index at or past the end leaves item null, so nothing is toggled or
        // tracked.
        if (items == null) return;
        CollectionStoryListItem item = null;
        final WhatsHotEntity whatsHotEntity;
        if (position < items.size()) {
            item = items.get(position);
        }
        if (item != null && item.getEntity() != null) {
            whatsHotEntity = item.getEntity();
            // With no logged-in user, the scale-down animation runs and then starts the login
            // popup for result with request code 105, carrying the screen name and entity. The
            // button is reset to unliked because no bookmark was made.
            if(AppUtils.getCurrentUser() == null){
                ((HomeScreenActivity)activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                    @Override
                    public void onAnimationDone() {
                        activity.startActivityForResult(
                                LoginPopUpActivity.createIntent(activity,screenName,whatsHotEntity),
                                105);
                    }
                });
                likeButton.setLiked(false);
            }else{
                // BookmarkManager toggles the follow state first, then the button mirrors
                // following == 1 for stories and places; any other entity type sets it unliked.
                BookmarkManager.getInstance().toggleFollow(whatsHotEntity);
                boolean follow = false;
                if (whatsHotEntity instanceof StoryType) {
                    follow = whatsHotEntity.getFollowing() == 1;
                } else if (whatsHotEntity instanceof PlaceType) {
                    follow = whatsHotEntity.getFollowing() == 1;
                }
                likeButton.setLiked(follow);
            }
            // The analytics label is chosen in order place, then event, then story, and the tap is
            // sent whether or not a user was logged in.
            String entityType = whatsHotEntity.isPlace() ? "Bookmarked Place"
                    : whatsHotEntity.isEvent() ?
                    "Bookmarked Event"
                    : "Bookmarked Story";
            WhatsHotGA.tapped(screenName, "Android Bookmark", entityType, gaLabel);
        }
    }
}
