/*
 * Presenter extends BaseListView and receives a StoryType plus WhatsHotEntity lists through
 * showStories and showMoreStories; View2 extends BasePresenter typed on that Presenter and
 * declares nothing more.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import java.util.ArrayList;

public interface WhatsHotStoryContract {
    interface Presenter extends BaseListView {
        void showStoryType(StoryType storyType);

        void showStories(ArrayList<WhatsHotEntity> whatsHotEntities);

        void showMoreStories(ArrayList<WhatsHotEntity> moreEntities);
    }

    interface View2 extends BasePresenter<Presenter> {
    }
}
