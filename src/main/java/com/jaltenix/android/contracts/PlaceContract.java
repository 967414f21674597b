/*
 * Presenter extends BaseListView and receives a PlaceType and a list of WhatsHotEntity; View2
 * extends BasePresenter typed on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface PlaceContract {

    interface Presenter extends BaseListView {
        void showPlaceType(PlaceType placeType);

        void showEntities(ArrayList<WhatsHotEntity> whatsHotEntities);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
