/*
 * Shows a header and a vertical stack of entity cards inside a layout inflated once in the
 * constructor. Callers set the analytics label, screen name and interactor first, then pass a list
 * to setEntitiesContent. That method stores the list, sets the header and calls setEntity to
 * rebuild the cards, and notifyDataSetChanged repeats this with the stored values. A null or empty
 * list hides the whole inflated view instead.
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
import com.jaltenix.android.databinding.RecyclerItemEntityCardBinding;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.cards.EntityCardHolder;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class EntitiesListContainer extends LinearLayout {

    private static final String TAG = EntitiesListContainer.class.getSimpleName();
    View rootView;
    Context mContext;
    /**
     * Held by reference, not copied, so entries added to or removed from the caller's list show up
     * on the next notifyDataSetChanged.
     */
    List<WhatsHotEntity> mList = new ArrayList<>();
    private BaseInteractor mBaseInteractor;
    String mHeaderTitle = "";
    /**
     * Upper bound on the number of cards built; list entries at or past this index are skipped.
     */
    private int mItemCount = AppConfig.defaultCount;
    private String mLabel = "";
    private String mScreenName;

    public EntitiesListContainer(Context context) {
        this(context, null);
    }

    public EntitiesListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntitiesListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // container's single child and can be hidden as a whole.
        rootView = inflater.inflate(R.layout.layout_entities_list_container, this, false);
        addView(rootView);
    }

    private void handleEmptyList() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * First removes all existing cards so a rebuild does not stack duplicates, then builds one
     * card per entry up to mItemCount; for example 8 entries and a count of 5 give cards for
     * indices 0 to 4. Each card reads mBaseInteractor, mScreenName and mLabel when it is built.
     */
    private void setEntity(View entityViewGroup) {
        ((ViewGroup) entityViewGroup).removeAllViews();
        entityViewGroup.setVisibility(View.VISIBLE);
        for (int i = 0; (i < mList.size());
             i++) {
            if (i < mItemCount) {
                RecyclerItemEntityCardBinding binding = EntityCardHolder.createBinding(mContext);
                EntityCardHolder entityHolder = new EntityCardHolder(binding);
                entityHolder.setInteractor(mBaseInteractor);
                entityHolder.bind(mList.get(i));

                entityHolder.setGaCategory(mScreenName);
                // mLabel must not be null here. Spotlight labels are numbered from 2, so cards 0,
                // 1 and 2 get Spotlight2, Spotlight3 and Spotlight4, with the case kept as mLabel
                // holds it.
                if (mLabel.equalsIgnoreCase("Spotlight")) {
                    entityHolder.setGaLabel(mLabel + (i + 2));
                    entityHolder.setGaAction("Android_Explore_Handpicked");
                } else {
                    entityHolder.setGaLabel(mLabel);
                }
                DebugLog.logKeyValue(TAG, "Adding entity: " + i);
                ((ViewGroup) entityViewGroup).addView(binding.getRoot());
            }
        }
    }

    /**
     * Rebuilds from the stored context, title and list; before any content has been set the stored
     * list is empty, so this only hides the view.
     */
    public void notifyDataSetChanged() {
        setEntitiesContent(mContext, mHeaderTitle, mList);
    }

    public void setBaseInteractor(BaseInteractor baseInteractor) {
        mBaseInteractor = baseInteractor;
    }

    /**
     * Also replaces the card limit, and the new limit stays in force for later calls that do not
     * pass one.
     */
    public void setEntitiesContent(Activity context, String headerTitle,
                                   ArrayList<WhatsHotEntity> list, int itemCount) {
        mItemCount = itemCount;
        setEntitiesContent(context, headerTitle, list);
    }

    public void setEntitiesContent(Context context, String headerTitle, List<WhatsHotEntity> list) {
        // A null list hides the view but leaves the previously stored list, title and context as
        // they were.
        if (list == null) {
            handleEmptyList();
        } else {
            mContext = context;
            mList = list;
            mHeaderTitle = headerTitle;
            if (!mList.isEmpty()) {
                View entityViewGroup = rootView.findViewById(R.id.entity);
                if (mList != null && mList.size() != 0) {
                    TextView title = (TextView) rootView.findViewById(R.id.tv_entity_header);
                    // headerTitle must not be null because trim is called on it; a blank or
                    // whitespace-only title hides the header view.
                    if (!mHeaderTitle.trim().isEmpty()) {
                        title.setText(mHeaderTitle);
                        title.setVisibility(View.VISIBLE);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                }
                // Shown again here in case an earlier empty or null list hid it.
                rootView.setVisibility(View.VISIBLE);
                setEntity(entityViewGroup);

            } else {
                handleEmptyList();
            }


        }
    }

    /**
     * Call before setting content, since cards take these values only when they are built.
     */
    public void setGaLabel(String label, String screenName) {
        mLabel = label;
        mScreenName = screenName;
    }
}
