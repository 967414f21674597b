/*
 * Pairs a Presenter, extending BaseListView, that receives one CityModel with an empty View2
 * extending BasePresenter typed on that Presenter.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.data.db.daomodels.CityModel;

public interface CityContract {
    interface Presenter extends BaseListView{
        void showCity(CityModel cityModel);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
