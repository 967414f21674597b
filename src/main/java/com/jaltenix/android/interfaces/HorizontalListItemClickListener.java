/*
 * Click listener that also receives the clicked HorizontalListInfo item and its position in the
 * list.
 */
package com.jaltenix.android.interfaces;

import android.view.View;

import com.jaltenix.android.datatypes.HorizontalListInfo;

public interface HorizontalListItemClickListener extends View.OnClickListener {
        void onHorizontalListItemClick(View view, HorizontalListInfo item, int position);
}
