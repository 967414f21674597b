/*
 * Renders a titled list of restaurant location cards inside a fixed container layout.
 * setRestaurantEntitiesContent stores the context, title and list, hides the whole block for a
 * null or empty list, and otherwise sets the header and rebuilds the cards from scratch.
 * notifyDataSetChanged replays that call with the stored values. The interactor and analytics
 * labels must be set before content is supplied, because they are copied into each card holder as
 * the cards are built.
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
import com.jaltenix.android.databinding.RecyclerItemRestaurantLocationCardBinding;
import com.jaltenix.android.datatypes.LocationsRestaurant;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.cards.RestaurantLocationHolder;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class RestaurantLocationListContainer extends LinearLayout {


    Context mContext;
    List<LocationsRestaurant> mList = new ArrayList<>();
    View rootView;
    String mHeaderTitle = "";
    private static final String TAG = RestaurantLocationListContainer.class.getSimpleName();
    private BaseInteractor mBaseInteractor;

    private String mScreenName;
    /**
     * Upper bound on the loop index in setRestaurantEntity, not on the number of cards.
     */
    private int mItemCount = AppConfig.defaultCount;
    private String mLabel = "";

    public RestaurantLocationListContainer(Context context) {
        this(context, null);
    }

    public RestaurantLocationListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestaurantLocationListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_entities_list_container, this, false);
        addView(rootView);
    }

    private void handleEmptyList() {
        rootView.setVisibility(GONE);
    }

    /**
     * Removes the previous cards first, so repeated calls don't stack them. The index starts at 1,
     * so the list's first item gets no card here, and it stays below both the list size and
     * mItemCount: with 6 items and mItemCount 4, items 1 to 3 are shown.
     */
    private void setRestaurantEntity(View view) {
        ((ViewGroup) view).removeAllViews();
        view.setVisibility(VISIBLE);
        for (int i = 1; i < mList.size() && (i < mItemCount); i++) {

            RecyclerItemRestaurantLocationCardBinding restaurantCard = RestaurantLocationHolder.inflate(mContext);

            RestaurantLocationHolder holder = new RestaurantLocationHolder(restaurantCard);
            holder.setInteractor(mBaseInteractor);
            holder.setRestaurant(mList.get(i));
            holder.setGaCategory(mScreenName);
            // For the Spotlight label, the index plus 2 is appended to the label as given, so item
            // 1 becomes Spotlight3 when the label is Spotlight.
            if (mLabel.equalsIgnoreCase("Spotlight")) {
                holder.setGaLabel(mLabel + (i + 2));
                holder.setGaAction("Android_Explore_Handpicked");
            } else {
                holder.setGaLabel(mLabel);
            }
            DebugLog.logKeyValue(TAG, "Adding entity: " + i);
            ((ViewGroup) view).addView(restaurantCard.getRoot());
        }
    }

    /**
     * Before any content call the stored list is the empty default, so this only hides the block;
     * mContext is set only by setRestaurantEntitiesContent.
     */
    public void notifyDataSetChanged() {
        setRestaurantEntitiesContent(mContext, mHeaderTitle, mList);
    }

    public void setBaseInteractor(BaseInteractor interactor) {
        this.mBaseInteractor = interactor;
    }

    public void setGaLabel(String label, String screenName) {
        mLabel = label;
        mScreenName = screenName;
    }

    public void setRestaurantEntitiesContent(Context context, String title, List<LocationsRestaurant> list) {

        // A null list hides the block and keeps the previously stored list, context and title.
        if (null == list) {
            handleEmptyList();
            return;
        }
        mContext = context;
        mList = list;
        mHeaderTitle = title;
        if (mList.isEmpty()) {
            handleEmptyList();
        } else {
            View entityContainer = rootView.findViewById(R.id.entity);
            if (mList != null && mList.size() != 0) {
                TextView titleTxt = (TextView) rootView.findViewById(R.id.tv_entity_header);
                // A blank title hides the header; the title must be non-null, since trim is called
                // on it.
                if (!mHeaderTitle.trim().isEmpty()) {
                    titleTxt.setText(mHeaderTitle);
                    titleTxt.setVisibility(VISIBLE);
                } else {
                    titleTxt.setVisibility(GONE);
                }
            }
            rootView.setVisibility(VISIBLE);
            setRestaurantEntity(entityContainer);
        }
    }
}
