/*
 * Adds nothing to BasePresenter2 and only pairs PresenterOnlyContract as its type argument with
 * ViewOnlyContract.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.PresenterOnlyContract;
import com.jaltenix.android.contracts.ViewOnlyContract;

public class StubPresenter2 extends BasePresenter2<PresenterOnlyContract> implements ViewOnlyContract {

}
