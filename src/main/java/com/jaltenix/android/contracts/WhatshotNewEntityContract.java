/*
 * Presenter extends BaseListView and receives a WhatshotNewEntities list or a single entry; View2
 * extends BasePresenter typed on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

import java.util.ArrayList;

public interface WhatshotNewEntityContract {
    interface Presenter extends BaseListView {
        void showNewEntities(ArrayList<WhatshotNewEntities> whatshotNewEntities);

        void showEntity(WhatshotNewEntities whatshotNewEntity);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
