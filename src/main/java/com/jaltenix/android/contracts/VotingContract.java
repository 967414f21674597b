/*
 * Presenter extends BaseListView and receives a VotingDataType list together with one separate
 * VotingDataType; View2 extends BasePresenter typed on it.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.VotingDataType;

import java.util.ArrayList;

public class VotingContract {
    public interface Presenter extends BaseListView {
        void showVotingData(ArrayList<VotingDataType> votingDataTypes, VotingDataType votingDataType);
    }

    public interface View2 extends BasePresenter<Presenter> {
    }
}
