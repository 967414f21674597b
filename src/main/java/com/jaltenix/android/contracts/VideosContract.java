/*
 * Presenter extends BaseListView and receives one WhatshotVideosEntity or a list of them; View2
 * extends BasePresenter typed on that Presenter and adds nothing.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;

import java.util.ArrayList;

public interface VideosContract {

    interface Presenter extends BaseListView {
        void showVideo(WhatshotVideosEntity whatshotVideosEntity);

        void showVideos(ArrayList<WhatshotVideosEntity> whatshotVideosEntities);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
