/*
 * Presenter extends BaseListView and gets WhatshotNewEntities and RestaurantSubCategory lists, an
 * empty-state call, a retry call and two hide calls, hideProgress and hideLoading. View2 extends
 * BasePresenter on that Presenter and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.RestaurantSubCategory;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

import java.util.ArrayList;

public interface NewsListContract {

    interface Presenter extends BaseListView{
        void showNewEntities(ArrayList<WhatshotNewEntities> whatshotNewEntities);

        void showEmptyState();

        void showSubCategories(ArrayList<RestaurantSubCategory> subCategories);

        void  hideProgress();

        void showRetry();

        void hideLoading();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
