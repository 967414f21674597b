/*
 * Presenter extends BaseListView and receives lists of mall guides and mall categories plus an
 * empty-state call, with showLoading and separate hideProgress and hideLoading calls. View2
 * extends BasePresenter on that Presenter and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.MallCategoriesDataType;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;

import java.util.ArrayList;

public interface MallCategoriesContract {
    interface Presenter extends BaseListView{
        void showLoading();

        void showMallGuides(ArrayList<WhatshotMallGuideType> whatshotMallGuideTypes);

        void showEmptyState();

        void showCategories(ArrayList<MallCategoriesDataType> mallCategories);

        void  hideProgress();

        void hideLoading();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
