/*
 * Feeds a RecyclerView with an optional header row, one row per collection item and an optional
 * footer row, and binds each item's title, summary and like button from the app's entity cache.
 * Callers set the items, header and footer views, listeners, screen name and analytics label
 * through setters, and counting and view creation read those fields. Taps on a title or like
 * button go from the inner view holder back to the adapter. The adapter shifts the adapter
 * position past the header, then either opens a details fragment through the header listener or
 * toggles a bookmark, starting login when no user is signed in. refreshLikeStates re-reads cached
 * entities and updates the like buttons of rows already on screen.
 */
package com.jaltenix.android.ui.adapters;

import android.app.Activity;
import android.content.Intent;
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
import com.jaltenix.android.datatypes.CollectionPlacesListItem;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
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

/*
    Place Adapter, handles the list and header and footer of the list view
 */
public class CollectionItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * VIEW_TYPE_EVENT, VIEW_TYPE_STORY and VIEW_TYPE_PLACE use the same numbers (3, 4, 5) as the
     * eventType, storyType and placeType codes that CollectionItemViewHolder compares against to
     * pick which views to look up.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_FOOTER = 1;
    private final int VIEW_TYPE_PLACE = 5;
    private final int VIEW_TYPE_STORY = 4;
    private final int VIEW_TYPE_EVENT = 3;
    private View headerView;
    private View footerView;
    /**
     * Adapter-wide entity set through setEntity; bindEventViewHolder reads this rather than a
     * row's item.
     */
    private WhatshotNewEntities entity;
    private HtmlJsonListener htmlJsonListener;
    private HeaderClickListener headerClickListener;
    /**
     * Index i here is the row at adapter position i + 1 when a header view is set, or at position
     * i when none is.
     */
    private ArrayList<CollectionPlacesListItem> items;
    private String screenName;
    private Activity activity;
    /**
     * Passed as the last argument of every bookmark analytics event sent from toggleBookmark.
     */
    private String gaLabel;

    public CollectionItemsAdapter(Activity activity) {
        this.activity = activity;
    }

    //Opens fragment based on item data types place , story or event
    private void openEntityFragment(int position) {
        // The position is already an index into items: onClick has subtracted the header row
        // before calling.
        CollectionPlacesListItem listItem = items.get(position);
        if (listItem == null || listItem.getEntity() == null) {
            return;
        }
        WhatshotNewEntities entities = listItem.getEntity();
        onEntityPrepared(entities);
        // open new details page on tap of title
        if (headerClickListener != null) {
            // The entity goes out with the "Story Collections" label, and no fragment opens unless
            // a header listener has been set.
            headerClickListener.onNewFragment(AppUtils.createPlacesDetailFragment(entities, "Story Collections"));
        }
    }

    private void onEntityPrepared(WhatshotNewEntities entities) {

    }

    //Sets the like button state of a liked place
    private void updateLikeState(WhatshotNewEntities place, CustomLikeButton likeButton) {
        // Only a following value of exactly 1 counts as liked; 0 or any other value shows the
        // button unliked.
        if (place.getFollowing() == 1)
            likeButton.setLiked(true);
        else
            likeButton.setLiked(false);
    }

    /**
     * Runs in two passes: first each item's entity is replaced with its cached copy, then the like
     * buttons of the rows currently attached to the RecyclerView are set from those copies. Rows
     * off screen pick up the new state when they are next bound.
     */
    public void refreshLikeStates(RecyclerView recyclerView) {
        if (recyclerView == null || AppUtils.isEmptyObject(items))
            return;

        for (int i = 0; i < items.size(); i++) {
            if (i >= items.size()) {
                continue;
            }
            CollectionPlacesListItem itemListItem = items.get(i);
            if (itemListItem == null) {
                continue;
            }
            WhatshotNewEntities entity = itemListItem.getEntity();
            if (entity == null) {
                continue;
            }
            // Swapping in the cached copy lets the following flag reflect bookmark changes made
            // elsewhere in the app.
            itemListItem.setEntity(WhatsHotApplication.getCachedNewEntities(entity));
        }

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View itemView = recyclerView.getChildAt(i);
            // Only rows whose root is a RelativeLayout with id rl_place_item are touched; header,
            // footer and other rows are skipped.
            if (!(itemView instanceof RelativeLayout) || itemView.getId() != R.id.rl_place_item) {
                continue;
            }
            int position = recyclerView.getChildAdapterPosition(itemView);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Adapter position to list index: with a header, a row at adapter position 3 reads
            // items[2]; without one, it reads items[3].
            int pos = position - (headerView == null ? 0 : 1);
            CollectionPlacesListItem itemListitem = items.get(pos);
            if (itemListitem == null || itemListitem.getEntity() == null) {
                continue;
            }

            CustomLikeButton likeButton = ((CustomLikeButton) itemView.findViewById(R.id.iv_place_love));
            boolean isLiked = itemListitem.getEntity().getFollowing() == 1;
            likeButton.setLiked(isLiked);
        }
    }

    // bind to the views of place view holder
    private void bindPlaceViewHolder(CollectionItemViewHolder holder, int position) {
        // Always subtracts one for the header row. The shown number is the adapter position
        // itself, so the row at position 1 reads items[0] and is titled "1. <name>".
        WhatshotNewEntities entity = items.get(position - 1).getEntity();
        if (entity != null) {
            // The name and the like state come from the cached copy, so they match the latest
            // bookmark state rather than the list's stored entity.
            WhatshotNewEntities cachedEntity = WhatsHotApplication.getCachedNewEntities(entity);
            holder.placeTitle.setText(position + ". " + cachedEntity.getName());
            bindSummary(holder.placeSummary, items.get(position - 1));
            holder.placeLikeButton.setVisibility(View.VISIBLE);
            // Stores the button so that the liked and unLiked callbacks toggle the bookmark
            // through this row's button.
            holder.setLikeButton(holder.placeLikeButton);
            updateLikeState(cachedEntity, holder.placeLikeButton);
        }

    }

    // bind to the views of story view holder
    private void bindStoryViewHolder(final CollectionItemViewHolder holder, int position) {
        WhatsHotEntity whatsHotEntity = null;
        if (whatsHotEntity != null) {
            StoryType cachedStory = (StoryType) WhatsHotApplication.getCachedEntity((WhatsHotEntity) null);
            holder.storyTitle.setText(position + ". " + cachedStory.getName());
            bindSummary(holder.storySummary, items.get(position - 1));
            if (cachedStory.getAuthorInfo() != null)
                holder.authorView.setVisibility(View.VISIBLE);
            holder.authorView.setText(cachedStory.getAuthorInfo().getFirstname() + " " + cachedStory.getAuthorInfo().getLastname());
        }


    }

    // bind to the views of event view holder
    private void bindEventViewHolder(CollectionItemViewHolder holder, int position) {
        // Uses the entity given to setEntity for every event row, so only the numbered prefix
        // differs between rows.
        if (entity != null) {
            WhatshotNewEntities cachedEntity = WhatsHotApplication.getCachedNewEntities(entity);
            holder.eventTitle.setText(position + ". " + cachedEntity.getName());
            bindDescription(holder.eventSummary, entity);
        }
    }

    /**
     * Prefers the structured body params, then falls back to the raw HTML body, and hides the view
     * when both are empty. A null item leaves the view as it was.
     */
    private void bindSummary(HtmlJsonView summary, CollectionPlacesListItem item) {
        if (item == null)
            return;

        ArrayList<HtmlJson> summaryHtmlJson = item.getBodyParams();
        if (!AppUtils.isEmptyObject(summaryHtmlJson)) {
            // Structured content is given the adapter's HtmlJsonListener, while the raw-HTML
            // branch sets no listener.
            summary.setHtmlJsonInteractor(htmlJsonListener);
            summary.setHtmlJson(summaryHtmlJson);

        } else {
            String summaryHtml = item.getBody();
            if (!AppUtils.isEmptyObject(summaryHtml))
                summary.setWebContent(summaryHtml);
            else {
                ViewUtils.setVisibility(View.GONE, summary);
            }
        }


    }

    /**
     * Shows the entity's HTML description, or hides the view when the description is empty. A null
     * entity leaves the view as it was.
     */
    private void bindDescription(HtmlJsonView description, WhatshotNewEntities place) {
        if (place == null) {
            return;
        }
        String descHtml = place.getDescription();

        if (!AppUtils.isEmptyObject(descHtml))
            description.setWebContent(descHtml);
        else
            ViewUtils.setVisibility(View.GONE, description);
    }

    //Toggles bookmark upon initiating click on the like button
    private void toggleBookmark(CustomLikeButton likeButton, int position) {
        CollectionPlacesListItem placesListItem = null;
        // A null list or a position at or past the end returns without doing anything.
        if (items != null && position < items.size()) {
            placesListItem = items.get(position);
        }
        if (placesListItem == null) {
            return;
        }
        final WhatshotNewEntities entities = placesListItem.getEntity();
        if (entities == null) {
            return;
        }
        // With no signed-in user, the home screen plays its scale-down animation and then opens
        // the login popup with request code 105. The button is reset to unliked because nothing
        // was bookmarked. The activity passed to the constructor must be a HomeScreenActivity for
        // this cast to succeed.
        if (AppUtils.getCurrentUser() == null) {
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    Intent loginIntent = LoginPopUpActivity.createIntent(activity, screenName, entities);
                    activity.startActivityForResult(loginIntent, 105);
                }
            });
            likeButton.setLiked(false);
        } else {
            // The button state is read back from the entity after toggling, so it shows what the
            // bookmark manager recorded rather than what the user tapped.
            BookmarkManager.getInstance().toggleRestaurant(entities);
            boolean isLiked = entities.getFollowing() == 1;
            likeButton.setLiked(isLiked);
        }
        // Label choice: a place gives "Bookmarked Place", otherwise an event gives "Bookmarked
        // Event", and anything else gives "Bookmarked Story". The event is sent whether or not a
        // user is signed in.
        String label = entities.isPlace() ? "Bookmarked Place" : entities.isEvent() ? "Bookmarked Event" : "Bookmarked Story";
        WhatsHotGA.tapped(screenName, "Android Bookmark", label, gaLabel);
    }

    /**
     * A non-null header adds one row at adapter position 0 and moves every item one position down.
     */
    public void setHeaderView(View view) {
        headerView = view;
    }

    /**
     * Keeps the caller's list itself, so later changes to it appear when rows are next counted or
     * bound.
     */
    public void setItems(ArrayList<CollectionPlacesListItem> items) {
        this.items = items;
    }

    public void setEntity(WhatshotNewEntities entity) {
        this.entity = entity;
    }

    public void setHtmlJsonListener(HtmlJsonListener listener) {
        htmlJsonListener = listener;
    }

    public void setHeaderClickListener(HeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * A non-null footer adds one row at the last adapter position.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }

    @Override
    public int getItemCount() {
        // Total is the header plus the footer plus the items: with a header, a footer and 3 items
        // this returns 5, and with neither view and an empty or null list it returns 0.
        int itemCount = 0;
        if (headerView != null)
            itemCount++;

        if (footerView != null)
            itemCount++;

        DebugLog.assertNotNull(AppUtils.isEmptyObject(items) ? itemCount : items.size() + itemCount);
        if (!AppUtils.isEmptyObject(items)) {
            itemCount += items.size();
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is treated as the header and the last position as the footer when a footer
        // view is set. Middle rows are the places of items.
        int type;
        // With a header, a footer and 3 items (count 5), position 0 is the header, 4 is the footer
        // and 1 to 3 are places.
        if (position == 0)
            type = VIEW_TYPE_HEADER;
        else {
            if (position == getItemCount() - 1 && footerView != null) {
                type = VIEW_TYPE_FOOTER;
            } else {
                type = VIEW_TYPE_PLACE;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding the header row calls onHeaderClicked on the header listener each time that row
        // is bound, and footer rows need no binding.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                if (headerClickListener != null)
                    headerClickListener.onHeaderClicked();
                break;
            case VIEW_TYPE_PLACE: // call bind() method
                bindPlaceViewHolder((CollectionItemViewHolder) holder, position);
                break;
            case VIEW_TYPE_EVENT:
                bindEventViewHolder((CollectionItemViewHolder) holder, position);
                break;
            case VIEW_TYPE_STORY:
                bindStoryViewHolder((CollectionItemViewHolder) holder, position);
                break;
            case VIEW_TYPE_FOOTER:
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer rows wrap the single views given to the setters instead of inflating
        // new ones.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_HEADER) {
            viewHolder = new HeaderViewHolder(headerView);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            viewHolder = new FooterViewHolder(footerView);
        } else if (viewType == VIEW_TYPE_PLACE) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.collection_story_place_item_layout, parent, false);
            // Each place holder inflates its own row layout and receives the activity and the
            // screen name as they are at creation time.
            viewHolder = new CollectionItemViewHolder(view, VIEW_TYPE_PLACE, activity, screenName);
        }

        return viewHolder;
    }

    /**
     * onHeaderClicked is called from onBindViewHolder for the header row; openEntityFragment also
     * calls onNewFragment on this listener.
     */
    public interface HeaderClickListener extends BaseInteractor {
        void onHeaderClicked();
    }
    /*
        Header view holder of the list
    */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /*
        Footer view holder of the list
    */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /*
        View holder class for collection of places
    */
    public class CollectionItemViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, CustomLikeButton.OnLikeListener {
        /**
         * Not static, so the holder can read the adapter's headerView and call its toggleBookmark
         * and openEntityFragment methods.
         */
        Activity activity;
        String screenName;
        private CustomLikeButton placeLikeButton;
        private HtmlJsonView placeSummary;
        private HtmlJsonView eventSummary;
        private CustomLikeButton likeButton;
        private TextView placeTitle;
        private TextView storyTitle;
        private RelativeLayout storyContent;
        private TextView eventTitle;
        private HtmlJsonView storySummary;
        private TextView authorView;
        private TextView eventDayView;
        private TextView timeView;
        private TextView eventVenueView;
        private TextView eventAddressView;
        private RelativeLayout mapContainer;
        private RelativeLayout callContainer;
        private TextView addressView;
        private TextView venueView;
        private TextView phoneView;
        private LinearLayout placeCardContainer;
        private LinearLayout eventMapContainer;
        RelativeLayout timeContainer;
        private LinearLayout eventCardContainer;
        /**
         * Compared with the constructor's type argument to choose which views to look up; the
         * numbers match the adapter's VIEW_TYPE constants.
         */
        int eventType = 3;
        int storyType = 4;
        int placeType = 5;

        private CollectionItemViewHolder(View view, int type, Activity activity, String screenName) {
            super(view);
            this.screenName = screenName;
            this.activity = activity;
            // Only the views for the given type are looked up, and the fields for the other types
            // stay null.
            if (type == placeType) {
                placeTitle = (TextView) view.findViewById(R.id.tv_title);
                // ORing in UNDERLINE_TEXT_FLAG keeps the paint flags the title already had while
                // adding the underline.
                placeTitle.setPaintFlags(placeTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                placeLikeButton = (CustomLikeButton) view.findViewById(R.id.iv_place_love);
                placeLikeButton.setOnLikeListener(this);
                placeCardContainer = (LinearLayout) view.findViewById(R.id.card_container);
                mapContainer = (RelativeLayout) view.findViewById(R.id.map_container);
                callContainer = (RelativeLayout) view.findViewById(R.id.call_container);
                addressView = (TextView) view.findViewById(R.id.tv_address);
                venueView = (TextView) view.findViewById(R.id.tv_venue);
                phoneView = (TextView) view.findViewById(R.id.phone_number);
                // Title and summary taps go to onClick, which handles only the tv_title id among
                // these views.
                placeTitle.setOnClickListener(this);
                placeSummary = (HtmlJsonView) view.findViewById(R.id.tv_summary);
                placeSummary.setOnClickListener(this);
            } else if (type == eventType /*Event*/) {
                eventTitle = (TextView) view.findViewById(R.id.tv_title);
                eventTitle.setPaintFlags(eventTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eventCardContainer = (LinearLayout) view.findViewById(R.id.event_card_container);
                eventCardContainer.setOnClickListener(this);
                eventTitle.setOnClickListener(this);
                timeContainer = (RelativeLayout) view.findViewById(R.id.time_container);
                eventMapContainer = (LinearLayout) view.findViewById(R.id.map_container);
                eventDayView = (TextView) view.findViewById(R.id.tv_event_day);
                timeView = (TextView) view.findViewById(R.id.tv_time);
                eventVenueView = (TextView) view.findViewById(R.id.tv_venue);
                eventAddressView = (TextView) view.findViewById(R.id.tv_address);
                eventSummary = (HtmlJsonView) view.findViewById(R.id.tv_summary);
            } else if (type == storyType/*Story*/) {
                storyTitle = (TextView) view.findViewById(R.id.tv_title);
                storyContent = (RelativeLayout) view.findViewById(R.id.rl_content_item);
                storyTitle.setOnClickListener(this);
                storySummary = (HtmlJsonView) view.findViewById(R.id.tv_summary);
                authorView = (TextView) view.findViewById(R.id.tv_author);
                storySummary.setOnClickListener(this);
            }
        }

        /**
         * Called from bindPlaceViewHolder with the row's place like button.
         */
        private void setLikeButton(CustomLikeButton btn) {
            likeButton = btn;
        }

        @Override
        public void liked(CustomLikeButton v) {
            // Both liked and unLiked call toggleBookmark, and the bookmark manager decides the new
            // state. With a header, the row at adapter position 2 toggles items[1].
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                int pos = position - (headerView == null ? 0 : 1);
                toggleBookmark(likeButton, pos);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.iv_place_love:
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        int pos = position - (headerView != null ? 1 : 0);
                        toggleBookmark(likeButton, pos);
                    }
                    break;
                // A title tap opens the details fragment for the item under this row, with the
                // position shifted past the header first.
                case R.id.tv_title:
                    int titlePosition = getAdapterPosition();
                    if (titlePosition != RecyclerView.NO_POSITION) {
                        int pos = titlePosition - (headerView != null ? 1 : 0);
                        openEntityFragment(pos);
                    }
                    break;
            }
        }

        @Override
        public void unLiked(CustomLikeButton v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                int pos = position - (headerView == null ? 0 : 1);
                toggleBookmark(likeButton, pos);
            }
        }


    }

}
