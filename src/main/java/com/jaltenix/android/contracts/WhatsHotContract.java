/*
 * Presenter extends BaseListView and receives a WhatsHotEntity list, a single entity and a further
 * list through showMoreEntities; View2 extends BasePresenter typed on that Presenter and adds
 * nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface WhatsHotContract {
    interface Presenter extends BaseListView {
        void showEntities(ArrayList<WhatsHotEntity> entities);

        void showEntity(WhatsHotEntity whatsHotEntity);

        void showMoreEntities(ArrayList<WhatsHotEntity> MoreEntities);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
