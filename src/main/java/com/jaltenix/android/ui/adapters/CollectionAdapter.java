/*
 * Feeds a RecyclerView with an optional header view, a list of collection items and an optional
 * footer view, and keeps follow (like) buttons in step with the cached follow state of each mall
 * guide. Callers set the header and footer views, listeners and source through setters before the
 * list is shown, because getItemCount and onCreateViewHolder read those fields directly. A like
 * tap in ItemViewHolder goes to onLikeToggled. That method either sends a signed-out user to the
 * login popup or toggles the follow through BookmarkManager, and refreshLikeStates later redraws
 * visible buttons from the cache. Whenever a header view is set, adapter positions are shifted
 * down by one to get item indexes.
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
import com.jaltenix.android.datatypes.CollectionMallMapItem;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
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

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. The event, story and place values must match typeEvent, typeStory and
     * typePlace in ItemViewHolder, because its constructor picks its views by comparing against
     * those numbers.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeFooter = 1;
    private final int viewTypeEvent = 3;
    private final int viewTypeStory = 4;
    private final int viewTypePlace = 5;
    /**
     * Row data. Index i here is adapter position i + 1 when a header view is set, and position i
     * otherwise.
     */
    private ArrayList<CollectionMallMapItem> items;
    /**
     * Guide bound by bindGuideItem, which reads it from here rather than from items.
     */
    private WhatshotMallGuideType headerGuide;
    private HtmlJsonListener htmlJsonListener;
    private HeaderInteractor headerInteractor;
    private View headerView;
    private View footerView;
    private Activity activity;
    private String label;
    private String source;

    public CollectionAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Maps the entity's following flag onto the button: exactly 1 means liked, and any other value
     * means not liked.
     */
    private void updateLikeState(WhatshotMallGuideType item, CustomLikeButton button) {
        boolean isFollowingThisItem = item.getFollowing() == 1;
        button.setLiked(isFollowingThisItem);
    }

    private void bindPlaceItem(ItemViewHolder placeViewHolder, int position) {
        WhatshotMallGuideType mallItem = null;
        // mallItem is always null here, so this branch never runs
        if (mallItem != null) {
            mallItem = WhatsHotApplication.getCachedMallGuide(mallItem);
            placeViewHolder.title.setText(position + ". " + mallItem.getName());
            bindBodyHtml(placeViewHolder.summaryView, items.get(position - 1));

            placeViewHolder.loveButton.setVisibility(View.VISIBLE);
            placeViewHolder.setLikeButton(placeViewHolder.loveButton);
            updateLikeState(mallItem, placeViewHolder.loveButton);
        }
    }

    /**
     * position is an item index that the caller has already shifted past the header. Out-of-range
     * indexes, null items and items without an entity are ignored. A signed-out user gets the
     * login popup after the home screen's scale-down animation, and the button goes back to not
     * liked because no follow was recorded. For a signed-in user the follow is toggled, and the
     * button then shows the entity's following value as it stands after the toggle.
     */
    private void onLikeToggled(CustomLikeButton button, final int position) {
        CollectionMallMapItem item = null;
        if (items != null && position < items.size())
            item = items.get(position);

        if (item == null || item.getEntity() == null) return;
        final WhatshotMallGuideType mallItem = item.getEntity();
        // The cast to HomeScreenActivity means this path needs the adapter to have been built with
        // that activity; any other Activity throws ClassCastException here.
        if (AppUtils.getCurrentUser() == null) {
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    activity.startActivityForResult(LoginPopUpActivity.createIntent(activity, source, mallItem), 105);
                }
            });
            button.setLiked(false);
        } else {
            /** Toggle Follow*/
            BookmarkManager.getInstance().toggleMall(mallItem);
            updateLikeState(mallItem, button);
        }
    }

    /**
     * Picks body content in order of preference: structured HtmlJson params with the shared
     * listener, then the raw body string as web content, and otherwise the view is hidden. A null
     * item leaves the view untouched.
     */
    private void bindBodyHtml(HtmlJsonView htmlJsonView, CollectionMallMapItem item) {
        if (item == null)
            return;

        ArrayList<HtmlJson> bodyParams = item.getBodyParams();
        if (!AppUtils.isEmptyObject(bodyParams)) {
            htmlJsonView.setHtmlJsonInteractor(htmlJsonListener);
            htmlJsonView.setHtmlJson(bodyParams);
        } else {
            final String body = item.getBody();
            if (!AppUtils.isEmptyObject(body)) {
                htmlJsonView.setWebContent(body);
            } else {
                ViewUtils.setVisibility(View.GONE, htmlJsonView);
            }
        }
    }

    /**
     * Shows the entity's display address as web content, or hides the view when the address is
     * empty. A null entity leaves the view as it was.
     */
    private void bindDisplayAddress(HtmlJsonView htmlJsonView, WhatshotMallGuideType entity) {
        if (entity == null)
            return;
        String displayAddress = entity.getDisplayAddress();
        if (!AppUtils.isEmptyObject(displayAddress)) {
            htmlJsonView.setWebContent(displayAddress);
        } else {
            ViewUtils.setVisibility(View.GONE, htmlJsonView);
        }
    }

    /**
     * Binds the event row from headerGuide, not from items. The title is the row position plus the
     * cached guide's name, so position 2 with name Name gives "2. Name". The address comes from
     * the uncached headerGuide. Nothing is bound when headerGuide is null.
     */
    private void bindGuideItem(ItemViewHolder eventViewHolder, int position) {
        if (headerGuide != null) {
            WhatshotMallGuideType mallGuide = WhatsHotApplication.getCachedMallGuide(headerGuide);
            eventViewHolder.eventTitle.setText(position + ". " + mallGuide.getName());
            bindDisplayAddress(eventViewHolder.eventSummary, headerGuide);
        }
    }

    private void bindStoryItem(ItemViewHolder storyViewHolder, int position) {
        StoryType storyItem = null;
        // storyItem is always null here, so this branch never runs
        if (storyItem != null) {
            storyItem = WhatsHotApplication.getCachedEntity(storyItem);
            storyViewHolder.storyTitle.setText(position + ". " + storyItem.getName());
            bindBodyHtml(storyViewHolder.storySummary, items.get(position - 1));

            if (storyItem.getAuthorInfo() != null) {
                storyViewHolder.authorView.setVisibility(View.VISIBLE);
            }
            storyViewHolder.authorView.setText(storyItem.getAuthorInfo().getFirstname() + " " + storyItem.getAuthorInfo().getLastname());
        }
    }

    /**
     * Works in two passes. First, every item's entity is replaced with the cached copy from
     * WhatsHotApplication so follow states are current. Then each visible child whose id is
     * rl_place_item has its love button set from that refreshed entity. Does nothing for a null
     * RecyclerView or an empty item list.
     */
    public void refreshLikeStates(RecyclerView recyclerView) {
        if (recyclerView == null || AppUtils.isEmptyObject(items))
            return;

        for (int i = 0; i < items.size(); i++) {
            if (i < items.size()) {
                CollectionMallMapItem collectionMallMapItem = items.get(i);
                if (collectionMallMapItem != null) {
                    WhatshotMallGuideType mallGuide = collectionMallMapItem.getEntity();
                    if (mallGuide != null) {
                        collectionMallMapItem.setEntity(WhatsHotApplication.getCachedMallGuide(mallGuide));
                    }
                }
            }
        }

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            if (childAt instanceof RelativeLayout && childAt.getId() == R.id.rl_place_item) {
                int adapterPosition = recyclerView.getChildAdapterPosition(childAt);
                // Children that are being removed or not yet laid out have no adapter position, so
                // they are skipped.
                if (adapterPosition == RecyclerView.NO_POSITION) continue;
                // Turns the adapter position into an item index: with a header set, adapter
                // position 3 reads items index 2.
                adapterPosition -= (headerView != null ? 1 : 0);
                CollectionMallMapItem collectionMallMapItem = items.get(adapterPosition);

                if (collectionMallMapItem == null || collectionMallMapItem.getEntity() == null) continue;
                CustomLikeButton loveButton = (CustomLikeButton) childAt.findViewById(R.id.iv_place_love);

                boolean isFollowingThisItem = collectionMallMapItem.getEntity().getFollowing() == 1;
                loveButton.setLiked(isFollowingThisItem);
            }
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setHeaderGuide(WhatshotMallGuideType entity) {
        this.headerGuide = entity;
    }

    public void setHtmlJsonListener(HtmlJsonListener htmlJsonListener) {
        this.htmlJsonListener = htmlJsonListener;
    }

    public void setHeaderInteractor(HeaderInteractor headerInteractor) {
        this.headerInteractor = headerInteractor;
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
        int count = 0;
        if (headerView != null) {
            count++;
        }
        if (footerView != null) {
            count++;
        }
        DebugLog.assertNotNull(AppUtils.isEmptyObject(items) ? count : items.size() + count);
        return AppUtils.isEmptyObject(items) ? count : items.size() + count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only two types come from here: position 0 is the header type, and every other position
        // is the footer type.
        return position == 0 ? viewTypeHeader : viewTypeFooter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case viewTypeHeader:
                if (headerInteractor != null)
                    headerInteractor.bindHeader();
                break;
            case viewTypeEvent:
                bindGuideItem((ItemViewHolder) holder, position);
                break;
            case viewTypeStory:
                bindStoryItem((ItemViewHolder) holder, position);
                break;
            case viewTypePlace:
                bindPlaceItem((ItemViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == viewTypeHeader) {
            viewHolder = new HeaderViewHolder(headerView);
        } else if (viewType == viewTypeFooter) {
            viewHolder = new FooterViewHolder(footerView);
        } else if (viewType == viewTypeEvent) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_event_item_layout, parent, false);
            viewHolder = new ItemViewHolder(view, viewTypeEvent, activity, source);
        }
        return viewHolder;
    }

    /**
     * Implemented by whoever owns the header. bindHeader is called each time the header row is
     * bound.
     */
    public interface HeaderInteractor extends BaseInteractor {
        void bindHeader();
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * One holder class serves event, story and place rows. The constructor looks up only the views
     * for its own type, so fields for the other types stay null. Like and unlike both go through
     * onLikeToggled with likeButton, which is set only by setLikeButton.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CustomLikeButton.OnLikeListener {
        int typeEvent = 3;
        int typeStory = 4;
        int typePlace = 5;
        String source;
        Activity activity;
        CustomLikeButton likeButton;
        private TextView title;
        private CustomLikeButton loveButton;
        private LinearLayout cardContainer;
        private RelativeLayout mapContainer, callContainer;
        private TextView addressView;
        private TextView venueView;
        private TextView phoneView;
        private HtmlJsonView summaryView;
        private TextView eventTitle;
        private LinearLayout eventCardContainer;
        RelativeLayout timeContainer;
        private LinearLayout eventMapContainer;
        private TextView eventDay;
        private TextView timeView;
        private TextView eventVenue;
        private TextView eventAddress;
        private HtmlJsonView eventSummary;
        private TextView storyTitle;
        private RelativeLayout storyContent;
        private HtmlJsonView storySummary;
        private TextView authorView;

        /**
         * Place rows get an underlined title, a love button that reports to this holder, and click
         * handling on the title and summary. Event rows underline the title and listen for clicks
         * on the card and title. Story rows listen on the title and summary. An unknown viewType
         * looks up no views.
         */
        private ItemViewHolder(View view, int viewType, Activity activity, String source) {
            super(view);
            this.source = source;
            this.activity = activity;
            if (viewType == typePlace) {
                title = (TextView) view.findViewById(R.id.tv_title);
                title.setPaintFlags(title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                loveButton = (CustomLikeButton) view.findViewById(R.id.iv_place_love);
                loveButton.setOnLikeListener(this);
                cardContainer = (LinearLayout) view.findViewById(R.id.card_container);
                mapContainer = (RelativeLayout) view.findViewById(R.id.map_container);
                callContainer = (RelativeLayout) view.findViewById(R.id.call_container);
                addressView = (TextView) view.findViewById(R.id.tv_address);
                venueView = (TextView) view.findViewById(R.id.tv_venue);
                phoneView = (TextView) view.findViewById(R.id.phone_number);
                title.setOnClickListener(this);
                summaryView = (HtmlJsonView) view.findViewById(R.id.tv_summary);
                summaryView.setOnClickListener(this);
            } else if (viewType == typeEvent) {
                eventTitle = (TextView) view.findViewById(R.id.tv_title);
                eventTitle.setPaintFlags(eventTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eventCardContainer = (LinearLayout) view.findViewById(R.id.event_card_container);
                eventCardContainer.setOnClickListener(this);
                eventTitle.setOnClickListener(this);
                timeContainer = (RelativeLayout) view.findViewById(R.id.time_container);
                eventMapContainer = (LinearLayout) view.findViewById(R.id.map_container);
                eventDay = (TextView) view.findViewById(R.id.tv_event_day);
                timeView = (TextView) view.findViewById(R.id.tv_time);
                eventVenue = (TextView) view.findViewById(R.id.tv_venue);
                eventAddress = (TextView) view.findViewById(R.id.tv_address);
                eventSummary = (HtmlJsonView) view.findViewById(R.id.tv_summary);
            } else if (viewType == typeStory) {
                storyTitle = (TextView) view.findViewById(R.id.tv_title);
                storyContent = (RelativeLayout) view.findViewById(R.id.rl_content_item);
                storyTitle.setOnClickListener(this);
                storySummary = (HtmlJsonView) view.findViewById(R.id.tv_summary);
                authorView = (TextView) view.findViewById(R.id.tv_author);
                storySummary.setOnClickListener(this);
            }
        }

        private void setLikeButton(CustomLikeButton loveButton) {
            this.likeButton = loveButton;
        }

        @Override
        public void liked(CustomLikeButton button) {
            // Toggle Follow
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onLikeToggled(likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_place_love:
                    // Toggle Follow
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onLikeToggled(likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
                    }
                    break;
                case R.id.tv_title:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                    }
                    break;
            }
        }

        @Override
        public void unLiked(CustomLikeButton button) {
            // Toggle Follow
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onLikeToggled(likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }
    }
}
