/*
 * Declares the contract between a shopping screen and its presenter: a presenter-side type bound
 * to ShoppingView, and the callbacks ShoppingView must provide.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface ShoppingContract {
    interface ShoppingBaseView extends BasePresenter<ShoppingView> {

    }

    /**
     * Beyond BaseListView, the view takes one shopping type plus separate entity lists for the
     * general, featured and search sections.
     */
    interface ShoppingView extends BaseListView {

        void showShoppingType(ShoppingType shoppingType);

        void showEntities(ArrayList<WhatsHotEntity> data);

        void showFeaturedEntities(ArrayList<WhatsHotEntity> data);

        void showSearchEntities(ArrayList<WhatsHotEntity> data);
    }
}
