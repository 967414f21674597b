/*
 * Presenter extends BaseListView and gets WhatshotVideosEntity lists whole, at a given position or
 * as more videos, plus calls for loading, empty state and error and the hideProgress and
 * hideLoading calls. View2 extends BasePresenter on it and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;

import java.util.ArrayList;

public interface VideosListContract {

    interface Presenter extends BaseListView {
        void showLoading();

        void showVideos(ArrayList<WhatshotVideosEntity> whatshotVideosEntities);

        void showVideosAt(ArrayList<WhatshotVideosEntity> whatshotVideosEntities, int position);

        void showEmptyState();

        void showMoreVideos(ArrayList<WhatshotVideosEntity> whatshotVideosEntities);

        void hideProgress();

        void showError();

        void hideLoading();
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
