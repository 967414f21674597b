/*
 * Feeds a RecyclerView with a fixed header view, the items of a story collection and a fixed
 * footer view, picking one of three item layouts (place, event or content) from each item's entity
 * type string. ItemViewHolder looks up only the views of its own layout when it is created;
 * onBindViewHolder then fills them through the bind methods, which read storyItems at adapter
 * position minus one. Title clicks and like toggles turn the adapter position back into a list
 * index and either hand a detail fragment to the interactor or toggle a bookmark, showing a login
 * popup first when no user is set. The setters must be called before the list is shown, since
 * holders copy screenName when created and no setter notifies the adapter. refreshLikes swaps each
 * item's entity for the cached one and updates the like buttons of place rows already on screen.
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
import com.jaltenix.android.datatypes.CollectionStoryListItem;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.LocationType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.Schedule;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/******************************************************************************************************
 * This class acts as the adapter for displaying the items (places, events and stories) of a story collection.
 ********************************************************************************************************/

public class CollectionStoryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Variables which holds the different item view types
     */
    private final int headerType = 0;
    private final int footerType = 1;
    /**
     * The event, content and place codes are repeated as fields inside ItemViewHolder, and its
     * constructor compares against those copies, so a value changed here must be changed there too
     * or no views are looked up for that layout.
     */
    private final int eventType = 3;
    private final int contentType = 4;
    private final int placeType = 5;
    /**
     * Items shown between header and footer; the bind methods read adapter position p from index p
     * - 1.
     */
    private ArrayList<CollectionStoryListItem> storyItems;
    /**
     * Handed to each summary view in bindBody when an item carries structured body params.
     */
    private HtmlJsonListener htmlJsonListener;
    /**
     * Header and footer are single views wrapped by a holder as they are, not inflated; each
     * non-null one adds one to getItemCount.
     */
    private View headerView;
    private View footerView;
    private Activity activity;
    /**
     * Copied into each ItemViewHolder at creation, and also sent with the bookmark tap event and
     * the login popup intent.
     */
    private String screenName;
    /**
     * Extra label sent to WhatsHotGA with every bookmark tap.
     */
    private String gaLabel;


    /**
     * reference to the interactor which communicates the events to interested listeners
     */
    private CollectionInteractor interactor;


    /**
     * The activity is cast to HomeScreenActivity in onBookmarkClicked when no user is logged in,
     * so that path needs an activity of that type.
     */
    public CollectionStoryAdapter3(Activity activity) {
        this.activity = activity;

    }

    /**
     * Instantiates Item View for the required index and return the same for rendering.
     *
     * @param parent   parent ViewGroup of the view to be returned.
     * @param viewType The viewType (Header, Footer, Place, Event, Content)
     * @return the View created  where the content has to be displayed
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if viewType matches none of the branches below.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == headerType) {

            // Every header holder wraps the same view instance set through setHeaderView.
            viewHolder = new HeaderViewHolder(headerView);

        } else if (viewType == footerType) {

            viewHolder = new FooterViewHolder(footerView);
        } else if (viewType == placeType) {

            // attachToRoot is false because the RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_place_item_layout, parent, false);
            // The type is passed so the constructor looks up only the views that exist in this
            // layout.
            viewHolder = new ItemViewHolder(view, placeType, activity, screenName);

        } else if (viewType == eventType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_event_item_layout, parent, false);
            viewHolder = new ItemViewHolder(view, eventType, activity, screenName);

        } else if (viewType == contentType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_content_item_layout, parent, false);
            viewHolder = new ItemViewHolder(view, contentType, activity, screenName);

        }


        return viewHolder;
    }

    /**
     * Sets / binds the necessary objects to the Items for displaying the data provided by the List Items
     *
     * @param holder   the ViewHolder where the views are to be placed.
     * @param position the position of the RecyclerView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind, and the header only notifies the interactor so the owner
        // can fill its own header view.
        switch (getItemViewType(position)) {
            case headerType:
                // With no interactor set, binding the header does nothing.
                if (interactor != null)
                    interactor.onHeaderBound();
                break;

            case placeType:
                // The bind methods take the adapter position and subtract one themselves to reach
                // storyItems.
                bindPlaceItem((ItemViewHolder) holder, position);

                break;
            case contentType:
                bindStoryItem((ItemViewHolder) holder, position);
                break;
            case eventType:
                bindEventItem((ItemViewHolder) holder, position);
                break;

        }
    }

    /**
     * returns the list item count that are to be displayed in RecyclerView.
     *
     * @return item count
     */
    @Override
    public int getItemCount() {

        // Counts the header and footer only when set, then adds the item count; for example a
        // header, a footer and 3 items give 5, while a list that AppUtils.isEmptyObject reports
        // empty gives only the header and footer.
        int itemCount = 0;
        if (headerView != null) {
            itemCount++;
        }
        if (footerView != null) {
            itemCount++;
        }
        DebugLog.assertNotNull(itemCount + (AppUtils.isEmptyObject(storyItems) ? 0 : storyItems.size()));
        return !AppUtils.isEmptyObject(storyItems) ? itemCount + storyItems.size() : itemCount;
    }

    /**
     * returns the list item view types based on their entities
     *
     * @param position position of the item
     * @return item view type
     */
    @Override
    public int getItemViewType(int position) {

        int viewType;
        // With header, footer and 3 items (count 5): position 0 is the header, 4 is the footer,
        // and 1 to 3 read storyItems 0 to 2.
        if (position == 0) {
            viewType = headerType;
        } else if (position == getItemCount() - 1) {
            viewType = footerType;
        } else {

            // Entity types are matched ignoring case: "event" gives the event layout, "content" or
            // "criticReview" the content layout, and any other string the place layout.
            String entityType = storyItems.get(position - 1).getEntityType();
            if (entityType.equalsIgnoreCase("event")) {
                viewType = eventType;

            } else if (entityType.equalsIgnoreCase("content") || entityType.equalsIgnoreCase("criticReview")) {
                viewType = contentType;

            } else {
                viewType = placeType;

            }

        }
        return viewType;
    }

    /**
     * Set the interactor so that the Events from the list can be interacted
     *
     * @param interactor reference to the interactor
     */
    public void setInteractor(CollectionInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Set the header view of the recycler view
     *
     * @param headerView the header view of the recycler view
     */
    public void setHeaderView(View headerView) {
        // Setting or clearing the header changes getItemCount and the offset the click, like and
        // refresh code subtract from adapter positions.
        this.headerView = headerView;
    }

    public void setHtmlJsonListener(HtmlJsonListener htmlJsonListener) {
        // Read at bind time, so it must be set before items are bound to reach their summary
        // views.
        this.htmlJsonListener = htmlJsonListener;
    }

    /**
     * Set the Screen Name for tracking or Display purpose
     *
     * @param screenName Name of the screen
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * sets the given items list as the items to be displayed in recycler view
     *
     * @param storyItems list of collection items
     */
    public void setStoryItems(ArrayList<CollectionStoryListItem> storyItems) {
        // The list is kept by reference and no notify method is called, so callers refresh the
        // RecyclerView after setting or changing it.
        this.storyItems = storyItems;
    }


    public void setFooterView(View footerView) {
        // A non-null footer adds one slot at the end of the count.
        this.footerView = footerView;
    }

    public void setGaLabel(String gaLabel) {
        // Used only in the bookmark tap event sent from onBookmarkClicked.
        this.gaLabel = gaLabel;
    }

    /**
     * Interactor Interface marks the set of method that should be defined in the Activity which holds
     * the recycler list View.
     */
    public interface CollectionInteractor extends BaseInteractor {

        /**
         * Called when the header of the List needs to be bound
         */
        public void onHeaderBound();

    }

    /**
     * Header View Holder : Holds the Header Layout in the List
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Constructor param
         *
         * @param itemView the header view
         */
        private HeaderViewHolder(View itemView) {
            // The single header view is placed at adapter position 0.
            super(itemView);
        }
    }

    /**
     * Footer View Holder : Holds the Footer Layout in the List
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Constructor param
         *
         * @param itemView the footer view
         */
        private FooterViewHolder(View itemView) {
            // The single footer view is placed at the last adapter position.
            super(itemView);
        }
    }

    /**
     * Custom item View Holder : creates View Holder which holds views for each list item
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CustomLikeButton.OnLikeListener {


        /**
         * Copy of the adapter's screen name taken at construction; a later setScreenName does not
         * reach holders already created.
         */
        String screenName;
        Activity activity;
        /**
         * Compared with the view_type argument in the constructor to choose which views to look
         * up.
         */
        int eventType = 3;
        int contentType = 4;
        int placeType = 5;
        /**
         * Only the fields for this holder's own layout are assigned in the constructor; the rest
         * stay null for the holder's lifetime.
         */
        private TextView titleView;
        private HtmlJsonView summaryView;
        private RelativeLayout contentItemContainer;
        private CustomLikeButton placeLikeButton;
        /**
         * Set on each place bind through setLikeButton; the like callbacks and onClick use this
         * field rather than the button passed to them.
         */
        CustomLikeButton likeButton;
        private LinearLayout cardContainer;
        private TextView phoneView;
        private TextView venueView;
        private TextView addressView;
        private RelativeLayout mapContainer;
        private RelativeLayout callContainer;
        private LinearLayout eventCardContainer;
        private TextView eventTitleView;
        private HtmlJsonView eventSummaryView;
        private TextView eventDayView;
        private TextView timeView;
        private TextView eventVenueView;
        private TextView eventAddressView;
        private LinearLayout eventMapContainer;
        private TextView contentTitleView;
        private HtmlJsonView contentSummaryView;
        private TextView authorView;
        RelativeLayout timeContainer;
        /**
         * Each layout reuses ids such as tv_title and tv_summary, so the same id maps to the
         * place, event or content field depending on view_type.
         */
        private ItemViewHolder(final View itemView, int view_type, Activity context, String screenName) {
            super(itemView);
            this.screenName = screenName;
            this.activity = context;
            if (view_type == placeType) {
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                // ORs in the underline flag so the text view's existing paint flags are kept.
                titleView.setPaintFlags(titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                placeLikeButton = (CustomLikeButton) itemView.findViewById(R.id.iv_place_love);
                // The holder is its own like listener; liked and unLiked both route to
                // onBookmarkClicked.
                placeLikeButton.setOnLikeListener(this);
                cardContainer = (LinearLayout) itemView.findViewById(R.id.card_container);
                mapContainer = (RelativeLayout) itemView.findViewById(R.id.map_container);
                callContainer = (RelativeLayout) itemView.findViewById(R.id.call_container);
                addressView = (TextView) itemView.findViewById(R.id.tv_address);
                venueView = (TextView) itemView.findViewById(R.id.tv_venue);
                phoneView = (TextView) itemView.findViewById(R.id.phone_number);
                // Title clicks reach onClick, whose tv_title case opens the item.
                titleView.setOnClickListener(this);
                summaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
                summaryView.setOnClickListener(this);
            } else if (view_type == eventType) {
                // The event title shares the tv_title id, so its clicks take the same open path in
                // onClick.
                eventTitleView = (TextView) itemView.findViewById(R.id.tv_title);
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

            } else if (view_type == contentType) {
                // The content title also has the tv_title id; openItem then skips StoryType
                // entities, so a story title does not open here.
                contentTitleView = (TextView) itemView.findViewById(R.id.tv_title);
                contentItemContainer = (RelativeLayout) itemView.findViewById(R.id.rl_content_item);
                contentTitleView.setOnClickListener(this);
                contentSummaryView = (HtmlJsonView) itemView.findViewById(R.id.tv_summary);
                authorView = (TextView) itemView.findViewById(R.id.tv_author);
                contentSummaryView.setOnClickListener(this);
            }


        }

        /**
         * Called from bindPlaceItem on every bind so the field points at this holder's own button
         * after recycling.
         */
        private void setLikeButton(CustomLikeButton likeButton) {
            this.likeButton = likeButton;
        }

        @Override
        public void liked(CustomLikeButton likeButton) {
            // NO_POSITION is skipped because the holder is then not tied to any item; otherwise
            // one is subtracted when a header is set, so adapter position 3 with a header gives
            // list index 2.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onBookmarkClicked(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }

        @Override
        public void unLiked(CustomLikeButton likeButton) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Same path as liked: onBookmarkClicked toggles and reads the state back, so the
                // direction of the change does not matter here.
                onBookmarkClicked(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }

        @Override
        public void onClick(View view) {

            // Acts only on the view ids listed as cases; clicks on other ids fall through with no
            // effect.
            switch (view.getId()) {
                case R.id.iv_place_love:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Uses the holder's likeButton field, set during the place bind.
                        onBookmarkClicked(likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
                    }
                    break;

                case R.id.tv_title:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Same header offset as the like callbacks, turning the adapter position
                        // into a storyItems index.
                        openItem(getAdapterPosition() - (headerView == null ? 0 : 1));
                    }
                    break;

            }
        }


    }

    /**
     * Takes a storyItems index, not an adapter position; for non-story entities it calls
     * onEntityOpened and then hands the interactor a detail fragment built by AppUtils with the
     * fixed source label "Story Collections".
     */
    private void openItem(int position) {
        CollectionStoryListItem item = storyItems.get(position);

        if (item != null && item.getEntity() != null) {

            final WhatsHotEntity entity = item.getEntity();

            // stories are not opened from here
            if (!(entity instanceof StoryType)) {

                onEntityOpened(entity);
                if (interactor != null) {
                    interactor.onNewFragment(AppUtils.createDetailFragment(entity, "Story Collections"));
                }

            }

        }
    }

    /**
     * The event card is shown only when the event has at least one place, and only the first
     * place's slots, venue and address are used.
     */
    private void bindEventDetails(EventType entityEvent, final ItemViewHolder holder) {

        if (entityEvent.getPlaces() != null && entityEvent.getPlaces().size() > 0) {
            final PlaceType place = entityEvent.getPlaces().get(0);
            ViewUtils.setViewsVisibility(View.VISIBLE, holder.eventCardContainer);

            // Slots are keyed by place id; no entry for the first place hides the time row.
            ArrayList<Schedule> schedules = entityEvent.getSlots().get(place.getId());
            if (schedules == null) {
                holder.timeContainer.setVisibility(View.GONE);

            } else {
                holder.timeContainer.setVisibility(View.VISIBLE);

                // Each pass overwrites the day and time text and the click listener, so after the
                // loop they hold the last schedule; from the second pass on the row is hidden, so
                // it shows only when there is exactly one schedule.
                for (int s=0;s<schedules.size();s++){
                    Schedule schedule=schedules.get(s);

                    long start_time = schedule.getStart_time();
                    // Times are multiplied by 1000 because Date takes milliseconds, e.g. a
                    // start_time of 1,500 becomes 1,500,000 ms.
                    Date startDate = new Date(start_time * 1000);

                    long end_time = schedule.getEnd_time();
                    final Date endDate = new Date(end_time * 1000);

                    // "MMM dd" gives a short month and day and "hh:mm a" a 12-hour time with
                    // AM/PM, both in the device's default locale.
                    SimpleDateFormat sdfTime = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    holder.eventDayView.setText(sdfTime.format(startDate));
                    String time = timeFormat.format(startDate) + " - " + timeFormat.format(endDate);
                    holder.timeView.setText(time);

                    if (s>=1){
                        holder.timeContainer.setVisibility(View.GONE);
                    }
                    // Final copies let the anonymous listener capture this pass's dates.
                    final Date finalStartDate = startDate;
                    final Date finalEndDate = endDate;
                    holder.timeContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Passes start and end in milliseconds to AppUtils.addCalendarEvent.
                            AppUtils.addCalendarEvent(holder.timeContainer.getContext(), finalStartDate.getTime(), finalEndDate.getTime());
                        }


                    });

                }



            }

            // The venue row is shown when either the place name or its location is present.
            String venue=place.getName();
           final LocationType location = place.getLocation();

            if (venue!=null||location!=null) {
                holder.eventMapContainer.setVisibility(View.VISIBLE);

                if (location!=null){
                    // Prefers the trimmed locality name, falls back to the raw address, and hides
                    // the address line when both are empty.
                    String address = AppUtils.trimOrEmpty(location.getLocalityName());
                    if (!AppUtils.isEmptyObject(address)) {
                        holder.eventAddressView.setText(address);
                        holder.eventAddressView.setVisibility(View.VISIBLE);
                    } else if (!AppUtils.isEmptyObject(location.getAddress())) {
                        holder.eventAddressView.setText(location.getAddress());
                        holder.eventAddressView.setVisibility(View.VISIBLE);
                    } else {
                        holder.eventAddressView.setVisibility(View.GONE);
                    }
                } else {
                    holder.eventAddressView.setVisibility(View.GONE);
                }

                // The venue text is set even when only the location is present.
                holder.eventVenueView.setText(venue);
                holder.eventMapContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the place's location and name when the map row is tapped, not when
                        // it is bound.
                        AppUtils.openInMaps(holder.eventMapContainer.getContext(),place.getLocation(),place.getName());
                    }
                });
            } else {
                holder.eventMapContainer.setVisibility(View.GONE);
            }
        } else {
            // With no places the whole event card is hidden.
            ViewUtils.setViewsVisibility(View.GONE, holder.eventCardContainer);
        }

    }

    /**
     * position is the adapter position, so the item is read at position - 1; if the entity is not
     * a PlaceType, none of the holder's views are touched.
     */
    private void bindPlaceItem(final ItemViewHolder holder, int position) {
        PlaceType place = null;
        if (storyItems.get(position - 1).getEntity() instanceof PlaceType) {
            place = (PlaceType) storyItems.get(position - 1).getEntity();
        }

        if (place != null) {
            // Uses the cached copy so name and following state match the latest cache; the list
            // item itself is not replaced here.
            place = WhatsHotApplication.getCachedEntity(place);
            // Titles are numbered by adapter position, so with the header the first item reads "1.
            // " followed by its name.
            holder.titleView.setText(position + ". " + place.getName());

            bindBody(holder.summaryView, storyItems.get(position - 1));

            holder.placeLikeButton.setVisibility(View.VISIBLE);
            bindContactDetails(place, holder);

            // The field must be set before any like callback fires, since the callbacks read it
            // instead of their argument.
            holder.setLikeButton(holder.placeLikeButton);
            // Follow state is applied after the button is made visible and stored on the holder.
            setLikeState(place, holder.placeLikeButton);
        }
    }

    /**
     * Content rows have no like button, so only the title, body and author are bound.
     */
    private void bindStoryItem(final ItemViewHolder holder, int position) {
        StoryType story = null;
        if (storyItems.get(position - 1).getEntity() instanceof StoryType) {
            story = (StoryType) storyItems.get(position - 1).getEntity();

        }

        if (story != null) {
            story = WhatsHotApplication.getCachedEntity(story);
            holder.contentTitleView.setText(position + ". " + story.getName());

            bindBody(holder.contentSummaryView, storyItems.get(position - 1));
            // The author line is shown only when author info exists, joining first and last name
            // with a space.
            if (story.getAuthorInfo() != null) {
                holder.authorView.setVisibility(View.VISIBLE);
                holder.authorView.setText(story.getAuthorInfo().getFirstname() +
                        " " + story.getAuthorInfo().getLastname());
            } else {
                holder.authorView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * The contact card is shown when the place has a contact list or a location, and each of its
     * two rows is then shown or hidden on its own.
     */
    private void bindContactDetails(final PlaceType place, final ItemViewHolder holder) {

        if (place.getContact() != null || place.getLocation() != null) {
            ViewUtils.setViewsVisibility(View.VISIBLE, holder.cardContainer);

            // Only the first contact number is shown.
            if (place.getContact() != null && place.getContact().size() > 0) {
                ViewUtils.setViewsVisibility(View.VISIBLE, holder.callContainer);
                holder.phoneView.setText(place.getContact().get(0));
            } else {
                ViewUtils.setViewsVisibility(View.GONE, holder.callContainer);
            }
            // The call listener is attached even when the call row is hidden, and reads the first
            // contact when tapped.
            holder.callContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.dialPhone(holder.callContainer.getContext(), place.getContact().get(0));
                }
            });

            // The map row needs a non-null locality name; an empty one falls back to the address
            // in the line below.
            if (place.getLocation() != null && place.getLocation().getLocalityName() != null) {
                ViewUtils.setViewsVisibility(View.VISIBLE, holder.mapContainer);
                holder.venueView.setText(place.getName());
                // For example an empty locality name shows the address, while "Bandra" would be
                // shown as it is.
                holder.addressView.setText(place.getLocation().getLocalityName().isEmpty() ? place.getLocation().getAddress() : place.getLocation().getLocalityName());

            } else {
                ViewUtils.setViewsVisibility(View.GONE, holder.mapContainer);
            }
            // Like the call listener, this one is attached whether or not the map row is visible.
            holder.mapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openInMaps(holder.mapContainer.getContext(), place.getLocation(), place.getName());
                }
            });

        } else {
            ViewUtils.setViewsVisibility(View.GONE, holder.cardContainer);
        }
    }

    /**
     * Same position rule as bindPlaceItem; non-EventType entities leave the holder's views as they
     * were.
     */
    private void bindEventItem(final ItemViewHolder holder, int position) {
        EventType entityEvent = null;
        if (storyItems.get(position - 1).getEntity() instanceof EventType) {
            entityEvent = (EventType) storyItems.get(position - 1).getEntity();
        }

        if (entityEvent != null) {
            entityEvent = WhatsHotApplication.getCachedEntity(entityEvent);
            holder.eventTitleView.setText(position + ". " + entityEvent.getName());

            // Body first, then the place-dependent card, time and map rows.
            bindBody(holder.eventSummaryView, storyItems.get(position - 1));

            bindEventDetails(entityEvent, holder);
        }

    }

    /**
     * Structured body params win over the plain body; with neither the summary view is hidden, and
     * a null item leaves the view untouched.
     */
    private void bindBody(HtmlJsonView summaryView, CollectionStoryListItem collectionStoryListItem) {

        if (collectionStoryListItem != null) {
            ArrayList<HtmlJson> bodyParams = collectionStoryListItem.getBodyParams();
            if (!AppUtils.isEmptyObject(bodyParams)) {
                ViewUtils.setViewsVisibility(View.VISIBLE, summaryView);
                // The listener is set on every bind because summary views are reused across items.
                summaryView.setHtmlJsonInteractor(htmlJsonListener);
                summaryView.setHtmlJson(bodyParams);
            } else {

                String body = collectionStoryListItem.getBody();
                if (!AppUtils.isEmptyObject(body)) {

                    ViewUtils.setViewsVisibility(View.VISIBLE, summaryView);
                    // Plain body text is handed to the view as web content.
                    summaryView.setWebContent(body);
                } else {
                    ViewUtils.setViewsVisibility(View.GONE, summaryView);
                }
            }
        }


    }

    /**
     * Only places and stories change the button; it shows liked when getFollowing() equals 1, and
     * for other entity types the button keeps its previous state.
     */
    private void setLikeState(WhatsHotEntity entity, CustomLikeButton likeButton) {
        boolean liked = false;
        if (entity instanceof PlaceType) {

            liked = entity.getFollowing() == 1;
            likeButton.setLiked(liked);
        } else if (entity instanceof StoryType) {

            liked = entity.getFollowing() == 1;
            likeButton.setLiked(liked);
        }
    }

    /**
     * Takes a storyItems index; indexes at or past the end, or a null list, are ignored.
     */
    private void onBookmarkClicked(final CustomLikeButton likeButton, int position) {
        final CollectionStoryListItem item;

        if (storyItems != null && position < storyItems.size()) {
            item = storyItems.get(position);
        } else {
            item = null;
        }

        if (item != null && item.getEntity() != null) {

            final WhatsHotEntity entity = item.getEntity();
            // With no current user the button is reset to unliked and, after HomeScreenActivity's
            // scale-down animation, a login popup is started for this entity.
            if (AppUtils.getCurrentUser() == null) {
                // not logged in: ask the user to log in first
                ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                    @Override
                    public void onAnimationDone() {
                        Intent intent = LoginPopUpActivity.createIntent(activity, screenName, entity);
                        // The result comes back to the activity's onActivityResult with request
                        // code 105.
                        activity.startActivityForResult(intent, 105);
                    }
                });
                likeButton.setLiked(false);
            } else {

                // The follow state is read back from the entity after toggleFollow returns.
                BookmarkManager.getInstance().toggleFollow(entity);

                // Only stories and places use getFollowing(); any other entity counts as 0, so an
                // event's button always ends unliked here.
                boolean following = ((entity instanceof StoryType ? entity.getFollowing() : (entity instanceof PlaceType ? entity.getFollowing() : 0)) == 1);
                likeButton.setLiked(following);

            }
            String label;
            // The label depends only on the entity kind and is sent whether or not the user was
            // logged in.
            if (entity.isPlace()) {
                label = "Bookmarked Place";
            } else if (entity.isEvent()) {
                label = "Bookmarked Event";
            } else {
                label = "Bookmarked Story";
            }
            // gaLabel is passed with every bookmark tap.
            WhatsHotGA.tapped(screenName, "Android Bookmark", label, gaLabel);

        }
    }

    /**
     * Called when the entity is opened
     *
     * @param entity the opened entity
     */
    private void onEntityOpened(WhatsHotEntity entity) {
    }

    /**
     * refresh the likes of the existing items in the list.
     *
     * @param list the recycler view showing the items
     */
    public void refreshLikes(RecyclerView list) {
        // Does nothing with a null RecyclerView or an items list that AppUtils.isEmptyObject
        // reports empty.
        if (list != null && !AppUtils.isEmptyObject(storyItems)) {

            //resynchronize the entities with the cached ones

            for (int i = 0; i < this.storyItems.size(); i++) {

                // Re-checks the bound on each pass before reading the list.
                if (i < this.storyItems.size()) {
                    CollectionStoryListItem item = this.storyItems.get(i);

                    if (item != null) {
                        WhatsHotEntity entity = item.getEntity();
                        if (entity != null) {
                            // Swaps in the cached entity so later binds and the loop below read
                            // the current follow state.
                            item.setEntity(WhatsHotApplication.getCachedEntity(entity));
                        }
                    }
                }
            }

            //refresh the items with new values
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only child views currently attached to the RecyclerView are refreshed; the
                // others pick up the new state on their next bind.
                View child = list.getChildAt(i);
                // Only rows whose root is a RelativeLayout with id rl_place_item are updated.
                if (child instanceof RelativeLayout && child.getId() == R.id.rl_place_item) {
                    int adapterPosition = list.getChildAdapterPosition(child);
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Same header offset as the click handlers; for example adapter position 2
                        // with a header reads storyItems index 1.
                        int position = adapterPosition - (headerView != null ? 1 : 0);
                        CollectionStoryListItem item = storyItems.get(position);
                        if (item != null && item.getEntity() != null) {
                            CustomLikeButton likeButton = (CustomLikeButton) child.findViewById(R.id.iv_place_love);
                            // Uses the same getFollowing() == 1 rule as setLikeState.
                            likeButton.setLiked(item.getEntity().getFollowing() == 1);
                        }
                    }
                }
            }
        }
    }
}
