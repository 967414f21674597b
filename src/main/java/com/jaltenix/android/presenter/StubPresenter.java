package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.Presenter;
import com.jaltenix.android.contracts.View2;

/**
 * No behaviour: start is a no-op, and attachView does not call the base method, so the base attach
 * logic never runs.
 */
public class StubPresenter extends BasePresenter2<Presenter> implements View2 {
    @Override
    public void onStart() {

    }

    @Override
    public void attachView(Presenter view) {

    }
}
