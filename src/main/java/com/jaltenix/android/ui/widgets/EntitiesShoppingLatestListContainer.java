/*
 * Shows a stack of shopping cards, one ShoppingCardHolder2 per WhatsHotEntity, inside a layout
 * inflated once in the constructor. Callers set the analytics label, screen name and interactor,
 * then pass a list to setEntitiesContentShopping, which stores it and rebuilds the cards in
 * setEntity. notifyDataSetChanged repeats that with the stored context and list. A null or empty
 * list hides the inflated view, and no header text is set here.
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
import com.jaltenix.android.databinding.RecyclerItemShoppingLatestCardBinding;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.cards.ShoppingCardHolder2;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class EntitiesShoppingLatestListContainer extends LinearLayout {

    private static final String TAG = EntitiesShoppingLatestListContainer.class.getSimpleName();
    View rootView;
    Context mContext;
    /**
     * Kept by reference, so changes to the caller's list appear after notifyDataSetChanged.
     */
    List<WhatsHotEntity> mList = new ArrayList<>();
    private BaseInteractor mBaseInteractor;

    /**
     * Maximum number of cards built from the list.
     */
    private int mItemCount = AppConfig.defaultCount;
    private String mLabel = "";
    private String mScreenName;

    public EntitiesShoppingLatestListContainer(Context context) {
        this(context, null);
    }

    public EntitiesShoppingLatestListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntitiesShoppingLatestListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached and added by hand so the layout root is a single child that can be
        // hidden as a unit.
        rootView = inflater.inflate(R.layout.layout_entities_list_container, this, false);
        addView(rootView);
    }

    private void handleEmptyList() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Removes the previous cards, then builds a card for each entry whose index is below
     * mItemCount; 10 entries with a limit of 4 give cards 0 to 3. Each card copies the interactor,
     * screen name and label when built.
     */
    private void setEntity(View entityViewGroup) {
        ((ViewGroup) entityViewGroup).removeAllViews();
        entityViewGroup.setVisibility(View.VISIBLE);
        for (int i = 0; (i < mList.size());
             i++) {
            if (i < mItemCount) {
                RecyclerItemShoppingLatestCardBinding binding = ShoppingCardHolder2.createBinding(mContext);
                ShoppingCardHolder2 shoppingCardHolder2 = new ShoppingCardHolder2(binding);
                shoppingCardHolder2.setInteractor(mBaseInteractor);
                shoppingCardHolder2.bind(mList.get(i));

                shoppingCardHolder2.setGaCategory(mScreenName);
                // mLabel must not be null. For Spotlight the label carries the index plus 2, so
                // the first card is labelled Spotlight2.
                if (mLabel.equalsIgnoreCase("Spotlight")) {
                    shoppingCardHolder2.setGaLabel(mLabel + (i + 2));
                    shoppingCardHolder2.setGaAction("Android_Explore_Handpicked");
                } else {
                    shoppingCardHolder2.setGaLabel(mLabel);
                }
                DebugLog.logKeyValue(TAG, "Adding entity: " + i);
                ((ViewGroup) entityViewGroup).addView(binding.getRoot());
            }
        }
    }

    public void notifyDataSetChanged() {
        // Rebuilds from the stored context and list; with no content ever set, the empty default
        // list only hides the view.
        setEntitiesContentShopping(mContext, mList);
    }

    public void setBaseInteractor(BaseInteractor baseInteractor) {
        mBaseInteractor = baseInteractor;
    }

    /**
     * Replaces the card limit for this and all later calls, then runs the two-argument path.
     */
    public void setEntitiesContentShopping(Activity context,
                                           ArrayList<WhatsHotEntity> list, int itemCount) {
        mItemCount = itemCount;
        setEntitiesContentShopping(context, list);
    }

    public void setEntitiesContentShopping(Context context, List<WhatsHotEntity> list) {
        // A null list hides the view and keeps the previously stored list and context.
        if (list == null) {

            handleEmptyList();

        } else {
            mContext = context;
            mList = list;
            if (!mList.isEmpty()) {
                View entityViewGroup = rootView.findViewById(R.id.entity);
                if (mList != null && mList.size() != 0) {

                }
                // Shown again in case an earlier empty or null list hid it.
                rootView.setVisibility(View.VISIBLE);
                setEntity(entityViewGroup);

            } else {
                handleEmptyList();
            }


        }
    }

    /**
     * Call before setting content; cards built earlier keep the old values until a rebuild.
     */
    public void setGaLabel(String label, String screenName) {
        mLabel = label;
        mScreenName = screenName;
    }
}
