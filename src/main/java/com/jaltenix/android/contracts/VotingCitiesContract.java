/*
 * A class holding a public Presenter, which extends BaseListView and receives a VotingCitiesModel
 * list, and a public View2 extending BasePresenter on it.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.data.db.daomodels.VotingCitiesModel;

import java.util.ArrayList;

public class VotingCitiesContract {
    public interface Presenter extends BaseListView {
        void showCities(ArrayList<VotingCitiesModel> votingCitiesModels);
    }

    public interface View2 extends BasePresenter<Presenter> {
    }
}
