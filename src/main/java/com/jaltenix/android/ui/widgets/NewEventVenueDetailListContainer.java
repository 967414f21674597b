/*
 * A LinearLayout that inflates an entities-list layout once, then fills its entity group with one
 * row per PlaceDetailNewEvents. It shows at most mItemCount rows under an optional header, or
 * hides itself when the list is null or empty. setGaLabel and setBaseInteractor only affect rows
 * built after they are called, so they belong before setVenueDetailContent. notifyDataSetChanged
 * rebuilds every row from the stored context, title and list.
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
import com.jaltenix.android.databinding.RecyclerItemVenueDetailEventBinding;
import com.jaltenix.android.datatypes.PlaceDetailNewEvents;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.cards.VenueDetailEventViewHolder;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class NewEventVenueDetailListContainer extends LinearLayout {

	private static final String TAG = EntitiesListContainer.class.getSimpleName();
	Context mContext;
	View rootView;
	List<PlaceDetailNewEvents> mList = new ArrayList<PlaceDetailNewEvents>();
	String mHeaderTitle = "";
	private String mLabel = "";
	private String mScreenName;
	private BaseInteractor mBaseInteractor;
	/**
	 * The row cap starts at AppConfig.defaultCount and nothing in this class changes it.
	 */
	private int mItemCount = AppConfig.defaultCount;

	public NewEventVenueDetailListContainer(Context context) {
		this(context, null);
	}

	public NewEventVenueDetailListContainer(Context context,
											AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewEventVenueDetailListContainer(Context context,
											AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_entities_list_container, this, false);
		addView(rootView);
	}

	private void handleEmptyList() {
		rootView.setVisibility(GONE);
	}
	/**
	 * Old rows are removed first, so repeated calls rebuild the list instead of appending
	 * duplicates.
	 */
	private void setVenueDetailEntity(View view) {
		ViewGroup entityContainer = (ViewGroup) view;
		entityContainer.removeAllViews();
		entityContainer.setVisibility(VISIBLE);
		// The loop stops at whichever limit comes first. For example, 7 events with a cap of 5
		// produce rows 0 to 4.
		for (int i = 0; i < mList.size() && i < mItemCount; i++) {
			RecyclerItemVenueDetailEventBinding binding = VenueDetailEventViewHolder.createBinding(mContext);
			VenueDetailEventViewHolder viewHolder = new VenueDetailEventViewHolder(binding);
			viewHolder.setInteractor(mBaseInteractor);
			viewHolder.bind(mList.get(i));
			viewHolder.setGaCategory(mScreenName);
			// For a Spotlight label each row gets the index plus 2 appended ("Spotlight2",
			// "Spotlight3", and so on), and the category set just above is replaced. mLabel must
			// not be null here, because equalsIgnoreCase is called on it.
			if (mLabel.equalsIgnoreCase("Spotlight")) {
				viewHolder.setGaLabel(mLabel + (i + 2));
				viewHolder.setGaCategory("Android_Explore_Handpicked");
			} else {
				viewHolder.setGaLabel(mLabel);
			}
			DebugLog.log(TAG, "Adding entity: " + i);
			entityContainer.addView(binding.getRoot());
		}
	}

	/**
	 * Before any content has been set, mList is the initial empty list, so this call only hides
	 * the view.
	 */
	public void notifyDataSetChanged() {
		setVenueDetailContent(mContext, mHeaderTitle, mList);
	}

	public void setBaseInteractor(final BaseInteractor baseInteractor) {
		this.mBaseInteractor = baseInteractor;
	}

	public void setGaLabel(final String label, final String screenName) {
		this.mLabel = label;
		this.mScreenName = screenName;
	}
	public void setVenueDetailContent(Context mContext, String headerTitle,
									  List<PlaceDetailNewEvents> list) {
		// A null list hides the view without storing anything, so the previous list and title stay
		// in place for notifyDataSetChanged.
		if (list == null) {
			handleEmptyList();
			return;
		} else {
			this.mContext = mContext;
			this.mList = list;
			this.mHeaderTitle = headerTitle;
			if (mList.isEmpty()) {
				handleEmptyList();
			} else {
				View entity = rootView.findViewById(R.id.entity);
				if (mList != null && mList.size() != 0) {
					TextView mTextView = (TextView) rootView .findViewById(R.id.tv_entity_header);
					// headerTitle must be non-null. A blank or whitespace-only title hides the
					// header instead of showing empty text.
					if (!mHeaderTitle.trim().isEmpty()) {
						mTextView.setText(mHeaderTitle);
						mTextView.setVisibility(VISIBLE);
					} else {
						mTextView.setVisibility(GONE);
					}
				}
				rootView.setVisibility(VISIBLE);
				setVenueDetailEntity(entity);
			}
		}
	}

}
