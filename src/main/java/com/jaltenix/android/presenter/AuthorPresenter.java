/*
 * Drives an author screen: loadAuthorDetail fetches the author's profile once, and a
 * PaginationImpl helper fetches the author's stories page by page. The helper calls back into
 * loadPage to issue each request and into handleResult to deliver each response. Every request is
 * registered through addDisposable and composed with SchedulerTransformers.ioToMainObservable
 * before results reach the view. refresh restarts paging and loadNextPage asks for the following
 * page. The save, restore and resume hooks pass paging state through to the helper.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatsHotMainContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.AuthorDetailResult;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.datatypes.AuthorDetailedInfo;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

public class AuthorPresenter extends BasePresenter2<WhatsHotMainContract.Presenter> implements WhatsHotMainContract.View2 {

    /**
     * Read each time loadPage runs, so a value set through setAuthorId applies to every page
     * requested afterwards.
     */
    private String authorId;
    private PaginationImpl<GetRecommendedResult> pagination = new PaginationImpl<>(new PaginationImpl.Callbacks() {
        @Override
        public void loadPage(int pageNumber, int start) {
            // The start offset goes to the API as a string, and the observer for that same start
            // comes from the pagination helper, which routes the response to handleResult with the
            // matching start. The field is used inside its own initializer; this works because
            // loadPage can only run after the field has been assigned.
            io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getAuthorStories(authorId, String.valueOf(start))
                    .compose(SchedulerTransformers.ioToMainObservable())
                    .subscribeWith(pagination.getDisposableObserver(start));
            addDisposable(disposable);
        }

        @Override
        public void handleResult(Object o, int start) {
            showAuthorResult((GetRecommendedResult) o, start);
        }

        @Override
        public void hideErrorLayout() {

        }

        @Override
        public void showErrorLayout(ApiException exception) {
            view.showItem(exception);
        }

        @Override
        public void showProgressLayout() {
            view.showLoading();
        }

        @Override
        public void hideProgressLayout() {
            view.hideLoading();
        }

        @Override
        public void hideRefreshLayout() {
            
        }

        @Override
        public void hideListFooterLayout() {
            
        }

        @Override
        public void showListFooterLayout() {

        }

        @Override
        public void clearList() {

        }

        // skip is the page's start offset, so 0 marks the first page. An empty first page shows a
        // generic error item, and a non-empty first page also reports the total count. An empty
        // later page is ignored.
        void showAuthorResult(GetRecommendedResult result, int skip) {
            ArrayList<WhatsHotEntity> list = result.getList();
            if (AppUtils.isEmptyObject(list)) {
                if (skip == 0) {
                    view.showItem(ApiException.fromBaseResult((BaseResult) null));
                }
            } else {
                if (skip == 0) {
                    view.showCount(result.getTotal());
                }
                // Entities are cached application-wide before the view receives them.
                WhatsHotApplication.cacheEntityList(list);
                view.showEntities(list);
            }
        }
    });

    public AuthorPresenter(String id) {
        this.authorId = id;
    }

    public void setAuthorId(String id) {
        this.authorId = id;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pagination state is written straight into the activity's bundle, so
        // onRestoreInstanceState reads it back from that same bundle.
        pagination.onSavedInstance(outState);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pagination.onRestoreInstance(savedInstanceState);
    }

    @Override
    public void onResume() {
        pagination.continueLastRequestIfPending();
    }

    public void loadAuthorDetail() {
        addDisposable(RetrofitApiService.getApiClient().getAuthorDetail(authorId)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onAPISuccess(Object object) {
                        handleAuthorDetail((AuthorDetailResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        view.showError(error);
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }

                    // A missing data object and data without author info are both turned into a
                    // generic ApiException and routed through onAPIError, so the view gets the
                    // same showError call as for a failed request.
                    void handleAuthorDetail(AuthorDetailResult result) {
                        AuthorDetailedInfo entity = result.getData();
                        if (entity != null) {
                            UserInfo userInfo = entity.getAuthorInfo();
                            if (userInfo != null) {
                                view.showUserInfo(userInfo);
                            } else {
                                onAPIError(ApiException.fromBaseResult((BaseResult) null));
                            }
                        } else {
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }
                }));
    }

    public void refresh() {
        // reset runs first so that loadData works from cleared paging state.
        pagination.reset();
        pagination.loadData();
    }

    public void loadNextPage() {
        pagination.onNextRequest();
    }
}
