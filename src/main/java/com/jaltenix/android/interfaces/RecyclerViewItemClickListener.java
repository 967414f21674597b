package com.jaltenix.android.interfaces;

import android.view.View;

import com.jaltenix.android.datatypes.WhatsHotEntity;

/**
 * Overloads onClick with the clicked entity and its position.
 */
public interface RecyclerViewItemClickListener extends View.OnClickListener {

    /**
     * @param view - Clicked view
     * @param placesEntity - Entity associated with that view
     */
    void onClick(View view, WhatsHotEntity placesEntity, int position);

}
