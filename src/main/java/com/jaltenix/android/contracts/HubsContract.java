/*
 * Presenter extends BaseListView and receives one GetHubsResult; View2 extends BasePresenter typed
 * on that Presenter and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.data.network.models.GetHubsResult;

public interface HubsContract {

    interface Presenter extends BaseListView{
        void showHubs(GetHubsResult hubsResult);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
