/*
 * Presenter extends BaseListView and receives a WhatsHotEntity list, a UserInfo, an int count and,
 * through showItem, an ApiException, with showLoading and hideLoading calls. Being nested in a
 * class rather than an interface, both interfaces are marked public so other packages can use
 * them.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;

import java.util.ArrayList;

public class WhatsHotMainContract {
    public interface Presenter extends BaseListView {
        void showLoading();

        void showEntities(ArrayList<WhatsHotEntity> whatsHotEntities);

        void showUserInfo(UserInfo userInfo);

        void showCount(int count);

        void hideLoading();

        void showItem(ApiException error);
    }

    public interface View2 extends BasePresenter<Presenter> {
    }
}
