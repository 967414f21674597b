/*
 * Adapts a list of CollectionVotingDataListItem entries for a RecyclerView, with an optional
 * header view before them and an optional footer view after them. Callers set the header, footer,
 * voting data, HtmlJson listener, source and interactor through setters, and getItemCount counts
 * the items plus one for each view that is set. getItemViewType reports position 0 as the header
 * type and every other position as the footer type, and onCreateViewHolder either wraps the stored
 * header or footer view or inflates an event card. ItemViewHolder looks up the views for its card
 * type and routes title clicks and like toggles back to the adapter. It turns an adapter position
 * into an item index by subtracting one when a header view is set.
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
import com.jaltenix.android.datatypes.CollectionVotingDataListItem;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.VotingDataType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class CollectionVotingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on; ItemViewHolder keeps its own copies of the event, story and
     * place values.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_FOOTER = 1;
    private final int TYPE_EVENT = 3;
    private final int TYPE_STORY = 4;
    private final int TYPE_PLACE = 5;

    /**
     * When non-null, the header takes adapter position 0, so every item index is its adapter
     * position minus one.
     */
    private View headerView;
    private View footerView;
    private Activity activity;
    private VotingDataType votingData;
    /**
     * Indexed by item position with the header offset removed; when it is null or empty,
     * getItemCount counts only the header and footer.
     */
    private ArrayList<CollectionVotingDataListItem> items;

    /**
     * Copied into each ItemViewHolder when it is built, so a later setSource call does not reach
     * holders that already exist.
     */
    private String source;
    @SuppressWarnings("unused")
    private String sectionTitle;
    /**
     * Given to an HtmlJsonView in bindBodyContent only when the item carries structured body
     * params.
     */
    private HtmlJsonListener htmlJsonListener;
    /**
     * Notified each time the header position is bound, including rebinds of a recycled header
     * holder.
     */
    private HeaderInteractor interactor;

    /**
     * updateLikeButton casts this activity to HomeScreenActivity when no user is signed in, so the
     * like path needs that activity type.
     */
    public CollectionVotingAdapter(Activity activity) {
        this.activity = activity;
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
     * Listener for handling the Header Layout render
     */
    public interface HeaderInteractor extends BaseInteractor {

        /**
         * To be called when the view is bound to the layout
         */
        void onHeaderBound();
    }

    /**
     * One holder class serves event, story and place cards; the constructor looks up only the
     * views of the type it is given, and the views of the other types stay null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CustomLikeButton.OnLikeListener {

        private TextView eventTitle;
        private TextView eventDay;
        private TextView eventTime;
        private TextView eventVenue;
        private TextView eventAddress;
        private HtmlJsonView eventSummary;

        CustomLikeButton likeButton;
        private CustomLikeButton placeLikeButton;

        private TextView storyTitle;
        private TextView storyAuthor;
        private HtmlJsonView storySummary;

        private TextView placeTitle;
        private TextView placeAddress;
        private TextView placeVenue;
        private TextView placePhone;
        private HtmlJsonView placeSummary;

        private LinearLayout eventCard;
        private LinearLayout placeCard;
        @SuppressWarnings("unused")
        private LinearLayout eventMapContainer;
        private RelativeLayout placeMapContainer;
        private RelativeLayout placeCallContainer;
        private RelativeLayout storyContent;
        RelativeLayout eventTimeContainer;

        Activity activity;
        String source;
        int TYPE_EVENT = 3;
        int TYPE_STORY = 4;
        int TYPE_PLACE = 5;

        /**
         * source and activity are stored per holder, so each holder keeps the adapter values it
         * was created with.
         */
        private ItemViewHolder(View layoutView, int itemType, Activity activity, String source) {

            super(layoutView);

            this.source = source;
            this.activity = activity;

            if (itemType == TYPE_PLACE) {

                placeTitle = (TextView) layoutView.findViewById(R.id.tv_title);
                // ORs in UNDERLINE_TEXT_FLAG so the title's other paint flags are kept.
                placeTitle.setPaintFlags(placeTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                placeLikeButton = (CustomLikeButton) layoutView.findViewById(R.id.iv_place_love);
                // The holder itself receives the like and unlike callbacks, which then go to
                // updateLikeButton.
                placeLikeButton.setOnLikeListener(this);

                placeCard = (LinearLayout) layoutView.findViewById(R.id.card_container);
                placeMapContainer = (RelativeLayout) layoutView.findViewById(R.id.map_container);
                placeCallContainer = (RelativeLayout) layoutView.findViewById(R.id.call_container);
                placeAddress = (TextView) layoutView.findViewById(R.id.tv_address);
                placeVenue = (TextView) layoutView.findViewById(R.id.tv_venue);
                placePhone = (TextView) layoutView.findViewById(R.id.phone_number);

                // Title taps reach onClick under the R.id.tv_title case, which calls validateItem.
                placeTitle.setOnClickListener(this);

                placeSummary = (HtmlJsonView) layoutView.findViewById(R.id.tv_summary);
                placeSummary.setOnClickListener(this);


            } else if (itemType == TYPE_EVENT) {

                eventTitle = (TextView) layoutView.findViewById(R.id.tv_title);
                eventTitle.setPaintFlags(eventTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                eventCard = (LinearLayout) layoutView.findViewById(R.id.event_card_container);
                eventCard.setOnClickListener(this);
                eventTitle.setOnClickListener(this);

                eventTimeContainer = (RelativeLayout) layoutView.findViewById(R.id.time_container);
                eventMapContainer = (LinearLayout) layoutView.findViewById(R.id.map_container);

                eventDay = (TextView) layoutView.findViewById(R.id.tv_event_day);
                eventTime = (TextView) layoutView.findViewById(R.id.tv_time);
                eventVenue = (TextView) layoutView.findViewById(R.id.tv_venue);
                eventAddress = (TextView) layoutView.findViewById(R.id.tv_address);
                eventSummary = (HtmlJsonView) layoutView.findViewById(R.id.tv_summary);


            } else if (itemType == TYPE_STORY) {

                storyTitle = (TextView) layoutView.findViewById(R.id.tv_title);
                storyContent = (RelativeLayout) layoutView.findViewById(R.id.rl_content_item);

                storyTitle.setOnClickListener(this);

                storySummary = (HtmlJsonView) layoutView.findViewById(R.id.tv_summary);
                storyAuthor = (TextView) layoutView.findViewById(R.id.tv_author);
                storySummary.setOnClickListener(this);
            }
        }

        /**
         * liked and unLiked pass this field, not their argument, to updateLikeButton, so the
         * button stored here is the one that gets reset.
         */
        private void setLikeButton(CustomLikeButton likeButton) {
            this.likeButton = likeButton;
        }

        @Override
        public void onClick(View v) {
            // The NO_POSITION checks skip holders that have no current adapter position; with a
            // header set, an item at adapter position 3 maps to item index 2.
            switch (v.getId()) {

                case R.id.iv_place_love:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        updateLikeButton(likeButton, getAdapterPosition() - (headerView != null ? 1 : 0));
                    }
                    break;

                case R.id.tv_title:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        validateItem(getAdapterPosition() - (headerView != null ? 1 : 0));
                    }
                    break;
            }

        }

        @Override
        public void liked(final CustomLikeButton likeButton) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                updateLikeButton(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }

        @Override
        public void unLiked(final CustomLikeButton likeButton) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                updateLikeButton(this.likeButton, getAdapterPosition() - (headerView == null ? 0 : 1));
            }
        }
    }

    /**
     * Unlike updateLikeButton, this calls items.get with no null or bounds check, so items must be
     * set and position must be a valid index.
     */
    private void validateItem(int position) {
        CollectionVotingDataListItem item = items.get(position);
        if (item != null && item.getEntity() == null) {
        }
    }

    /**
     * Nothing happens when the position is past the end of the list or the item or its entity is
     * null. With no current user, the activity runs its scale-down animation with an empty
     * completion callback; in both branches the button ends up unliked.
     */
    private void updateLikeButton(CustomLikeButton likeButton, int position) {
        CollectionVotingDataListItem item = null;
        if (items != null && position < items.size()) {
            item = items.get(position);
        }
        if (item != null && item.getEntity() != null) {
            if (AppUtils.getCurrentUser() == null) {
                ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                    @Override
                    public void onAnimationDone() {

                    }
                });

                likeButton.setLiked(false);
            } else {
                likeButton.setLiked(false);
            }
        }
    }

    /**
     * Order of choice: a non-empty HtmlJson list is rendered with the listener attached, otherwise
     * a non-empty raw body is shown as web content, otherwise the view is hidden. A null item
     * leaves the view as it was, so a recycled view keeps its earlier state.
     */
    private void bindBodyContent(HtmlJsonView view, CollectionVotingDataListItem item) {
        if (item != null) {
            ArrayList<HtmlJson> htmlJson = item.getBodyParams();
            if (!AppUtils.isEmptyObject(htmlJson)) {
                view.setHtmlJsonInteractor(htmlJsonListener);
                view.setHtmlJson(htmlJson);
            } else {
                String body = item.getBody();
                if (!AppUtils.isEmptyObject(body)) {
                    view.setWebContent(body);
                } else {
                    ViewUtils.setVisibility(View.GONE, view);
                }
            }
        }
    }

    /**
     * The summary view is hidden whenever voting data is present; nothing from votingData itself
     * is rendered.
     */
    private void bindVotingData(HtmlJsonView view, VotingDataType votingData) {
        if (votingData != null) {
            ViewUtils.setVisibility(View.GONE, view);
        }
    }

    /**
     * Affects only holders created after this call, since each ItemViewHolder copies source in its
     * constructor.
     */
    public void setSource(String source) {
        this.source = source;
    }

    private void bindPlaceItem(ItemViewHolder placeViewHolder, int position) {
        if (false) {
            bindBodyContent(placeViewHolder.placeSummary, items.get(position - 1));

            placeViewHolder.placeLikeButton.setVisibility(View.VISIBLE);
            placeViewHolder.setLikeButton(placeViewHolder.placeLikeButton);
        }

    }

    /**
     * Looks up the like buttons of the visible place items in the RecyclerView
     */
    public void refreshLikeButtons(RecyclerView itemsList) {
        int adapterPosition;
        if (itemsList != null && !AppUtils.isEmptyObject(items)) {
            View childAt;

            int listSize = items.size();
            for (int i = 0; i < listSize; i++) {
                if (i < items.size() && items.get(i) != null) {
                }
            }
            for (int i = 0, size = itemsList.getChildCount(); i < size; i++) {
                childAt = itemsList.getChildAt(i);
                // Place cards are recognised by their root RelativeLayout with id rl_place_item,
                // not by view type.
                if (childAt instanceof RelativeLayout && childAt.getId() == R.id.rl_place_item) {
                    // getChildAdapterPosition gives NO_POSITION for a child with no current
                    // adapter position, and such a child is skipped.
                    adapterPosition = itemsList.getChildAdapterPosition(childAt);
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Removes the header offset before indexing items; for example, adapter
                        // position 4 with a header set reads items.get(3).
                        adapterPosition = adapterPosition - (headerView != null ? 1 : 0);
                        CollectionVotingDataListItem item = items.get(adapterPosition);
                        if (item != null && item.getEntity() != null) {
                            CustomLikeButton customLikeButton = (CustomLikeButton) childAt.findViewById(R.id.iv_place_love);
                        }
                    }
                }
            }
        }
    }

    /**
     * The header changes both the count and the position offset, and this setter does not notify
     * the adapter, so the caller has to refresh the list after calling it.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setVotingData(VotingDataType votingData) {
        this.votingData = votingData;
    }

    public void setHtmlJsonListener(HtmlJsonListener htmlJsonListener) {
        this.htmlJsonListener = htmlJsonListener;
    }

    /**
     * Setter for the interface to call the attaching methods
     */
    @SuppressWarnings("unused")
    public void setInteractor(HeaderInteractor interactor) {
        this.interactor = interactor;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }


    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * For example, 5 items with both a header and a footer give 7, and a null list with only a
     * header gives 1.
     */
    @Override
    public int getItemCount() {
        int total = 0;

        if (headerView != null) {
            total = total + 1;
        }

        if (footerView != null) {
            total = total + 1;
        }

        DebugLog.assertNotNull(AppUtils.isEmptyObject(items) ? total : items.size() + total);
        return AppUtils.isEmptyObject(items) ? total : items.size() + total;

    }

    /**
     * Only two codes are returned, TYPE_HEADER for position 0 and TYPE_FOOTER for every other
     * position, whether or not headerView or footerView is set.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_FOOTER;
    }

    /**
     * Switches on the same code getItemViewType gives, so the casts to ItemViewHolder hold only
     * when onCreateViewHolder built an item holder for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

            case TYPE_HEADER:

                if (interactor != null) {
                    interactor.onHeaderBound();
                }

                break;
            case TYPE_EVENT:
                bindEventItem((ItemViewHolder) holder, position);
                break;

            case TYPE_STORY:
                bindStoryItem((ItemViewHolder) holder, position);
                break;

            case TYPE_PLACE:
                bindPlaceItem((ItemViewHolder) holder, position);
                break;
        }
    }

    /**
     * Header and footer holders wrap the stored views as they are. An event holder inflates its
     * layout with attachToRoot false so the RecyclerView attaches it, and any other type returns
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_HEADER) {
            viewHolder = new HeaderViewHolder(headerView);

        } else if (viewType == TYPE_FOOTER) {
            viewHolder = new FooterViewHolder(footerView);

        } else if (viewType == TYPE_EVENT) {
            viewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_story_event_item_layout, parent, false), TYPE_EVENT, activity, source);
        }
        return viewHolder;
    }

    private void bindStoryItem(ItemViewHolder storyViewHolder, int position) {
        if (false) {
            StoryType storyType = (StoryType) WhatsHotApplication.getCachedEntity((WhatsHotEntity) null);

            storyViewHolder.storyTitle.setText(position + ". " + storyType.getName());
            bindBodyContent(storyViewHolder.storySummary, items.get(position - 1));
            if (storyType.getAuthorInfo() != null ) {
                storyViewHolder.storyAuthor.setVisibility(View.VISIBLE);
            }
            storyViewHolder.storyAuthor.setText(storyType.getAuthorInfo().getFirstname() + " " + storyType.getAuthorInfo().getLastname());
        }
    }

    /**
     * Binds only the voting data, which hides the event summary when votingData is set; position
     * is not read.
     */
    private void bindEventItem(ItemViewHolder eventViewHolder, int position) {

        if (votingData != null) {
            bindVotingData(eventViewHolder.eventSummary, votingData);
        }
    }
}
