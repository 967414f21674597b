/*
 * Presenter extends BaseListView and gets a WhatsHotEntity list, an error call, showLoading and
 * two hide calls; View2 extends BasePresenter on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface SpotContract {
    interface Presenter extends BaseListView{
        void showLoading();

        void showEntities(ArrayList<WhatsHotEntity> whatsHotEntities);

        void  hideProgress();

        void showError();

        void hideLoading();
    }

    interface View2 extends BasePresenter<Presenter> {

    }
}
