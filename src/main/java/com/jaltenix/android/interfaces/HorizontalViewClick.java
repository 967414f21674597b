/*
 * Click listener overload that also passes the clicked NewTagShopping and its position.
 */
package com.jaltenix.android.interfaces;

import android.view.View;

import com.jaltenix.android.datatypes.NewTagShopping;

public interface HorizontalViewClick extends View.OnClickListener {
    void onClick(View view, NewTagShopping tagShopping, int position);
}
