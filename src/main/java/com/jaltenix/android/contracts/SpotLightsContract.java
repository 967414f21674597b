/*
 * Presenter extends BaseListView and gets a SpotLightsResult, WhatsHotEntity lists either whole,
 * at a given position or as more entities, and a list of mall guides. It also has show calls for
 * loading, empty state and error, and hide calls for progress, loading and error, while View2
 * extends BasePresenter on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.data.network.models.SpotLightsResult;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;

import java.util.ArrayList;

public interface SpotLightsContract {

    interface Presenter extends BaseListView{
        void showLoading();

        void showSpotLights(SpotLightsResult spotLightsResult);

        void showEntities(ArrayList<WhatsHotEntity> whatsHotEntities);

        void showEntitiesAt(ArrayList<WhatsHotEntity> whatsHotEntities, int position);

        void showEmptyState();

        void showMoreEntities(ArrayList<WhatsHotEntity> moreEntities);

        void showMallGuides(ArrayList<WhatshotMallGuideType> mallGuides);

        void  hideProgress();

        void showError();

        void  hideError();

        void hideLoading();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
