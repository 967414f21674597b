/*
 * Presenter extends BaseListView and receives a WhatsHotEntity list and an UpComingEventsInfo
 * list, with showLoading, an empty-state call and the two hide calls hideProgress and hideLoading.
 * View2 extends BasePresenter on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.UpComingEventsInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface UpComingEventsContract {
    interface Presenter extends BaseListView{
        void showLoading();

        void showEntities(ArrayList<WhatsHotEntity> whatsHotEntities);

        void showEmptyState();

        void showUpComingEvents(ArrayList<UpComingEventsInfo> upComingEventsInfos);

        void  hideProgress();

        void hideLoading();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
