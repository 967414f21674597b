/*
 * The Presenter receives either one WhatshotMallGuideType or a list of them, along with lists of
 * mall categories and of WhatshotNewEntities.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.MallCategoriesDataType;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

import java.util.ArrayList;

/**
 * Presenter extends BaseListView.
 */
public interface MallGuideContract {
    interface Presenter extends BaseListView{
        void showMallGuide(WhatshotMallGuideType mallGuide);

        void showMallGuides(ArrayList<WhatshotMallGuideType> mallGuides);

        void showCategories(ArrayList<MallCategoriesDataType> categories);

        void showEntities(ArrayList<WhatshotNewEntities> whatshotNewEntities);
    }

    /**
     * Declares nothing beyond BasePresenter typed on this contract's Presenter.
     */
    interface View2 extends BasePresenter<Presenter> {
    }
}
