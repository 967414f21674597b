package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.EmptyContract.Presenter;
import com.jaltenix.android.contracts.EmptyContract.View2;

/**
 * No behaviour: resume is a no-op, and attach does not call the base method, so the base attach
 * logic never runs.
 */
public class StubPresenter extends BasePresenter2<Presenter> implements View2 {
    @Override
    public void onResume() {

    }

    @Override
    public void attach(Presenter view) {

    }
}
