package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.MallCategoriesDataType;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

import java.util.ArrayList;

/**
 * Presenter extends BaseListView. The parameter names here do not match their types, so go by the
 * types.
 */
public interface MallGuideContract {
    interface Presenter extends BaseListView{
        void showMallGuide(WhatshotMallGuideType whatshotNewEntities);

        void showMallGuides(ArrayList<WhatshotMallGuideType> whatshotNewEntities);

        void showCategories(ArrayList<MallCategoriesDataType> whatsHotEntities);

        void showEntities(ArrayList<WhatshotNewEntities> whatshotNewEntities);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
