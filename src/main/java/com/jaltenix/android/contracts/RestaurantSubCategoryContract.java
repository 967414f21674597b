/*
 * Presenter extends BaseListView with the same loading, empty-state, hide and list calls as
 * RestaurantContract, taking WhatshotNewEntities and RestaurantSubCategory lists; View2 extends
 * BasePresenter on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.RestaurantSubCategory;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

import java.util.ArrayList;

public interface RestaurantSubCategoryContract {
    interface Presenter extends BaseListView{
        void showLoading();

        void showNewEntities(ArrayList<WhatshotNewEntities> whatshotNewEntities);

        void showEmptyState();

        void showSubCategories(ArrayList<RestaurantSubCategory> subCategories);

        void hideProgress();

        void hideLoading();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
