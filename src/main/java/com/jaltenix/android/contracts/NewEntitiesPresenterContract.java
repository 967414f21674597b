/*
 * Presenter extends BaseListView and is handed WhatshotNewEntities as a first list, a single
 * entity, a further list through showMoreEntities and a featured list; View2 extends BasePresenter
 * on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

import java.util.ArrayList;

public interface NewEntitiesPresenterContract {
    interface Presenter extends BaseListView{
        void showNewEntities(ArrayList<WhatshotNewEntities> whatshotNewEntities);

        void showEntity(WhatshotNewEntities whatshotNewEntity);

        void showMoreEntities(ArrayList<WhatshotNewEntities> moreEntities);

        void showFeatured(ArrayList<WhatshotNewEntities> whatshotNewEntities);
    }

    interface View2 extends BasePresenter<Presenter> {

    }
}
