/*
 * Presenter extends BaseListView and receives a WhatsHotEntity list, an empty-state call,
 * showLoading and the hideProgress and hideLoading calls; View2 extends BasePresenter on it.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface WhatsHotListContract {
    interface Presenter extends BaseListView {

        void showLoading();

        void showEntities(ArrayList<WhatsHotEntity> entities);

        void showEmptyState();

        void hideProgress();

        void hideLoading();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
