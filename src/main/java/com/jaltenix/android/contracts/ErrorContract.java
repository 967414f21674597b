/*
 * Presenter extends BaseListView and gets a message string and a password-changed call; View2
 * extends BasePresenter on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;

public interface ErrorContract {

    interface Presenter extends BaseListView{
        void showMessage(String message);

        void onPasswordChanged();
    }

    interface View2 extends BasePresenter<Presenter> {


    }
}
