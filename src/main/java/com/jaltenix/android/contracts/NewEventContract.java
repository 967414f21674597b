/*
 * Presenter extends BaseListView and receives a NewEventType and WhatsHotEntity lists through
 * showEvents and showMoreEvents; View2 extends BasePresenter typed on that Presenter with no
 * members of its own.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface NewEventContract {
    interface Presenter extends BaseListView {
        void showEventType(NewEventType eventType);

        void showEvents(ArrayList<WhatsHotEntity> whatsHotEntities);

        void showMoreEvents(ArrayList<WhatsHotEntity> moreEntities);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
