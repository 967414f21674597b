/*
 * Shows a collection as a RecyclerView list. Position 0 is the header row, then one row per
 * collection item, and then a footer row when a footer view is set. getItemViewType picks each
 * item row's type from its entity: story, place, or anything else treated as shopping.
 * onCreateViewHolder inflates a matching layout into a StoryItemViewHolder, and onBindViewHolder
 * hands that holder to the bind method for its type. The caller supplies all state through setters
 * (items, header and footer views, shopping entity, listener, interactor, screen and analytics
 * labels) before the list binds. Like taps and title clicks in a holder turn the adapter position
 * into an item index and call back into toggleBookmark or openItem, which share the items list.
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
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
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

public class CollectionStoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private HtmlJsonListener htmlJsonListener;
    private String sourceScreen;
    private String gaLabel;
    private ShoppingType shoppingType;
    private ArrayList<CollectionStoryListItem> items;
    /**
     * Row type codes returned by getItemViewType. StoryItemViewHolder repeats 3, 4 and 5 in its
     * own fields to choose which views to look up, so both sets of values must stay in step.
     */
    private final int headerViewType = 0;
    private final int footerViewType = 1;
    private final int shoppingViewType = 3;
    private final int storyViewType = 4;
    private final int placeViewType = 5;
    /**
     * Single views supplied by the caller. Each header or footer holder wraps the same instance. A
     * set header shifts item indexes by one, and a set footer adds one last row.
     */
    private View headerView, footerView;
    private CollectionInteractor interactor;
    private Activity activity;

    public CollectionStoryAdapter2(Activity activity) {
        this.activity = activity;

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
     * position is an item index, not an adapter position, so callers subtract the header first.
     * Story entities open nothing here. Any other entity gets a detail fragment, built with the
     * "Story Collections" source, that is passed to the interactor when one is set.
     */
    private void openItem(int position) {
        CollectionStoryListItem item = items.get(position);
        if (item != null && item.getEntity() != null) {
            final WhatsHotEntity entity = item.getEntity();
            if (!(entity instanceof StoryType)) {
                onEntityBound(entity);
                if (interactor != null) {
                    interactor.onNewFragment(AppUtils.createDetailFragment(entity, "Story Collections"));
                }
            }
        }
    }


    /**
     * One holder class serves shopping, story and place rows. The constructor looks up only the
     * views of its own layout, so the fields for the other types stay null. Each bind method must
     * therefore only receive holders created with its matching type. The class is an inner class
     * so its listeners can read headerView and call the adapter's toggleBookmark and openItem.
     */
    public class StoryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CustomLikeButton.OnLikeListener {


        /**
         * These fields shadow the adapter's constants inside this holder. So the value 3 that
         * onCreateViewHolder passes for shopping rows selects the event branch below. That branch
         * finds the views of the event layout, which bindShoppingItem then fills.
         */
        int eventViewType = 3;
        int storyViewType = 4;
        int placeViewType = 5;
        String sourceScreen;
        CustomLikeButton likeButton;
        Activity activity;
        private TextView titleView;
        private HtmlJsonView summaryView;
        private LinearLayout cardContainer, eventCardContainer;
        RelativeLayout timeContainer;
        private TextView eventDayView, timeView, venueView, eventVenueView, addressView, eventAddressView, phoneView;
        private RelativeLayout mapContainer, callContainer;
        private LinearLayout eventMapContainer;
        private CustomLikeButton loveButton;
        private TextView eventTitleView, storyTitleView;
        private HtmlJsonView eventSummaryView, storySummaryView;
        private TextView authorView;
        private RelativeLayout contentContainer;

        /**
         * viewType decides which lookups run. Any value other than 3, 4 or 5 leaves every view
         * field null.
         */
        private StoryItemViewHolder(View view, int viewType, Activity activity, final String sourceScreen) {
            super(view);
            this.sourceScreen = sourceScreen;
            this.activity = activity;

            if (viewType == placeViewType) {

                titleView = (TextView) view.findViewById(R.id.tv_title);
                // ORs in the underline flag so the title keeps its existing paint flags.
                titleView.setPaintFlags(titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                loveButton = (CustomLikeButton) view.findViewById(R.id.iv_place_love);
                // The holder itself receives like and unlike events. The button it then updates is
                // the one stored by setLikeButton during binding, not the argument passed to the
                // callback.
                loveButton.setOnLikeListener(this);
                cardContainer = (LinearLayout) view.findViewById(R.id.card_container);
                mapContainer = (RelativeLayout) view.findViewById(R.id.map_container);
                callContainer = (RelativeLayout) view.findViewById(R.id.call_container);
                addressView = (TextView) view.findViewById(R.id.tv_address);
                venueView = (TextView) view.findViewById(R.id.tv_venue);
                phoneView = (TextView) view.findViewById(R.id.phone_number);
                titleView.setOnClickListener(this);
                summaryView = (HtmlJsonView) view.findViewById(R.id.tv_summary);
                summaryView.setOnClickListener(this);
            } else if (viewType == eventViewType) {

                eventTitleView = (TextView) view.findViewById(R.id.tv_title);
                eventTitleView.setPaintFlags(eventTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eventCardContainer = (LinearLayout) view.findViewById(R.id.event_card_container);
                eventCardContainer.setOnClickListener(this);
                eventTitleView.setOnClickListener(this);
                timeContainer = (RelativeLayout) view.findViewById(R.id.time_container);
                eventMapContainer = (LinearLayout) view.findViewById(R.id.map_container);
                eventDayView = (TextView) view.findViewById(R.id.tv_event_day);
                timeView = (TextView) view.findViewById(R.id.tv_time);
                eventVenueView = (TextView) view.findViewById(R.id.tv_venue);
                eventAddressView = (TextView) view.findViewById(R.id.tv_address);
                eventSummaryView = (HtmlJsonView) view.findViewById(R.id.tv_summary);
            } else if (viewType == storyViewType) {

                storyTitleView = (TextView) view.findViewById(R.id.tv_title);
                contentContainer = (RelativeLayout) view.findViewById(R.id.rl_content_item);
                storyTitleView.setOnClickListener(this);
                storySummaryView = (HtmlJsonView) view.findViewById(R.id.tv_summary);
                authorView = (TextView) view.findViewById(R.id.tv_author);
                storySummaryView.setOnClickListener(this);
            }

        }

        /**
         * Called by bindPlaceItem so the like callbacks know which button to update for this row.
         */
        private void setLikeButton(CustomLikeButton likeButton) {
            this.likeButton = likeButton;
        }

        @Override
        public void liked(CustomLikeButton likeButton) {
            // Skips taps while the row has no adapter position. With a header set, adapter
            // position 3 maps to item index 2.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                toggleBookmark(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
        }


        /**
         * Takes the same path as liked. toggleBookmark sets the final state from the entity, so
         * both callbacks simply toggle the bookmark.
         */
        @Override
        public void unLiked(CustomLikeButton likeButton) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                toggleBookmark(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
        }

        @Override
        public void onClick(View v) {

            // Dispatches on the clicked view's id: the love button toggles the bookmark, and the
            // tv_title view opens the item. Both first convert the adapter position to an item
            // index.
            if (v.getId() == R.id.iv_place_love) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    toggleBookmark(this.likeButton, getAdapterPosition() - (headerView != null ? 1 : 0));
            } else if (v.getId() == R.id.tv_title) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    openItem(getAdapterPosition() - (headerView != null ? 1 : 0));
            }
        }
    }

    private void onEntityBound(WhatsHotEntity entity) {
    }

    /**
     * Hides the whole card only when the place has neither contact nor location. Otherwise the
     * call row shows the first contact number. The map row shows the place name, plus the locality
     * name or, when that is empty, the address. A location whose locality name is null keeps the
     * map row hidden.
     */
    private void bindContactAndLocation(final PlaceType place, final StoryItemViewHolder holder) {
        if (place.getContact() == null && place.getLocation() == null) {
            ViewUtils.setVisibility(View.GONE, holder.cardContainer);
        } else {
            if (place.getContact() != null && place.getContact().size() > 0) {
                ViewUtils.setVisibility(View.VISIBLE, holder.callContainer);
                holder.phoneView.setText(place.getContact().get(0));
            } else {
                ViewUtils.setVisibility(View.GONE, holder.callContainer);
            }
            // The listener is attached even when the call row is hidden, and it reads the first
            // contact only at tap time.
            holder.callContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.dialPhone(holder.callContainer.getContext(), place.getContact().get(0));
                }
            });

            if (place.getLocation() != null && place.getLocation().getLocalityName() != null) {
                ViewUtils.setVisibility(View.VISIBLE, holder.mapContainer);
                holder.venueView.setText(place.getName());
                holder.addressView.setText(place.getLocation().getLocalityName().isEmpty() ? place.getLocation().getAddress() : place.getLocation().getLocalityName());
            } else {
                ViewUtils.setVisibility(View.GONE, holder.mapContainer);
            }

            // Opens a maps view of the place's location, using the place name as the label.
            holder.mapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openInMaps(holder.mapContainer.getContext(), place.getLocation(), place.getName());
                }
            });
        }
    }


    /**
     * A following value of 1 means liked, and any other value unlikes. Entities that are neither
     * places nor stories leave the button unchanged.
     */
    private void setLikeState(WhatsHotEntity entity, CustomLikeButton likeButton) {
        if (entity instanceof PlaceType) {
            PlaceType placeType = (PlaceType) entity;
            likeButton.setLiked(placeType.getFollowing() == 1);

        } else if (entity instanceof StoryType) {

            StoryType storyType = (StoryType) entity;
            likeButton.setLiked(storyType.getFollowing() == 1);
        }
    }

    /**
     * position is the adapter position. The item is read at position - 1 because row 0 is the
     * header. The title number is the adapter position itself, so the first item reads "1. Name".
     */
    private void bindPlaceItem(StoryItemViewHolder holder, int position) {
        PlaceType placeType = null;
        if (items.get(position - 1).getEntity() instanceof PlaceType) {
            placeType = (PlaceType) items.get(position - 1).getEntity();
        }
        if (placeType != null) {
            // Swaps in the application's cached copy, so the name and like state follow the latest
            // cached follow state.
            placeType = WhatsHotApplication.getCachedEntity(placeType);
            holder.titleView.setText((position + ".") + " " + placeType.getName());
            bindBody(holder.summaryView, items.get(position - 1));
            holder.loveButton.setVisibility(View.VISIBLE);
            bindContactAndLocation(placeType, holder);
            holder.setLikeButton(holder.loveButton);
            setLikeState(placeType, holder.loveButton);
        }
    }

    /**
     * position is an item index; a null list, an index past the end, or a null item or entity does
     * nothing. Without a logged-in user, the activity is cast to HomeScreenActivity, scales down,
     * and then starts the login popup for result with request code 105. With a user,
     * BookmarkManager toggles the follow state. In both cases an analytics tap is sent, labelled
     * as a bookmarked place, event or story.
     */
    private void toggleBookmark(final CustomLikeButton likeButton, int position) {
        WhatsHotEntity whatsHotEntity = null;
        CollectionStoryListItem item = null;
        if (items != null && position < items.size()) {
            item = items.get(position);
        }
        if (item != null && item.getEntity() != null) {
            whatsHotEntity = item.getEntity();

            final WhatsHotEntity entity = whatsHotEntity;
            if (AppUtils.getCurrentUser() == null) {

                ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                    @Override
                    public void onAnimationDone() {
                        activity.startActivityForResult(LoginPopUpActivity.createIntent(activity, sourceScreen, entity), 105);
                    }
                });

                // Puts the tapped button back to unliked, because no bookmark was stored.
                likeButton.setLiked(false);


            } else {
                BookmarkManager.getInstance().toggleFollow(entity);
                int currentLikeState = 0;
                if (entity instanceof StoryType) {
                    currentLikeState = entity.getFollowing();
                } else if (entity instanceof PlaceType) {
                    currentLikeState = entity.getFollowing();
                }
                // Reads the following value after toggleFollow, so the button shows the state the
                // entity now holds.
                likeButton.setLiked(currentLikeState == 1 ? true : false);
            }
            String label = whatsHotEntity.isPlace() ? "Bookmarked Place" : (whatsHotEntity.isEvent() ? "Bookmarked Event" : "Bookmarked Story");
            WhatsHotGA.tapped(sourceScreen, "Android Bookmark", label, gaLabel);
        }
    }

    /**
     * Prefers the structured HtmlJson body and wires the listener into it. It falls back to the
     * raw body string shown as web content, and hides the view when both are empty. A null item
     * leaves the view untouched.
     */
    private void bindBody(HtmlJsonView textView, CollectionStoryListItem item) {
        if (item != null) {

            ArrayList<HtmlJson> htmlJsons = item.getBodyParams();


            if (!AppUtils.isEmptyObject(htmlJsons)) {
                textView.setHtmlJsonInteractor(htmlJsonListener);
                textView.setHtmlJson(htmlJsons);
            } else {
                String body = item.getBody();
                if (!AppUtils.isEmptyObject(body)) {
                    textView.setWebContent(body);
                } else {
                    ViewUtils.setVisibility(View.GONE, textView);
                }
            }
        }
    }

    /**
     * Uses the same fallback as bindBody, but only for the shopping description string.
     */
    private void bindShoppingDescription(HtmlJsonView textView, ShoppingType item) {
        if (item != null) {

            String body = item.getDescription();
            if (!AppUtils.isEmptyObject(body)) {
                textView.setWebContent(body);
            } else {
                ViewUtils.setVisibility(View.GONE, textView);
            }

        }
    }

    /**
     * Every shopping row shows the single entity set through setShoppingType rather than the item
     * at this position, so only the number prefix differs from row to row. Nothing is bound while
     * that entity is null.
     */
    private void bindShoppingItem(StoryItemViewHolder holder, int position) {
        ShoppingType shoppingType = null;
        if (this.shoppingType != null) {
            shoppingType = this.shoppingType;
        }
        if (shoppingType != null) {
            shoppingType = WhatsHotApplication.getCachedEntity(shoppingType);
            holder.eventTitleView.setText(position + ". " + shoppingType.getName());
            // The description is read from the field, while the name above comes from the cached
            // copy.
            bindShoppingDescription(holder.eventSummaryView, this.shoppingType);
        }
    }

    /**
     * Follows bindPlaceItem: the item is read at position - 1 and the title number is the adapter
     * position. The author line shows first and last name only when author info exists.
     */
    private void bindStoryItem(StoryItemViewHolder holder, int position) {
        StoryType story = null;
        if (items.get(position - 1).getEntity() instanceof StoryType) {
            story = (StoryType) items.get(position - 1).getEntity();
        }
        if (story != null) {
            story = WhatsHotApplication.getCachedEntity(story);

            holder.storyTitleView.setText(position + ". " + story.getName());
            bindBody(holder.storySummaryView, items.get(position - 1));

            if (story.getAuthorInfo() != null) {
                holder.authorView.setVisibility(View.VISIBLE);
                holder.authorView.setText(story.getAuthorInfo().getFirstname() + " " + story.getAuthorInfo().getLastname());
            }

        }
    }

    /**
     * Refreshes like buttons after follow states change elsewhere. It first replaces each item's
     * entity with the application's cached copy. It then walks the attached child views and sets
     * the love button of each place row (a RelativeLayout with id rl_place_item) from following ==
     * 1. Rows not attached pick up the refreshed entities when they next bind.
     */
    public void updateLikeStates(RecyclerView recyclerView) {
        if (recyclerView == null || AppUtils.isEmptyObject(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            if (i >= items.size()) {
                continue;
            }
            CollectionStoryListItem item = items.get(i);
            if (item == null) {
                continue;
            }
            WhatsHotEntity whatsHotEntity = item.getEntity();
            if (whatsHotEntity != null) {
                whatsHotEntity = WhatsHotApplication.getCachedEntity(whatsHotEntity);
                item.setEntity(whatsHotEntity);
            }
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childView = recyclerView.getChildAt(i);
            int childViewId = childView.getId();
            if (childView instanceof RelativeLayout) {
                if (childViewId == R.id.rl_place_item) {
                    // Children that currently have no adapter position are skipped.
                    int position = recyclerView.getChildAdapterPosition(childView);
                    if (position == RecyclerView.NO_POSITION) {
                        continue;
                    }
                    // Converts the adapter position to an item index, the same way the holder's
                    // listeners do.
                    position = position - (headerView != null ? 1 : 0);

                    CollectionStoryListItem item = items.get(position);
                    if (item != null && item.getEntity() != null) {
                        WhatsHotEntity whatsHotEntity = item.getEntity();
                        CustomLikeButton likeButton = (CustomLikeButton) childView.findViewById(R.id.iv_place_love);
                        likeButton.setLiked(whatsHotEntity.getFollowing() == 1);

                    }
                }
            }
        }

    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setItems(ArrayList<CollectionStoryListItem> items) {
        this.items = items;
    }

    public void setShoppingType(ShoppingType shoppingType) {
        this.shoppingType = shoppingType;
    }

    public void setHtmlJsonListener(HtmlJsonListener htmlJsonListener) {
        this.htmlJsonListener = htmlJsonListener;
    }

    public void setInteractor(CollectionInteractor interactor) {
        this.interactor = interactor;
    }

    public void setSourceScreen(String sourceScreen) {
        this.sourceScreen = sourceScreen;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * One row per item, plus one each for a set header and footer. With both set and 5 items the
     * count is 7. With no items, only the header and footer rows are counted.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        count += headerView != null ? 1 : 0;
        count += footerView != null ? 1 : 0;
        DebugLog.assertNotNull((AppUtils.isEmptyObject(items) ? count : items.size() + count));
        return AppUtils.isEmptyObject(items) ? count : count + items.size();
    }

    @Override
    public int getItemViewType(int position) {

        int viewType;
        // Position 0 is treated as the header whether or not a header view is set. Item rows
        // therefore read items.get(position - 1): with 7 rows, positions 1 to 5 map to items 0 to
        // 4.
        if (position == 0) {
            viewType = headerViewType;
        } else {
            // The last position is the footer when a footer view is set. The rows between take
            // their type from the item's entity: stories and places have rows of their own, and
            // any other entity gets a shopping row.
            boolean isFooter = position == getItemCount() - 1 && footerView != null;
            if (isFooter) {
                viewType = footerViewType;
            } else {
                final WhatsHotEntity entity = items.get(position - 1).getEntity();
                if (entity instanceof StoryType) {
                    viewType = storyViewType;
                } else if (entity instanceof PlaceType) {
                    viewType = placeViewType;
                } else {
                    viewType = shoppingViewType;
                }
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding the header only notifies the interactor. The footer needs no binding because its
        // view arrives ready-made.
        switch (getItemViewType(position)) {
            case headerViewType:
                if (interactor != null) {
                    interactor.onHeaderBound();
                }
                break;
            case placeViewType:
                bindPlaceItem((StoryItemViewHolder) holder, position);
                break;
            case shoppingViewType:
                bindShoppingItem((StoryItemViewHolder) holder, position);
                break;
            case footerViewType:
                break;
            case storyViewType:
                bindStoryItem((StoryItemViewHolder) holder, position);
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Header and footer holders wrap the caller's views directly, so RecyclerView only ever
        // holds one instance of each.
        if (viewType == headerViewType) {
            viewHolder = new HeaderViewHolder(headerView);
        } else if (viewType == footerViewType) {
            viewHolder = new FooterViewHolder(footerView);
        } else if (viewType == shoppingViewType) {
            View itemView;
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_event_item_layout, parent, false);
            // Shopping rows use the event layout, and passing 3 makes the holder look up the event
            // views.
            viewHolder = new StoryItemViewHolder(itemView, shoppingViewType, activity, sourceScreen);
        } else if (viewType == placeViewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_place_item_layout, parent, false);
            viewHolder = new StoryItemViewHolder(itemView, placeViewType, activity, sourceScreen);
        } else if (viewType == storyViewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_content_item_layout, parent, false);
            viewHolder = new StoryItemViewHolder(itemView, storyViewType, activity, sourceScreen);
        }

        return viewHolder;

    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }


    /**
     * Callbacks to the hosting screen. onHeaderBound fires each time the header row binds, and the
     * inherited onNewFragment receives the detail fragments built by openItem.
     */
    public interface CollectionInteractor extends BaseInteractor {

        void onHeaderBound();
    }
}
