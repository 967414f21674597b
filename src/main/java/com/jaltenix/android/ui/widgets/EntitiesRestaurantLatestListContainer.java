/*
 * Shows a stack of restaurant cards, one RestaurantCardHolder2 per WhatshotNewEntities entry,
 * inside a layout inflated once in the constructor. Callers set the analytics label, screen name
 * and interactor, then pass a list to setEntitiesContentRestaurant, which stores it and rebuilds
 * the cards through setEntity. notifyDataSetChanged reruns that with the stored context and list.
 * A null or empty list hides the inflated view, and no header text is set anywhere here.
 */
package com.jaltenix.android.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.RecyclerItemRestaurantLatestCardBinding;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.cards.RestaurantCardHolder2;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class EntitiesRestaurantLatestListContainer extends LinearLayout {

    private static final String TAG = EntitiesRestaurantLatestListContainer.class.getSimpleName();
    View rootView;
    Context mContext;
    /**
     * Stored by reference, so later changes to the caller's list are picked up by
     * notifyDataSetChanged.
     */
    List<WhatshotNewEntities> mList = new ArrayList<>();
    private BaseInteractor mBaseInteractor;

    /**
     * Caps how many cards are built; entries past this index are ignored.
     */
    private int mItemCount = AppConfig.defaultCount;
    private String mLabel = "";
    private String mScreenName;

    public EntitiesRestaurantLatestListContainer(Context context) {
        this(context, null);
    }

    public EntitiesRestaurantLatestListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntitiesRestaurantLatestListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated root is added as this view's only child so it can be hidden or shown in one
        // call.
        rootView = inflater.inflate(R.layout.layout_entities_list_container, this, false);
        addView(rootView);
    }

    private void handleEmptyList() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Clears old cards first, then builds a card for each entry below mItemCount; with 3 entries
     * and a limit of 5, all three get cards. Interactor, screen name and label are copied into
     * each card at build time.
     */
    private void setEntity(View entityViewGroup) {
        ((ViewGroup) entityViewGroup).removeAllViews();
        entityViewGroup.setVisibility(View.VISIBLE);
        for (int i = 0; (i < mList.size());
             i++) {
            if (i < mItemCount) {
                RecyclerItemRestaurantLatestCardBinding binding = RestaurantCardHolder2.createBinding(mContext);
                RestaurantCardHolder2 restaurantCardHolder2 = new RestaurantCardHolder2(binding);
                restaurantCardHolder2.setInteractor(mBaseInteractor);
                restaurantCardHolder2.bind(mList.get(i));

                restaurantCardHolder2.setGaCategory(mScreenName);
                // mLabel must not be null. In the Spotlight case the label gets the index plus 2,
                // so the first card is labelled Spotlight2 and the second Spotlight3.
                if (mLabel.equalsIgnoreCase("Spotlight")) {
                    restaurantCardHolder2.setGaLabel(mLabel + (i + 2));
                    restaurantCardHolder2.setGaAction("Android_Explore_Handpicked");
                } else {
                    restaurantCardHolder2.setGaLabel(mLabel);
                }
                DebugLog.logKeyValue(TAG, "Adding entity: " + i);
                ((ViewGroup) entityViewGroup).addView(binding.getRoot());
            }
        }
    }

    public void notifyDataSetChanged() {
        // Rebuilds every card from the stored context and list; if no content was ever set, the
        // empty default list just hides the view.
        setEntitiesContentRestaurant(mContext, mList);
    }

    public void setBaseInteractor(BaseInteractor baseInteractor) {
        mBaseInteractor = baseInteractor;
    }

    /**
     * Sets a new card limit that persists for later calls without one, then runs the normal
     * content path.
     */
    public void setEntitiesContentRestaurant(Activity context,
                                             ArrayList<WhatshotNewEntities> list, int itemCount) {
        mItemCount = itemCount;
        setEntitiesContentRestaurant(context, list);
    }

    public void setEntitiesContentRestaurant(Context context, List<WhatshotNewEntities> list) {
        // A null list only hides the view; the previous list and context stay stored.
        if (list == null) {
            handleEmptyList();
        } else {
            mContext = context;
            mList = list;
            if (!mList.isEmpty()) {
                View entityViewGroup = rootView.findViewById(R.id.entity);
                if (mList != null && mList.size() != 0) {
                }
                // Made visible again in case an earlier empty or null list hid it.
                rootView.setVisibility(View.VISIBLE);
                setEntity(entityViewGroup);

            } else {
                handleEmptyList();
            }


        }
    }

    /**
     * Must be called before content is set for the values to reach the cards.
     */
    public void setGaLabel(String label, String screenName) {
        mLabel = label;
        mScreenName = screenName;
    }
}
