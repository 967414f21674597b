/*
 * Holds a Presenter extending BaseListView and a View2 extending BasePresenter on it, neither
 * adding methods.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;

public class EmptyContract {

    public interface Presenter extends BaseListView {

    }

    public interface View2 extends BasePresenter<Presenter> {

    }
}
