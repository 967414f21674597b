package com.jaltenix.android.contracts;

import com.google.android.gms.auth.api.credentials.Credential;
import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.LoginUserInfo;
import com.jaltenix.android.error.ApiException;

/**
 * Presenter extends BaseListView and gets errors as ApiException through both showItem and
 * showItemDetail. View2 is empty.
 */
public interface LoginContract {
    interface Presenter extends BaseListView {
        void showLoginResult(LoginUserInfo loginUserInfo, Credential credential);

        void showItem(ApiException error);

        void showLoading();

        void showItemDetail(ApiException error);

        void showSignUp();

        void onGoogleSignIn();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
