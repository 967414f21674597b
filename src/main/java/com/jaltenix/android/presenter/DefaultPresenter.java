/*
 * Declares no members; it only binds the simple presenter and view contracts to BasePresenter2.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.SimplePresenterContract;
import com.jaltenix.android.contracts.SimpleViewContract;

public class DefaultPresenter extends BasePresenter2<SimplePresenterContract> implements SimpleViewContract {


}
