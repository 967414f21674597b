/*
 * A LinearLayout that inflates one container layout and fills its entity group with one card per
 * entity, up to mItemCount. setLatestEntitiesContent stores the context, title and list, hides the
 * container for a null or empty list, and otherwise shows the title and rebuilds every card.
 * notifyDataSetChanged repeats this with the stored values. The interactor, screen name and label
 * are read only while cards are built, so they must be set before the content.
 */
package com.jaltenix.android.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.RecyclerLatestItemEntityCardBinding;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.cards.LatestEntityViewHolder;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays list of {@link LatestEntityViewHolder}s
 */
public class EntitiesLatestListContainer extends LinearLayout {
    private static final String TAG = EntitiesLatestListContainer.class.getSimpleName();

    List<WhatshotNewEntities> mList = new ArrayList<>();
    Context mContext;
    View rootView;
    String mHeaderTitle = "";
    private String mLabel = "";
    private String mScreenName;
    private BaseInteractor mBaseInteractor;
    /**
     * Cap on the number of cards. It starts at the app default and changes only through the
     * four-argument setter, and that value persists for later calls.
     */
    private int mItemCount = AppConfig.defaultCount;

    public EntitiesLatestListContainer(Context context) {
        this(context, null);
    }

    public EntitiesLatestListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntitiesLatestListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added, so the layout params are built for this
        // parent but added only once.
        rootView = inflater.inflate(R.layout.layout_entities_list_container, this, false);
        addView(rootView);
    }

    private void handleEmptyList() {
        rootView.setVisibility(View.GONE);
    }

    private void setEntity(View entity) {
        ViewGroup vg = ((ViewGroup) entity);
        // Old cards are cleared first, so repeated calls replace the list instead of stacking it.
        vg.removeAllViews();
        entity.setVisibility(VISIBLE);
        // Example: 8 entities and a cap of 5 build cards for indexes 0 to 4.
        for (int i = 0; i < mList.size() && i < mItemCount; i++) {
            RecyclerLatestItemEntityCardBinding itemContainer = LatestEntityViewHolder.inflate(mContext);
            LatestEntityViewHolder holder = new LatestEntityViewHolder(itemContainer);
            holder.setInteractor(mBaseInteractor);
            holder.bindEntities(mList.get(i));
            holder.setScreenName(mScreenName);
            // The match ignores case. Each card's source gets the label plus index + 2, so the
            // first card is tagged "Spotlight2" and the second "Spotlight3".
            if (mLabel.equalsIgnoreCase("Spotlight")) {
                holder.setSource(mLabel + (i + 2));
                holder.setCategory("Android_Explore_Handpicked");
            } else {
                holder.setSource(mLabel);
            }
            DebugLog.log(TAG, "Adding entity: " + i);

            vg.addView(itemContainer.getRoot());
        }
    }

    public void notifyDataSetChanged() {
        // Before any content is set, the stored list is empty, so this call only hides the
        // container.
        setLatestEntitiesContent(mContext, mHeaderTitle, mList);
    }

    public void setBaseInteractor(BaseInteractor baseInteractor) {
        mBaseInteractor = baseInteractor;
    }

    public void setGaLabel(String label, String screenName) {
        mLabel = label;
        mScreenName = screenName;
    }

    public void setLatestEntitiesContent(Activity activity, String headerTitle,
                                         ArrayList<WhatshotNewEntities> list, int itemCount) {
        mItemCount = itemCount;
        setLatestEntitiesContent(activity, headerTitle, list);
    }

    public void setLatestEntitiesContent(Context context, String headerTitle,
                                        List<WhatshotNewEntities> list) {
        // A null list hides the container but keeps the stored context, title and list. An empty
        // list is stored first and then hidden.
        if (list == null) {
            handleEmptyList();
            return;
        }
        mContext = context;
        mList = list;
        mHeaderTitle = headerTitle;
        if (mList.isEmpty()) {
            handleEmptyList();
            return;
        }
        View entity = rootView.findViewById(R.id.entity);
        if (mList != null && mList.size() != 0) {
            TextView title = (TextView) rootView.findViewById(R.id.tv_entity_header);
            // A blank or whitespace-only title hides the header text.
            if (!mHeaderTitle.trim().isEmpty()) {
                title.setText(mHeaderTitle);
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(GONE);
            }
        }
        rootView.setVisibility(VISIBLE);
        setEntity(entity);
    }
}
