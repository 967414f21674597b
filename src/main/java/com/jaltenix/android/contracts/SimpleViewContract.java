/*
 * Extends BasePresenter typed on SimplePresenterContract, adding no methods of its own.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BasePresenter;

public interface SimpleViewContract extends BasePresenter<SimplePresenterContract> {
}
