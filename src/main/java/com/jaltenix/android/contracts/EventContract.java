/*
 * Presenter extends BaseListView and is handed an EventType, a message string and a list of
 * WhatsHotEntity events; View2 extends BasePresenter typed on that Presenter and declares nothing
 * of its own.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface EventContract {

    public interface  Presenter extends BaseListView{
        void showEventType(EventType eventType);

        void showMessage(String message);

        void showEvents(ArrayList<WhatsHotEntity> whatsHotEntities);
    }

    public interface  View2 extends BasePresenter<Presenter> {

    }
}
