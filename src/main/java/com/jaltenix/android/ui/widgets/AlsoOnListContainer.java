/*
 * Shows a list of linked story cards inside one inflated layout, or hides that layout when there
 * is nothing to show. setRestaurantEntitiesContent stores the context and list, then either hides
 * the root or makes it visible and rebuilds the cards. notifyDataSetChanged repeats that with the
 * stored values. The interactor, label and screen name are read only while cards are built, so
 * setBaseInteractor and setGaLabel must come before the content is set for their values to reach
 * the cards.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.LinkedStoriesCardBinding;
import com.jaltenix.android.datatypes.LinkedStoriesItems;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.cards.LinkedStoriesViewHolder;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one inflated layout and fills its entity group with up to mItemCount linked story cards
 * built from the most recently supplied list.
 */
public class AlsoOnListContainer extends LinearLayout {

    private static final String TAG = AlsoOnListContainer.class.getSimpleName();
    Context mContext;
    /**
     * Replaced by each non-null list passed in; a null list leaves the previous one here, so
     * notifyDataSetChanged then redraws the old items.
     */
    List<LinkedStoriesItems> mList = new ArrayList<>();
    View rootView;
    private int mItemCount = AppConfig.defaultCount;
    private String mLabel = "";
    private String mScreenName;
    private BaseInteractor mBaseInteractor;

    public AlsoOnListContainer(Context context) {
        this(context, null);
    }

    public AlsoOnListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlsoOnListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and added by hand, so rootView is the layout's own root
        // and can be hidden as a whole.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_entities_list_container, this, false);
        addView(rootView);
    }

    private void handleEmptyList() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * The entity view is cast to a ViewGroup and emptied first, so each call rebuilds the cards
     * instead of stacking new ones under the old.
     */
    private void setRestaurantEntity(View entityinflate) {
        ((ViewGroup) entityinflate).removeAllViews();
        entityinflate.setVisibility(View.VISIBLE);
        // Builds min(list size, mItemCount) cards in list order: with 5 items and mItemCount 3,
        // items 0 to 2 are added.
        for (int i = 0; i < mList.size() && i < mItemCount; i++) {
            LinkedStoriesCardBinding itemView = LinkedStoriesViewHolder.createBinding(mContext);
            LinkedStoriesViewHolder entityCard = new LinkedStoriesViewHolder(itemView);
            entityCard.setInteractor(mBaseInteractor);
            entityCard.bind(mList.get(i));
            entityCard.setScreenName(mScreenName);
            // The match ignores case; the card label becomes the label plus i + 2, so with
            // "Spotlight" the first card gets "Spotlight2", and an action is also set.
            if (mLabel.equalsIgnoreCase("Spotlight")) {
                entityCard.setGaLabel(mLabel + (i + 2));
                entityCard.setGaAction("Android_Explore_Handpicked");
            } else {
                entityCard.setGaLabel(mLabel);
            }
            DebugLog.logKeyValue(TAG, "Adding entity: " + i);
            ((ViewGroup) entityinflate).addView(itemView.getRoot());
        }
    }

    public void notifyDataSetChanged() {
        setRestaurantEntitiesContent(mContext, mList);
    }

    public void setBaseInteractor(BaseInteractor baseInteractor) {
        this.mBaseInteractor = baseInteractor;
    }

    public void setGaLabel(String gaLabel, String screenName) {
        this.mLabel = gaLabel;
        this.mScreenName = screenName;
    }

    public void setRestaurantEntitiesContent(Context context, List<LinkedStoriesItems> relatedTo) {
        // Checked before mContext and mList are assigned, so a null list hides the layout but
        // keeps the earlier context and list.
        if (relatedTo == null) {
            handleEmptyList();
        } else {
            mContext = context;
            mList = relatedTo;
            if (mList.isEmpty()) {
                handleEmptyList();
            } else {
                View entityinflate = rootView.findViewById(R.id.entity);
                if (mList != null && mList.size() != 0) {
                    TextView title = (TextView) rootView.findViewById(R.id.tv_entity_header);
                }
                rootView.setVisibility(View.VISIBLE);
                setRestaurantEntity(entityinflate);
            }
        }
    }

}
