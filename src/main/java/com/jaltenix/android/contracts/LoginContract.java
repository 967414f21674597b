package com.jaltenix.android.contracts;

import com.google.android.gms.auth.api.credentials.Credential;
import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.LoginUserInfo;
import com.jaltenix.android.error.ApiException;

/**
 * Presenter extends BaseListView and gets errors as ApiException through both showLoginError and
 * showResetError. View2 is empty.
 */
public interface LoginContract {
    interface Presenter extends BaseListView {
        void showLoginResult(LoginUserInfo loginUserInfo, Credential credential);

        void showLoginError(ApiException error);

        void onRequestFinished();

        void showResetError(ApiException error);

        void showPasswordResetSent();

        void onRequestStarted();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
