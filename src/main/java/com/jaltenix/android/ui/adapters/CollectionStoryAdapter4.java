/*
 * Shows a story collection as a scrolling list: an optional header row, one numbered row per
 * collection item, and an optional footer row. getItemViewType picks each row's layout from its
 * position and the item's entity type, onCreateViewHolder inflates the matching layout into a
 * StoryViewHolder, and onBindViewHolder fills it from the shared items list. Taps on titles and
 * like buttons come back from the holder into the adapter, which opens a detail fragment through
 * the interactor or toggles a bookmark. The host must call setItems (and setHeaderView or
 * setFooterView if wanted) before the list is shown, because row counts and lookups read those
 * fields directly.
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
import com.jaltenix.android.datatypes.CollectionRestaurantListItem;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class CollectionStoryAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CollectionInteractor interactor;
    private ArrayList<CollectionRestaurantListItem> items;
    private Activity activity;
    private View headerView;
    private View footerView;
    private String screenName;
    /**
     * View type codes. Header and footer are chosen by position alone, while the three item types
     * come from each item's entity type string.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_FOOTER = 1;
    private final int TYPE_EVENT = 3;
    private final int TYPE_CONTENT = 4;
    private final int TYPE_PLACE = 5;
    private HtmlJsonListener htmlJsonListener;
    private String trackingLabel;

    public CollectionStoryAdapter4(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes an index into items, already shifted past the header by the caller. If that item has
     * an entity, it builds a detail fragment tagged "Story Collections" and hands it to the
     * interactor; with no interactor set, nothing opens.
     */
    private void openEntityFragment(int position) {
        CollectionRestaurantListItem item = items.get(position);
        if (item != null && item.getEntity() != null) {
            WhatshotNewEntities entity = item.getEntity();
            if (entity instanceof WhatshotNewEntities) {
                onEntitySelected(entity);
                if (interactor != null) {
                    interactor.onNewFragment(AppUtils.createEntityDetailFragment(entity, "Story Collections"));
                }
            }
        }
    }

    private void onEntitySelected(WhatshotNewEntities entity) {
    }

    /**
     * Fills the contact and map card of a place row. The whole card is hidden only when both the
     * contact list and the location are null. Otherwise each half is shown or hidden on its own:
     * the phone row shows the first contact's number, and the map row needs a non-null locality
     * name.
     */
    private void bindContactAndLocation(final WhatshotNewEntities entity, final StoryViewHolder holder) {
        //Lets hide this entire section if neither contact nor address set

        if (entity.getContactRestaurants() == null && entity.getLocationRestaurant() == null) {
            ViewUtils.setVisibility(View.GONE, holder.cardContainer);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, holder.cardContainer);
            //Contacts
            if (entity.getContactRestaurants() != null && entity.getContactRestaurants().size() > 0) {
                ViewUtils.setVisibility(View.VISIBLE, holder.callContainer);
                holder.phoneView.setText(entity.getContactRestaurants().get(0).getRestaurantPhone());
            } else {
                ViewUtils.setVisibility(View.GONE, holder.callContainer);
            }

            // The listener is attached even when the call row is hidden, and it dials the first
            // contact's number at tap time.
            holder.callContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.dialPhone(holder.callContainer.getContext(), entity.getContactRestaurants().get(0).getRestaurantPhone());
                }
            });

            //Map
            if (entity.getLocationRestaurant() != null && entity.getLocationRestaurant().getLocalityName() != null) {
                ViewUtils.setVisibility(View.VISIBLE, holder.mapContainer);
                holder.venueView.setText(entity.getName());
                // An empty locality name falls back to the full address. For example, a locality
                // of "" shows getAddress(), while "Bandra" shows "Bandra".
                holder.addressView.setText(entity.getLocationRestaurant().getLocalityName().isEmpty() ? entity.getLocationRestaurant().getAddress() : entity.getLocationRestaurant().getLocalityName());
            } else {
                ViewUtils.setVisibility(View.GONE, holder.mapContainer);
            }

            // Like the call row, the map listener is set whatever the row's visibility. It passes
            // the location and venue name to the maps helper.
            holder.mapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openInMaps(holder.mapContainer.getContext(), entity.getLocationRestaurant(), entity.getName());
                }
            });
        }
    }

    /**
     * The heart is shown as liked only when getFollowing() is exactly 1. Any other value shows it
     * as not liked.
     */
    private void setLikedState(WhatshotNewEntities entity, CustomLikeButton likeButton) {
        if (entity instanceof WhatshotNewEntities) {
            boolean isBookmarked = entity.getFollowing() == 1;
            likeButton.setLiked(isBookmarked);
        } else if (entity instanceof WhatshotNewEntities) {
            boolean isBookmarked = entity.getFollowing() == 1;
            likeButton.setLiked(isBookmarked);
        }
    }

    /**
     * Adapter position p maps to items[p - 1], because position 0 is the header. The entity is
     * swapped for its cached copy so that the name and follow state reflect the latest known data.
     */
    private void bindPlaceItem(final StoryViewHolder holder, final int position) {
        WhatshotNewEntities entity = items.get(position - 1).getEntity() instanceof WhatshotNewEntities ? (WhatshotNewEntities) items.get(position - 1).getEntity() : null;
        if (entity != null) {

            WhatshotNewEntities updatedEntity = WhatsHotApplication.getCachedNewEntities(entity);
            // The row number is the adapter position itself. With the header at 0, the first item
            // shows as "1. Name".
            holder.title.setText(position + ". " + updatedEntity.getName());
            bindBody(holder.summaryView, items.get(position - 1));
            holder.placeLoveButton.setVisibility(View.VISIBLE);
            bindContactAndLocation(updatedEntity, holder);
            // Stores this button in the holder so that the liked and unLiked callbacks can pass it
            // to toggleBookmark.
            holder.setLikeButton(holder.placeLoveButton);
            setLikedState(updatedEntity, holder.placeLoveButton);
        }
    }

    /**
     * Takes an index into items. An index past the end, or a null items list, leaves item null, so
     * nothing happens. Both the signed-out branch and the signed-in branch log an analytics tap
     * afterwards.
     */
    private void toggleBookmark(CustomLikeButton likeButton, int position) {
        boolean isLiked = false;
        CollectionRestaurantListItem item = null;
        if (this.items != null && position < this.items.size()) {
            item = items.get(position);
        }

        if (item != null && item.getEntity() != null) {
            final WhatshotNewEntities entity = item.getEntity();
            // A signed-out user is sent to the login popup after the activity's scale-down
            // animation. This cast requires the adapter's activity to be a HomeScreenActivity.
            if (AppUtils.getCurrentUser() == null) {
                //Show Popup to sign in.
                ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                    @Override
                    public void onAnimationDone() {
                        // Request code 105 identifies this login result when it returns to the
                        // activity's onActivityResult.
                        activity.startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, entity), 105);
                    }
                });
                // The heart is reset to unliked at once because no bookmark was made.
                likeButton.setLiked(false);
            } else {
                // After the toggle, the heart is set from the entity's following flag, so it shows
                // whatever state the bookmark manager left on the entity.
                BookmarkManager.getInstance().toggleRestaurant(entity);


                if (entity instanceof WhatshotNewEntities) {
                    isLiked = entity.getFollowing() == 1;
                } else if (entity instanceof WhatshotNewEntities) {
                    isLiked = entity.getFollowing() == 1;
                }
                likeButton.setLiked(isLiked);
            }
            // Builds the event name "Bookmarked Place", "Bookmarked Event" or "Bookmarked Story".
            // The place check comes first, and anything that is neither place nor event counts as
            // a story.
            String eventName = "Bookmarked ";
            if (entity.isPlace()) {
                eventName += "Place";
            } else if (entity.isEvent()) {
                eventName += "Event";
            } else {
                eventName += "Story";
            }
            WhatsHotGA.tapped(screenName, "Android Bookmark", eventName, trackingLabel);
        }
    }

    /**
     * Structured body parts take priority over the plain body string. If both are empty, the
     * summary view is hidden. A null item leaves the view as it was.
     */
    private void bindBody(HtmlJsonView webview, CollectionRestaurantListItem item) {
        if (item != null) {
            ViewUtils.setVisibility(View.VISIBLE, webview);
            ArrayList<HtmlJson> bodyParams = item.getBodyParams();
            if (!AppUtils.isEmptyObject(bodyParams)) {
                // The listener is attached before the content is set, so that the parsed parts can
                // report to it.
                webview.setHtmlJsonInteractor(htmlJsonListener);
                webview.setHtmlJson(bodyParams);
            } else {
                String body = item.getBody();
                if (!AppUtils.isEmptyObject(body)) {
                    webview.setWebContent(body);
                } else {
                    ViewUtils.setVisibility(View.GONE, webview);
                }
            }
        }
    }

    /**
     * Uses the same position - 1 lookup and cached-entity swap as place rows. Only the numbered
     * title and the body are filled; the other event views found in the holder are left untouched
     * here.
     */
    private void bindEventItem(final StoryViewHolder holder, final int position) {

        WhatshotNewEntities entity = items.get(position - 1).getEntity() instanceof WhatshotNewEntities ? (WhatshotNewEntities) items.get(position - 1).getEntity() : null;
        if (entity != null) {

            final WhatshotNewEntities updatedEntity = WhatsHotApplication.getCachedNewEntities(entity);
            holder.eventTitle.setText(position + ". " + updatedEntity.getName());
            bindBody(holder.eventSummaryView, items.get(position - 1));

        }


    }

    /**
     * Content and critic-review rows show a numbered title and the body. The author line is shown
     * only when author info exists, and it is hidden otherwise so that a recycled row does not
     * keep an earlier author.
     */
    private void bindContentItem(final StoryViewHolder holder, final int position) {

        WhatshotNewEntities entity = items.get(position - 1).getEntity() instanceof WhatshotNewEntities ? (WhatshotNewEntities) items.get(position - 1).getEntity() : null;
        if (entity != null) {
            WhatshotNewEntities updatedEntity = WhatsHotApplication.getCachedNewEntities(entity);
            holder.contentTitle.setText(position + ". " + updatedEntity.getName());

            bindBody(holder.contentSummaryView, items.get(position - 1));

            if (updatedEntity.getInfoAuthor() != null) {
                holder.authorView.setVisibility(View.VISIBLE);
                // Joins the first and last name with one space.
                holder.authorView.setText(updatedEntity.getInfoAuthor().getFirstname() + " " + updatedEntity.getInfoAuthor().getLastname());
            } else {
                holder.authorView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Re-syncs like buttons after bookmarks change elsewhere, without rebinding rows. First it
     * replaces every item's entity with the cached copy. Then it updates the heart on each place
     * row currently attached to the RecyclerView. Nothing is done if the view is null or items is
     * empty.
     */
    public void refreshLikeStates(RecyclerView recyclerView) {
        if (recyclerView != null && !AppUtils.isEmptyObject(items)) {

            /* Update the entities with the correct follow count */

            for (int i = 0; i < items.size(); i++) {
                if (i < items.size()) {
                    CollectionRestaurantListItem item = items.get(i);

                    if (item != null) {
                        WhatshotNewEntities entity = item.getEntity();
                        if (entity != null) {
                            item.setEntity(WhatsHotApplication.getCachedNewEntities(entity));
                        }
                    }
                }
            }


            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);

                // Only place rows carry a like button, so they are recognised by their root
                // RelativeLayout id. Event and content rows are skipped.
                if (view instanceof RelativeLayout && view.getId() == R.id.rl_place_item) {
                    int adapterPosition = recyclerView.getChildAdapterPosition(view);

                    // A child that is being removed or animated can have no adapter position, so
                    // it is skipped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {

                        // Converts the adapter position into an items index. For example, position
                        // 3 with a header becomes index 2.
                        adapterPosition -= headerView != null ? 1 : 0;

                        CollectionRestaurantListItem item = items.get(adapterPosition);

                        if (item != null && item.getEntity() != null) {
                            CustomLikeButton placeLikeButton = (CustomLikeButton) view.findViewById(R.id.iv_place_love);
                            placeLikeButton.setLiked(item.getEntity().getFollowing() == 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * The same header View instance is wrapped by the header holder each time one is created. It
     * also adds one to the item count.
     */
    public void setHeaderView(View view) {
        headerView = view;
    }

    public void setHtmlJsonListener(HtmlJsonListener htmlJsonListener) {
        this.htmlJsonListener = htmlJsonListener;
    }

    public void setInteractor(CollectionInteractor collectionInteractor) {
        this.interactor = collectionInteractor;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. The adapter itself does not
     * notify the RecyclerView of changes.
     */
    public void setItems(ArrayList<CollectionRestaurantListItem> items) {
        this.items = items;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setTrackingLabel(String trackingLabel) {
        this.trackingLabel = trackingLabel;
    }

    /**
     * Total equals the header (0 or 1), plus the footer (0 or 1), plus the item count. For
     * example, with both header and footer and 3 items, the result is 5: position 0 is the header,
     * positions 1 to 3 are items 0 to 2, and position 4 is the footer.
     */
    @Override
    public int getItemCount() {
        int count = 0;

        count += (headerView != null) ? 1 : 0;
        count += (footerView != null) ? 1 : 0;
        com.jaltenix.android.utils.DebugLog.assertNotNull(AppUtils.isEmptyObject(items) ? count : count + (items.size()));
        count += (!AppUtils.isEmptyObject(items)) ? items.size() : 0;

        return count;
    }

    /**
     * Position 0 is always reported as the header. The last position is the footer only when a
     * footer view is set. Every other position p reads items[p - 1], whose entity type must be
     * non-null.
     */
    @Override
    public int getItemViewType(int position) {

        int returnValue;
        if (position == 0) {
            returnValue = TYPE_HEADER;
        } else if (footerView != null && position == getItemCount() - 1) {
            returnValue = TYPE_FOOTER;
        } else {
            String entityType = items.get(position - 1).getEntityType();

            // Type matching ignores case. "event" gives an event row, "content" or "criticReview"
            // gives a content row, and any other string, for example "restaurant", gives a place
            // row.
            if (entityType.equalsIgnoreCase("event")) {
                returnValue = TYPE_EVENT;

            } else if (entityType.equalsIgnoreCase("content") || entityType.equalsIgnoreCase("criticReview")) {
                returnValue = TYPE_CONTENT;

            } else {
                returnValue = TYPE_PLACE;
            }
        }

        return returnValue;

    }

    /**
     * Dispatches on the same type that onCreateViewHolder used, so each cast to StoryViewHolder
     * matches the holder that was created. The footer falls to the default branch and needs no
     * binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case TYPE_PLACE:
                bindPlaceItem((StoryViewHolder) holder, position);
                break;

            case TYPE_EVENT:
                bindEventItem((StoryViewHolder) holder, position);
                break;

            case TYPE_CONTENT:
                bindContentItem((StoryViewHolder) holder, position);
                break;

            case TYPE_HEADER:
                // The interactor is notified each time the header row is bound, whether or not the
                // user has tapped it.
                if (interactor != null) {
                    interactor.onHeaderClicked();
                }
                break;

            default:

                break;
        }
    }

    /**
     * Each item type inflates its own layout. The StoryViewHolder constructor then looks up only
     * the views of that layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterViewHolder(footerView);
        } else if (viewType == TYPE_PLACE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collection_story_place_item_layout, viewGroup, false);
            // The screen name is copied into the holder when it is created. A later setScreenName
            // call reaches holders created after it, and toggleBookmark always reads the adapter's
            // own field.
            holder = new StoryViewHolder(view, TYPE_PLACE, this.activity, this.screenName);
        } else if (viewType == TYPE_EVENT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collection_story_event_item_layout, viewGroup, false);
            holder = new StoryViewHolder(view, TYPE_EVENT, this.activity, this.screenName);
        } else if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collection_story_content_item_layout, viewGroup, false);
            holder = new StoryViewHolder(view, TYPE_CONTENT, this.activity, this.screenName);
        }
        return holder;
    }

    /**
     * Callbacks to the hosting screen. onNewFragment comes from BaseInteractor and is used here to
     * open entity details.
     */
    public interface CollectionInteractor extends BaseInteractor {

        void onHeaderClicked();
    }

    /**
     * Holds the views of one item row. Which fields are filled depends on the type passed to the
     * constructor; fields for the other types stay null. It also relays title taps and like or
     * unlike events back to the adapter.
     */
    public class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CustomLikeButton.OnLikeListener {

        RelativeLayout timeContainer;
        int typeEvent = TYPE_EVENT;
        int typeContent = TYPE_CONTENT;
        int typePlace = TYPE_PLACE;
        String screenName;
        Activity activity;
        CustomLikeButton likeButton;
        //Place bind
        private TextView title;
        private CustomLikeButton placeLoveButton;
        private LinearLayout cardContainer;
        private RelativeLayout mapContainer;
        private RelativeLayout callContainer;
        private TextView addressView;
        private TextView venueView;
        private TextView phoneView;
        private HtmlJsonView summaryView;
        //Event Bind
        private TextView eventTitle;
        private LinearLayout eventCardContainer;
        private LinearLayout eventMapContainer;
        private TextView eventDayView;
        private TextView timeView;
        private TextView eventVenueView;
        private TextView eventAddressView;
        private HtmlJsonView eventSummaryView;
        //Content Bind
        private TextView contentTitle;
        private RelativeLayout contentContainer;
        private HtmlJsonView contentSummaryView;
        private TextView authorView;

        private StoryViewHolder(View itemView, int type, Activity activity, String screenName) {

            super(itemView);
            this.screenName = screenName;
            this.activity = activity;
            // Titles of place and event rows are underlined, marking them as tappable.
            if (type == typePlace) {

                title = (TextView) itemView.findViewById(R.id.tv_title);
                title.setPaintFlags(title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                placeLoveButton = (CustomLikeButton) itemView.findViewById(R.id.iv_place_love);
                // Like and unlike events from the place heart arrive in liked and unLiked below.
                placeLoveButton.setOnLikeListener(this);
                cardContainer = (LinearLayout) itemView.findViewById(R.id.card_container);
                mapContainer = (RelativeLayout) itemView.findViewById(R.id.map_container);
                callContainer = (RelativeLayout) itemView.findViewById(R.id.call_container);
                addressView = (TextView) itemView.findViewById(R.id.tv_address);
                venueView = (TextView) itemView.findViewById(R.id.tv_venue);
                phoneView = (TextView) itemView.findViewById(R.id.phone_number);
                title.setOnClickListener(this);
                summaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
                summaryView.setOnClickListener(this);

            } else if (type == typeEvent) {

                eventTitle = (TextView) itemView.findViewById(R.id.tv_title);
                eventTitle.setPaintFlags(eventTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eventCardContainer = (LinearLayout) itemView.findViewById(R.id.event_card_container);
                // The event card and the event title both route to onClick. Only the title id has
                // a case there.
                eventCardContainer.setOnClickListener(this);
                eventTitle.setOnClickListener(this);
                timeContainer = (RelativeLayout) itemView.findViewById(R.id.time_container);
                eventMapContainer = (LinearLayout) itemView.findViewById(R.id.map_container);
                eventDayView = (TextView) itemView.findViewById(R.id.tv_event_day);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                eventVenueView = (TextView) itemView.findViewById(R.id.tv_venue);
                eventAddressView = (TextView) itemView.findViewById(R.id.tv_address);
                eventSummaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);

            } else if (type == typeContent) {

                contentTitle = (TextView) itemView.findViewById(R.id.tv_title);
                contentContainer = (RelativeLayout) itemView.findViewById(R.id.rl_content_item);
                contentTitle.setOnClickListener(this);
                contentSummaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
                authorView = (TextView) itemView.findViewById(R.id.tv_author);
                contentSummaryView.setOnClickListener(this);
            }
        }

        /**
         * Set during place binding. Event and content rows never set it.
         */
        private void setLikeButton(CustomLikeButton likeButton) {
            this.likeButton = likeButton;
        }

        /**
         * Converts the holder's adapter position into an items index by removing the header
         * offset. The guard skips holders that are no longer placed in the list.
         */
        @Override
        public void liked(CustomLikeButton likeButton) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                toggleBookmark(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }

        }

        /**
         * Only the heart and the title ids are handled. Taps on the summary, the event card or any
         * other view fall to the default branch and do nothing.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_place_love:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        toggleBookmark(this.likeButton, getAdapterPosition() - (headerView != null ? 1 : 0));
                    }
                    break;
                case R.id.tv_title:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The same header offset is applied here, so the tapped title opens the
                        // entity at items[position - 1] when a header is set.
                        openEntityFragment(getAdapterPosition() - (headerView != null ? 1 : 0));
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Calls the same toggle as liked, so the new state comes from the bookmark manager rather
         * than from which callback fired.
         */
        @Override
        public void unLiked(CustomLikeButton view) {

            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                toggleBookmark(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }
    }

    /**
     * Only wraps the externally supplied header view, which needs no per-row binding.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the externally supplied footer view, which is left as given because onBindViewHolder
     * binds nothing for it.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
